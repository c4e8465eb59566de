/*
 * Robolectric tests of SettingsActivity: its rate and privacy rows, the back button and back key,
 * the exit broadcast, the notification switch, and the two ways EQActivity leads to or past it.
 * open() builds the activity and drains the main looper, and clickRow clicks a preference row
 * through the ListView so the activity's own click handling runs. Tests that need EQActivity first
 * register EQService's binder with the application's shadow, so the binding the screen makes
 * during setup connects.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.time.Duration;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * One application per test; its shadow records services and activities started from any
     * context, which nextStarted relies on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task now due on the paused main looper, so posted work and broadcasts delivered
     * there have happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Clicks the row of the preference with this key in the screen's list. */
    private static void clickRow(SettingsActivity activity, String key) {
        ListView list = activity.getListView();
        // Linear search by preference key; getView builds a fresh row view to pass as the clicked
        // view, and the looper is drained so the effects of the click are visible on return.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        // Reached only when no row carries the key, such as after a key is renamed in the
        // preference XML.
        throw new AssertionError("no row " + key);
    }

    /**
     * Uses the application's shadow rather than an activity's, because the EQActivity instances in
     * the full-screen test are not kept and their starts must still be seen.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStorePage() {
        SettingsActivity activity = open();
        clickRow(activity, "rate");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store link is built from the running package name, so it follows any change of
        // application id.
        assertEquals("market://details?id=" + app.getPackageName(), started.getDataString());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        SettingsActivity activity = open();
        clickRow(activity, "privacy");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, PrivacyActivity.class), started.getComponent());
        // The policy address reaches PrivacyActivity as the string extra "privacy_url".
        assertEquals("https://policy.example/tou/tou_app.html", started.getStringExtra("privacy_url"));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheMainScreen() {
        SettingsActivity activity = open();
        // aw and the back key must both start EQActivity and finish this screen; a second instance
        // is opened for the key because the first is already finishing.
        activity.findViewById(R.id.aw).performClick();
        assertEquals(new ComponentName(app, EQActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());

        SettingsActivity again = open();
        again.onBackPressed();
        assertEquals(new ComponentName(app, EQActivity.class), shadowOf(again).getNextStartedActivity().getComponent());
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitBroadcastFinishesIt() {
        SettingsActivity activity = open();
        // Delivered through the looper, so the idle that follows is what makes the receiver run
        // before the check.
        app.sendBroadcast(new Intent("volume.booster.bass.equalizer.exit"));
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationSwitchHidesAndShowsTheServiceNotification() {
        // The service is started first so that it posts notification 3 before settings open;
        // clicking the switch twice must cancel and then repost that same id.
        Robolectric.buildService(EQService.class).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SettingsActivity activity = open();
        assertNotNull(shadowOf(nm).getNotification(3));

        clickRow(activity, "enable_notification");
        assertNull(shadowOf(nm).getNotification(3));
        clickRow(activity, "enable_notification");
        assertNotNull(shadowOf(nm).getNotification(3));
    }

    @Test
    public void theMainScreensSettingsButtonOpensIt() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        // The shadow hands this service's binder to any bindService call for EQService, so the
        // main screen built next connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), service.onBind(null));
        EQActivity main = Robolectric.buildActivity(EQActivity.class, new Intent(app, EQActivity.class)).setup().get();
        // Advancing the clock one second also runs tasks the screen posted with a delay of up to a
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        main.findViewById(R.id.hp).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(app, SettingsActivity.class), started.getComponent());
        // Settings is built from the started intent before main's finishing state is checked.
        Robolectric.buildActivity(SettingsActivity.class, started).setup();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startEqualizerFirstPicksThePageFullScreenModeOpens() {
        // commit() writes at once, so EQActivity sees full_screen_model on setup and forwards to
        // AudioActivity; after start_equalizer_first is clicked, the next EQActivity forwards to
        // EqualizerActivity instead.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("full_screen_model", true).commit();
        Robolectric.buildActivity(EQActivity.class, new Intent(app, EQActivity.class)).setup();
        assertEquals(new ComponentName(app, AudioActivity.class), nextStarted().getComponent());

        clickRow(open(), "start_equalizer_first");
        Robolectric.buildActivity(EQActivity.class, new Intent(app, EQActivity.class)).setup();
        assertEquals(new ComponentName(app, EqualizerActivity.class), nextStarted().getComponent());
    }
}
