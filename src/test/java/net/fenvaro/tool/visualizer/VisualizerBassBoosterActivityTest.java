/*
 * Starts VisualizerBassBoosterActivity with AUDIOSESSION_ID 0 and a VISUALIZER_INDEX, and checks
 * which drawing path each index uses. One path is the canvas view jh, whose private "renderers"
 * list holds exactly one renderer. The other is a JniVisualizerView placed in container ch.
 * Clicking gv or ep moves the index, which is read back from the static SharedPaints.index. A
 * heavy type falls back to another mode unless the shadow ActivityManager reports OpenGL ES 2. The
 * lifecycle and orientation checks match VisualizerActivityTest, and the controller field lets
 * tearDown end the lifecycle unless a test has set it to null.
 */
package net.fenvaro.tool.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.fenvaro.tool.visualizer.visualizer.VisualizerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BarRenderer;
import unnamed.SharedPaints;
import unnamed.SpiralRenderer;
import unnamed.JniVisualizerView;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class VisualizerBassBoosterActivityTest {

    /**
     * Null when no activity was started or when a test already destroyed it.
     */
    private ActivityController<VisualizerBassBoosterActivity> controller;

    /** Starts the screen the way EQActivity does. */
    private VisualizerBassBoosterActivity start(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisualizerBassBoosterActivity.class);
        intent.putExtra("AUDIOSESSION_ID", 0);
        // Here the start position travels in the intent, while VisualizerActivityTest sets
        // SharedPaints.index directly.
        intent.putExtra("VISUALIZER_INDEX", index);
        controller = Robolectric.buildActivity(VisualizerBassBoosterActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Returns null when ch has no JniVisualizerView child, which the tests read as the canvas path
     * being used.
     */
    private static JniVisualizerView glView(VisualizerBassBoosterActivity a) {
        ViewGroup container = a.findViewById(R.id.ch);
        JniVisualizerView found = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof JniVisualizerView) {
                found = (JniVisualizerView) container.getChildAt(i);
            }
        }
        return found;
    }

    private static Object renderer(VisualizerBassBoosterActivity a) {
        // Read by reflection from the view jh. The size assert makes sure the single entry
        // returned is the only renderer drawing.
        List<?> renderers = ReflectionHelpers.getField(a.findViewById(R.id.jh), "renderers");
        assertEquals(1, renderers.size());
        return renderers.get(0);
    }

    private static void allowHeavyTypes() {
        ConfigurationInfo info = new ConfigurationInfo();
        // 0x20000 in reqGlEsVersion reports OpenGL ES 2.0. The activity reads this each time it
        // chooses a view, so it can be changed while the activity is open.
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    @Test
    public void showsTheStyleStepsAndHandsTheIndexBack() {
        VisualizerBassBoosterActivity a = start(3);
        // Index 3 is drawn on the canvas view by the spiral renderer, with no GL view on top.
        assertEquals(View.VISIBLE, a.findViewById(R.id.jh).getVisibility());
        assertTrue(renderer(a) instanceof SpiralRenderer);
        assertEquals(null, glView(a));

        // Moving forward from index 3 to 4 replaces the spiral canvas drawing with a GL view in
        // mode 1.
        a.findViewById(R.id.gv).performClick();
        assertEquals(4, SharedPaints.index);
        assertEquals(1, glView(a).getMode());

        // Three steps back go from index 4 to 1. At index 1 there is no GL view and jh is visible
        // again.
        a.findViewById(R.id.ep).performClick();
        a.findViewById(R.id.ep).performClick();
        a.findViewById(R.id.ep).performClick();
        assertEquals(1, SharedPaints.index);
        assertEquals(null, glView(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.jh).getVisibility());

        // One more step back reaches index 0, drawn on jh by BarRenderer.
        a.findViewById(R.id.ep).performClick();
        assertTrue(renderer(a) instanceof BarRenderer);
        assertEquals(0, SharedPaints.index);

        // Clicking ax must finish the activity. The closeFinishes test below checks the same for
        // cd.
        a.findViewById(R.id.ax).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void closeFinishes() {
        VisualizerBassBoosterActivity a = start(0);
        a.findViewById(R.id.cd).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void heavyTypeFallsBackOnlyWhenTheDeviceCannotRunIt() {
        // Index 5 holds type 4: without OpenGL ES 2 the screen shows type 0 and skips to index 6.
        VisualizerBassBoosterActivity a = start(4);
        a.findViewById(R.id.gv).performClick();
        assertEquals(0, glView(a).getMode());
        assertEquals(6, SharedPaints.index);

        // Reporting GL ES 2 only now shows that the check is made again on each step: going back
        // to index 5 then shows type 4 itself.
        allowHeavyTypes();
        a.findViewById(R.id.ep).performClick();
        assertEquals(4, glView(a).getMode());
        assertEquals(5, SharedPaints.index);
    }

    @Test
    public void renderingResumesOnReturnAndDestroyDropsThePendingHide() {
        VisualizerBassBoosterActivity a = start(4);
        // Index 4 uses a GL view, and after a pause and resume that view must be rendering again.
        controller.pause().resume();
        assertTrue(glView(a).isRendering());

        controller.pause().stop().destroy();
        controller = null;
        // Reads the private mHandler by reflection: after destroy no message with what 8 may still
        // be queued.
        assertFalse(((Handler) ReflectionHelpers.getField(a, "mHandler")).hasMessages(8));
    }

    @Test
    public void orientationItemRequestsTheOrientationOfTheFlag() {
        // The static flag is reset first, so the portrait request can only come from the click on
        // item 100.
        SharedPaints.portrait = false;
        VisualizerBassBoosterActivity a = start(0);
        a.onMenuItemClick(new RoboMenuItem(100));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }
}
