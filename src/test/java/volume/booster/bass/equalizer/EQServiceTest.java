/*
 * Drives EQService under Robolectric and checks that the Equalizer, BassBoost, Virtualizer and
 * PresetReverb it owns follow stored preferences, calls on its IEqualizerService binder and clicks
 * on its notification. Each test builds the service with create() and reaches its binder through
 * bind(), which routes ServiceBinder.bind to that same instance. Tests read the private effect
 * fields by reflection through effect(), so renaming those fields breaks them. DeviceEqualizer
 * replaces the stock shadow so band ranges and centre frequencies look like a device's. idle()
 * drains the main looper wherever a result arrives by a posted message, such as a service
 * connection or a broadcast.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.util.ReflectionHelpers;

import unnamed.IEqualizerService;
import unnamed.ServiceBinder;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EQServiceTest.DeviceEqualizer.class)
public class EQServiceTest {

    /** An equalizer as a device reports it: levels -1500..1500 mB and five centre frequencies. */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        /**
         * Centre frequencies are in milliHertz, the unit Equalizer.getCenterFreq reports, so
         * 3600000 is 3600 Hz and the service labels it "3.6kHz".
         */
        private static final int[] CENTRES = {60000, 230000, 910000, 3600000, 14000000};

        /**
         * Answers the equalizer's parameter queries. The first int of the request picks the
         * parameter, and for a centre frequency the second int is the band index. Every other
         * query goes to the stock shadow.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // duplicate() leaves the caller's position and byte order untouched, and native order
            // matches how the platform packs effect parameters.
            ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
            ByteBuffer v = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            int kind = p.getInt(0);
            if (kind == 1) { // PARAM_LEVEL_RANGE
                v.putShort((short) -1500).putShort((short) 1500);
            } else if (kind == 3) { // PARAM_CENTER_FREQ
                v.putInt(CENTRES[p.getInt(4)]);
            } else {
                return super.getDefaultParameter(param);
            }
            // Rewinds so the reader starts at the first value put rather than after the last one.
            v.rewind();
            return Optional.of(v);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service reads preference keys with this package name as prefix, so the tests write them
     * the same way.
     */
    private final String pkg = app.getPackageName();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field of the running service, which is null once the service has released
     * that effect.
     */
    private static <T> T effect(ServiceController<EQService> c, String field) {
        return ReflectionHelpers.getField(c.get(), field);
    }

    /**
     * Makes bindService for EQService hand back this controller's own binder, then binds through
     * ServiceBinder. The connection callback only fires after idle(), so the binder is caught in a
     * one-element array that the anonymous class can write.
     */
    private IEqualizerService bind(ServiceController<EQService> c) {
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService.class), c.get().onBind(new Intent(app, EQService.class)));
        final IBinder[] bound = new IBinder[1];
        ServiceBinder.ServiceHandle handle = ServiceBinder.bind(app, new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        });
        idle();
        assertNotNull(handle);
        return IEqualizerService.Stub.asInterface(bound[0]);
    }

    @Test
    public void startCreatesTheEffectsOnTheGlobalMixFromStoredValues() throws Exception {
        // Stored band levels are in millibels and reach the effect unchanged, while the strengths
        // use the effects' 0..1000 scale.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(pkg + "eq_bar0", -600).putInt(pkg + "bass", 300).putInt(pkg + "virturalizer", 400).commit();
        ServiceController<EQService> c = Robolectric.buildService(EQService.class).create();

        Equalizer eq = effect(c, "equalizer");
        assertTrue(eq.getEnabled());
        assertEquals(-600, eq.getBandLevel((short) 0));
        assertEquals(1500, eq.getBandLevel((short) 1)); // default level of band 1
        BassBoost bass = effect(c, "bassBoost");
        assertTrue(bass.getEnabled());
        assertEquals(300, bass.getRoundedStrength());
        Virtualizer virtualizer = effect(c, "virtualizer");
        assertTrue(virtualizer.getEnabled());
        assertEquals(400, virtualizer.getRoundedStrength());
        // Labels come from the shadow's milliHertz centres: 60000 becomes "60Hz" and 14000000
        // becomes "14kHz".
        assertArrayEquals(new String[]{"60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"}, bind(c).getBandLabels());
        assertTrue(EQService.serviceRunning);
    }

    @Test
    public void binderCallsFromTheScreensChangeTheEffects() throws Exception {
        ServiceController<EQService> c = Robolectric.buildService(EQService.class).create();
        IEqualizerService service = bind(c);

        service.setBandLevel(0, 20); // beyond the device range: clamped to 1500 mB
        // The binder takes decibels, so -7 reaches the effect as -700 mB and 20 asks for 2000 mB.
        service.setBandLevel(2, -7);
        assertEquals(1500, ((Equalizer) effect(c, "equalizer")).getBandLevel((short) 0));
        assertEquals(-700, ((Equalizer) effect(c, "equalizer")).getBandLevel((short) 2));
        // Reading back divides by 100, so the clamped 1500 mB reads as 15, not the 20 that was
        // asked for.
        assertEquals(15, service.getBandLevel(0));
        assertEquals(-7, service.getBandLevel(2));

        service.setBassStrength(500); // the bass knob
        assertEquals(500, ((BassBoost) effect(c, "bassBoost")).getRoundedStrength());
        assertEquals(500, service.getBassStrength());
        service.setVirtualizerStrength(250); // the virtualizer knob
        assertEquals(250, ((Virtualizer) effect(c, "virtualizer")).getRoundedStrength());
        assertEquals(250, service.getVirtualizerStrength());

        // setVolume writes the music stream, which the shadow AudioManager then reports.
        service.setVolume(4);
        assertEquals(4, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(4, service.getCurrentVolume());

        // Switching off releases all three effects rather than only disabling them. Switching on
        // rebuilds them from the kept values, so the clamped 1500 and the 500 strength come back.
        service.setEqualizerEnabled(false);
        assertFalse(service.isEqualizerEnabled());
        assertNull(effect(c, "equalizer"));
        assertNull(effect(c, "bassBoost"));
        assertNull(effect(c, "virtualizer"));
        service.setEqualizerEnabled(true);
        assertTrue(service.isEqualizerEnabled());
        assertEquals(1500, ((Equalizer) effect(c, "equalizer")).getBandLevel((short) 0));
        assertEquals(500, ((BassBoost) effect(c, "bassBoost")).getRoundedStrength());
    }

    @Test
    public void valuesSurviveARestartOfTheService() throws Exception {
        ServiceController<EQService> first = Robolectric.buildService(EQService.class).create();
        IEqualizerService service = bind(first);
        // Each setting must be stored, because a fresh instance only sees what it reads on create.
        service.setBandLevel(4, -12);
        service.setBassStrength(800);
        service.setVirtualizerStrength(120);
        service.setEqualizerEnabled(false);
        EQService.visualizerIndex = 6;
        first.destroy();
        assertFalse(EQService.serviceRunning);

        // Cleared so the last check proves create() restores the index from storage rather than a
        // leftover static value.
        EQService.visualizerIndex = 0;
        ServiceController<EQService> second = Robolectric.buildService(EQService.class).create();
        service = bind(second);
        assertEquals(-12, service.getBandLevel(4));
        assertEquals(800, service.getBassStrength());
        assertEquals(120, service.getVirtualizerStrength());
        assertFalse(service.isEqualizerEnabled());
        // The disabled state also carries over, so the new instance creates no effects at all.
        assertNull(effect(second, "equalizer"));
        assertEquals(6, EQService.visualizerIndex);
    }

    private View notificationView() {
        // The service posts its notification under id 3. Its RemoteViews are inflated into real
        // views so their text, icons and click intents can be inspected.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertNotNull(n);
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private static int image(View root, int id) {
        // Returns the resource id the ImageView's drawable was made from, so icons can be compared
        // by id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks a view and delivers the service intent its PendingIntent sent to the service. */
    private void click(View root, int id, ServiceController<EQService> c) {
        // Robolectric records services started by a PendingIntent instead of running them. So the
        // list is cleared, the one new intent is taken and passed to startCommand by hand, and
        // then the looper is drained.
        shadowOf(app).clearStartedServices();
        root.findViewById(id).performClick();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, EQService.class), sent.getComponent());
        c.withIntent(sent).startCommand(0, 1);
        idle();
    }

    @Test
    public void notificationShowsTheStatusAndItsButtonsSwitchAndClose() throws Exception {
        // The equalizer starts switched off, so the power button first shows its off icon.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(pkg + "is_eq_on", false).commit();
        ServiceController<EQService> c = Robolectric.buildService(EQService.class).create();
        // The suffix is read when the notification is built, so it is set before the binder call
        // that shows it.
        EQService.statusSuffix = "Rock";
        bind(c).setNotificationShown(true); // what the main screen does after a preset label change

        View views = notificationView();
        // The title joins a fixed prefix with the suffix, and the second line shows both strengths
        // as percentages.
        assertEquals("Bass Booster:Rock\nBass:66% - Virtual:66%", ((TextView) views.findViewById(R.id.fu)).getText().toString());
        assertEquals(R.drawable.fr, image(views, R.id.dk));
        PendingIntent open = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3).contentIntent;
        assertEquals(new ComponentName(app, EQActivity.class), shadowOf(open).getSavedIntent().getComponent());
        assertTrue(shadowOf(open).isImmutable());

        // The first inflated views are clicked each time because their PendingIntents stay valid.
        // Icons are checked on a fresh inflation, since the old views are not updated.
        click(views, R.id.dk, c);
        assertTrue(c.get().isEqualizerEnabled());
        assertNotNull(effect(c, "equalizer"));
        assertEquals(R.drawable.fs, image(notificationView(), R.id.dk));
        click(views, R.id.dk, c);
        assertFalse(c.get().isEqualizerEnabled());
        assertNull(effect(c, "bassBoost"));
        assertEquals(R.drawable.fr, image(notificationView(), R.id.dk));

        // Switched back on so that closing acts on live effects: cc releases them, stops the
        // service and broadcasts the exit action.
        click(views, R.id.dk, c);
        click(views, R.id.cc, c);
        assertNull(effect(c, "equalizer"));
        assertNull(effect(c, "virtualizer"));
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        boolean exitSent = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            exitSent |= "volume.booster.bass.equalizer.exit".equals(sent.getAction());
        }
        assertTrue(exitSent);
    }

    @Test
    public void withTheNotificationSettingOffNoChangeShowsTheNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        IEqualizerService service = bind(Robolectric.buildService(EQService.class).create());
        service.setBassStrength(500);
        assertNotNull(shadowOf(manager).getNotification(3));
        // Turning the setting off removes the posted notification at once. Later binder changes do
        // not post it again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_notification", false).commit();
        assertNull(shadowOf(manager).getNotification(3));
        service.setBassStrength(400);
        service.setVirtualizerStrength(300);
        service.setEqualizerEnabled(false);
        assertNull(shadowOf(manager).getNotification(3));
    }

    @Test
    public void aReverbPresetIsUndoneWhenItCannotApplyAndReleasedByStop() throws Exception {
        ServiceController<EQService> c = Robolectric.buildService(EQService.class).create();
        IEqualizerService service = bind(c);
        service.setEqualizerEnabled(false);
        service.setReverbPreset(3); // a reverb preset, with no equalizer to take its bands
        // With no equalizer the preset is refused: the stored preset falls back to 0 and no
        // PresetReverb is kept.
        assertEquals(0, service.getReverbPreset());
        assertNull(effect(c, "presetReverb"));
        service.setEqualizerEnabled(true);
        service.setReverbPreset(3);
        assertTrue(((PresetReverb) effect(c, "presetReverb")).getEnabled());
        // The stop broadcast is delivered on the main looper, so idle() runs the receiver that
        // releases the reverb.
        app.sendBroadcast(new Intent("volume.booster.bass.equalizer.stop"));
        idle();
        assertNull(effect(c, "presetReverb"));
    }

    @Test
    public void aDestroyedServiceStopsWatchingThePlayer() throws Exception {
        // Snapshot of the live threads, so only threads started after it are inspected.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Robolectric.buildService(EQService.class).create().destroy();
        // Gives the service's polling thread time to notice the destroy and end.
        Thread.sleep(1200);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Threads from the snapshot add no frames. A new thread fails the test if any frame
            // belongs to EQService or a nested class of it, which the prefix match also covers.
            for (StackTraceElement frame : before.contains(t) ? new StackTraceElement[0] : t.getStackTrace()) {
                assertFalse(frame.getClassName().startsWith(EQService.class.getName())); // its polling thread
            }
        }
    }
}
