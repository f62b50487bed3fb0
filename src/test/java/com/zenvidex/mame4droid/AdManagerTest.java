/*
 * Checks AdManager's interstitial flow against the stub InterstitialAd, whose load and show
 * callbacks wait on the main looper until a test idles it. Each test compares, in order, the codes
 * that showAd passes to showFinish.
 */
package com.zenvidex.mame4droid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final List<Integer> codes = new ArrayList<>();
    private final AdManager.AdShowListener listener = new AdManager.AdShowListener() {
        @Override
        public void showFinish(int code) {
            codes.add(code);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity, "unit");
    }

    @Test
    public void showBeforeLoadShowsNothing() {
        // No idle has run the stub's queued load yet, so the ad is unloaded and the code arrives
        // inside the call.
        AdManager.showAd(activity, listener);
        assertEquals(List.of(AdManager.CODE_AD_NOT_SHOWED), codes);
    }

    @Test
    public void secondShowWithinTenSecondsShowsNothing() {
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.showAd(activity, listener);
        assertEquals(List.of(), codes);
        // Idling runs the stub's queued onAdOpened and onAdClosed, so the close code appears only
        // now.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdManager.CODE_AD_CLOSED), codes);

        AdManager.showAd(activity, listener);
        assertEquals(List.of(AdManager.CODE_AD_CLOSED, AdManager.CODE_AD_NOT_SHOWED), codes);
    }
}
