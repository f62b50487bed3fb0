/*
 * Checks the splash that the launcher opens: Start appears after nine seconds unless the activity
 * is destroyed first, one banner sits at the bottom, Start leads to MAME4droid, and one broadcast
 * action is kept from the system. Every test goes through launch(), so the launcher entry is
 * checked each time.
 */
package com.zenvidex.mame4droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static ActivityController<WelcomeActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvidex.mame4droid");
        // Fails if the launcher intent names any class but WelcomeActivity; the same intent is
        // then handed to the built activity.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
    }

    @Test
    public void launcherOpensSplashAndRevealsStartAfterNineSeconds() {
        // Showing the logo's fade-in moves Robolectric's clock on by itself, so the wait is measured.
        long opened = SystemClock.uptimeMillis();
        View start = launch().get().findViewById(R.id.StartGame);
        assertEquals(View.INVISIBLE, start.getVisibility());

        // Polls in 50 ms steps, capped at 400 steps (20 s) so a Start that never appears still
        // ends the loop. If Start appears at 9000 ms, the first step ending at or after that sees
        // it, so waited lands between 9000 and 9049.
        for (int i = 0; i < 400 && start.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        long waited = SystemClock.uptimeMillis() - opened;
        assertTrue("shown after " + waited + " ms", waited >= 9000 && waited <= 9100);
    }

    @Test
    public void destroyBeforeRevealDropsIt() {
        ActivityController<WelcomeActivity> controller = launch();
        View start = controller.get().findViewById(R.id.StartGame);
        controller.pause().stop().destroy();
        // Ten seconds is past the nine-second reveal, so a still invisible Start shows the destroy
        // dropped the pending reveal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.INVISIBLE, start.getVisibility());
    }

    @Test
    public void loadedBannerIsAddedOnceToBottom() {
        WelcomeActivity activity = launch().get();
        LinearLayout banner = activity.findViewById(R.id.banner_bottom);
        // No idle runs here, so the banner must be in place once setup returns; a single child
        // shows it was not added twice.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void startShowsAdThenLaunchesMainScreenAndFinishes() {
        WelcomeActivity activity = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        activity.findViewById(R.id.StartGame).performClick();
        // Runs what the click posted, including the stub interstitial's open and close callbacks
        // if it was shown, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAME4droid.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invokeBroadcastGoesToEnhanceOthersReachSystem() {
        WelcomeActivity activity = launch().get();
        activity.sendBroadcast(new Intent("com.fgl.INVOKE"));
        activity.sendBroadcast(new Intent("other.ACTION"));

        // Robolectric records broadcasts that reach the system here, so a lone other.ACTION shows
        // the activity's sendBroadcast diverted com.fgl.INVOKE.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("other.ACTION", sent.get(0).getAction());
    }
}
