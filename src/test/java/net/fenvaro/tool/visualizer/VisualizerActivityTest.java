package net.fenvaro.tool.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.SharedPaints;
import unnamed.VisualizerView2;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class VisualizerActivityTest {

    private ActivityController<VisualizerActivity> controller;

    private VisualizerActivity start(int index) {
        SharedPaints.index = index;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisualizerActivity.class);
        intent.putExtra("VISUALIZER_TYPE", new int[]{7, 4, 1, 6});
        intent.putExtra("AUDIOSESSION_ID", 0);
        controller = Robolectric.buildActivity(VisualizerActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static VisualizerView2 shown(VisualizerActivity a) {
        ViewGroup container = a.findViewById(R.id.ch);
        VisualizerView2 found = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof VisualizerView2) {
                found = (VisualizerView2) container.getChildAt(i);
            }
        }
        return found;
    }

    @Test
    public void stepsThroughTheTypesAndSkipsHeavyOnesTheDeviceCannotRun() {
        VisualizerActivity a = start(0);
        assertTrue(shown(a) instanceof SimpleVisualizerJni);

        // Type 4 cannot run (no OpenGL ES 2): forward shows type 1 and jumps two places.
        a.findViewById(R.id.gv).performClick();
        assertEquals(1, shown(a).getMode());
        assertEquals(3, SharedPaints.index);

        // Back onto type 4 shows type 2 and jumps two places the other way.
        a.findViewById(R.id.ep).performClick();
        assertEquals(1, shown(a).getMode());
        a.findViewById(R.id.ep).performClick();
        assertEquals(2, shown(a).getMode());
        assertEquals(-1, SharedPaints.index);

        a.findViewById(R.id.ax).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsHeavyTypeWhenTheDeviceCanRunIt() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        VisualizerActivity a = start(1);
        assertTrue(shown(a) instanceof OpenGLVisualizerJni);
        assertEquals(4, shown(a).getMode());
    }
}
