package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Consumer;

/** Runs the app as its user and host do: launches, clicks, screens the app opens, a remote config. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppFlow {
    final Application app = RuntimeEnvironment.getApplication();

    SharedPreferences prefs() {
        return app.getSharedPreferences("dixon", Context.MODE_PRIVATE);
    }

    /** A value of the bundled config, as the launch stored it. */
    String config(String key) {
        return prefs().getString(key, "");
    }

    long number(String key) {
        return Long.parseLong(config(key));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<turned> launched;

    turned launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launched = Robolectric.buildActivity(turned.class, intent).setup();
        idle();
        return launched.get();
    }

    /** Opens the next screen that the app started, with the intent it gave. */
    <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    <T extends Activity> T open(Activity from, Class<T> type) {
        return follow(from, type).get();
    }

    /** Set wallpaper, and the result screen that it opens. */
    ActivityController<nouveau> setWallpaper(turned activity) {
        click(activity, R.id.statements);
        return follow(activity, nouveau.class);
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    /** Launches once for the cached default config, then once more with Play services present and
     * a remote config of another version: the cached one, with a hem that no launch draw passes,
     * as edit leaves it. */
    turned launchWithRemoteConfig(Consumer<RemoteConfig> edit) {
        launch();
        RemoteConfig config = new Gson().fromJson(config("elderly"), RemoteConfig.class);
        config.hem = number("portrait");
        edit.accept(config);
        ConfigNode node = new ConfigNode();
        node.lennon = config;
        node.chandak = prefs().getLong("modify", 0) + 1;
        remoteConfig().setValue(node);
        installPlayServices();
        return launch();
    }

    /** The full image at a gallery position. */
    int imageId(int position) {
        String name = app.getResources().getStringArray(R.array.descent)[position];
        return app.getResources().getIdentifier(name, config("saxon"), app.getPackageName());
    }

    Bitmap fullImage(int position) {
        return BitmapFactory.decodeResource(app.getResources(), imageId(position));
    }

    /** A rule that every counter lets through: "shows, countdown, clicks, plays, frequency, daily
     * limit, network, id". */
    String rule(long countdown, String network, String id) {
        return "1," + countdown + ",1,0,1," + (number("portrait") + 1) + "," + network + "," + id;
    }

    DatabaseReference remoteConfig() {
        return FirebaseDatabase.getInstance().getReference(config("laguna") + config("macworld"));
    }

    @After
    public void dropRemoteConfig() {
        if (!config("laguna").isEmpty()) {
            remoteConfig().setValue(null);
        }
    }
}
