/*
 * Tests the countdown screen that a passing launch rule starts for result: its message, its
 * full-screen window, its timed finish with RESULT_OK, and what it does when started without the
 * launch's intent.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class BulbTest extends AppFlow {

    /**
     * Reads the first child of the content view's first child, so it depends on the layout keeping
     * a TextView there.
     */
    private static String message(bulb screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheMessageFullScreenAndReturnsOkAfterTheCountdown() {
        turned activity = launchWithRemoteConfig(config -> config.pour21 = rule(3000, config("preventive"), "launch-unit"));
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        bulb screen = Robolectric.buildActivity(bulb.class, intent).setup().get();
        assertEquals(config("tertiary"), message(screen));
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // The two steps bracket the rule's 3000 ms countdown: still open at 2900 ms, finishing
        // after 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent must carry the extra named by the value stored under "terrorist".
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(config("terrorist")));
    }

    @Test
    public void withoutExtrasItShowsNothingAndStays() {
        launch();
        // Built with no intent, the screen shows an empty message and a minute of looper time does
        // not finish it.
        bulb screen = Robolectric.buildActivity(bulb.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("", message(screen));
        assertFalse(screen.isFinishing());
    }
}
