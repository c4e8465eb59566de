/*
 * Runs VisualizerActivity with VISUALIZER_TYPE {7, 4, 1, 6} and audio session 0, starting at the
 * position held in the static SharedPaints.index. The view shown is the JniVisualizerView child of
 * container ch. Tests step forward with gv and back with ep and check the mode and the index, with
 * the device's OpenGL ES level set on the shadow ActivityManager. Other tests check rendering
 * across pause and resume, the private handler after destroy, orientation menu item 100, how often
 * the Visualizer is polled, and VisualizerFactory.release clearing FLAG_KEEP_SCREEN_ON. The
 * controller field lets tearDown end the lifecycle. Tests that destroy the activity themselves set
 * it to null so it is not destroyed twice.
 */
package net.fenvaro.tool.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import unnamed.SharedPaints;
import unnamed.VisualizerFactory;
import unnamed.JniVisualizerView;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class VisualizerActivityTest {

    /**
     * Null when no activity was started, or when a test has already taken it through destroy.
     */
    private ActivityController<VisualizerActivity> controller;

    private VisualizerActivity start(int index) {
        // Set before the activity is built, because the activity reads this static at creation as
        // its starting position in the type array.
        SharedPaints.index = index;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisualizerActivity.class);
        intent.putExtra("VISUALIZER_TYPE", new int[]{7, 4, 1, 6});
        intent.putExtra("AUDIOSESSION_ID", 0);
        // setup() takes the activity through create, start, resume and visible, so the views exist
        // when start returns.
        controller = Robolectric.buildActivity(VisualizerActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Keeps the last JniVisualizerView among the children, or returns null when ch holds none.
     */
    private static JniVisualizerView shown(VisualizerActivity a) {
        ViewGroup container = a.findViewById(R.id.ch);
        JniVisualizerView found = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof JniVisualizerView) {
                found = (JniVisualizerView) container.getChildAt(i);
            }
        }
        return found;
    }

    @Test
    public void stepsThroughTheTypesAndSkipsHeavyOnesTheDeviceCannotRun() {
        VisualizerActivity a = start(0);
        // Position 0 holds type 7, which is drawn by SimpleVisualizerJni.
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

        // Clicking ax must finish the activity.
        a.findViewById(R.id.ax).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsHeavyTypeWhenTheDeviceCanRunIt() {
        ConfigurationInfo info = new ConfigurationInfo();
        // Reports OpenGL ES 2.0 in reqGlEsVersion, which makes type 4 runnable.
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        VisualizerActivity a = start(1);
        // Position 1 holds type 4, now shown by OpenGLVisualizerJni in mode 4.
        assertTrue(shown(a) instanceof OpenGLVisualizerJni);
        assertEquals(4, shown(a).getMode());
    }

    @Test
    public void renderingResumesOnReturnAndDestroyDropsThePendingHide() {
        VisualizerActivity a = start(0);
        // Pausing must stop the view rendering, and resuming must start it again.
        controller.pause();
        assertFalse(shown(a).isRendering());
        controller.resume();
        assertTrue(shown(a).isRendering());

        // The test ends the lifecycle itself and clears the field, so tearDown skips it.
        controller.pause().stop().destroy();
        controller = null;
        // Reads the private mHandler by reflection: after destroy no message with what 8 may still
        // be queued.
        assertFalse(((Handler) ReflectionHelpers.getField(a, "mHandler")).hasMessages(8));
    }

    @Test
    public void orientationItemRequestsTheOrientationOfTheFlag() {
        // The static flag is reset first, so the true read later comes from the click on item 100,
        // which also requests portrait.
        SharedPaints.portrait = false;
        VisualizerActivity a = start(0);
        a.onMenuItemClick(new RoboMenuItem(100));
        assertTrue(SharedPaints.portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void visualizerTicksOncePerInterval() throws Exception {
        VisualizerActivity a = start(0);
        // audioController's visualizer field is filled in while the test runs, so the loop polls
        // it every millisecond and would spin forever if it were never set.
        Object audio = ReflectionHelpers.getField(a, "audioController");
        Visualizer v;
        while ((v = ReflectionHelpers.getField(audio, "visualizer")) == null) {
            Thread.sleep(1);
        }
        final AtomicInteger ticks = new AtomicInteger();
        // Counts each time the shadow Visualizer is asked for a waveform, which happens once per
        // tick.
        shadowOf(v).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                ticks.incrementAndGet();
                return Visualizer.SUCCESS;
            }
        });
        // The clock follows real time; each tick hands the view a waveform, due every 16 ms.
        long begin = System.nanoTime();
        // 150 rounds of 2 ms real sleep plus 2 ms of main looper time, so the clock follows real
        // time for about 300 ms or more.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(2);
            ShadowLooper.idleMainLooper(2, TimeUnit.MILLISECONDS);
        }
        long ms = (System.nanoTime() - begin) / 1000000;
        // The allowed count uses 14 ms per tick instead of 16 for slack, plus 2. For example, 320
        // ms allows 320 / 14 = 22 by integer division, plus 2, so at most 24 ticks.
        assertTrue(ticks.get() + " ticks in " + ms + " ms", ticks.get() <= ms / 14 + 2);
    }

    @Test
    public void factoryReleaseLetsTheScreenSleep() {
        // The factory is given a plain host activity, session 0 and a 100 by 100 size. After
        // createView and then release, the keep-screen-on bit must be clear in the host window's
        // flags.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VisualizerFactory factory = new VisualizerFactory(host, 0, 100, 100);
        factory.createView();
        factory.release();
        assertEquals(0, host.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
