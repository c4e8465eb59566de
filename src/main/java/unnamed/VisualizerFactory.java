/*
 * Builds a visualizer view and its controller for one audio session and activity, sized to fit the
 * requested width and height and centered in a RelativeLayout parent. createView replaces any
 * earlier view and controller, and start begins the controller. release ends both and must be the
 * last call, since it drops the activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import net.fenvaro.tool.visualizer.OpenGLVisualizerJni;
import net.fenvaro.tool.visualizer.SimpleVisualizerJni;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class VisualizerFactory {

	private int audioSession = -1;
	private Activity mActivity;
	private VisualizerController controller;
	private JniVisualizerView view;
	
	private int height = 500;
	private int type = 0;
	private int width = 500;

	@SuppressWarnings("unused")
	private VisualizerFactory() {}

	public VisualizerFactory(Activity activity, int audioSession,int width,int height) {
		this.mActivity = activity;
		this.audioSession = audioSession;
		this.width = width;
		this.height = height;
	}
	
	public VisualizerFactory setType(int type) {
		this.type = type;
		return this;
	}

	public View createView(){
		
		// The old view and controller are released first, so a repeated call does not leave the
		// earlier pair running on the session.
		if (view != null) {
            view.release();
            view = null;
        }

        if (controller != null) {
            controller.destroy();
            controller = null;
        }

        try{
        	
        	// Type 7 selects the simple view. Any other value builds the OpenGL view with that
        	// type.
        	if(type == 7){
        		view = new SimpleVisualizerJni(mActivity);
        	}else{
        		view = new OpenGLVisualizerJni(mActivity,true,type);
        	}
        	
        	controller = new VisualizerController(mActivity.getApplication(), view, audioSession);
        	Point point = view.computeSize(width, height);
        	
        	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(point.x, point.y);
        	 params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
             ((View) view).setLayoutParams(params);
             
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }catch (Exception e) {
        	// On failure the error is only logged, and the view, possibly null or without layout
        	// params, is still returned.
        	ErrorLogger.log(e);
        }
		
		return (View) view;
	}

	public void start(){
		if(controller != null){
			controller.start();
		}
	}
	
	public void release(){
		
		if (view != null) {
            view.stopRendering();
            view.release();
		}

        if (controller != null) {
            controller.destroy();
        }
        
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mActivity = null;
	}
}
