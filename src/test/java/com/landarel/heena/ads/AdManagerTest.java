/*
 * Checks that showAds still calls the close callback exactly once when initAds has run but no ad
 * has loaded. The main looper is drained after each step so that posted work finishes before the
 * count is read.
 */
package com.landarel.heena.ads;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void showAdsGoesOnWhenNoAdLoads() {
        AdManager.getInstance().initAds(RuntimeEnvironment.getApplication());
        shadowOf(getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger closed = new AtomicInteger();

        AdManager.getInstance().showAds(activity, closed::incrementAndGet);
        // This drain lets a callback posted to the main thread run before the count is asserted.
        shadowOf(getMainLooper()).idle();

        assertEquals(1, closed.get());
    }
}
