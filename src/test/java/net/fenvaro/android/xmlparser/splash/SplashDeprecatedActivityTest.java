/*
 * Launches SplashDeprecatedActivity the way the launcher does, with a MAIN/LAUNCHER intent, in a
 * chosen country, waits three seconds, and checks what it shows and what it starts next. In
 * Germany and France bz and f1 are visible, bz stays disabled and nothing is started until j4 is
 * clicked. In the US the next activity is EQActivity, found by class name. One test rewrites this
 * activity's manifest metadata in the shadow package manager before launching. Every test changes
 * the JVM default locale, and restoreLocale sets it back after each one.
 */
package net.fenvaro.android.xmlparser.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Locale;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SharedPrefs;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class SplashDeprecatedActivityTest {
    /**
     * Read at construction, before any launch changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Starts the launcher as Android does, with the device in the given country. */
    private static Activity launch(Locale locale) {
        Locale.setDefault(locale);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashDeprecatedActivity.class, intent).setup().get();
        // Every caller gets the activity as it is after the three-second wait, so delayed work
        // posted during setup has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void consentCountryWaitsForTheTickedBoxThenContinueStartsTheMetaDataActivity() {
        Activity activity = launch(Locale.GERMANY);
        View button = activity.findViewById(R.id.bz);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f1).getVisibility());
        assertFalse(button.isEnabled());
        // A null next intent shows that nothing was started while consent is pending.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Clicking j4 is what enables bz, and that click must come before clicking bz.
        activity.findViewById(R.id.j4).performClick();
        assertTrue(button.isEnabled());
        button.performClick();

        // The target is compared by class name as a string, and the splash must also be finishing
        // and must have stored false under "is_splash_show_again".
        assertEquals("volume.booster.bass.equalizer.EQActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(false, SharedPrefs.getPref(activity, "is_splash_show_again", true));
    }

    @Test
    public void countryOutsideTheListMovesOnAfterTheFade() {
        Activity activity = launch(Locale.US);
        assertEquals("volume.booster.bass.equalizer.EQActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topDeclaredAsBooleanIsRead() {
        Context context = RuntimeEnvironment.getApplication();
        // Walks the ActivityInfo entries the shadow package manager holds for this package and
        // changes only the entry for SplashDeprecatedActivity.
        for (ActivityInfo info : shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).activities) {
            if (info.name.equals(SplashDeprecatedActivity.class.getName())) {
                // The metadata is replaced by a copy with "top" stored as a boolean false, and
                // with that value the view el must end up GONE.
                info.metaData = new Bundle(info.metaData);
                info.metaData.putBoolean("top", false);
            }
        }
        Activity activity = launch(Locale.US);
        assertEquals(View.GONE, activity.findViewById(R.id.el).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileConsentIsPendingLeavesTheApp() {
        Activity activity = launch(Locale.FRANCE);
        // Pressing back while consent is pending must finish the activity without starting
        // anything.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyLinkOpensThePrivacyPage() {
        Activity activity = launch(Locale.GERMANY);
        activity.findViewById(R.id.j5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        // PrivacyActivity is built from the very intent the click produced, so the URL its WebView
        // loads comes from that intent's extras.
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = (WebView) privacy.findViewById(R.id.splash_web);
        assertEquals("https://terms.example/tou/tou_app.html", shadowOf(webView).getLastLoadedUrl());
    }
}
