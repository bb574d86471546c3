/*
 * Tests the result screen that setting a wallpaper opens: its texts from the stored config, its
 * first button switching between an outside page and the more-apps screen, and when it closes.
 * Preferences persist across launches within a test, so later steps see counters raised earlier.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NouveauTest extends AppFlow {

    @Test
    public void resultScreenShowsPrefsRatesOnceThenOpensMoreAppsAndCloses() {
        turned activity = launch();
        nouveau screen = setWallpaper(activity).get();
        assertEquals(config("stack"), text(screen, R.id.rewarded));
        assertEquals(config("princes"), text(screen, R.id.merit));
        assertEquals(config("equals"), text(screen, R.id.everywhere));
        assertEquals(config("wedge"), text(screen, R.id.arising));
        assertEquals(config("intent"), text(screen, R.id.knows));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shriyans).getVisibility());

        // Without a store app the first click opens the app's web page, the "rushed" prefix plus
        // the package name, and sets "undergo" to 1; the second opens more apps.
        click(screen, R.id.rewarded);
        assertEquals("the app's own page, on the web without a store app",
                Uri.parse(config("rushed") + app.getPackageName()), shadowOf(screen).getNextStartedActivity().getData());
        assertEquals(1, prefs().getLong("undergo", 0));
        click(screen, R.id.rewarded);
        assertEquals(studies.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With no Next rule the Next button closes the screen.
        click(screen, R.id.merit);
        assertTrue("no Next rule: it closes", screen.isFinishing());

        // The second result screen shows the "clamp" text and hides shriyans, so the first version
        // appears only once.
        nouveau again = setWallpaper(activity).get();
        assertEquals(config("clamp"), text(again, R.id.knows));
        assertEquals(View.GONE, again.findViewById(R.id.shriyans).getVisibility());
        click(again, R.id.venkatesha);
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgedDecidesBetweenThePromotionLinkAndMoreApps() {
        // With forged at the "hawkins" value the second click opens the promotion link built from
        // "leipzig" and "sociology" instead of more apps.
        turned activity = launchWithRemoteConfig(config -> config.forged = config("hawkins"));
        nouveau screen = setWallpaper(activity).get();
        click(screen, R.id.rewarded);
        shadowOf(screen).getNextStartedActivity();
        click(screen, R.id.rewarded);
        Intent promotion = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(config("leipzig") + config("sociology")), promotion.getData());
        assertEquals(config("seconds"), config("accurately"));

        // The relaunch keeps the earlier preferences; with forged at the "boise" value the first
        // click already opens more apps, which the message ties to an odd count of actions.
        activity = launchWithRemoteConfig(config -> config.forged = config("boise"));
        screen = setWallpaper(activity).get();
        click(screen, R.id.rewarded);
        assertEquals("an odd count of actions", studies.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReturnFromTheCountdownKeepsTheScreenAndOneFromMoreAppsClosesIt() {
        ActivityController<nouveau> screen = setWallpaper(launch());
        // A countdown screen is set up before the pause and resume, and that return keeps the
        // result screen open; a return after more apps closes it.
        Robolectric.buildActivity(bulb.class).setup();
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());

        click(screen.get(), R.id.rewarded);
        shadowOf(screen.get()).getNextStartedActivity();
        click(screen.get(), R.id.rewarded);
        follow(screen.get(), studies.class);
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }
}
