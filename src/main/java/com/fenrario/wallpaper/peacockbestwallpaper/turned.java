/*
 * Shows a gallery of bundled wallpaper images, previews the selected one, and lets the user set it
 * as the system wallpaper, share it or save it to Downloads. On creation it XOR-decodes a bundled
 * raw file into the "dixon" preferences and copies those strings into fields that serve as
 * preference keys, file name parts, column names and ad placement keys. It then compares a JSON
 * config cached under "elderly" with a version number kept in a Firebase Realtime Database node,
 * and fetches, seeds or reuses that config. applyConfig() then uses the config to decide whether
 * AdManager loads ads for two placements. Gallery scrolling, later resumes and permission results
 * return to the same preferences and config, and each write is followed by a fresh read of the
 * preferences.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Gets gallery selection changes, which start previews, and clicks from the set, share and save
 * buttons.
 */
public class turned extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String padres;
    /**
     * Full-size raw resource ids, indexed by gallery position. Click handlers, saves and previews
     * all index it with the selected position.
     */
    private ArrayList<Integer> imageIds;
    String shall;
    /**
     * Resource type name passed to getIdentifier() when image names are resolved to ids.
     */
    String resourceType;
    /**
     * Title shown on the share chooser.
     */
    String chooserTitle;
    DatabaseReference versionRef;
    FirebaseDatabase database;
    ConfigNode defaultNode;
    /**
     * Value stored as "launches" in the default config. applyConfig() compares a config's
     * "launches" with testLaunches.
     */
    String defaultLaunches;
    RemoteConfig mLocalConfig;
    String shareExtension;
    String saveExtension;
    /**
     * Version number read from the remote "chandak" child. It is null until the listener answers
     * or when the node is absent.
     */
    Long remoteVersion;
    ConfigNode cachedNode;
    /**
     * Config parsed most recently from "elderly". applyConfig(), checkScrollAd() and getView()
     * parse it again, but onResume() reads it as it stands.
     */
    RemoteConfig config;
    RemoteConfig defaultConfig;
    /**
     * Parsed from "portrait". A cached version below it forces a remote fetch when the remote
     * version is 999, and offline or failure paths apply nothing.
     */
    long defaultVersion;
    /**
     * Number of scroll checks done since onCreate. The first check uses the config's "thoughtful"
     * threshold and later checks use "wars".
     */
    long scrollAdChecks;
    /**
     * This launch's random draw from 1 to drawBound. applyConfig() compares it with the config's
     * hem.
     */
    long launchDraw;
    String pour31Placement;
    String pour41Placement;
    String emptyString;
    /**
     * Set by either callback of the version listener.
     */
    boolean remoteAnswered;
    long beach;
    ConfigNode remoteNode;
    /**
     * Thumbnail resource ids shown by the gallery. Positions are meant to match imageIds.
     */
    private ArrayList<Integer> thumbnailIds;

    /**
     * Counts getView() calls since the last scroll check. getView() compares it with the config
     * thresholds and resets it after each check.
     */
    int viewsBuilt=0;
    private ImageView preview;
    /**
     * Bitmap now shown in the preview. PreviewTask recycles it before it shows a new one.
     */
    private Bitmap previewBitmap;
    /**
     * Nothing in this class assigns it, so it keeps Java's default of false and every selection
     * starts a preview task.
     */
    boolean rotating;
    /**
     * Version of the config held in "elderly", read from "modify", or defaultVersion once a
     * default has been cached.
     */
    Long cachedVersion;
    /**
     * Preview decode that is running, if any. A new selection cancels it and onDestroy() cancels
     * it too.
     */
    private PreviewTask previewTask;
    String pour12Placement;
    String mimeTypeColumn;
    String resultMarker;

    String pour32Placement;
    String moreAppsMarker;
    /**
     * Subfolder of the cache directory where the shared PNG is written.
     */
    String shareFolder;
    String dateColumn;
    /**
     * When a config's "launches" equals this value, applyConfig() sets "freeware" and loads no
     * ads.
     */
    String testLaunches;

    /**
     * Stored under "accurately" on each launch.
     */
    String launchMarker;

    String errorSuffix;
    /**
     * Placed between the Downloads subfolder path and the image name when a save path is built.
     */
    String nameSeparator;
    String pour42Placement;
    String adMarker;

    /**
     * Placed between a directory path and a file name when paths are built as strings.
     */
    String pathSeparator;
    /**
     * Placed between a file's base name and its extension.
     */
    String extensionDot;
    /**
     * Fallback text for the numeric keys parsed below. It must itself parse as a number whenever a
     * numeric key is absent.
     */
    String numberDefault;
    /**
     * Upper bound of every random draw, parsed from the same "portrait" key as defaultVersion. It
     * is also passed as the PNG quality.
     */
    int drawBound;

    /**
     * Order matters here: loadBundledConfig() must fill the "dixon" preferences before any of the
     * keys below are read, because those keys come only from the raw config.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resumeCount restarts with each creation, so onResume() treats the next resume as the
        // first.
        resumeCount = 0;
        scrollAdChecks = 0;
        // Every later read and write in this class goes through this "dixon" file. The field is
        // re-read after each apply() call.
        preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        editor = preferences.edit();
        loadBundledConfig();
        emptyString = "";
        numberDefault = preferences.getString("tune",emptyString);
        flagsDefault = preferences.getString("traces",emptyString);
        rateMarker = preferences.getString("lame",emptyString);
        pour11Placement = preferences.getString("trend",emptyString);
        pour12Placement = preferences.getString("chellapan",emptyString);
        launchMarker = preferences.getString("initially",emptyString);
        pour21Placement = preferences.getString("bahiyudeen",emptyString);
        pour22Placement = preferences.getString("hour",emptyString);
        resultMarker = preferences.getString("macdonald",emptyString);
        pour31Placement = preferences.getString("parents",emptyString);
        pour32Placement = preferences.getString("mining",emptyString);
        moreAppsMarker = preferences.getString("virginia",emptyString);
        pour41Placement = preferences.getString("thyroid",emptyString);
        pour42Placement = preferences.getString("holocaust",emptyString);
        remotePathPrefix = preferences.getString("laguna",emptyString);
        adMarker = preferences.getString("macs",emptyString);
        countdownMarker = preferences.getString("assay",emptyString);
        testLaunches = preferences.getString("withdraw",emptyString);
        defaultLaunches = preferences.getString("rowan",emptyString);
        errorSuffix = preferences.getString("unanswered",emptyString);
        shareName = preferences.getString("maturity",emptyString);
        shareFolder = preferences.getString("rainfall",emptyString);
        extensionDot = preferences.getString("mortar",emptyString);
        nameSeparator = preferences.getString("smtp",emptyString);
        shall = preferences.getString("rocky",emptyString);
        pathSeparator = preferences.getString("hood",emptyString);
        shareExtension = preferences.getString("expandable",emptyString);
        saveExtension = preferences.getString("synthesis",emptyString);
        dataColumn = preferences.getString("neoplasms",emptyString);
        dateColumn = preferences.getString("vagina",emptyString);
        mimeTypeColumn = preferences.getString("flights",emptyString);
        flagsDefault = preferences.getString("traces",emptyString);
        padres = preferences.getString("marriott",emptyString);
        resourceType = preferences.getString("saxon",emptyString);
        chooserTitle = preferences.getString("constantly",emptyString);
        // parseLong throws NumberFormatException when neither the key nor numberDefault holds
        // numeric text. Nothing here catches it, so onCreate() would fail.
        defaultVersion = Long.parseLong( preferences.getString("portrait",numberDefault));
        beach = Long.parseLong( preferences.getString("scuba",numberDefault));
        // Because drawBound comes from "portrait" as well, the draw range matches the default
        // version number. For example, "portrait" of "100" gives versions of 100 and draws from 1
        // to 100.
        drawBound = Integer.parseInt(preferences.getString("portrait",numberDefault));
        drawBound = Integer.parseInt(preferences.getString("portrait",numberDefault));
        PackageManager pm = getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException nf) {
            nf.printStackTrace();
        }
        viewsBuilt = 0;
        // Called before any other AdManager call that this activity makes.
        AdManager.initPrefs(this);
        // nextInt needs drawBound above zero; the +1 gives a value from 1 to drawBound inclusive,
        // for example 1 to 100 when drawBound is 100.
        launchDraw = new Random().nextInt(drawBound) + 1;
        // Each launch raises "lest" by one, resets the per-session counters "allah", "comp" and
        // "lived", and draws a fresh 1..drawBound number for every "tests" key.
        editor = preferences.edit();
        editor.putString("accurately",launchMarker);
        // "lest" counts launches in total. The three counters reset below count wallpaper sets
        // ("allah") and saves ("comp") within this launch.
        editor.putLong("lest",preferences.getLong("lest",0)+1);
        editor.putLong("allah",0);
        editor.putLong("comp",0);
        editor.putLong("lived",0);

        // Each draw is stored under "tests" plus a placement key taken from the config. If two
        // placement strings are equal they share one entry, and the later draw wins.
        int draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour11Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour12Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour21Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour22Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour31Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour32Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour41Placement, draw);
        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("tests" + pour42Placement, draw);
        // "relativity" starts true on every launch, and applyConfig() may clear it. Every display
        // check below needs it true.
        editor.putBoolean("relativity",true);
        // "freeware" starts false on every launch. Only applyConfig() can set it.
        editor.putBoolean("freeware",false);


        editor.putString("pain",preferences.getString("tertiary",emptyString));
        // apply() updates the in-memory preferences at once and writes to disk later, so the reads
        // that follow see these values.
        editor.apply();
        preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        // The gallery and its adapter are built before any config is loaded. getView() copes with
        // a missing cached config by skipping its counters while config is null.
        setUpGallery();
        Gson gson2 = new Gson();
        // An empty "elderly" string means no config has been cached yet, so cachedVersion stays 0.
        String cachedJson = preferences.getString("elderly",emptyString);
        cachedNode = new ConfigNode();
        cachedVersion = Long.valueOf(0);
        if(!cachedJson.equals(emptyString)) {
            // The cached config text is parsed with Gson into the node's config, and the node gets
            // the version stored under "modify".
            cachedNode.lennon = gson2.fromJson(cachedJson, RemoteConfig.class);
            // A non-empty "elderly" with no "modify" entry gives version 0. The next check then
            // replaces the cache with the default config.
            cachedVersion = preferences.getLong("modify",0);
            cachedNode.chandak = cachedVersion;
        }
        // With no cached config, cacheDefaultConfig() stores a default one stamped with
        // defaultVersion, and that value becomes the local version.
        if(cachedVersion == 0)
        {
            cacheDefaultConfig();
            cachedVersion = defaultVersion;
        }

        // Without an active connected network, the remote check is skipped and only the cached
        // config can be applied.
        if(isNetworkConnected()) {
            try {
                // The remote check runs only when Google Play services reports SUCCESS.
                if(isPlayServicesAvailable(this))
                {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The remote config lives under remotePathPrefix plus the stored "macworld"
                    // suffix. Its "chandak" child holds the remote version number.
                    versionRef = database.getReference(remotePathPrefix + preferences.getString("macworld",emptyString)).child("chandak");
                    remoteAnswered = false;
                    database.getReference(remotePathPrefix + preferences.getString("macworld",emptyString)).child("chandak").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered = true;
                                    // getValue(Long.class) returns null when the "chandak" child
                                    // does not exist.
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    // An empty remote node is seeded with the default config, and
                                    // the remote version is then treated as defaultVersion.
                                    if(remoteVersion == null) {
                                        seedRemoteConfig();
                                        remoteVersion = new Long(defaultVersion);
                                    }
                                    // Long.equals compares the numeric values of the two boxed
                                    // versions, so a matching cache is applied without a fetch.
                                    if(remoteVersion.equals(cachedVersion)) {
                                        applyConfig();
                                        return;
                                    }
                                    // A remote version of 999 keeps the cached config only when the
                                    // local version is at least defaultVersion. Otherwise the full
                                    // remote config is fetched.
                                    if (remoteVersion == 999) {
                                        if (cachedVersion >= defaultVersion)
                                            applyConfig();
                                        else
                                            fetchRemoteConfig();
                                    } else {
                                        fetchRemoteConfig();
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    // On cancellation no remote data arrives, so only a cached
                                    // config at or above defaultVersion is applied.
                                    remoteAnswered = true;
                                    // Error toasts appear only while "freeware" is true, and that
                                    // flag is set only by applyConfig().
                                    if (getSharedPreferences("dixon", MODE_PRIVATE).getBoolean("freeware", false))
                                        Toast.makeText(turned.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    if (cachedVersion >= defaultVersion)
                                        applyConfig();
                                }
                            }
                    );
             }
                else{
                    // Play services are unavailable here. A toast appears only when "freeware" is
                    // set, and a cache at or above defaultVersion is still applied.
                    if(getSharedPreferences("dixon", MODE_PRIVATE).getBoolean("freeware",false))
                        Toast.makeText(turned.this,"asia",Toast.LENGTH_LONG).show();
                    if(cachedVersion >= defaultVersion)
                        applyConfig();

                }
            }
            catch(Exception ex){
                // Any exception while the remote check is set up falls back in the same way as the
                // unavailable case.
                if(getSharedPreferences("dixon", MODE_PRIVATE).getBoolean("freeware",false))
                    Toast.makeText(turned.this,ex.getMessage(),Toast.LENGTH_LONG).show();
                if(cachedVersion >= defaultVersion)
                    applyConfig();

            }
        }
        else{
            // Offline launches apply the cache only when its version is at least defaultVersion.
            // Otherwise no ad logic runs on this launch.
            if(cachedVersion >= defaultVersion)
                applyConfig();
             }
    }

    private void requestStoragePermission(){
        // The request code is permissionRequestCode. Nothing in this class assigns it, so it stays
        // 0, and onRequestPermissionsResult() does not compare it.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode
        );
    }
    /**
     * Builds the default config from the stored strings, all pour slots empty, and writes it to
     * the remote node with version defaultVersion. The four numeric keys must hold numeric text.
     */
    private void seedRemoteConfig() {
        defaultConfig = new RemoteConfig();
        defaultConfig.hem = Long.parseLong( preferences.getString("amos",emptyString));
        defaultConfig.negotiable = 0;
        defaultConfig.thoughtful = Long.parseLong( preferences.getString("their",emptyString));
        defaultConfig.wars = Long.parseLong( preferences.getString("negligence",emptyString));
        defaultConfig.ahilan = Long.parseLong( preferences.getString("deprecated",emptyString));
        defaultConfig.sukhdev = preferences.getString("elementary",emptyString);
        defaultConfig.forged = preferences.getString("prevailing",emptyString);
        defaultConfig.partha = preferences.getString("sociology",emptyString);
        defaultConfig.launches = defaultLaunches;
        defaultConfig.pour11 = emptyString;
        defaultConfig.pour12 = emptyString;
        defaultConfig.pour21 = emptyString;
        defaultConfig.pour22 = emptyString;
        defaultConfig.pour31 = emptyString;
        defaultConfig.pour32 = emptyString;
        defaultConfig.pour41 = emptyString;
        defaultConfig.pour42 = emptyString;

        // This local node hides the field of the same name, so the field is not set here.
        ConfigNode defaultNode = new ConfigNode();
        defaultNode.chandak = defaultVersion;
        defaultNode.lennon = defaultConfig;
        // setValue() replaces the whole remote node, version included. The next version read then
        // returns defaultVersion.
        database.getReference(remotePathPrefix + preferences.getString("macworld",emptyString)).setValue(defaultNode);
    }

    /**
     * Same default config as seedRemoteConfig(), but it is cached locally as JSON under "elderly"
     * with version "modify" set to defaultVersion, and it is not sent anywhere.
     */
    private void cacheDefaultConfig() {
        defaultConfig = new RemoteConfig();
        defaultConfig.hem = Long.parseLong( preferences.getString("amos",emptyString));
        defaultConfig.negotiable = 0;
        defaultConfig.thoughtful = Long.parseLong( preferences.getString("their",emptyString));
        defaultConfig.wars = Long.parseLong( preferences.getString("negligence",emptyString));
        defaultConfig.ahilan = Long.parseLong( preferences.getString("deprecated",emptyString));
        defaultConfig.sukhdev = preferences.getString("elementary",emptyString);
        defaultConfig.forged = preferences.getString("prevailing",emptyString);
        defaultConfig.partha = preferences.getString("sociology",emptyString);
        defaultConfig.launches = defaultLaunches;
        defaultConfig.pour11 = emptyString;
        defaultConfig.pour12 = emptyString;
        defaultConfig.pour21 = emptyString;
        defaultConfig.pour22 = emptyString;
        defaultConfig.pour31 = emptyString;
        defaultConfig.pour32 = emptyString;
        defaultConfig.pour41 = emptyString;
        defaultConfig.pour42 = emptyString;
        // Gson writes the same JSON form that applyConfig(), checkScrollAd() and getView() read
        // back from "elderly".
        Gson gson2 = new Gson();
        String json = gson2.toJson(defaultConfig);
        editor.putLong("modify", defaultVersion);
        editor.putString("elderly", json);
        editor.apply();
        preferences = getSharedPreferences("dixon", MODE_PRIVATE);

    }

    /**
     * Replaces the cached config and its version with the remote node, then applies it. A null
     * snapshot leaves the cache alone, and applyConfig() is not called.
     */
    private void fetchRemoteConfig() {
        database.getReference(remotePathPrefix + preferences.getString("macworld",emptyString)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteNode = null;
                        // Gson-style mapping of the snapshot fills "chandak" and "lennon". A
                        // missing node gives null.
                        remoteNode = dataSnapshot.getValue(ConfigNode.class);
                        if(remoteNode != null){
                            editor = preferences.edit();
                            Gson gson = new Gson();
                            // Only the inner config is cached as JSON. Its version goes under
                            // "modify" so that later launches can compare it with the remote one.
                            String json = gson.toJson(remoteNode.lennon);
                            editor.putString("elderly", json);
                            editor.putLong("modify",remoteNode.chandak);
                            editor.apply();
                            preferences = getSharedPreferences("dixon", MODE_PRIVATE);
                        applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Unlike the other failure paths, this toast does not depend on
                        // "freeware", and no cached config is applied.
                        Toast.makeText(turned.this,"luckily",Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Applies the cached config. It needs "elderly" to hold JSON, or config is null and the first
     * field access throws.
     */
    private void applyConfig(){
        String json = preferences.getString("elderly",emptyString);
        Gson gson = new Gson();
        // Gson returns null for empty text, which is why "elderly" has to hold a config before
        // this runs.
        config = gson.fromJson(json, RemoteConfig.class);
        // A random draw above the config's hem threshold clears "relativity" for this launch. For
        // example, with drawBound 100 and hem 30, about 70 percent of launches clear it.
        if(launchDraw>config.hem)
        {
            editor.putBoolean("relativity", false);
            editor.apply();
            preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        }
        if( config.launches.equals(testLaunches))
        {
            editor.putBoolean("freeware", true);
            editor.apply();
            preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        }
        else {


            // AdRule is built from the slot text, and a null slot is turned into "" first.
            if(config.pour21 == null)
                config.pour21 = "";
            AdRule rule21 = new AdRule(config.pour21);

            // Acts on the first slot only when both AdManager counts for this key are below the
            // config limits, "undergo" is still 0 and "relativity" is true.
            if (AdManager.nicheCount(this,pour21Placement) < rule21.maxShows && AdManager.hatchbackCount(this,pour21Placement) < rule21.maxClicks && preferences.getLong("undergo",0) < 1 && preferences.getBoolean("relativity", false)) {
                // AdManager.shouldShowAd() gets the slot's plays-before-ad, frequency and daily
                // limit. Only a true result loads the interstitial with the slot's countdown.
                if (AdManager.shouldShowAd(this, pour21Placement,rule21.playsBeforeAd , rule21.adFrequency,rule21.dailyLimit))
                { AdManager.setAdNetwork(rule21.network);
                    AdManager.loadInterstitial(rule21.adId ,this,rule21.countdownMillis,pour21Placement); }
            }

            if(config.pour22 == null)
                config.pour22 = "";
            // For the second slot no AdManager.shouldShowAd() check is made here. The ad is only
            // loaded, and showing it is left to checkScrollAd() and onResume().
            AdRule rule22 = new AdRule(config.pour22);

            if ((AdManager.nicheCount(this,pour22Placement) < rule22.maxShows) && (AdManager.hatchbackCount(this,pour22Placement) < rule22.maxClicks)&& (preferences.getLong("undergo",0) < 1) && preferences.getBoolean("relativity",false)) {
                AdManager.setAdNetwork(rule22.network);
                AdManager.loadAdPlacement(rule22.adId,this,pour22Placement);
            }
        }

    }

    public boolean hasStoragePermission() {
        // Only the write permission is checked. The request asks for read and write together.
        return (ContextCompat.checkSelfPermission(turned.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Static setter that PreviewTask uses to record the bitmap it has just shown.
     */
    static void setPreviewBitmap(turned activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setPreviewTask(turned activity, PreviewTask task) {
        activity.previewTask = task;
    }

    /**
     * Sets the system wallpaper from the raw resource at the gallery position. Success counts in
     * onWallpaperSet(), but an IOException only logs.
     */
    private void setWallpaperAt(int position) {
        // The gallery position indexes imageIds directly, so the full image matches the thumbnail
        // only while both lists line up.
        int resId = imageIds.get(position);
        try (InputStream wallpaper = getResources().openRawResource(resId)) {
            setWallpaper(wallpaper);
            // RESULT_OK is set only after setWallpaper() returns without an IOException.
            // onWallpaperSet() then records the success.
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("targets", e.getMessage());
        }
    }

    /**
     * Checks the second slot again during scrolling. Here the call also needs AdManager.shouldShowAd() and
     * AdManager.isAdReady() to return true.
     */
    private void checkScrollAd() {
        // The config is parsed from "elderly" again on each call, so it reflects the latest fetch.
        String json = preferences.getString("elderly",emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, RemoteConfig.class);
        if(config.pour22 == null)
            config.pour22 = "";
        AdRule rule22 = new AdRule(config.pour22);

        if ((AdManager.nicheCount(this,pour22Placement) < rule22.maxShows) && (AdManager.hatchbackCount(this, pour22Placement) < rule22.maxClicks) && (preferences.getLong("undergo",0) < 1) && preferences.getBoolean("relativity",false)) {
           // Unlike onResume(), this path can show the ad. It needs a positive
           // AdManager.shouldShowAd() result and a ready ad.
           if(AdManager.shouldShowAd(this,pour22Placement, rule22.playsBeforeAd,rule22.adFrequency,rule22.dailyLimit) && AdManager.isAdReady(this))
            AdManager.showAd(this, rule22.countdownMillis, pour22Placement);}
    }

    /**
     * Resource names that do not resolve give id 0 and are skipped. Positions in imageIds and
     * thumbnailIds line up only while every name in both arrays resolves.
     */
    private void resolveImageIds(Resources res, String packageName, int filenameResId, int nicknameResId) {
        String[] filenames = res.getStringArray(filenameResId);
        for (String filename : filenames) {
            int id = res.getIdentifier(filename, resourceType, packageName);
            if (id != 0) {
                imageIds.add(id);
            }
        }
        String[] nicknames = res.getStringArray(nicknameResId);
        for (String nickname : nicknames) {
            int id = res.getIdentifier(nickname, resourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadImageIds() {
        // thumbnailIds holds the thumbnails shown in the gallery, and imageIds holds the full
        // images used at the same positions.
        thumbnailIds = new ArrayList<>(24);
        // The capacity of 24 is only a starting size. Both lists grow with the resource arrays.
        imageIds = new ArrayList<>(24);
        Resources res = getResources();
        String packageName = getApplication().getPackageName();
        // R.array.descent names the full images and R.array.nickname names the thumbnails.
        resolveImageIds(res, packageName, R.array.descent, R.array.nickname);
    }

    public void onWallpaperSet() {
        // "allah" counts sets within this launch, and onCreate() resets it. "wine" counts sets
        // across launches. "myers" receives the text stored under "wedge".
        editor = preferences.edit();
        editor.putString("myers",preferences.getString("wedge",emptyString));
        editor.putLong("allah",preferences.getLong("allah",0) + 1);
        editor.putLong("wine",preferences.getLong("wine",0) + 1);
        editor.apply();
        preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        // After every successful set, the nouveau activity is started.
        Intent intent = new Intent(this, nouveau.class);
        startActivity(intent);
    }

    /**
     * Counts a save in "comp" for this session and in "newly" overall. The stored path text is
     * rebuilt from the same parts saveWallpaper() uses for the file name.
     */
    public void onWallpaperSaved() {
        editor = preferences.edit();
        editor.putString("myers", preferences.getString("suranjan",emptyString) + preferences.getString("razor",emptyString) + nameSeparator + imageName + extensionDot + saveExtension);
        editor.putLong("comp",preferences.getLong("comp",0) + 1);
        editor.putLong("newly",preferences.getLong("newly",0) + 1);
        editor.apply();
        preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        // As after a wallpaper set, the nouveau activity is started once the save counters are
        // written.
        Intent intent = new Intent(this, nouveau.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each button acts on the item the gallery has selected at the time of the click.
        switch (v.getId()) {
            case R.id.statements:
                // Setting the wallpaper reads only app resources, so no storage permission is
                // requested.
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;

            case R.id.presently:
                // From API 23 (M) on, storage permission is needed at runtime. pendingAction
                // records which action to resume once the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else
                    shareWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.attitude:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        // The save counters and the follow-up activity run only when
                        // saveWallpaper() returns true.
                        if (saveWallpaper(gallery.getSelectedItemPosition()))
                            onWallpaperSaved();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveWallpaper(gallery.getSelectedItemPosition()))
                        onWallpaperSaved();
                }
                 break;
        }

    }

    private void shareWallpaper(int position) {
        // The image is decoded to a Bitmap so that it can be written out again as a PNG file in
        // the cache folder.
        int resId = imageIds.get(position);
        InputStream is = getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is);

        try {
            is.close();
            File f = new File(this.getCacheDir(), shareFolder);
            // The result of mkdirs() is not checked. If the folder cannot be made, opening the
            // stream below throws IOException and the share is dropped.
            f.mkdirs();
            // The File is turned into its path string here, so the name is joined by pathSeparator
            // and not by the File API.
            FileOutputStream fOut = new FileOutputStream(f + pathSeparator + shareName + extensionDot+shareExtension);

            // drawBound is used as the PNG quality. PNG output ignores that hint.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            // After any write failure nothing is shared and no chooser appears.
            return;
        }

        File newFile = new File(this.getCacheDir(), shareFolder);

        // The shared file is looked up by the same name parts written above, less the pathSeparator
        // prefix, so the two must stay in step.
        Uri contentUri = FileProvider.getUriForFile(this, "com.fenrario.wallpaper.peacockbestwallpaper", new File(newFile, shareName+ extensionDot+ shareExtension));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The provider derives the MIME type from the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {
        // Ads are released before the activity is torn down, and a preview decode that is still
        // running is cancelled after that.
        AdManager.destroyAds(this);
        super.onDestroy();
        if ((previewTask != null) && (previewTask.getStatus() != AsyncTask.Status.FINISHED)) {
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A decode still in flight is stopped before the new one starts, so only the latest
        // selection can reach the preview.
        if ((previewTask != null) && (previewTask.getStatus() != AsyncTask.Status.FINISHED)) {
            previewTask.cancelDecode();
        }
        if (!rotating) {
            previewTask = (PreviewTask) new PreviewTask(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preferences are re-read because other activities may have changed "dixon" while this
        // one was paused.
        preferences = getSharedPreferences("dixon", MODE_PRIVATE);

        // resumeCount counts resumes since onCreate, so the first resume, which follows creation,
        // skips the slot check below.
        resumeCount += 1;
        if(preferences.getString("accurately",emptyString).equals(rateMarker))
        {
        }
        if(resumeCount > 1)
        {


        boolean checkAd = false;
        // From the second resume on, checkAd is true in every case. The string comparisons in this
        // branch leave checkAd unchanged.
        if(resumeCount == 2){
            if(!preferences.getString("accurately",emptyString).equals(countdownMarker))
                preferences.getString("accurately",emptyString).equals(countdownMarker);
            checkAd = true;
        }
        if(resumeCount > 2)
            checkAd = true;

        if(checkAd){

            // This uses config as last parsed. Some earlier path, such as applyConfig() or
            // getView(), must have parsed a config before the second resume.
            if (config.pour22 == null)
                config.pour22 = "";
            AdRule rule22 = new AdRule(config.pour22);
            if ((AdManager.nicheCount(this, pour22Placement) < rule22.maxShows) && (AdManager.hatchbackCount(this, pour22Placement) < rule22.maxClicks) && (preferences.getLong("undergo", 0) < 1) && preferences.getBoolean("relativity", false)) {


                if (AdManager.isAdReady(this)) {
                    // If a ready ad belongs to another placement, it is destroyed and one for
                    // pour22Placement is loaded. A ready ad for the same placement is kept.
                    if(!AdManager.lastPlacement.equals(pour22Placement)) {
                        AdManager.destroyAds(this);
                        AdManager.setAdNetwork(rule22.network);
                        AdManager.loadAdPlacement(rule22.adId, this, pour22Placement);
                    }
                } else {
                    // If no ad is ready, one is loaded for the second slot, but it is not shown
                    // here.
                    AdManager.setAdNetwork(rule22.network);
                    AdManager.loadAdPlacement(rule22.adId, this, pour22Placement);
                }
            }


        }
        if(!checkAd)
            finish();
    }}

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }
    /**
     * Only the first result is checked. pendingAction 1 resumes a save and 2 resumes a share.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // pendingAction keeps its last value, so a later grant repeats whichever action last
            // asked for the permission.
            if(pendingAction==1)
            {
                if (saveWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperSaved();
            }
            if(pendingAction==2)
            {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * 0 until a click needs a permission. After that it is 1 for a save or 2 for a share.
     */
    int pendingAction;
    /**
     * Feeds the gallery with thumbnail views. It also uses view building as a signal of scrolling
     * and runs the scroll ad checks from there.
     */
    private class ImageAdapter extends BaseAdapter {
        turned owner;
        ImageAdapter(turned handler) {
            owner = handler;
            inflater = handler.getLayoutInflater();
        }

        /**
         * The gallery shows one item per resolved thumbnail in thumbnailIds.
         */
        public int getCount() {
            return owner.thumbnailIds.size();
        }

        public Object getItem(int position) {
            // Positions act as both item and id, because the backing data is the list of thumbnail
            // ids.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        private LayoutInflater inflater;



        public View getView(int position, View convertView, ViewGroup parent) {
            // The inner class changes the activity's counter, so owner.viewsBuilt below refers to
            // the same field.
            viewsBuilt++;
            Gson gson = new Gson();
            // The config is parsed again for each view built. It stays null until "elderly" holds
            // JSON, and until then no check runs.
            config = gson.fromJson(preferences.getString("elderly",emptyString), RemoteConfig.class);
            if(config != null){
                if(scrollAdChecks == 0){
                    // The first check runs once more than thoughtful + 5 views have been built.
                    // For example, with thoughtful 10, viewsBuilt reaches 16 and 16 - 5 = 11 is
                    // greater than 10.
                    if(owner.viewsBuilt - 5> config.thoughtful) {
                        owner.checkScrollAd();
                        owner.viewsBuilt = 0;
                        scrollAdChecks += 1;
                    }
                }
                else if(owner.viewsBuilt > config.wars) {
                    owner.checkScrollAd();
                    owner.viewsBuilt = 0;
                    scrollAdChecks += 1;
                }
            }

            ImageView picture;
            // A recycled view from the gallery is reused. Otherwise a new ImageView is inflated
            // from the item layout.
            if(convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.undertaken, parent, false);
            } else {
                picture = (ImageView) convertView;
            }
            // The thumbnail id at this position becomes the view's image, and its drawable is
            // dithered below.
            int rsrc = thumbnailIds.get(position);
            picture.setImageResource(rsrc);

            

            Drawable drawable = picture.getDrawable();
            if(drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("minimize", String.format("pioneering", rsrc, position));
            }

            return picture;
        }
    }

    boolean include;
    private Gallery gallery;

    private void setUpGallery() {


        // The scroll counter starts from zero each time the gallery is built, so scroll checks
        // count only views built afterwards.
        viewsBuilt = 0;
        // loadImageIds() must fill imageIds and thumbnailIds before the adapter is attached,
        // because getCount() reads thumbnailIds.
        setContentView(R.layout.subset);
        loadImageIds();
        setContentView(R.layout.subset);
        (gallery = (Gallery) findViewById(R.id.wooden)).setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, a selection is reported only when the fling settles, so the
        // items passed over start no preview.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.statements).setOnClickListener(this);
        findViewById(R.id.attitude).setOnClickListener(this);
        findViewById(R.id.presently).setOnClickListener(this);
        // The large preview that PreviewTask fills with the full-size image.
        preview = (ImageView) findViewById(R.id.majority);
    }



    /**
     * Copies the raw resource named at this position into public Downloads. The file name is built
     * from stored parts around the resource name. Returns false when the copy fails.
     */
    private boolean saveWallpaper(int position) {
        int resId = imageIds.get(position);
        InputStream is = getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        // The file name comes from the image-name array at the same position, which matches
        // imageIds only when every name resolved.
        imageName = getResources().getStringArray(R.array.descent)[position];
        File filepath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // Target folder: public Downloads, then pathSeparator, then the stored "razor" folder
        // name.
        File dir = new File(filepath.getAbsolutePath() + pathSeparator + preferences.getString("razor",emptyString));
        File file = new File(dir + nameSeparator + imageName + extensionDot + saveExtension);
        // The image is found again by name, so the saved bytes are the raw resource itself and not
        // a re-encoded bitmap.
        int id = getResources().getIdentifier(imageName, resourceType, getPackageName());
        InputStream ins = getResources().openRawResource(id);
        try {
            is.close();
            // copyStream() closes the input stream after the copy is done.
            copyStream(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Set by saveWallpaper() so that onWallpaperSaved() can build the same name text.
     */
    String imageName;
    /**
     * Replaces an existing file, so saving the same image again leaves one copy. The loop stops at
     * end of stream, when read returns -1.
     */
    public void copyStream(InputStream ins, File file) throws IOException {
        // Any missing parent folders are created before the file is opened.
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream outs = new FileOutputStream(file);
        // The copy is made in 1024-byte chunks.
        byte[] buffer = new byte[1024];
        int n = ins.read(buffer);
        while (n > 0) {
            outs.write(buffer, 0, n);
            n = ins.read(buffer);
        }
        ins.close();
        outs.close();
    }
    private void addToMediaStore(File file) {
        // The column names come from config strings. The data column key has nameSeparator placed
        // in front of it.
        ContentValues content = new ContentValues();
        content.put(nameSeparator + dataColumn, file.getAbsolutePath());
        content.put(mimeTypeColumn, shareName + "/*");
        content.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
    }

    /**
     * Returns true when the directory already exists or mkdirs() creates it. If creation fails, it
     * logs and returns false.
     */
    public static boolean makeDirectory(String path) {
        File file = new File(path);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("chart :: ", "cores");
                return false;
            }
        }
        return true;
    }

    public boolean isPlayServicesAvailable(Context context) {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }


    // Reads the encoded raw config, decodes it and stores each quoted key/value pair in the preferences.
    private String loadBundledConfig() {
        // Get the text file
        String text="",encryptionKey = "";


        BufferedReader is=null;

        try {
            InputStream input = getResources().openRawResource(R.raw.bandhu);

            is = new BufferedReader(new InputStreamReader(input));

            // available() is used as the size of the whole resource, and a single read() fills a
            // buffer of that many characters.
            int size = input.available();
            char[] buffer = new char[size];

            is.read(buffer);

            is.close();



            text = new String(buffer);
            // The key is the hex text that xorToHex() returns for two fixed strings.
            encryptionKey = turned.xorToHex("com.fenrario.wallpaper.peacockbestwallpapergoogle", "repapllawtsebkcocaep.repapllaw.kcocaep.moc");
            text = turned.xorFromHex(text,encryptionKey);
            editor = preferences.edit();

            String lines[] = text.split("\n");
            for(int i=0;i<lines.length;i++)
            {
                // For a line of the form "k" : "v", splitting on double quotes gives "", k, " : "
                // and v. That is why the key is pair[1] and the value is pair[3], and lines with
                // fewer than four parts are skipped.
                String pair[] = lines[i].split("\"");
                if(pair.length > 3)
                {
                    editor.putString(pair[1],pair[3]);
                }
            }
            editor.apply();
            preferences = getSharedPreferences("dixon", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    Log.e("ContentValues", e3.getMessage());
                }
            }

        }
        // The return value is always an empty string. What matters is that the preferences have
        // been filled.
        return "";

    }

    // XORs each hex-encoded byte of the input with the repeated key.
    private static String xorFromHex(String hex, String key) {
        StringBuilder decoded = new StringBuilder();
        // The key is doubled until it has at least one character per decoded byte. For example, a
        // key "a" against 4 hex digits becomes "aa".
        while(key.length() < hex.length() / 2)
            key += key;
        for(int k = 0;k < hex.length();k += 2){
            // Two hex digits make one byte, which is XORed with the key character for that byte.
            // For example, "41" gives 0x41 and 0x41 ^ 'a' (0x61) = 0x20. Hex text of odd length
            // makes substring() throw at the last step.
            int code = Integer.parseInt(hex.substring(k, k + 2), 0x10);
            code = code ^ key.charAt(k / 2);
            decoded.append(Character.toString((char) code));
        }
        return decoded.toString();
    }

    // XORs the input with the repeated key and returns the result as a hex string.
    private static String xorToHex(String text, String key) {
        String hex = "";
        // The key is doubled until it covers every input character.
        while(key.length() < text.length())
            key += key;
        for(int j = 0;j < text.length();j++)
        {
            int code = key.charAt(j) ^ text.charAt(j);
            String digits = Integer.toHexString(code);
            // A result below 16 gets a leading zero so that each character takes two digits, which
            // xorFromHex() reads in pairs. For example, 'A' ^ 'B' = 3 becomes "03".
            if(digits.length() < 2)
                digits = "" + '0' + digits;
            if(j == 0)
                hex = digits;
            else
                hex = hex + digits;
        }
        return hex;
    }
    private boolean isNetworkConnected() {
        // Returns true only when an active network exists and reports that it is connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return  (activeNetwork != null && activeNetwork.isConnected());
    }
    /**
     * Decodes the full image for a gallery position off the UI thread and shows it in the preview,
     * unless it was cancelled.
     */
    class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {
        turned owner;
        BitmapFactory.Options options;

        PreviewTask(turned activity) {
            owner = activity;
            options = new BitmapFactory.Options();
            // Decoding uses ARGB_8888 without dithering, and the drawable is dithered once it is
            // shown.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode() asks BitmapFactory to stop the decode in progress, and
            // cancel(true) marks the task as cancelled.
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... args) {
            // A task cancelled before it starts returns at once without decoding.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        imageIds.get(args[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if ((bitmap == null)) {
                return;
            } else if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one takes its place.
            if (previewBitmap != null) {
                previewBitmap.recycle();
            }

            preview.setImageBitmap(bitmap);

            owner.setPreviewBitmap(owner, bitmap);

            Drawable drawable = preview.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            preview.postInvalidate();
            // The task clears itself once it has finished, so the next selection has nothing to
            // cancel.
            owner.setPreviewTask(owner, null);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     // Every activity result is passed to AdManager without calling super.
     AdManager.onAdActivityResult(requestCode,resultCode,data);
    }

    /**
     * Resumes since the last onCreate(). onResume() compares it with 1 and 2.
     */
    long resumeCount;

    String shareName, flagsDefault, rateMarker, pour11Placement, pour21Placement, pour22Placement, orgasms;

    int permissionRequestCode;

    /**
     * Re-read with getSharedPreferences() after each apply(), and shared by all methods and inner
     * classes here.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    String remotePathPrefix, countdownMarker, dataColumn;
}
