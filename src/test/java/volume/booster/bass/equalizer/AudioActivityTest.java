/*
 * Runs AudioActivity and its links to EQActivity, EqualizerActivity and the visualizer screens
 * under Robolectric, with one EQService created in setUp and its binder registered so that every
 * page's bindService reaches it. Pages start through start, which runs the whole lifecycle and
 * then moves the main looper on by a second so delayed work runs. Later steps use idle the same
 * way. Static state (EQService.visualizerIndex, KeyAudioManager.keys) outlives each test, so setUp
 * resets it. Knob turns go through drag, and drawer animations go through slide, because they only
 * advance while drawing.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fenvaro.tool.visualizer.VisualizerBassBoosterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import volume.booster.bass.equalizer.receiver.MusicInfo;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EQServiceTest.DeviceEqualizer.class, AudioActivityTest.KeyAudioManager.class})
public class AudioActivityTest {
    /** Records the media keys the page hands to the system. */
    @Implements(AudioManager.class)
    public static class KeyAudioManager extends ShadowAudioManager {
        /**
         * Static because Robolectric creates the shadow instance itself, so this is the only place
         * the test can read from; setUp clears it before each test.
         */
        static final List<KeyEvent> keys = new ArrayList<>();

        @Implementation
        protected void dispatchMediaKeyEvent(KeyEvent event) {
            // Records the event without passing it on, so the tests can check both the order of
            // key codes and their down/up actions.
            keys.add(event);
        }
    }

    private Application app;
    private AudioManager audio;
    // Kept so that a test can deliver start commands to the same service the pages are bound to.
    private ServiceController<EQService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // With RECORD_AUDIO granted, the visualizer paths take the permitted branch instead of
        // asking, as EQActivityTest shows they do without it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EQService.visualizerIndex = 0;
        KeyAudioManager.keys.clear();
        service = Robolectric.buildService(EQService.class).create();
        // Any bindService for EQService's component now connects to this instance's binder, so the
        // service state the pages change is the state the assertions read.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class),
                service.get().onBind(new Intent(app, EQService.class)));
    }

    static void idle(long ms) {
        // Moves the main looper's clock on by ms and runs every task that falls due in that span;
        // posted delays longer than ms stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts a page with the intent the app sends it, EQService bound. */
    static <T extends Activity> T start(Intent intent, Class<T> page) {
        // setup() drives create, start, postCreate, resume and visible; the one-second idle then
        // lets the bind and other delayed start-up work finish.
        T a = Robolectric.buildActivity(page, intent).setup().get();
        idle(1000);
        return a;
    }

    private AudioActivity audioPage() {
        // Starts the page with the two extras shown, so its start-up follows that path.
        return start(new Intent(app, AudioActivity.class).putExtra("waitForVisualizer", "wait").putExtra("isNeedSleep", false), AudioActivity.class);
    }

    private static String text(Activity a, int id) {
        // Casts to TextView, so an id for any other kind of view fails with ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void drag(RotatView knob, float fromAngle, float toAngle) {
        // The centre is taken from the measured width for both x and y, and touches land at 0.8 of
        // that half-width so they fall on the knob. Angles are in degrees from the +x axis with y
        // pointing down, so a growing angle turns clockwise on screen; 90° gives (c, c + r),
        // straight below the centre.
        float c = knob.getMeasuredWidth() / 2f, r = c * 0.8f;
        double f = Math.toRadians(fromAngle), t = Math.toRadians(toAngle);
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c + r * (float) Math.cos(f), c + r * (float) Math.sin(f), 0));
        // A single MOVE takes the knob from the start angle to the end angle in one jump, and UP
        // is sent at the end point.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, c + r * (float) Math.cos(t), c + r * (float) Math.sin(t), 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, c + r * (float) Math.cos(t), c + r * (float) Math.sin(t), 0));
    }

    @Test
    public void fullScreenModeLeadsFromTheMainScreenToThePages() {
        EQActivity main = start(new Intent(app, EQActivity.class), EQActivity.class);
        // dx switches on full-screen mode; the 600 ms idle lets the delayed start of the next page
        // run.
        main.findViewById(R.id.dx).performClick();
        idle(600);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The switch is stored under "full_screen_model", which later starts of EQActivity read.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("full_screen_model", false));
        AudioActivity page = start(next, AudioActivity.class);
        assertFalse(page.isFinishing());
        // The volume label shows the music stream volume as a plain integer.
        assertEquals("" + audio.getStreamVolume(AudioManager.STREAM_MUSIC), text(page, R.id.jp));

        // The next start of the app goes straight to the volume page, or to the equalizer page.
        main = start(new Intent(app, EQActivity.class), EQActivity.class);
        // With full_screen_model set, EQActivity forwards and finishes at once.
        assertTrue(main.isFinishing());
        assertEquals(AudioActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // commit() writes synchronously, so the next start already sees start_equalizer_first.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("start_equalizer_first", true).commit();
        main = start(new Intent(app, EQActivity.class), EQActivity.class);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(EqualizerActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(start(next, EqualizerActivity.class).isFinishing());
    }

    @Test
    public void knobAndVolumeKeysSetTheMusicVolumeThroughTheService() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AudioActivity a = audioPage();
        assertEquals("5", text(a, R.id.jp));

        RotatView knob = (RotatView) a.findViewById(R.id.fh);
        drag(knob, 90, 135); // an eighth of a turn clockwise
        // The knob's 0..1 progress times EQService.maxVolume, truncated; with progress 0.6 and a
        // maximum of 15, say, the level is (int) 9.0 = 9.
        int level = (int) (knob.getProgress() * EQService.maxVolume);
        // Starting from 5, a clockwise eighth turn must raise the level.
        assertTrue(level > 5);
        assertEquals(level, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("" + level, text(a, R.id.jp));

        // Each volume key press moves the stream by one step and updates the label.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(level + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // From level + 1, two presses down end at level - 1.
        assertEquals(level - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("" + (level - 1), text(a, R.id.jp));
    }

    @Test
    public void inlineVisualizerStepsStylesAndOpensThePopupAndTheFullScreenVisualizer() {
        shadowOf(audio).setIsMusicActive(true);
        AudioActivity a = audioPage();
        String key = app.getPackageName() + "visualizer_index";

        // gu steps the inline style forward from 0 to 1 and stores it under the package name plus
        // "visualizer_index".
        a.findViewById(R.id.gu).performClick();
        assertEquals(1, EQService.visualizerIndex);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt(key, -1));
        // eo steps backwards: 1 goes to 0, then 0 goes to 9.
        a.findViewById(R.id.eo).performClick();
        a.findViewById(R.id.eo).performClick();
        idle(600);
        assertEquals(9, EQService.visualizerIndex); // back from 0 wraps to the last style, an effect view
        // Style 9 is shown as one child view in the ji container.
        RelativeLayout effects = (RelativeLayout) a.findViewById(R.id.ji);
        assertEquals(View.VISIBLE, effects.getVisibility());
        assertEquals(1, effects.getChildCount());

        // dw: the visualizer in a full-screen popup, closed by its j8; the effect shows in the popup.
        a.findViewById(R.id.dw).performClick();
        // dw opens a popup; the latest popup Robolectric recorded is the one it showed.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The idle lets the popup's own ji container receive the effect view.
        idle(600);
        assertEquals(1, ((RelativeLayout) popup.getContentView().findViewById(R.id.ji)).getChildCount());
        popup.getContentView().findViewById(R.id.j8).performClick();
        assertFalse(popup.isShowing());
        // The page's own transparent bars come back.
        assertEquals(0, a.getWindow().getStatusBarColor());
        assertEquals(0, a.getWindow().getNavigationBarColor());

        // ff: the full-screen visualizer screen; the style chosen there comes back to this page.
        EQService.visualizerIndex = 3;
        a.findViewById(R.id.ff).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VisualizerBassBoosterActivity.class.getName(), sent.intent.getComponent().getClassName());
        // receiveResult matches the result by intent, and the page handles it under request code
        // 101.
        assertEquals(101, sent.requestCode);
        VisualizerBassBoosterActivity full = start(sent.intent, VisualizerBassBoosterActivity.class);
        // Turns one style on in the full-screen screen before it finishes without a result.
        full.findViewById(R.id.gv).performClick(); // one style on
        full.finish();
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, EQService.visualizerIndex); // the style after 3 in this page's order
    }

    @Test
    public void playerControlsSendMediaKeysAndShowTheTrack() {
        AudioActivity a = audioPage();
        // Nothing plays and no track is known: the controls open the music player.
        assertEquals(View.VISIBLE, a.findViewById(R.id.g5).getVisibility());
        a.findViewById(R.id.g6).performClick();
        // With nothing known, g6 opens the music player instead of sending a key.
        assertEquals("android.intent.action.MUSIC_PLAYER", shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(KeyAudioManager.keys.isEmpty());

        MusicInfo info = new MusicInfo();
        info.setTitle("Song");
        info.setArtist("Band");
        // The track arrives through the app's receive broadcast, with a MusicInfo extra; idle lets
        // the receiver update the labels.
        app.sendBroadcast(new Intent("net.fenvaro.eq.receive.action").putExtra("music", info));
        idle(10);
        assertEquals("Song", text(a, R.id.ix));
        assertEquals("Band", text(a, R.id.iw));
        // Once a track is known, g5 is hidden and the controls send media keys.
        assertEquals(View.GONE, a.findViewById(R.id.g5).getVisibility());

        a.findViewById(R.id.g6).performClick();
        a.findViewById(R.id.fn).performClick();
        a.findViewById(R.id.gb).performClick();
        // One down/up pair per button, in click order g6, fn, gb; even indexes must be ACTION_DOWN
        // and odd ones ACTION_UP.
        int[] codes = {85, 85, 87, 87, 88, 88};
        assertEquals(codes.length, KeyAudioManager.keys.size());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], KeyAudioManager.keys.get(i).getKeyCode());
            assertEquals(i % 2 == 0 ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, KeyAudioManager.keys.get(i).getAction());
        }
        // With a track known, no activity is started by the controls.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Lets the drawer's slide run: it moves on in computeScroll, which only drawing calls. */
    static void slide(Activity a) {
        // Forty rounds of 20 ms give the animation 800 ms of looper time, and each round draws the
        // whole decor view into a 320×470 bitmap so computeScroll runs.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            idle(20);
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Opens the drawer with the menu button, if it is not open yet, and clicks its row. */
    static void drawerItem(Activity a, int position) {
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.d7);
        // The menu button f9 toggles the drawer, so it is clicked only when the drawer is closed.
        if (!drawer.isDrawerOpen(Gravity.LEFT)) {
            a.findViewById(R.id.f9).performClick();
            slide(a);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        ListView list = (ListView) a.findViewById(R.id.eq);
        // getChildAt(position) treats the row at position as the child with that index, which
        // holds only while the list's first row is row 0.
        list.performItemClick(list.getChildAt(position), position, position);
        // Lets the drawer finish closing after the row's action.
        slide(a);
    }

    /** Item 3: a share chooser with the app's store link. */
    static void assertShared(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end in the store's details path for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
    }

    @Test
    public void drawerSwitchesPagesLeavesFullScreenModeOpensSettingsAndShares() {
        // Full-screen mode is turned on first so that item 1 can be seen turning it off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("full_screen_model", true).commit();
        AudioActivity a = audioPage();
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.d7);
        // f9 opens the drawer, and a second click closes it again.
        a.findViewById(R.id.f9).performClick();
        slide(a);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        a.findViewById(R.id.f9).performClick();
        slide(a);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Item 0 opens EqualizerActivity and closes the drawer; the page itself stays.
        drawerItem(a, 0);
        assertEquals(EqualizerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        drawerItem(a, 3);
        assertShared(a);
        // Item 2 opens SettingsActivity and finishes the page, so a fresh page is started for item
        // 1.
        drawerItem(a, 2);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        a = audioPage();
        drawerItem(a, 1);
        // Item 1 goes back to EQActivity, clears full_screen_model and finishes the page.
        assertEquals(EQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("full_screen_model", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theServiceExitFinishesBothPages() {
        AudioActivity audioPage = audioPage();
        EqualizerActivity eqPage = start(new Intent(app, EqualizerActivity.class), EqualizerActivity.class);
        // The exit action "volume.booster.bass.equalizer.colse" reaches the service as a start
        // command; idle lets the pages react.
        service.withIntent(new Intent(app, EQService.class).setAction("volume.booster.bass.equalizer.colse")).startCommand(0, 2);
        idle(10);
        assertTrue(audioPage.isFinishing());
        assertTrue(eqPage.isFinishing());
        assertEquals(app.getString(R.string.q7), ShadowToast.getTextOfLatestToast());
        // The test expects exactly two toasts in all, the latest one showing string q7.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aKnobFromTheLayoutWrapsPastZeroAndSpansItsArc() {
        // Inflated without a parent; measure(0, 0) passes UNSPECIFIED specs, so the knob takes its
        // own size from its image.
        RotatView knob = (RotatView) LayoutInflater.from(app).inflate(R.layout.a9, null).findViewById(R.id.fh);
        knob.measure(0, 0);
        knob.setDegree(180);
        // Going from 350° to 10° must count as +20, not -340, which takes 180° to 200°.
        drag(knob, 350, 10); // 20 degrees clockwise across the 0/360 line
        assertEquals(200, knob.getDegree(), 0.5);
        knob.measure(0, 0); // the released knob's image may differ in size
        // A 140° drag from 200° runs the knob to the end of its arc, where progress is 1.
        drag(knob, 30, 170); // up to the end of the arc
        assertEquals(1, knob.getProgress(), 0.001);
    }

    @Test
    public void theAnimationKnobShowsItsStateTicksOncePerStepAndDrawsAfterReattach() {
        // A bare host activity gives the knob a window and a context with a vibrator service.
        Activity host = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        fenvaro.view.animation.RotatView knob = new fenvaro.view.animation.RotatView(host, null);
        knob.setRotatDrawableResource(R.drawable.kb);
        root.addView(knob);
        // Measured so that getMeasuredWidth gives the centre used for the touch points.
        knob.measure(0, 0);
        knob.setDegree(66);
        // Touches are placed at x = c + r, to the right of the centre; only y changes between
        // them.
        float c = knob.getMeasuredWidth() / 2f, r = c * 0.8f;
        float[] ys = {c, c + 0.003f * r, c + 0.006f * r}; // touch angles 0, ~0.2 and ~0.3 degrees
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c + r, ys[0], 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, c + r, ys[1], 0));
        // Reset after the first move, so only the second move is judged.
        ShadowVibrator.reset();
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, c + r, ys[2], 0));
        // A move of about a tenth of a degree stays within one step, so it must not vibrate.
        assertFalse(shadowOf((Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, c + r, ys[2], 0));
        // After release the knob shows k9, and disabling it switches the image to kb.
        assertEquals(R.drawable.k9, shownRes(knob));
        knob.setEnabled(false);
        assertEquals(R.drawable.kb, shownRes(knob));

        // Removing and re-adding the view, then drawing, must keep the disabled image kb.
        root.removeView(knob);
        root.addView(knob);
        knob.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(R.drawable.kb, shownRes(knob));
    }

    private static int shownRes(View knob) {
        // Reads the private "bitmap" field by reflection and asks its shadow for the resource it
        // was decoded from; renaming the field breaks this helper.
        return shadowOf((Bitmap) ReflectionHelpers.getField(knob, "bitmap")).getCreatedFromResId();
    }

    @Test
    public void aDestroyedPageStopsListeningToSettings() {
        // Built without the extras that audioPage adds.
        ActivityController<AudioActivity> page = Robolectric.buildActivity(AudioActivity.class, new Intent(app, AudioActivity.class)).setup();
        idle(1000);
        page.destroy();
        // mListeners is the private listener map of the framework's SharedPreferences
        // implementation, keyed by listener, so the destroyed activity must no longer be a key.
        Map<?, ?> listeners = ReflectionHelpers.getField(PreferenceManager.getDefaultSharedPreferences(app), "mListeners");
        assertFalse(listeners.containsKey(page.get()));
    }
}
