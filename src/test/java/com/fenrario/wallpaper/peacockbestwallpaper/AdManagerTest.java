/*
 * Drives AdManager through the app's own launches, clicks and screens, and checks what it records:
 * the nicheCount and hatchbackCount of a placement, the placement it last loaded or showed,
 * whether an ad is ready, and which screen it starts for result. Rules reach the app through
 * launchWithRemoteConfig, which puts a rule from AppFlow.rule into one of the pour fields of a new
 * config version, so every counter lets that rule through. Preferences and AdManager's static
 * state carry over between the steps of a test, so each step depends on the ones before it.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdManagerTest extends AppFlow {

    @Test
    public void aPassingLaunchRuleLoadsTheAdAndShowsItAfterTheCountdown() {
        // The pour21 rule has a 3000 ms countdown on the network stored under "preventive"; the
        // launch is expected to count one show under the placement stored under "bahiyudeen" and
        // one under the one stored under "instructor".
        turned activity = launchWithRemoteConfig(config -> config.pour21 = rule(3000, config("preventive"), "launch-unit"));
        assertEquals(1, AdManager.nicheCount(activity, config("bahiyudeen")));
        assertEquals(1, AdManager.nicheCount(activity, config("instructor")));
        // The ad does not show at once: the launch first starts the countdown screen for result,
        // with the request code stored under "glazed".
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(bulb.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(number("glazed"), countdown.requestCode);

        bulb screen = Robolectric.buildActivity(bulb.class, countdown.intent).setup().get();
        // Advancing the main looper by the rule's full 3000 ms is what makes the countdown screen
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(screen.isFinishing());
        // Robolectric does not pass results between activities by itself, so the countdown
        // screen's result goes back to the launcher by hand, and idle runs what the launcher does
        // with it.
        shadowOf(activity).receiveResult(countdown.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals("set right before the ad shows", config("macs"), config("accurately"));
    }

    @Test
    public void unityShowsThePrimaryAdOnceWhenItIsReady() {
        turned activity = launch();
        String placement = config("bahiyudeen");
        // The network stored under "cosmos" is chosen before the load, so the load goes down that
        // network's path.
        AdManager.setAdNetwork(config("cosmos"));
        AdManager.loadInterstitial("game#primary", activity, 0L, placement);
        // The readiness query between load and show is part of the case: the ad asked for must
        // still show once it has loaded.
        AdManager.isAdReady(activity);
        idle();
        assertEquals("shown once ready, though asked about the Alt ad meanwhile", 1, AdManager.hatchbackCount(activity, placement));
        // Another second of looper time shows no second ad, because after a show the next ad is
        // only loaded and kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the next ad is only cached", 1, AdManager.hatchbackCount(activity, placement));
        // A second load for the same id finds that kept ad ready and shows it at once, taking the
        // count to 2.
        AdManager.loadInterstitial("game#primary", activity, 0L, placement);
        idle();
        assertEquals("a ready ad shows at once", 2, AdManager.hatchbackCount(activity, placement));
    }

    @Test
    public void aRuleShowsNoMoreThanItsDailyShowsAndABrokenRuleNothing() {
        turned activity = launchWithRemoteConfig(config -> config.pour21 = rule(3000, config("preventive"), "launch-unit"));
        assertEquals(1, AdManager.nicheCount(activity, config("bahiyudeen")));
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // A plain relaunch keeps the preferences and the cached rule, whose single allowed show is
        // used up, so no countdown starts and the count stays at 1.
        activity = launch();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, AdManager.nicheCount(activity, config("bahiyudeen")));

        // The third field, "x", fails the numeric check, so AdRule falls back to all zeros with an
        // empty network and id, and the launch starts nothing.
        launchWithRemoteConfig(config -> config.pour21 = "1,3000,x,0,1,1000," + config("preventive") + ",launch-unit");
        // launched holds the controller of the latest launch, because the return value above is
        // not kept.
        assertNull(shadowOf(launched.get()).getNextStartedActivityForResult());
    }

    @Test
    public void playsBeforeTheFirstAdFrequencyAndDailyLimit() {
        turned activity = launch();
        String placement = config("hour");
        long draw = prefs().getLong("tests" + placement, 0);
        // With 2 and 3 and a limit one above the launch draw stored under "tests" plus the
        // placement, six identical calls give false, false, true, false, false, true: the first
        // two are held back, then every third passes, so each call changes the outcome of the
        // next.
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean shows : expected) {
            assertEquals(shows, AdManager.shouldShowAd(activity, placement, 2L, 3L, draw + 1));
        }
        // The assertion message puts this false down to the last argument: a limit equal to the
        // launch draw blocks the call, where the draw plus one let the earlier calls through.
        assertFalse("the launch draw reaches the daily limit", AdManager.shouldShowAd(activity, placement, 2L, 1L, draw));
    }

    @Test
    public void theNextButtonShowsThePreloadedAd() {
        // The result screen preloads the Next ad under the placement stored under "mining", and
        // that becomes lastPlacement before anything shows.
        nouveau result = resultWithNextAd("preventive", "next-unit");
        String next = config("mining");
        assertTrue(AdManager.isAdReady(result));
        assertEquals(next, AdManager.lastPlacement);

        // Clicking Next shows the preloaded ad: one show under its placement, placementName set to
        // it, and the ad used up.
        click(result, R.id.merit);
        assertEquals(1, AdManager.nicheCount(result, next));
        assertEquals(next, AdManager.placementName);
        assertFalse("shown", AdManager.isAdReady(result));
    }

    @Test
    public void browsingTheGalleryShowsThePreloadedAdAfterItsFirstViews() {
        turned activity = launchWithRemoteConfig(config -> config.pour22 = rule(0, config("preventive"), "gallery-unit"));
        Gallery gallery = activity.findViewById(R.id.wooden);
        // The view cap is the cached thoughtful plus 6; the loop stops once the ad is no longer
        // ready, so the assertions hold only if it showed within that many views of positions 0 to
        // 2.
        long views = new Gson().fromJson(config("elderly"), RemoteConfig.class).thoughtful + 6;
        for (int i = 0; i < views && AdManager.isAdReady(activity); i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
        assertFalse("shown", AdManager.isAdReady(activity));
        assertEquals(1, AdManager.nicheCount(activity, config("hour")));
    }

    @Test
    public void turnedReloadsAnAdOfAnotherPlacementOnResumeAndDropsItOnDestroy() {
        turned activity = launchWithRemoteConfig(config -> config.pour22 = rule(0, config("preventive"), "gallery-unit"));
        idle();
        assertTrue(AdManager.isAdReady(activity));
        assertEquals(config("hour"), AdManager.lastPlacement);

        // Loading for the placement stored under "holocaust" moves lastPlacement away from the
        // gallery's placement.
        AdManager.loadAdPlacement("other-unit", activity, config("holocaust"));
        idle();
        // Pausing and resuming the launcher is expected to load the gallery's placement again,
        // bringing back both lastPlacement and readiness.
        launched.pause().resume();
        idle();
        assertEquals(config("hour"), AdManager.lastPlacement);
        assertTrue(AdManager.isAdReady(activity));

        // Destroying the launcher drops its preloaded ad.
        launched.pause().stop().destroy();
        assertFalse(AdManager.isAdReady(activity));
    }

    /** Opens the result screen, whose Next button preloads an ad on the network that the config names. */
    private nouveau resultWithNextAd(String networkKey, String id) {
        // The rule goes into pour32 with no countdown; setWallpaper then clicks set wallpaper and
        // follows to the result screen.
        return setWallpaper(launchWithRemoteConfig(config -> config.pour32 = rule(0, config(networkKey), id))).get();
    }

    /** Preloads an ad for the gallery on the network that the config names under networkKey. */
    private void preload(turned activity, String networkKey, String id) {
        AdManager.setAdNetwork(config(networkKey));
        // The placement is the gallery's; idle lets the load finish before readiness is asked.
        AdManager.loadAdPlacement(id, activity, config("hour"));
        idle();
    }

    @Test
    public void unityFinishesRaiseTodaysHatchbackCounters() {
        nouveau result = resultWithNextAd("cosmos", "game#finishes");
        String all = config("instructor");
        String next = config("mining");
        assertTrue(AdManager.isAdReady(result));
        click(result, R.id.merit);
        // One completed show counts under both the placement stored under "instructor" and the
        // Next placement.
        assertEquals("completed", 1, AdManager.hatchbackCount(result, all));
        assertEquals("completed, under its own placement", 1, AdManager.hatchbackCount(result, next));
        // Showing again after the ad was used fails, and the error is counted like a completion,
        // taking both counts to 2.
        AdManager.showAd(result, 0, next);
        idle();
        assertEquals("error: not ready any more", 2, AdManager.hatchbackCount(result, all));
        assertEquals(2, AdManager.hatchbackCount(result, next));
    }

    @Test
    public void facebookShowsItsPreloadedAdOnceAndAnUnknownNetworkLoadsNothing() {
        turned activity = launch();
        preload(activity, "prepares", "facebook-unit");
        assertTrue(AdManager.isAdReady(activity));
        AdManager.showAd(activity, 0, config("hour"));
        idle();
        assertFalse(AdManager.isAdReady(activity));

        // The "freeware" flag is set straight in preferences; TurnedTest sees a launch set it and,
        // in that mode, load no ad.
        prefs().edit().putBoolean("freeware", true).commit();
        // A network name that matches none gives the toast stored under "regulate" instead of a
        // load.
        AdManager.setAdNetwork("elsewhere");
        AdManager.loadAdPlacement("unit", activity, config("hour"));
        assertEquals(config("regulate"), ShadowToast.getTextOfLatestToast());
        // Even with a 3000 ms countdown, this load starts no countdown screen, leaves nothing
        // ready and counts no show.
        AdManager.loadInterstitial("unit", activity, 3000L, config("bahiyudeen"));
        idle();
        assertFalse(AdManager.isAdReady(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, AdManager.nicheCount(activity, config("bahiyudeen")));
    }
}
