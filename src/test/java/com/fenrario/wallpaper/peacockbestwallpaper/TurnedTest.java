/*
 * Tests the launcher screen end to end: the first launch storing the bundled config and counters,
 * the gallery and preview, set wallpaper, save, share, and how the remote config node in Firebase
 * Realtime Database is seeded, replaced or left alone. Robolectric gives each test fresh
 * preferences, so counts start at that test's first launch.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class TurnedTest extends AppFlow {

    @Test
    public void launchStoresConfigCountersAndFillsTheGallery() {
        turned activity = launch();
        SharedPreferences prefs = prefs();
        assertFalse("the whole bundled config is decoded", config("charan").isEmpty());
        // "lest" counts launches: 1 now, 2 after the relaunch below.
        assertEquals(1, prefs.getLong("lest", 0));
        // Each placement gets a launch draw under "tests" plus its name, from 1 to the "portrait"
        // number; rules and hem are compared against these draws.
        for (String placement : new String[]{"trend", "chellapan", "bahiyudeen", "hour", "parents", "mining", "thyroid", "holocaust"}) {
            long draw = prefs.getLong("tests" + config(placement), 0);
            assertTrue(draw >= 1 && draw <= number("portrait"));
        }
        assertTrue(prefs.getBoolean("relativity", false));
        // "modify" holds the config version; launchWithRemoteConfig publishes that plus one so the
        // next launch sees a different version.
        assertEquals(number("portrait"), prefs.getLong("modify", 0));
        // By default the cached config under "elderly" has hem at the "amos" number and launches
        // at the "rowan" value.
        RemoteConfig cached = new Gson().fromJson(config("elderly"), RemoteConfig.class);
        assertEquals(number("amos"), cached.hem);
        assertEquals(config("rowan"), cached.launches);
        Gallery gallery = activity.findViewById(R.id.wooden);
        assertEquals(app.getResources().getStringArray(R.array.nickname).length, gallery.getAdapter().getCount());
        assertTrue(gallery.getChildCount() > 0);

        // The relaunch puts "allah", "comp" and "lived" back to 0; the -1 read default keeps a
        // removed key from passing as 0.
        prefs.edit().putLong("allah", 3).putLong("comp", 2).putLong("lived", 4).commit();
        launch();
        assertEquals(2, prefs.getLong("lest", 0));
        assertEquals(0, prefs.getLong("allah", -1) + prefs.getLong("comp", -1) + prefs.getLong("lived", -1));
    }

    private static void select(turned activity, int position) {
        ((Gallery) activity.findViewById(R.id.wooden)).setSelection(position);
        idle();
    }

    @Test
    public void selectingAnItemPreviewsItsFullImage() throws Exception {
        turned activity = launch();
        select(activity, 2);
        Bitmap expected = fullImage(2);
        ImageView preview = activity.findViewById(R.id.majority);
        // The preview is decoded off the main thread, so this polls up to 500 rounds of 10 ms,
        // about five seconds, idling each time.
        for (int i = 0; i < 500 && !shows(preview, expected); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(shows(preview, expected));
    }

    /**
     * False while there is no drawable or one that is not a bitmap; sameAs compares size, config
     * and pixels.
     */
    private static boolean shows(ImageView view, Bitmap expected) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
    }

    @Test
    public void setWallpaperUsesTheSelectedImageAndOpensTheResult() {
        turned activity = launch();
        select(activity, 1);
        click(activity, R.id.statements);
        // The WallpaperManager shadow records the bitmap set for the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(fullImage(1).sameAs(wallpaper));
        // A set raises "allah" and "wine" to 1 and stores the "wedge" value under "myers".
        assertEquals(1, prefs().getLong("allah", 0));
        assertEquals(1, prefs().getLong("wine", 0));
        assertEquals(config("wedge"), config("myers"));
        open(activity, nouveau.class);
    }

    /**
     * Downloads, then the "razor" folder, then the image's descent name followed by the "mortar"
     * and "synthesis" values.
     */
    private File savedFile(int position) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), config("razor"));
        return new File(folder, app.getResources().getStringArray(R.array.descent)[position] + config("mortar") + config("synthesis"));
    }

    private byte[] imageBytes(int position) throws Exception {
        try (InputStream in = app.getResources().openRawResource(imageId(position))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void saveCopiesTheSelectedImageToDownloads() throws Exception {
        turned activity = launch();
        // With the permission granted first, the click saves without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select(activity, 2);
        click(activity, R.id.attitude);
        // The file is the raw resource byte for byte, not a re-encoded bitmap.
        assertArrayEquals(imageBytes(2), Files.readAllBytes(savedFile(2).toPath()));
        assertEquals(1, prefs().getLong("comp", 0));
        assertEquals(1, prefs().getLong("newly", 0));
        assertTrue(config("myers").endsWith(config("razor") + config("smtp") + savedFile(2).getName()));
        open(activity, nouveau.class);

        // A second save of the same image writes the same path and still matches.
        click(activity, R.id.attitude);
        assertArrayEquals("a second save replaces the file", imageBytes(2), Files.readAllBytes(savedFile(2).toPath()));
    }

    @Test
    public void saveWithoutPermissionAsksAndOnlyAGrantSaves() throws Exception {
        turned activity = launch();
        // Without the permission the click only requests it, which Robolectric records as a
        // started permission-request activity.
        click(activity, R.id.attitude);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(savedFile(0).exists());

        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(savedFile(0).exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A grant saves position 0, the default selection, and opens the result screen.
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(imageBytes(0), Files.readAllBytes(savedFile(0).toPath()));
        open(activity, nouveau.class);
    }

    @Test
    public void shareSendsThePngThroughFileProvider() throws Exception {
        turned activity = launch();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select(activity, 1);
        click(activity, R.id.presently);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is a content URI; the class-taking
        // getParcelableExtra needs API 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        // The type is built from the "maturity", "smtp" and "expandable" values, and the stream
        // must decode to the selected image.
        assertEquals(config("maturity") + config("smtp") + config("expandable"), send.getType());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertTrue(fullImage(1).sameAs(BitmapFactory.decodeStream(in)));
        }
    }

    /**
     * Reads the node once; the one-element array lets the listener hand its value out, idle runs
     * the callback, and it returns null for an empty node or a cancelled read.
     */
    private ConfigNode remoteNode() {
        ConfigNode[] node = new ConfigNode[1];
        remoteConfig().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                node[0] = dataSnapshot.getValue(ConfigNode.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return node[0];
    }

    @Test
    public void anEmptyRemoteNodeIsSeededWithTheDefaultConfig() {
        // With Play services and an empty node, the launch writes its default there: version
        // "portrait" and the cached JSON.
        installPlayServices();
        launch();
        ConfigNode seeded = remoteNode();
        assertEquals(number("portrait"), seeded.chandak);
        assertEquals(new Gson().toJson(seeded.lennon), config("elderly"));
        assertEquals(number("amos"), seeded.lennon.hem);
    }

    @Test
    public void aRemoteConfigOfAnotherVersionReplacesTheCacheAndIsApplied() {
        // A newer remote version with hem 0 and launches at the "withdraw" value replaces the
        // cache and its version number.
        launchWithRemoteConfig(config -> {
            config.hem = 0;
            config.launches = config("withdraw");
            config.pour21 = rule(1000, config("preventive"), "launch-unit");
        });
        assertEquals(remoteNode().chandak, prefs().getLong("modify", 0));
        assertEquals(config("withdraw"), new Gson().fromJson(config("elderly"), RemoteConfig.class).launches);
        // With hem 0 every launch draw lies above it, so "relativity" is false.
        assertFalse("a launch draw above hem", prefs().getBoolean("relativity", true));
        assertTrue(prefs().getBoolean("freeware", false));
        // "freeware" is set, and then the pour21 rule starts no countdown and counts no show.
        assertNull("test mode loads no ad", shadowOf(launched.get()).getNextStartedActivityForResult());
        assertEquals(0, AdManager.nicheCount(launched.get(), config("bahiyudeen")));
    }

    @Test
    public void withoutPlayServicesOrNetworkTheCachedConfigIsApplied() {
        launch();
        RemoteConfig cached = new Gson().fromJson(config("elderly"), RemoteConfig.class);
        // Only launches changes in the cache; without Play services the next launch applies the
        // cache and sets "freeware".
        cached.launches = config("withdraw");
        prefs().edit().putString("elderly", new Gson().toJson(cached)).commit();
        launch();
        assertTrue(prefs().getBoolean("freeware", false));

        prefs().edit().putBoolean("freeware", false).commit();
        installPlayServices();
        // With Play services but no active network the cache is applied again and the remote node
        // stays empty.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        assertTrue(prefs().getBoolean("freeware", false));
        assertNull(remoteNode());
    }
}
