/*
 * Contract between a visualizer view and its controller. It covers lifecycle calls to pause,
 * resume, stop and release rendering, a size computation, a context menu hook, and values the
 * controller reads back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.media.audiofx.Visualizer;
import android.view.ContextMenu;

/**
 * View driven by VisualizerController. onVisualizerReady is called on every tick and may
 * receive null.
 */
public interface JniVisualizerView {
    void onVisualizerReady(Visualizer visualizer);

    Point computeSize(int width, int height);

    void attachContext(Context context);

    void pauseRendering();

    void resumeRendering();

    void stopRendering();

    boolean isRendering();

    void onCreateContextMenu(ContextMenu menu);

    /**
     * The controller checks bit 0x200 of this value to choose the scaling mode.
     */
    int getScalingFlags();
    
    int getMode();

    void release();
}
