/*
 * Runs a full-screen audio visualizer that shows either a Canvas-based VisualizerView with one of
 * four renderers or a native visualizer view driven by a VisualizerController bound to an audio
 * session. onCreate reads the backend type table, start index and session id from the launching
 * intent. The prev and next buttons step the shared SharedPaints.index and rebuild the display
 * through switchVisualizer. A Handler shows the overlay controls and buttons on message 7 and
 * hides them on message 8, and every interaction re-arms a 4-second auto-hide. Lifecycle callbacks
 * pause, resume and finally release the rendering and audio objects.
 */
package net.fenvaro.tool.visualizer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.fenvaro.tool.visualizer.ui.BgButton;
import net.fenvaro.tool.visualizer.ui.BgColorStateList;
import net.fenvaro.tool.visualizer.visualizer.VisualizerView;

import unnamed.VisualizerController;
import unnamed.CompatibilityChecker;
import unnamed.JniVisualizerView;
import unnamed.SolidColorDrawable;
import unnamed.ButtonStyler;
import unnamed.TextIconDrawable;
import unnamed.SharedPaints;
import unnamed.MainThreadHandler;
import unnamed.BarRenderer;
import unnamed.CircleRenderer;
import unnamed.SpiralRenderer;
import unnamed.PeakRenderer;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class VisualizerBassBoosterActivity extends Activity implements MenuItem.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Parent that receives click events to toggle the overlay and hosts the native visualizer
     * view, which is added and removed as the user switches.
     */
    private RelativeLayout visualizerContainer;
    private RelativeLayout controlsLayout;
    private BgButton optionsButton;
    private BgButton backButton;
    private ImageView closeButton;
    private ImageView nextButton;
    private ImageView prevButton;
    private VisualizerView visualizerView;
    /**
     * Native visualizer for indices above 3; it is null while the Canvas VisualizerView path is
     * active, so every use is null-guarded.
     */
    private JniVisualizerView visualizer;
    /**
     * Feeds audio from audioSessionId into the native visualizer; it is destroyed before each
     * switch and re-created for the new visualizer.
     */
    private VisualizerController audioController;

    /**
     * Set to false in onCreate before rendering resumes; nothing else in this class reads or
     * writes these three fields.
     */
    boolean visualizerReady;
    boolean rendering;
    int visualizerMode;
    
    /**
     * Re-entrancy guard for switchVisualizer. It is cleared at the start of a switch and set again
     * at the end.
     */
    private boolean canSwitch = true;
    /**
     * 界面默认选择的visualizer类型，默认是第一个
     */
    int visualizerIndex = 0;
    /**
     * Direction of the last prev/next press; it decides which neighbouring type and index an
     * incompatible backend falls back to.
     */
    private boolean movingForward = true;

    /**
     * Session passed to each VisualizerController; it stays -1 when the intent carries no
     * AUDIOSESSION_ID extra.
     */
    private int audioSessionId;

    /**
     * Message 7 makes the controls and arrows visible and plays their entrance animations. Message
     * 8 starts the exit animations and then sets the views to GONE. Senders cancel pending 8s with
     * removeMessages so that a hide scheduled earlier cannot close controls that were just shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 7:
                controlsLayout.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                Animation prevShow = AnimationUtils.loadAnimation(
                        VisualizerBassBoosterActivity.this, R.anim.z);
                Animation nextShow = AnimationUtils.loadAnimation(
                        VisualizerBassBoosterActivity.this, R.anim.a8);
                Animation controlsShow = AnimationUtils.loadAnimation(
                        VisualizerBassBoosterActivity.this, R.anim.ab);
                prevButton.startAnimation(prevShow);
                nextButton.startAnimation(nextShow);
                controlsLayout.startAnimation(controlsShow);
                break;
            case 8:
                Animation prevHide = AnimationUtils.loadAnimation(
                        VisualizerBassBoosterActivity.this, R.anim.a0);
                Animation nextHide = AnimationUtils.loadAnimation(
                        VisualizerBassBoosterActivity.this, R.anim.a9);
                Animation controlsHide = AnimationUtils.loadAnimation(
                        VisualizerBassBoosterActivity.this, R.anim.ac);
                prevButton.startAnimation(prevHide);
                nextButton.startAnimation(nextHide);
                controlsLayout.startAnimation(controlsHide);
                controlsLayout.setVisibility(View.GONE);
                prevButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                break;
            default:
                break;
            }
        };
    };
    /**
     * 可使用的backend类型
     */
    private int[] visualizerTypes = new int[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These shared helpers are set up before the layout is inflated because the code below
        // reads SharedPaints colours, screen size and index.
        MainThreadHandler.getInstance();
        SharedPaints.init(this, this);
        SharedPaints.prepare();

        setContentView(R.layout.c6);

        visualizerView = (VisualizerView) findViewById(R.id.jh);
        visualizerContainer = (RelativeLayout) findViewById(R.id.ch);
        visualizerContainer.setOnClickListener(this);
        prevButton = (ImageView) findViewById(R.id.ep);
        prevButton.setOnClickListener(this);
        nextButton = (ImageView) findViewById(R.id.gv);
        nextButton.setOnClickListener(this);
        controlsLayout = (RelativeLayout) findViewById(R.id.fy);

        SolidColorDrawable background = new SolidColorDrawable(
                SharedPaints.backgroundColor);
        // 0x7f is 127 of 255, so the control bar is drawn at about half opacity over the
        // visualizer.
        background.setAlpha(0x7f);
        controlsLayout.setBackgroundDrawable(background);

        BgColorStateList colorList = new BgColorStateList(
                SharedPaints.textColorNormal, SharedPaints.textColorSelected);

        backButton = (BgButton) findViewById(R.id.ax);
        closeButton = (ImageView) findViewById(R.id.cd);

        backButton.setIcon("_");
        backButton.setTextColor(colorList);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        optionsButton = (BgButton) findViewById(R.id.fe);
        optionsButton.setOnClickListener(this);
        optionsButton.setIcon("N");
        optionsButton.setTextColor(colorList);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Init visualizer backend type
        Intent intent = getIntent();
        if (intent != null) {
            int[] visTypes = intent.getIntArrayExtra("VISUALIZER_TYPE");
            if (visTypes != null) {
                visualizerTypes = visTypes;
            } else {
                initVisualizerTypes();
            }
            // Read only when an intent exists. Otherwise audioSessionId keeps its default field
            // value.
            audioSessionId = intent.getIntExtra("AUDIOSESSION_ID", -1);
        } else {
            // 若intent为null, 则由应用本身提供默认的visualizerTypes
            initVisualizerTypes();
        }

        // The start index is mirrored into SharedPaints.index, which the arrow buttons then step
        // up or down.
        visualizerIndex = intent.getIntExtra("VISUALIZER_INDEX", 0);
        int i = visualizerIndex;
        SharedPaints.index = visualizerIndex;

        // A negative index wraps once. For example, -1 with 10 types becomes 9, which takes the
        // native branch with visualizerTypes[9], 2 in the default table.
        if (i < 0) {
            i += visualizerTypes.length;
        }
        // Init visualizer viewType
        if (i <= 3) {
            // Indices 0 to 3 use the Canvas VisualizerView, and each index selects one renderer
            // set. The view's renderers are cleared first so that only the chosen one draws.
            visualizerView.link(0);
            visualizerView.setVisibility(View.VISIBLE);
            visualizerView.clearRenderers();

            switch (i) {
            case 0:
                applyBarRenderer();
                break;
            case 1:
                applyLightenRenderer();
                break;
            case 2:
                applyDualRenderer();
                break;
            case 3:
                applyLineRenderer();
                break;
            default:
                break;
            }
        } else {
        visualizerView.setVisibility(View.GONE);
        if (visualizerView != null) {
            visualizerView.release();
        }
        // An index still outside the array, such as 12 with 10 types, falls back to the first
        // entry's type.
        int type = 0;
        if (i < visualizerTypes.length && i >= 0) {
            type = visualizerTypes[i];
        } else {
            type = visualizerTypes[0];
        }

        // Type 7 selects SimpleVisualizerJni, and every other type is passed to
        // OpenGLVisualizerJni as its mode argument.
        if (type == 7) {
            visualizer = new SimpleVisualizerJni(this);
        } else
            visualizer = new OpenGLVisualizerJni(this, true, type);
        if (visualizer != null) {
            visualizerMode = visualizer.getMode();
            rendering = visualizer.isRendering();
            visualizer.getScalingFlags();
        } else {
            visualizerMode = 0;
            rendering = false;
        }

        if (visualizer != null) {
            // The new view is added on top of the container, so the controls and arrows are
            // brought forward again to stay clickable above it.
            visualizerContainer.addView((View) visualizer);
            controlsLayout.bringToFront();

            prevButton.bringToFront();
            nextButton.bringToFront();
        }

        if (visualizer != null) {
            visualizerReady = false;
            // Rendering resumes before the controller starts, so the controller feeds a view that
            // is already drawing.
            visualizer.resumeRendering();
            audioController = new VisualizerController(getApplication(), visualizer,
                    audioSessionId);
            audioController.start();
        }

        if (visualizer != null) {
            // The visualizer chooses its own pixel size from the screen size and is centred in the
            // container.
            Point size = visualizer.computeSize(SharedPaints.screenWidth,
                    SharedPaints.screenHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.x, size.y);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            ((View) visualizer).setLayoutParams(params);
        }
        }

        // These flags let the activity show over the lock screen, go full screen and keep the
        // display on while it is visible.
        getWindow().addFlags(
                LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

        mHandler.removeMessages(8);
        // Schedules the first auto-hide of the controls 4 seconds after start-up.
        mHandler.sendEmptyMessageDelayed(8, 4000);
    }

    /**
     * Default backend table used when the intent has no VISUALIZER_TYPE array. The slots are
     * assigned out of order, but the resulting contents are 0,1,2,3,1,4,0,3,6,2.
     */
    private void initVisualizerTypes() {
        visualizerTypes[0] = 0;
        visualizerTypes[1] = 1;
        visualizerTypes[2] = 2;
        visualizerTypes[3] = 3;
        visualizerTypes[5] = 4;
        visualizerTypes[4] = 1;
        visualizerTypes[7] = 3;
        visualizerTypes[6] = 0;
        visualizerTypes[9] = 2;
        visualizerTypes[8] = 6;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Clearing after super drops everything super wrote, including view hierarchy state, so a
        // recreated activity starts from its intent alone.
        outState.clear();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        // A nonzero pendingTheme is applied before styling, so the menu uses the current theme.
        if (SharedPaints.pendingTheme != 0) {
            SharedPaints.applyTheme(getApplication(), this);
        }

        SharedPaints.styleMenu(menu);

        // Item 100 toggles orientation, and its label reflects the current SharedPaints.portrait
        // flag. The native visualizer may then append its own items.
        menu.add(Menu.NONE, 100, Menu.NONE, SharedPaints.portrait ? "PORTRAIT" : "LANDSCAPE")
                .setOnMenuItemClickListener(this).setIcon(
                new TextIconDrawable("@"));

        if (visualizer != null) {
            visualizer.onCreateContextMenu(menu);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, so clicks are consumed here. Only item 100 acts by flipping
        // the shared flag and requesting the matching fixed orientation.
        switch (item.getItemId()) {
        case 100:
            SharedPaints.portrait = !SharedPaints.portrait;
            setRequestedOrientation(SharedPaints.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus, for example after a menu closes, restarts the 4-second auto-hide.
        if (hasFocus) {
            mHandler.removeMessages(8);
            mHandler.sendEmptyMessageDelayed(8, 4000);
        }
        super.onWindowFocusChanged(hasFocus);
    }
    
    @Override
    protected void onPause() {
        super.onPause();

        if (visualizer != null) {
            // Rendering is paused while the activity is not in the foreground and resumed in
            // onResume. The audio controller keeps running.
            visualizer.pauseRendering();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (visualizer != null) {
            visualizer.resumeRendering();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == closeButton) {
            finish();
        } else if (view == optionsButton) {
            if (optionsButton != null) {
                onPrepareOptionsMenu(null);
            }
            mHandler.removeMessages(8);
            mHandler.sendEmptyMessage(7);
        } else if (view == visualizerContainer) {
            // When the controls are hidden, a tap shows them and schedules a hide in 4 seconds.
            // When they are showing, a tap queues an immediate hide.
            if (controlsLayout.getVisibility() == View.GONE) {
                mHandler.removeMessages(8);
                mHandler.sendEmptyMessage(7);
                mHandler.sendEmptyMessageDelayed(8, 4000);
                return;
            }
            mHandler.sendEmptyMessageDelayed(8, 0);
        } else if (view == prevButton) {
            movingForward = false;
            // The shared index moves before switching, and switchVisualizer wraps it into range,
            // so repeated presses cycle endlessly in either direction.
            --SharedPaints.index;
            switchVisualizer();
        } else if (view == nextButton) {
            movingForward = true;
            ++SharedPaints.index;
            switchVisualizer();
        }
    }

    /**
     * Tears down the current controller and native view, maps SharedPaints.index onto
     * visualizerTypes, and builds either a native visualizer with a new controller or Canvas
     * renderers on VisualizerView.
     */
    private void switchVisualizer() {
        if (!canSwitch) {
            return;
        }
        canSwitch = false;

        if (audioController != null) {
            try {
                // A failing destroy is logged and ignored so that the switch still proceeds.
                audioController.destroy();
            } catch (Exception e) {
                Log.e("fxVisualizer", "fxVisualizer.destroy() error");
            }
            audioController = null;
        }
        if (visualizer != null) {
            visualizerContainer.removeView((View) visualizer);
            visualizer.release();
            visualizer = null;
        }

        // Java's % keeps the sign. For example, -1 % 10 is -1, and adding the length gives 9, the
        // last slot.
        int index = SharedPaints.index % visualizerTypes.length;
        if (index < 0) {
            index += visualizerTypes.length;
        }

        int type = 0;
        if (index >= visualizerTypes.length || index < 0) {
            type = visualizerTypes[0];
        } else {
            type = visualizerTypes[index];
        }

        // Indices above 3 use a native visualizer. The Canvas view is released and the field
        // nulled, and the renderer branch looks it up again by id when needed.
        if (index > 3) { // OpenGL
            if (visualizerView != null) {
                visualizerView.clearRenderers();
                visualizerView.release();
                visualizerView = null;
            }
            if (type == 7) {
                visualizer = new SimpleVisualizerJni(this);
            } else {
                // Types 6 and 4 are first checked with CompatibilityChecker. If they fail, a
                // substitute type is used and the index skips one extra step in the current
                // direction.
                if (type == 6 || type == 4) {
                    CompatibilityChecker checker = new CompatibilityChecker(this,
                            false);
                    // Fall back to another type and skip this index
                    if (checker != null && !checker.compatible) {
                        // With the default table, moving forward onto index 5 (type 4) when
                        // incompatible gives type 0 and index 6, so the next press lands on 7.
                        // Moving backward gives type 1 and index 4.
                        if (type == 4) {
                            type = 0;
                            if (movingForward) {
                                ++SharedPaints.index;
                            } else {
                                type = 1;
                                --SharedPaints.index;
                            }
                        }
                        // Moving forward onto index 8 (type 6) gives type 2 and index 9. Moving
                        // backward gives type 3 and index 7.
                        if (type == 6) {
                            if (movingForward) {
                                type = 2;
                                ++SharedPaints.index;
                            } else {
                                type = 3;
                                --SharedPaints.index;
                            }
                        }
                    }
                }
                visualizer = new OpenGLVisualizerJni(this, true, type);
            }

            if (visualizer != null) {
                // Here the size is applied before the view is added, and the controls are brought
                // back above it afterwards.
                Point size = visualizer.computeSize(SharedPaints.screenWidth,
                        SharedPaints.screenHeight);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        size.x, size.y);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((View) visualizer).setLayoutParams(params);

                visualizerContainer.addView((View) visualizer);
                controlsLayout.bringToFront();
                prevButton.bringToFront();
                nextButton.bringToFront();

                audioController = new VisualizerController(getApplication(),
                        visualizer, audioSessionId);
                audioController.start();
            }
        } else {
            if (visualizerView != null) {
                visualizerView.clearRenderers();
                visualizerView.release();
                visualizerView = null;
            }
            // The layout's VisualizerView is fetched again, because the native branch may have
            // nulled the field.
            visualizerView = (VisualizerView) findViewById(R.id.jh);

            visualizerView.link(0);
            visualizerView.setVisibility(View.VISIBLE);
            visualizerView.clearRenderers();

            switch (index) {
            case 0:
                applyBarRenderer();
                break;
            case 1:
                applyLightenRenderer();
                break;
            case 2:
                applyDualRenderer();
                break;
            case 3:
                applyLineRenderer();
                break;
            default:
                break;
            }
            controlsLayout.bringToFront();
            prevButton.bringToFront();
            nextButton.bringToFront();
        }
        // Re-enables switching and re-arms the auto-hide, so the controls disappear 4 seconds
        // after the last switch.
        canSwitch = true;

        mHandler.removeMessages(8);
        mHandler.sendEmptyMessageDelayed(8, 4000);
    }

    private void applyLightenRenderer() {
        final Paint linePaint = new Paint();
        linePaint.setStrokeWidth(8f);
        linePaint.setAntiAlias(true);
        // LIGHTEN blending keeps the brighter of the stroke and the existing pixel where strokes
        // overlap.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        linePaint.setColor(Color.argb(255, 0, 184, 254));
        visualizerView.addRenderer(new CircleRenderer(linePaint, 32, true));
    }

    private void applyLineRenderer() {
        final Paint linePaint = new Paint();
        linePaint.setStrokeWidth(3f);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.argb(255, 0, 184, 254));
        visualizerView.addRenderer(new SpiralRenderer(linePaint, true));
    }

    private void applyDualRenderer() {
        final Paint thinPaint = new Paint();
        thinPaint.setStrokeWidth(1f);
        thinPaint.setAntiAlias(true);
        // The thin paint has alpha 99 of 255, so it draws as a faint layer under the opaque thick
        // paint passed alongside it.
        thinPaint.setColor(Color.argb(99, 0, 184, 254));

        final Paint thickPaint = new Paint();
        thickPaint.setStrokeWidth(5f);
        thickPaint.setAntiAlias(true);
        thickPaint.setColor(Color.argb(255, 0, 184, 254));
        visualizerView.addRenderer(new PeakRenderer(thinPaint, thickPaint, true));
    }

    private void applyBarRenderer() {
        final Paint barPaint = new Paint();
        barPaint.setStrokeWidth(3f);
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.rgb(0, 184, 254));
        visualizerView.addRenderer(new BarRenderer(3, barPaint, true, true));
    }

    /**
     * Returning false means no options menu is shown. The method only restyles optionsButton, and
     * it is also called directly from onClick with a null menu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (optionsButton != null) {
            ButtonStyler.apply(optionsButton, this);
        }
        return false;
    }

    private void releaseVisualizer() {
        // The controller is destroyed first, then the visualizer it drove is stopped and released.
        if (audioController != null) {
            audioController.destroy();
            audioController = null;
        }
        if (visualizer != null) {
            visualizer.stopRendering();
            visualizer.release();
        }
        // The Canvas view is released and nulled here as well, because either kind of view may be
        // active when the activity ends.
        if (visualizerView != null) {
            visualizerView.release();
            visualizerView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releaseVisualizer();
        // Removes any pending hide so that the handler does not animate views after the activity
        // is destroyed.
        mHandler.removeMessages(8);
    }
}
