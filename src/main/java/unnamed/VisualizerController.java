/*
 * Runs an audio Visualizer for one session on a repeating timer and hands it to a view. start
 * begins ticking. Each onTick creates the Visualizer when needed, attaches the view's context
 * once, passes the Visualizer to the view, and pauses or tears everything down when creation fails
 * or running turns false. The volatile flags are shared between the timer's calls and outside
 * callers, and onTick and destroy hold this object's lock so they never overlap.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class VisualizerController implements RepeatingTimer.TimerCallback {
    
	
	/**
	 * When running is false the next tick tears down. When paused is true the next tick disables
	 * capture and pauses the timer. needsRecreate forces one creation attempt.
	 */
	private volatile boolean running;
    private volatile boolean paused;
    private volatile boolean contextInitialized;
    private volatile boolean needsRecreate;
    private RepeatingTimer timer;

    private Application application;
    private boolean contextAttached;
    private int audioSession;

    private JniVisualizerView view;
    private Visualizer visualizer;
    private Handler mHandler = new Handler();

    public VisualizerController(Application application, JniVisualizerView view, int audioSession) {
        this.application = application;
        this.view = view;
        this.audioSession = audioSession;
        this.running = true;
        this.needsRecreate = true;
        this.paused = false;
        this.contextInitialized = false;
        this.timer = new RepeatingTimer(this, "Visualizer Thread", false, false, true);
    }

    
    public void start() {
        // Clearing paused first lets the next tick run normally instead of pausing the timer
        // again.
        paused = false;
        if(timer != null){
        timer.start(16);
        }
    }

    public synchronized void destroy() {
        Log.e("fxVisualizer", "==destroy");

        if(view != null)view.release();
        
        if (visualizer != null) {
            try{
            	Log.e("fxVisualizer", "==release");
            	visualizer.release();
            }catch (Throwable e) {
            	ErrorLogger.log(e);
			}
           
            visualizer = null;
        }
        
        // destroy stops the timer itself, so a paused or not yet ticking timer ends too. A tick
        // already under way finishes first (both methods hold this object's lock) and a later one
        // tears down, seeing running false.
        if (timer != null) {
            running = false;
            paused = false;
            timer.stop();
        }
    }

    public void updateScalingMode() {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

        	// Bit 0x200 of the view's flags selects as-played scaling; without it, normalized
        	// scaling is used.
        	if ((view.getScalingFlags() & 0x200) != 0) {
                setAsPlayedScaling();
            } else {
                setNormalizedScaling();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setNormalizedScaling() {
        try {
        	// Switch through the other mode before settling on the final one
            visualizer.setScalingMode(Visualizer.SCALING_MODE_AS_PLAYED);
            visualizer.setScalingMode(Visualizer.SCALING_MODE_NORMALIZED);
        } catch (Throwable e) {
        	ErrorLogger.log(e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            applyMeasurementMode();
        }
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setAsPlayedScaling() {
        try {
        	// Switch through the other mode before settling on the final one
            visualizer.setScalingMode(Visualizer.SCALING_MODE_NORMALIZED);
            visualizer.setScalingMode(Visualizer.SCALING_MODE_AS_PLAYED);
        } catch (Throwable e) {
        	ErrorLogger.log(e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            applyMeasurementMode();
        }
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyMeasurementMode() {
        try {
            visualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_NONE);
        } catch (Throwable e) {
        	ErrorLogger.log(e);
        }
    }
    
    private boolean ensureVisualizer() {
    	
        final int session = audioSession;

        // A negative session skips creation but reports success, so the view is given a null
        // visualizer. After a failure audioSession is -1, so any later attempt ends here.
        if (session < 0) {
            return true;
        }

        try {
            if (visualizer == null) {
                visualizer = new Visualizer(session);
                audioSession = session;
               
                // The capture size is set before enabling, because a Visualizer accepts a new
                // capture size only while it is disabled.
                visualizer.setCaptureSize(1024);
                visualizer.setEnabled(true);

            }

            if (visualizer != null) {
                updateScalingMode();
                return true;
            }
            
            return false;
            
        } catch (Exception e) {
            // The Toast is posted to the thread whose looper the handler took at construction
            // rather than shown from the timer's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(application.getApplicationContext(), "Please wait few seconds.", Toast.LENGTH_SHORT).show();
                }
            });
            visualizer = null;
            audioSession = -1;
        }

        return false;
    }
    
    @Override
    public synchronized void onTick(RepeatingTimer timer, Object payload) {

        if (running) {
            if (paused) {
                try {
                    if (visualizer != null) {
                        visualizer.setEnabled(false);
                    }
                } catch (Throwable t) {
                	ErrorLogger.log(t);
                }

                timer.pause();
                return;
            }

            // needsRecreate makes the first tick try creation. Later ticks retry only while
            // visualizer is null.
            if (needsRecreate || visualizer == null) {
                needsRecreate = false;

                if (ensureVisualizer()) {
                    if (!contextInitialized && running && view != null) {
                        contextAttached = true;
                        view.attachContext(application);
                        contextInitialized = true;
                    }
                } else if (contextAttached) {
                    paused = true;
                    timer.pause();
                } else {
                    running = false;
                }
            }

            // This runs on every running tick, even after a failed attempt, so the view may
            // receive null.
            if (view != null) view.onVisualizerReady(visualizer);
        }

        if (!running) {
            // end thread
            timer.stop();
            timer.release();

            if (view != null) view.release();

            if (visualizer != null) {
                visualizer.setEnabled(false);
                try {
        			visualizer.release();
        		} catch (Throwable e) {
        				ErrorLogger.log(e);
        		}
        		
                visualizer = null;
            }

            System.gc();
        }
    }
}
