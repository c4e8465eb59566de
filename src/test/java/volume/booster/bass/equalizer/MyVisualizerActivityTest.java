/*
 * Robolectric tests of MyVisualizerActivity. They cover which renderer the static
 * EQService.visualizerIndex selects at setup, how a touch and then a click on view jh reveal j8
 * and move to the next renderer, and what is released when the activity is destroyed. Both tests
 * read private fields of jh by reflection, so they depend on the field names "renderers" and
 * "visualizer" staying as they are.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BarRenderer;
import unnamed.PeakRenderer;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class MyVisualizerActivityTest {

    /**
     * Reads jh's private "renderers" list by reflection and requires exactly one entry, so a
     * renamed field or two renderers showing at once fails every caller before its own check runs.
     */
    private static Object renderer(MyVisualizerActivity a) {
        List<?> renderers = ReflectionHelpers.getField(a.findViewById(R.id.jh), "renderers");
        assertEquals(1, renderers.size());
        return renderers.get(0);
    }

    @Test
    public void showsTheRendererForTheStoredIndexAndCyclesOnTap() {
        // Must be set before the activity is built, because the renderer is picked during setup;
        // index 2 is expected to give a BarRenderer.
        EQService.visualizerIndex = 2;
        ActivityController<MyVisualizerActivity> controller =
                Robolectric.buildActivity(MyVisualizerActivity.class).setup();
        MyVisualizerActivity a = controller.get();
        assertTrue(renderer(a) instanceof BarRenderer);

        // The first touch only reveals the close button; a tap while it shows moves on.
        View view = a.findViewById(R.id.jh);
        // A raw ACTION_DOWN at (5, 5) goes through dispatchTouchEvent rather than performClick, so
        // the touch handling runs on its own and j8 can be checked before any click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.j8).getVisibility());
        view.performClick();
        // The click moves the stored index from 2 to 3, and the view's single renderer becomes a
        // PeakRenderer.
        assertEquals(3, EQService.visualizerIndex);
        assertTrue(renderer(a) instanceof PeakRenderer);

        a.findViewById(R.id.j8).performClick();
        assertTrue(a.isFinishing());
        // Finishes the lifecycle so this test's activity does not stay alive after it ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingWithoutCloseReleasesTheVisualizerAndDropsThePendingHide() {
        ActivityController<MyVisualizerActivity> controller =
                Robolectric.buildActivity(MyVisualizerActivity.class).setup();
        MyVisualizerActivity a = controller.get();
        // Runs the whole lifecycle without clicking j8, so only the pause, stop and destroy
        // callbacks can have released things.
        controller.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(a.findViewById(R.id.jh), "visualizer"));
        // No message with what = 1 may still be queued on hideHandler, so a delayed hide cannot
        // run after the activity is gone.
        assertFalse(a.hideHandler.hasMessages(1));
    }
}
