/*
 * Drives SplashActivity under Robolectric with the JVM default locale set to a country, lets the
 * paused main looper run for three seconds, and then inspects the SplashDialog fragment found by
 * its TAG. Germany is used as a country where the view with id bz becomes visible and the activity
 * waits for clicks. The US is used as one where bz stays invisible and the activity finishes by
 * itself after the wait. GiftManager.skipIfSeen is static, so tests that check it set it to false
 * first and expect it to end up true.
 */
package net.fenvaro.android.xmlparser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Locale;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.dialog.SplashDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GiftManager;
import unnamed.SharedPrefs;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Captured when JUnit builds the instance for each test, before the test body changes the
     * default, so restoreLocale can put the original back for later tests in the same JVM.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static View dialogView(Activity activity) {
        // Throws NullPointerException if no fragment with that tag has been added yet, so callers
        // use it only after setup and the wait.
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(SplashDialog.TAG)).getView();
    }

    @Test
    public void consentCountryShowsTheStepAndContinueFinishes() {
        Locale.setDefault(Locale.GERMANY);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock by three seconds makes delayed posts due within that time
        // run, so the asserts see the state after the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View dialog = dialogView(activity);
        View button = dialog.findViewById(R.id.bz);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(activity.isFinishing());

        // Clicking j5 is expected to start PrivacyActivity with the terms page in the
        // "privacy_url" extra.
        dialog.findViewById(R.id.j5).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://terms.example/tou/tou_app.html", privacy.getStringExtra("privacy_url"));

        // c4 is clicked before bz, and the next assert shows that after this click bz is enabled.
        dialog.findViewById(R.id.c4).performClick();
        assertTrue(button.isEnabled());
        button.performClick();
        assertTrue(activity.isFinishing());
        // The default passed is true, so reading false proves the activity stored false for this
        // key.
        assertEquals(false, SharedPrefs.getPref(activity, "is_splash_show_again", true));
    }

    @Test
    public void otherCountryClosesAfterTheWait() {
        Locale.setDefault(Locale.US);
        GiftManager.skipIfSeen = false;
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Checked straight after setup, before any idling: bz is INVISIBLE and the activity is
        // still open, so only the wait below can finish it.
        assertEquals(View.INVISIBLE, dialogView(activity).findViewById(R.id.bz).getVisibility());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertTrue(GiftManager.skipIfSeen);
    }

    @Test
    public void resultArrivingAfterTheWaitStillEndsTheSplash() {
        Locale.setDefault(Locale.GERMANY);
        GiftManager.skipIfSeen = false;
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ((SplashDialog) activity.getFragmentManager().findFragmentByTag(SplashDialog.TAG)).onResult(false);
        assertTrue(GiftManager.skipIfSeen);
    }
}
