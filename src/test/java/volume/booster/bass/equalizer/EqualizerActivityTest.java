/*
 * Drives EqualizerActivity against a live EQService and checks that its band sliders, knobs, power
 * button, preset popup and drawer reach the service, its effects and the preset store. setUp
 * creates the service, keeps a binder for direct checks and registers it, so the page's own bind
 * lands on the same instance. EQServiceTest.DeviceEqualizer again supplies five bands of ±1500 mB.
 * Tests open the page with page(), read effects by reflection through effect() and read saved
 * presets through stored(). Sliders map decibels to progress with an offset of 15, so progress
 * 0..30 covers -15..15 dB.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static volume.booster.bass.equalizer.AudioActivityTest.assertShared;
import static volume.booster.bass.equalizer.AudioActivityTest.drag;
import static volume.booster.bass.equalizer.AudioActivityTest.drawerItem;
import static volume.booster.bass.equalizer.AudioActivityTest.slide;
import static volume.booster.bass.equalizer.AudioActivityTest.start;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.EqualizerDao;
import unnamed.EqualizerPreset;
import unnamed.IEqualizerService;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EQServiceTest.DeviceEqualizer.class)
public class EqualizerActivityTest {
    private Application app;
    private EQService service;
    private IEqualizerService binder;
    private EqualizerActivity a;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("full_screen_model", true).putBoolean("start_equalizer_first", true).commit();
        service = Robolectric.buildService(EQService.class).create().get();
        // A binder held by the test reads service state directly, without going through the page.
        binder = IEqualizerService.Stub.asInterface(service.onBind(new Intent(app, EQService.class)));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class),
                service.onBind(new Intent(app, EQService.class)));
    }

    private EqualizerActivity page() {
        // Keeps the page in a so that text(), band() and the drawer helpers act on it.
        a = start(new Intent(app, EqualizerActivity.class), EqualizerActivity.class);
        return a;
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private SeekBar band(int id) {
        return (SeekBar) a.findViewById(id);
    }

    private <T> T effect(String field) {
        return ReflectionHelpers.getField(service, field);
    }

    @Test
    public void powerBandsAndKnobsReachTheService() throws Exception {
        // Set before the page opens, to show the page reads the service on start: -4 dB appears as
        // progress -4 + 15 = 11.
        binder.setBandLevel(3, -4);
        page();
        assertEquals(11, band(R.id.df).getProgress());
        assertEquals("-4", text(R.id.be));
        // 910Hz is the shadow's third centre frequency.
        assertEquals("910Hz", text(R.id.bc));

        // Progress 21 is 6 dB, which reaches the effect as 600 mB.
        band(R.id.de).setProgress(15 + 6);
        assertEquals(600, ((Equalizer) effect("equalizer")).getBandLevel((short) 2));
        assertEquals("6", text(R.id.ba));

        RotatView bass = (RotatView) a.findViewById(R.id.bm);
        drag(bass, 10, 40);
        // Knob progress is a fraction that the service scales by 1000 into a strength.
        assertEquals((int) (bass.getProgress() * 1000), ((BassBoost) effect("bassBoost")).getRoundedStrength());
        RotatView virtualizer = (RotatView) a.findViewById(R.id.jd);
        drag(virtualizer, 10, 60);
        assertEquals((int) (virtualizer.getProgress() * 1000), ((Virtualizer) effect("virtualizer")).getRoundedStrength());

        // Power off disables the sliders and swaps the icon. Power on enables them again and
        // rebuilds the equalizer with the 600 mB set earlier.
        a.findViewById(R.id.dj).performClick();
        AudioActivityTest.idle(10);
        assertFalse(binder.isEqualizerEnabled());
        assertFalse(band(R.id.dc).isEnabled());
        assertEquals(R.drawable.gi, shadowOf(((ImageView) a.findViewById(R.id.dj)).getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.dj).performClick();
        AudioActivityTest.idle(10);
        assertTrue(binder.isEqualizerEnabled());
        assertTrue(band(R.id.dc).isEnabled());
        assertEquals(R.drawable.gj, shadowOf(((ImageView) a.findViewById(R.id.dj)).getDrawable()).getCreatedFromResId());
        assertEquals(600, ((Equalizer) effect("equalizer")).getBandLevel((short) 2));
    }

    private ListView presets() {
        // Clicking the preset label opens a popup whose list holds EqualizerPreset rows.
        a.findViewById(R.id.g_).performClick();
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
        // Returns -1 when no listed preset has that name.
        return -1;
    }

    private EqualizerDao dao;

    private EqualizerPreset stored(String name) {
        // Created on first use. Each call rereads every stored preset, so it reflects saves and
        // deletes made since.
        if (dao == null) {
            dao = new EqualizerDao(app);
        }
        for (EqualizerPreset p : dao.getAll()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        // Returns null when no stored preset has that name.
        return null;
    }

    private Dialog saveAs(String name) {
        ListView list = presets();
        ((android.view.View) list.getParent()).findViewById(R.id.h8).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.gq)).setText(name);
        save.findViewById(R.id.h4).performClick();
        return save;
    }

    @Test
    public void presetsArePickedSavedOverwrittenRenamedAndDeleted() throws Exception {
        page();
        ListView list = presets();
        int rock = indexOf(list, "Rock");
        list.performItemClick(null, rock, rock);
        assertEquals("Rock", text(R.id.g_));
        assertEquals(stored("Rock").getBand5(), binder.getBandLevel(4));
        // Presets store decibels as the sliders show them, so progress is band1 + 15.
        assertEquals(stored("Rock").getBand1() + 15, band(R.id.dc).getProgress());

        band(R.id.dc).setProgress(15 + 7);
        // Moving any slider turns the label into the custom-preset string dx.
        assertEquals(app.getString(R.string.dx), text(R.id.g_));
        Dialog save = saveAs("Mine");
        assertFalse(save.isShowing());
        assertEquals("Mine", text(R.id.g_));
        assertEquals(7, stored("Mine").getBand1());

        band(R.id.dc).setProgress(15 - 6);
        // Saving under an existing name asks first. gr confirms the overwrite, and the label
        // returns to that name.
        save = saveAs("Rock");
        ShadowDialog.getLatestDialog().findViewById(R.id.gr).performClick(); // overwrite
        assertFalse(save.isShowing());
        assertEquals(-6, stored("Rock").getBand1());
        assertEquals("Rock", text(R.id.g_));

        list = presets();
        int mine = indexOf(list, "Mine");
        // A long press opens the edit dialog for that preset.
        list.getOnItemLongClickListener().onItemLongClick(list, null, mine, mine);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.gq)).setText("Rock");
        edit.findViewById(R.id.h4).performClick();
        // Renaming onto a name already in use is refused with toast dp, and the dialog stays open.
        assertEquals(app.getString(R.string.dp), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.gq)).setText("Ours");
        // A free name renames the preset and keeps its band values.
        edit.findViewById(R.id.h4).performClick();
        assertFalse(edit.isShowing());
        assertNull(stored("Mine"));
        assertEquals(7, stored("Ours").getBand1());

        list = presets();
        int ours = indexOf(list, "Ours");
        list.getOnItemLongClickListener().onItemLongClick(list, null, ours, ours);
        // cw deletes the preset from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.cw).performClick();
        assertNull(stored("Ours"));
    }

    @Test
    public void drawerSwitchesPagesLeavesFullScreenModeOpensSettingsSharesAndBackClosesIt() {
        page();
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.d7);
        // f9 toggles the drawer, and slide() is called after each change before its state is
        // checked.
        a.findViewById(R.id.f9).performClick();
        slide(a);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        a.findViewById(R.id.f9).performClick();
        slide(a);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        drawerItem(a, 0);
        // Item 0 opens AudioActivity and closes the drawer.
        assertEquals(AudioActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        drawerItem(a, 3);
        assertShared(a);
        // Back on this first page only closes the open drawer.
        a.onBackPressed();
        slide(a);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(a.isFinishing());

        // A new page is opened for each remaining item, because items 2 and 1 finish the page.
        page();
        drawerItem(a, 2);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        page();
        drawerItem(a, 1);
        // Item 1 switches to EQActivity and records that full-screen mode is off.
        assertEquals(EQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("full_screen_model", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void reverbRowFollowsTheSettingUntilThePageIsDestroyed() {
        ActivityController<EqualizerActivity> page = Robolectric.buildActivity(EqualizerActivity.class, new Intent(app, EqualizerActivity.class)).setup();
        AudioActivityTest.idle(1000);
        View row = page.get().findViewById(R.id.gt);
        assertEquals(View.VISIBLE, row.getVisibility()); // reverb is on by default
        // The page listens to this preference, so the row hides as soon as the value is committed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_reverb", false).commit();
        assertEquals(View.GONE, row.getVisibility());
        page.destroy();
        // After destroy the page no longer listens, so turning reverb back on leaves the row
        // hidden.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_reverb", true).commit();
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void aBandInAScrollerWaitsForTheTouchSlop() {
        page();
        MySeekbar bar = (MySeekbar) band(R.id.dc);
        // Inside a scrolling container a touch must move past the touch slop before the bar is
        // pressed, and the 2-pixel move from y 50 to 48 stays under it.
        bar.setInScrollingContainer(true);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 48, 0));
        assertFalse(bar.isPressed());
    }
}
