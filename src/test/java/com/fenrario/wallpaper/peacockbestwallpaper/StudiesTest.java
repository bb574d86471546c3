/*
 * Tests the more-apps screen: eight entries of picture, title and label that open their app's
 * store page, a close button, and the switch from web pages to a store app once one that handles
 * store links is installed.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;

public class StudiesTest extends AppFlow {
    /**
     * The five arrays run in parallel, so index i in each describes one entry; adding an entry
     * means growing all five.
     */
    private static final int[] IMAGES = {R.id.produce, R.id.francs, R.id.jumped, R.id.grove, R.id.miriam, R.id.kerala, R.id.hardcore, R.id.royal};
    private static final int[] TITLES = {R.id.trent, R.id.dunlop, R.id.biker, R.id.would, R.id.taj, R.id.samurai, R.id.pitt, R.id.renew};
    private static final int[] LABELS = {R.id.inform, R.id.bukka, R.id.gangbang, R.id.feeding, R.id.smash, R.id.arabian, R.id.ekagrah, R.id.quantities};
    private static final String[] TITLE_KEYS = {"sleep", "elastic", "barriers", "pristine", "meet", "hopkins", "achieves", "asean"};
    private static final String[] APP_KEYS = {"lasting", "downstairs", "stability", "hostel", "dickinson", "mills", "burning", "charan"};

    /**
     * Filled by openMoreApps as it passes the first click, so a test can check the app's own store
     * page afterwards.
     */
    private Intent ownStorePage;

    /** Set wallpaper, then the result screen's first button twice: the store page, then more apps. */
    private studies openMoreApps() {
        nouveau result = setWallpaper(launch()).get();
        click(result, R.id.rewarded);
        ownStorePage = shadowOf(result).getNextStartedActivity();
        click(result, R.id.rewarded);
        return open(result, studies.class);
    }

    @Test
    public void moreAppsShowsEightAppsThatOpenTheirStorePagesAndCloses() {
        studies screen = openMoreApps();
        assertEquals(config("medina"), text(screen, R.id.lust));
        for (int i = 0; i < IMAGES.length; i++) {
            assertEquals(config(TITLE_KEYS[i]), text(screen, TITLES[i]));
            assertEquals(config("shivesh"), text(screen, LABELS[i]));
            click(screen, IMAGES[i]);
            // With no store app each link is a web page: the "rushed" prefix plus the app id
            // stored under the matching APP_KEYS key.
            assertEquals(Uri.parse(config("rushed") + config(APP_KEYS[i])), shadowOf(screen).getNextStartedActivity().getData());
        }
        click(screen, R.id.obituary);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storePagesOpenInTheStoreAppWhenItIsInstalled() {
        // launch() comes first because the package name and link prefix are read from preferences
        // that a launch fills.
        launch();
        ComponentName store = new ComponentName(config("marijuana"), config("marijuana") + ".Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(config("fluid")).getScheme());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        // A view filter on the scheme of the "fluid" prefix makes the registered activity resolve
        // store links, so both the app's own page and other apps' pages are sent to it with that
        // prefix.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);

        studies screen = openMoreApps();
        assertEquals(store, ownStorePage.getComponent());
        assertEquals(Uri.parse(config("fluid") + app.getPackageName()), ownStorePage.getData());
        click(screen, R.id.royal);
        Intent other = shadowOf(screen).getNextStartedActivity();
        assertEquals(store, other.getComponent());
        assertEquals(Uri.parse(config("fluid") + config("charan")), other.getData());
    }
}
