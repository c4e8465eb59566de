/*
 * Starts SplashScreenActivity in Italy with a "splash_params" extra built from
 * ViewConfig.ConfigBuilder defaults. After the three-second wait the activity must still be open,
 * and clicking c4 and then bz must finish it with RESULT_OK set. The JVM default locale is
 * restored after each test.
 */
package net.fenvaro.android.xmlparser.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ViewConfig;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void startedForAResultItReturnsOkAfterContinue() {
        Locale.setDefault(Locale.ITALY);
        // The config holds only the builder's defaults, which is enough for the activity to show
        // its screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("splash_params", new ViewConfig.ConfigBuilder().build());
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Still open after the wait, so with Italy the screen waits for clicks instead of closing
        // by itself.
        assertFalse(activity.isFinishing());

        // c4 goes first, as in SplashActivityTest, where that click leaves bz enabled.
        activity.findViewById(R.id.c4).performClick();
        activity.findViewById(R.id.bz).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
