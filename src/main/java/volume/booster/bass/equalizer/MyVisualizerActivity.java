/*
 * Shows a full-screen audio visualizer with a close button that appears on touch and hides itself
 * 3 seconds after the last touch. While the button is hidden, a touch only reveals it and is
 * consumed. While it is shown, a touch resets the hide timer and passes on, so the click listener
 * advances to the next of four renderers. The renderer choice lives in the static
 * EQService.visualizerIndex, so it carries over to the next time the activity opens. Closing with
 * the button or destroying the activity releases the visualizer and drops any pending hide
 * message.
 */
package volume.booster.bass.equalizer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import net.fenvaro.tool.visualizer.visualizer.VisualizerView;

import unnamed.BarRenderer;
import unnamed.CircleRenderer;
import unnamed.SpiralRenderer;
import unnamed.PeakRenderer;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class MyVisualizerActivity extends Activity implements View.OnClickListener {

    private VisualizerView visualizerView;
    private View closeButton;
    private boolean controlsShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8);

        visualizerView = (VisualizerView) findViewById(R.id.jh);
        closeButton = findViewById(R.id.j8);

        closeButton.setOnClickListener(this);
        // The touch listener runs before click handling. When it returns true while controls are
        // hidden, the click never fires, so the first tap only reveals the close button.
        visualizerView.setOnClickListener(clickListener);
        visualizerView.setOnTouchListener(touchListener);

        visualizerView.link(0);
        // A null view redraws the stored index without advancing it.
        changeVisualizer(null);

        // Cancelling first guarantees at most one pending hide message, so the 3-second countdown
        // always restarts from now.
        cancelAutoHide();
        scheduleAutoHide();

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (controlsShown) {
                changeVisualizer(v);
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (controlsShown) {
                cancelAutoHide();
                scheduleAutoHide();
                // Returning false here lets the click listener see the tap and switch renderers.
                return false;
            } else {
                if (closeButton.getVisibility() == View.GONE) {
                    closeButton.setVisibility(View.VISIBLE);
                    controlsShown = true;

                    closeButton.startAnimation(AnimationUtils.loadAnimation(MyVisualizerActivity.this, R.anim.y));
                }
                cancelAutoHide();
                scheduleAutoHide();

                return true;
            }
        }
    };

    public void changeVisualizer(View v) {
        if (v != null) {
            EQService.visualizerIndex++;
            // Wraps the index through 0..3. Example: 3 becomes 4, then 0.
            EQService.visualizerIndex = EQService.visualizerIndex % 4;
        }

        switch (EQService.visualizerIndex) {
            // Each case clears the renderers first, so only one renderer is attached at a time; an
            // index outside 0..3 leaves the current renderers in place.
            case 0:
                visualizerView.clearRenderers();
                applyLineRenderer();
                break;
            case 1:
                visualizerView.clearRenderers();
                applyLightenRenderer();
                break;
            case 2:
                visualizerView.clearRenderers();
                applyBarRenderer();
                break;
            case 3:
                visualizerView.clearRenderers();
                applyDualRenderer();
                break;
            default:
                break;
        }

    }

    private void applyBarRenderer() {
        Paint barPaint = new Paint();
        barPaint.setStrokeWidth(3f);
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.rgb(0x00, 0xb8, 0xfe));

        // EQActivity.colorfulVisualizer is read only when the renderer is built, so changing it
        // takes effect on the next renderer switch or the next time the activity opens.
        visualizerView.addRenderer(new BarRenderer(3, barPaint, true, EQActivity.colorfulVisualizer));
    }

    private void applyLightenRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
        // LIGHTEN keeps the lighter of the source and destination pixels, so overlapping strokes
        // do not darken one another.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setColor(Color.argb(255, 0x00, 0xb8, 0xfe));
        visualizerView.addRenderer(new CircleRenderer(paint, 32, EQActivity.colorfulVisualizer));
    }

    private void applyLineRenderer() {
        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(3f);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.argb(255, 0x00, 0xb8, 0xfe));
        visualizerView.addRenderer(new SpiralRenderer(linePaint, EQActivity.colorfulVisualizer));
    }

    private void applyDualRenderer() {
        Paint thinPaint = new Paint();
        thinPaint.setStrokeWidth(1f);
        thinPaint.setAntiAlias(true);
        // Alpha 99 of 255 makes the thin stroke translucent, while the thick paint below is fully
        // opaque.
        thinPaint.setColor(Color.argb(99, 0x00, 0xb8, 0xfe));

        Paint thickPaint = new Paint();
        thickPaint.setStrokeWidth(5f);
        thickPaint.setAntiAlias(true);
        thickPaint.setColor(Color.argb(255, 0x00, 0xb8, 0xfe));
        visualizerView.addRenderer(new PeakRenderer(thinPaint, thickPaint, EQActivity.colorfulVisualizer));
    }

    public void cancelAutoHide() {
        hideHandler.removeMessages(1);

    }

    // Hides the close button three seconds after the last touch
    public void scheduleAutoHide() {
        hideHandler.sendEmptyMessageDelayed(1, 3000);

    }

    /**
     * Built during construction on the main thread, the handler uses the main looper, so
     * hideControls runs on the UI thread.
     */
    Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideControls();
            }
            super.handleMessage(msg);
        }
    };

    private void hideControls() {
        // The visibility check makes a second hide message a no-op, and hideControls only clears
        // controlsShown when it actually hides the button.
        if (closeButton.getVisibility() == View.VISIBLE) {
            closeButton.startAnimation(AnimationUtils.loadAnimation(MyVisualizerActivity.this, R.anim.x));
            closeButton.setVisibility(View.GONE);
            controlsShown = false;
        }

    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // Nulling the field after release keeps onDestroy from releasing the same view a
            // second time.
            visualizerView.release();
            visualizerView = null;
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Leaving by back or by the system releases the visualizer too, and drops a pending hide.
        if (visualizerView != null) {
            visualizerView.release();
        }
        cancelAutoHide();
        super.onDestroy();
    }

}
