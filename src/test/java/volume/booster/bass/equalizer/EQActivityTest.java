/*
 * Runs EQActivity under Robolectric against a real EQService: launch creates the service, keeps an
 * IEqualizerService view of its binder in svc for assertions, and registers the binder so the
 * screen's bindService reaches the same instance. A custom Equalizer shadow supplies a level
 * range, so the band sliders map level L to progress L + 15 and the band labels show L. Tests
 * drive taps, knob drags, the preset popup and its dialogs, permission and activity results, and
 * the service's exit path, and check views, the service, preferences and the preset DAO. idle
 * moves the paused main looper on so delayed work runs between steps.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Optional;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fenvaro.tool.visualizer.VisualizerBassBoosterActivity;

import unnamed.EqualizerDao;
import unnamed.EqualizerPreset;
import unnamed.IEqualizerService;
import unnamed.SharedPaints;
import volume.booster.bass.equalizer.receiver.DaemonActiviteService;
import volume.booster.bass.equalizer.receiver.MusicInfo;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EQActivityTest.ShadowRangedEqualizer.class)
public class EQActivityTest {
    /** Robolectric's equalizer reports a 0..0 level range; a device's is about -15..15 dB. */
    @Implements(Equalizer.class)
    public static class ShadowRangedEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // ByteBuffer.equals compares the remaining bytes, so only a query whose buffer holds
            // exactly the encoded PARAM_LEVEL_RANGE takes this branch.
            if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE)))) {
                ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
                // Two native-order shorts fill the 4 bytes; flip sets position 0 and limit 4, so
                // the reader sees both values.
                range.putShort((short) -1500).putShort((short) 1500).flip();
                return Optional.of(range);
            }
            // Every other parameter keeps Robolectric's default answer.
            return super.getDefaultParameter(parameter);
        }
    }

    private Application app;
    private AudioManager audio;
    private EQService service;
    /**
     * The binder interface over service, used to read band levels, strengths and the enabled state
     * the screen set.
     */
    private IEqualizerService svc;
    private ActivityController<EQActivity> controller;
    private EQActivity a;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Starts EQService and the screen as the app does, with the bind handing over the service's binder. */
    private EQActivity launch(String action) {
        service = Robolectric.buildService(EQService.class).create().get();
        svc = IEqualizerService.Stub.asInterface(service.onBind(null));
        // Registered under EQService's component, so EQActivity's bindService connects to this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), service.onBind(null));
        Intent intent = new Intent(app, EQActivity.class);
        // null keeps the default launch; the Bass and Volume actions pick the first face shown.
        if (action != null) {
            intent.setAction(action);
        }
        controller = Robolectric.buildActivity(EQActivity.class, intent).setup();
        // Lets the bind and the delayed layout work finish before the test reads views.
        idle(1000);
        a = controller.get();
        return a;
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int imageRes(int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void drag(RotatView knob, float fromAngle, float toAngle) {
        float c = knob.getMeasuredWidth() / 2f, r = c * 0.8f;
        double f = Math.toRadians(fromAngle), t = Math.toRadians(toAngle);
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c + r * (float) Math.cos(f), c + r * (float) Math.sin(f), 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, c + r * (float) Math.cos(t), c + r * (float) Math.sin(t), 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, c + r * (float) Math.cos(t), c + r * (float) Math.sin(t), 0));
    }

    private ListView openPresets() {
        // g_ is the preset label, and clicking it shows a popup whose list is g8.
        v(R.id.g_).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(R.id.g8);
    }

    private int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((EqualizerPreset) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        // A missing name fails the test with that name as the message.
        throw new AssertionError(name);
    }

    private EqualizerDao dao;

    private EqualizerPreset stored(String name) {
        // The DAO is created lazily and then reused; stored searches every saved preset by exact
        // name and returns null when none matches.
        if (dao == null) {
            dao = new EqualizerDao(app);
        }
        for (EqualizerPreset p : dao.getAll()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each getNextStartedService call removes an intent from Robolectric's queue, so this
        // drains it; later calls see only services started afterwards.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensFromTheSplashShowingTheStoredState() throws Exception {
        // Keys carry the package name as a prefix: bass strength 500 on a 0..1000 scale, with all
        // five bars at 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(app.getPackageName() + "bass", 500)
                .putInt(app.getPackageName() + "eq_bar0", 0).putInt(app.getPackageName() + "eq_bar1", 0)
                .putInt(app.getPackageName() + "eq_bar2", 0).putInt(app.getPackageName() + "eq_bar3", 0)
                .putInt(app.getPackageName() + "eq_bar4", 0).commit();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        launch(null);
        ViewAnimator faces = (ViewAnimator) v(R.id.jb);
        // With no action, the volume face holding fh is shown first.
        assertNotNull(faces.getCurrentView().findViewById(R.id.fh));
        int vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertEquals(String.valueOf(vol), text(R.id.jp));
        RotatView volumeKnob = (RotatView) v(R.id.fh);
        // Degree = vol / maxVolume × arcSpan + minDegree; for example, with a maximum of 15, an
        // arcSpan of 270 and a minDegree of 45, volume 5 sits at 135°.
        assertEquals(1f * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree, volumeKnob.getDegree(), 0.01f);
        // Bass 500 maps to 500/1000 × 270 + 45 = 180°.
        assertEquals(500f / 1000 * 270 + 45, ((RotatView) v(R.id.bm)).getDegree(), 0.01f);
        // Bands that are all 0 show the preset name "Normal".
        assertEquals("Normal", text(R.id.g_));
        assertTrue(svc.isEqualizerEnabled());
        assertEquals(R.drawable.gj, imageRes(R.id.dj));
        assertTrue(v(R.id.dc).isEnabled());
        assertTrue(v(R.id.bm).isEnabled());
        assertEquals(String.valueOf(svc.getBandLevel(0)), text(R.id.b3));
        // Slider progress is the band level plus 15, so a level of 0 sits at progress 15.
        assertEquals(svc.getBandLevel(0) + 15, ((SeekBar) v(R.id.dc)).getProgress());
        assertEquals(View.VISIBLE, v(R.id.gs).getVisibility()); // enable_reverb is on by default
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Cancelled first, so no earlier vibration counts; a 3° drag stays inside one knob step.
        vibrator.cancel();
        drag((RotatView) v(R.id.bm), 10, 13); // a turn within the knob's step: no vibration
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void bandsMatchingNoPresetStillShowTheReverbRowItsSettingAsks() {
        // A first band at 700 matches no preset, so the label shows string dx.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(app.getPackageName() + "eq_bar0", 700).commit();
        launch(null);
        assertEquals(app.getString(R.string.dx), text(R.id.g_));
        assertEquals(View.VISIBLE, v(R.id.gs).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.gt).getVisibility());
    }

    @Test
    public void aScreenDestroyedBeforeItsLayoutRunnableRanDoesNotBindTheService() {
        service = Robolectric.buildService(EQService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), service.onBind(null));
        // The activity is destroyed right after setup and before the idle, so any runnable posted
        // during layout runs only after destruction and must not bind.
        Robolectric.buildActivity(EQActivity.class).setup().destroy();
        idle(1000);
        // No service connection may be left bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void theBassAndVolumeActionsPickTheFaceShownFirst() {
        launch("volume.booster.bass.equalizer.EQActivity.Bass");
        assertNotNull(((ViewAnimator) v(R.id.jb)).getCurrentView().findViewById(R.id.dj));
        // The first screen is destroyed before the second launch, so only one instance is alive.
        controller.destroy();
        launch("volume.booster.bass.equalizer.EQActivity.Volume");
        assertNotNull(((ViewAnimator) v(R.id.jb)).getCurrentView().findViewById(R.id.fh));
    }

    @Test
    public void theSwitchTurnsTheEffectsOffAndOn() throws Exception {
        launch(null);
        // dj toggles the effects; the idle lets the change reach the service.
        v(R.id.dj).performClick();
        idle(100);
        assertFalse(svc.isEqualizerEnabled());
        // When off, the switch shows gi and the band slider dc and the bass knob bm are disabled.
        assertEquals(R.drawable.gi, imageRes(R.id.dj));
        assertFalse(v(R.id.dc).isEnabled());
        assertFalse(v(R.id.bm).isEnabled());
        v(R.id.dj).performClick();
        idle(100);
        assertTrue(svc.isEqualizerEnabled());
        assertEquals(R.drawable.gj, imageRes(R.id.dj));
        assertTrue(v(R.id.dc).isEnabled());
    }

    @Test
    public void aBandSliderSetsTheBandAndTheLabelFollowsThePresets() throws Exception {
        launch(null);
        ((SeekBar) v(R.id.de)).setProgress(15 + 4);
        assertEquals(4, svc.getBandLevel(2));
        assertEquals("4", text(R.id.ba));
        // Changed bands no longer match a preset, so the label shows string dx.
        assertEquals(app.getString(R.string.dx), text(R.id.g_));
        ListView list = openPresets();
        // Setting all five sliders to Normal's values brings the "Normal" label back, so matching
        // is done by comparing band values.
        EqualizerPreset normal = (EqualizerPreset) list.getAdapter().getItem(indexOf(list, "Normal"));
        ((SeekBar) v(R.id.dc)).setProgress(15 + normal.getBand1());
        ((SeekBar) v(R.id.dd)).setProgress(15 + normal.getBand2());
        ((SeekBar) v(R.id.de)).setProgress(15 + normal.getBand3());
        ((SeekBar) v(R.id.df)).setProgress(15 + normal.getBand4());
        ((SeekBar) v(R.id.dg)).setProgress(15 + normal.getBand5());
        assertEquals("Normal", text(R.id.g_));
    }

    @Test
    public void pickingAPresetMovesTheSlidersAndTheService() throws Exception {
        launch(null);
        ListView list = openPresets();
        int rock = indexOf(list, "Rock");
        // Clicking the Rock row applies its bands to the sliders and the service, then closes the
        // popup.
        list.performItemClick(null, rock, rock);
        // The preset is read back from the DAO, so the assertions compare against the stored
        // values and not the list's copy.
        EqualizerPreset p = stored("Rock");
        assertEquals("Rock", text(R.id.g_));
        assertEquals(p.getBand1() + 15, ((SeekBar) v(R.id.dc)).getProgress());
        assertEquals(p.getBand5(), svc.getBandLevel(4));
        assertEquals(p.getBand3(), svc.getBandLevel(2));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void savingTheBandsAsANewPresetAndOverwritingATakenName() throws Exception {
        launch(null);
        ((SeekBar) v(R.id.dc)).setProgress(15 + 7);
        ListView list = openPresets();
        // The add button h8 sits beside the list in the popup's layout.
        View add = ((View) list.getParent()).findViewById(R.id.h8);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Dialog save = latestDialog();
        // Saving with an empty name is refused with toast bl, and the dialog stays open.
        save.findViewById(R.id.h4).performClick();
        assertEquals(app.getString(R.string.bl), ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.gq)).setText("Mine");
        save.findViewById(R.id.h4).performClick();
        // A saved preset is applied at once: the label shows it and the DAO holds its band 1 value
        // of 7.
        assertEquals("Mine", text(R.id.g_));
        assertEquals(7, stored("Mine").getBand1());
        assertFalse(save.isShowing());

        ((SeekBar) v(R.id.dc)).setProgress(15 - 6);
        openPresets();
        ((View) openPresetsAgainParent()).findViewById(R.id.h8).performClick();
        Dialog again = latestDialog();
        ((EditText) again.findViewById(R.id.gq)).setText("Rock");
        again.findViewById(R.id.h4).performClick();
        // A taken name opens a second dialog; its gr button confirms the overwrite.
        Dialog overwrite = latestDialog();
        assertNotNull(overwrite.findViewById(R.id.gr));
        overwrite.findViewById(R.id.gr).performClick();
        // The overwrite replaces Rock's stored band 1 with -6, and both dialogs close.
        assertEquals(-6, stored("Rock").getBand1());
        assertEquals("Rock", text(R.id.g_));
        assertFalse(again.isShowing());
    }

    private View openPresetsAgainParent() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aLongPressRenamesAndDeletesAPreset() throws Exception {
        launch(null);
        ListView list = openPresets();
        int jazz = indexOf(list, "Jazz");
        // The long-click listener is called directly; the edit dialog opens prefilled with the
        // row's name.
        list.getOnItemLongClickListener().onItemLongClick(list, null, jazz, jazz);
        Dialog edit = latestDialog();
        assertEquals("Jazz", ((EditText) edit.findViewById(R.id.gq)).getText().toString());
        ((EditText) edit.findViewById(R.id.gq)).setText("Pop");
        edit.findViewById(R.id.h4).performClick();
        // Renaming to another preset's name is refused with toast dp.
        assertEquals(app.getString(R.string.dp), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.gq)).setText("Smooth");
        edit.findViewById(R.id.h4).performClick();
        // A free name renames the stored preset, so Jazz no longer exists.
        assertNotNull(stored("Smooth"));
        assertEquals(null, stored("Jazz"));

        list = openPresets();
        int smooth = indexOf(list, "Smooth");
        list.getOnItemLongClickListener().onItemLongClick(list, null, smooth, smooth);
        // cw in the long-press dialog deletes the preset.
        latestDialog().findViewById(R.id.cw).performClick();
        assertEquals(null, stored("Smooth"));
    }

    @Test
    public void theKnobsAndTheVolumeKeysReachTheService() throws Exception {
        launch(null);
        RotatView bass = (RotatView) v(R.id.bm);
        float before = bass.getDegree();
        drag(bass, 10, 40);
        // Dragging from 10° to 40° turns the knob by 30° within half a degree.
        assertEquals(before + 30, bass.getDegree(), 0.5f);
        // Strength = (degree - 45) / 270 × 1000; for example, 180° gives 135/270 × 1000 = 500.
        assertEquals((int) ((bass.getDegree() - 45) / 270 * 1000), svc.getBassStrength(), 2);

        RotatView virtualizer = (RotatView) v(R.id.jd);
        drag(virtualizer, 40, 10);
        assertEquals((int) ((virtualizer.getDegree() - 45) / 270 * 1000), svc.getVirtualizerStrength(), 2);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // onKeyDown is called directly instead of going through dispatchKeyEvent.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("4", text(R.id.jp));
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        RotatView volume = (RotatView) v(R.id.fh);
        drag(volume, 10, 100);
        // The drag sets the stream to progress × maxVolume, truncated, and the label follows.
        int expected = (int) (volume.getProgress() * EQService.maxVolume);
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(String.valueOf(expected), text(R.id.jp));
    }

    @Test
    public void tapsStepTheInlineVisualizerStyle() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch(null);
        // Set directly so that gh steps from a known style, 3 to 4, and stores 4 in preferences.
        EQService.visualizerIndex = 3;
        v(R.id.gh).performClick();
        idle(1000);
        assertEquals(4, EQService.visualizerIndex);
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt(app.getPackageName() + "visualizer_index", -1));
        assertEquals(1, ((android.view.ViewGroup) v(R.id.ji)).getChildCount());

        // The style-4 view draws the FFT that its controller's session-0 Visualizer hands it.
        View face = ((android.view.ViewGroup) v(R.id.ji)).getChildAt(0);
        // The FFT source is reached by reflection through visualizerFactory's "controller" and its
        // "visualizer" field.
        Object controller = ReflectionHelpers.getField(a.visualizerFactory, "controller");
        Visualizer visualizer = null;
        // Polled with real sleeps, up to 300 × 10 ms = 3 s, until the field is no longer null.
        for (int i = 0; i < 300 && visualizer == null; i++) {
            Thread.sleep(10);
            visualizer = ReflectionHelpers.getField(controller, "visualizer");
        }
        // The shadow source fills every FFT byte with 64.
        shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 64);
                return Visualizer.SUCCESS;
            }
        });
        byte[] handed = new byte[1024];
        Arrays.fill(handed, (byte) 64);
        // Waits up to 3 s more until the view's private "data" holds 1024 bytes of 64.
        for (int i = 0; i < 300 && !Arrays.equals(handed, ReflectionHelpers.getField(face, "data")); i++) {
            Thread.sleep(10);
        }
        assertTrue(((unnamed.JniVisualizerView) face).isRendering());
        assertArrayEquals(handed, ReflectionHelpers.getField(face, "data"));
        final float[] drawn = new float[1];
        face.layout(0, 0, 512, 128);
        // The Canvas subclass replaces drawLine and adds up y1 - y2, each line's rise in screen
        // coordinates.
        face.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(512, 128, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, android.graphics.Paint paint) {
                drawn[0] += y1 - y2;
            }
        });
        // The expected total is 511 × hypot(64, 64), about 46,250, within 1.
        assertEquals(511 * Math.hypot(64, 64), drawn[0], 1);
        // gi steps back to style 3, which puts no view in ji.
        v(R.id.gi).performClick();
        idle(1000);
        assertEquals(3, EQService.visualizerIndex);
        assertEquals(0, ((android.view.ViewGroup) v(R.id.ji)).getChildCount());
    }

    @Test
    public void withoutRecordAudioATapAsksAndADenialLeadsToTheSettingsPage() {
        launch(null);
        // Without RECORD_AUDIO, tapping jh asks for the permission.
        v(R.id.jh).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The denial is delivered by hand, which must lead to an alert with message ci.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.ci), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        // Other activities started for a result are skipped until the app-details settings intent
        // appears.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(a).getNextStartedActivityForResult().intent;
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this package through its "package:" URI.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    @Test
    public void theFullScreenVisualizerOpensAndItsIndexIsApplied() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch(null);
        v(R.id.ff).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VisualizerBassBoosterActivity.class.getName(), started.intent.getComponent().getClassName());
        // Set as though the full-screen screen had chosen style 6 before returning.
        SharedPaints.index = 6;
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The pause/resume cycle and the idle let the screen apply the returned style, giving one
        // view in ji.
        controller.pause().resume();
        idle(1000);
        assertEquals(6, EQService.visualizerIndex);
        assertEquals(1, ((android.view.ViewGroup) v(R.id.ji)).getChildCount());
    }

    @Test
    public void theEqAndBackButtonsFlipTheFaces() {
        launch(null);
        ViewAnimator faces = (ViewAnimator) v(R.id.jb);
        // dh flips to the equalizer face holding dj, and ay flips back to the volume face.
        v(R.id.dh).performClick();
        assertNotNull(faces.getCurrentView().findViewById(R.id.dj));
        v(R.id.ay).performClick();
        assertNotNull(faces.getCurrentView().findViewById(R.id.fh));
    }

    @Test
    public void theRateDialogOpensTheStorePageOrCloses() {
        launch(null);
        // gs opens the rate dialog, and fj closes it.
        v(R.id.gs).performClick();
        Dialog rate = latestDialog();
        rate.findViewById(R.id.fj).performClick();
        assertFalse(rate.isShowing());
        v(R.id.jl).performClick();
        // g7 in the dialog opened by jl starts a VIEW of the market page for this package.
        latestDialog().findViewById(R.id.g7).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void aLongPressOnCloseStopsTheServiceAndFinishes() {
        launch(null);
        // A long press on ce starts the service with the exit action and finishes the screen.
        v(R.id.ce).performLongClick();
        Intent close = shadowOf(app).getNextStartedService();
        // Started services without an action are skipped until the exit intent appears.
        while (close != null && close.getAction() == null) {
            close = shadowOf(app).getNextStartedService();
        }
        assertEquals("volume.booster.bass.equalizer.colse", close.getAction());
        assertTrue(a.isFinishing());
        assertEquals(app.getString(2131624098), ShadowToast.getTextOfLatestToast());
        // Feeding the same intent to the service makes it stop itself.
        service.onStartCommand(close, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theServicesExitBroadcastFinishesTheScreen() {
        launch(null);
        // The exit command sent straight to the service makes the screen finish after the idle,
        // with the same toast.
        service.onStartCommand(new Intent(app, EQService.class).setAction("volume.booster.bass.equalizer.colse"), 0, 1);
        idle(100);
        assertTrue(a.isFinishing());
        assertEquals(app.getString(2131624098), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackInfoIsShownAndThePlayerButtonsSendMediaKeys() {
        launch(null);
        MusicInfo music = new MusicInfo();
        music.setTitle("Song");
        music.setArtist("Singer");
        app.sendBroadcast(new Intent("net.fenvaro.eq.receive.action").putExtra("music", music));
        idle(100);
        assertEquals("Song", text(R.id.ix));
        // A MusicInfo broadcast starts DaemonActiviteService as well as filling the labels.
        assertTrue(startedServices().contains(DaemonActiviteService.class.getName()));
        assertEquals("Singer", text(R.id.iw));
        v(R.id.g6).performClick();
        v(R.id.gb).performClick();
        v(R.id.fn).performClick();
        List<Integer> codes = new ArrayList<>();
        // This class installs no key-recording shadow, so Robolectric's own record is read,
        // keeping only down events; the expected order follows the clicks g6, gb, fn.
        for (KeyEvent e : shadowOf(audio).getDispatchedMediaKeyEvents()) {
            if (e.getAction() == KeyEvent.ACTION_DOWN) {
                codes.add(e.getKeyCode());
            }
        }
        assertEquals(java.util.Arrays.asList(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                KeyEvent.KEYCODE_MEDIA_NEXT), codes);
    }
}
