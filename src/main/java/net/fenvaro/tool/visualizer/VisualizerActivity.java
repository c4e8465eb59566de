/*
 * Hosts a full-screen audio visualizer for one audio session and lets the user cycle through a
 * list of visualizer type codes. onCreate reads the type list and session id from the launching
 * intent, and picks the entry at the shared SharedPaints.index. It then builds a native-backed
 * view, centers it in the container and attaches a VisualizerController that feeds it audio. Taps
 * on the container, previous and next controls move the shared index, and switchVisualizer
 * rebuilds both the view and the controller. A Handler shows and hides the overlay controls,
 * re-queuing message 8 four seconds after most interactions so the controls hide when left alone.
 */
package net.fenvaro.tool.visualizer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.fenvaro.tool.visualizer.ui.BgButton;
import net.fenvaro.tool.visualizer.ui.BgColorStateList;

import unnamed.VisualizerController;
import unnamed.CompatibilityChecker;
import unnamed.JniVisualizerView;
import unnamed.SolidColorDrawable;
import unnamed.ButtonStyler;
import unnamed.TextIconDrawable;
import unnamed.SharedPaints;
import unnamed.MainThreadHandler;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class VisualizerActivity extends Activity implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    /**
     * Session id handed to every VisualizerController; -1 when the intent lacks AUDIOSESSION_ID,
     * and the field default 0 when there is no intent.
     */
    private int audioSessionId;
    private RelativeLayout visualizerContainer;
    private RelativeLayout controlsLayout;
    private ImageView prevButton;
    private ImageView nextButton;
    private BgButton backButton;
    private BgButton menuButton;
    /**
     * Cleared while switchVisualizer tears down and rebuilds, so a nested call during that work
     * does nothing; set back to true once the new controller has started.
     */
    private boolean canSwitch = true;
    /**
     * Direction of the last switch; createVisualizer reads it to decide whether a skipped type
     * moves the index up or down.
     */
    private boolean forward = true;
    private Handler mHandler;
    private JniVisualizerView visualizerView;
    private VisualizerController audioController;

    /**
     * Set only in onCreate: sessionStarted is reset before rendering resumes, and rendering copies
     * the first view's state.
     */
    boolean sessionStarted, rendering;

    /**
     * Mode reported by the first view, or 0 when none was built.
     */
    int typeId;

    /**
     * Cycle of type codes indexed by SharedPaints.index modulo its length; an intent array
     * replaces it entirely and may have any length.
     */
    private int[] visualizerTypes = new int[6];


    public VisualizerActivity() {

        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // hide the controls
                    case 8:
                        // The hide path starts the exit animations before setting the views GONE,
                        // while the show path below sets them VISIBLE before animating.
                        Animation prevHide = AnimationUtils.loadAnimation(VisualizerActivity.this, R.anim.a0);
                        Animation nextHide = AnimationUtils.loadAnimation(VisualizerActivity.this, R.anim.a9);
                        Animation controlsHide = AnimationUtils.loadAnimation(VisualizerActivity.this, R.anim.ac);
                        prevButton.startAnimation(prevHide);
                        nextButton.startAnimation(nextHide);
                        controlsLayout.startAnimation(controlsHide);

                        controlsLayout.setVisibility(View.GONE);
                        prevButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.GONE);
                        break;
                    // show the controls
                    case 7:
                        controlsLayout.setVisibility(View.VISIBLE);
                        prevButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);

                        Animation prevShow = AnimationUtils.loadAnimation(VisualizerActivity.this, R.anim.z);
                        Animation nextShow = AnimationUtils.loadAnimation(VisualizerActivity.this, R.anim.a8);
                        Animation controlsShow = AnimationUtils.loadAnimation(VisualizerActivity.this, R.anim.ab);
                        prevButton.startAnimation(prevShow);
                        nextButton.startAnimation(nextShow);
                        controlsLayout.startAnimation(controlsShow);
                        break;
                }
            }

        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared state is prepared before inflating because the drawables and colors set up below
        // read SharedPaints fields.
        MainThreadHandler.getInstance();
        SharedPaints.init(this, this);
        SharedPaints.prepare();
        setContentView(R.layout.c7);

        visualizerContainer = (RelativeLayout) findViewById(R.id.ch);
        visualizerContainer.setOnClickListener(this);

        prevButton = (ImageView) findViewById(R.id.ep);
        prevButton.setOnClickListener(this);

        nextButton = (ImageView) findViewById(R.id.gv);
        nextButton.setOnClickListener(this);

        controlsLayout = (RelativeLayout) findViewById(R.id.fy);
        // Half-transparent backdrop: alpha 127 of 255.
        SolidColorDrawable background = new SolidColorDrawable(SharedPaints.backgroundColor);
        background.setAlpha(127);

        controlsLayout.setBackgroundDrawable(background);

        // One color state list is shared by both buttons and switches between the normal and
        // selected text colors.
        BgColorStateList bgColorStateList = new BgColorStateList(SharedPaints.textColorNormal,
                SharedPaints.textColorSelected);

        backButton = (BgButton) findViewById(R.id.ax);
        backButton.setIcon("_");
        backButton.setTextColor(bgColorStateList);
        backButton.setOnClickListener(this);

        menuButton = (BgButton) findViewById(R.id.fe);
        menuButton.setOnClickListener(this);
        menuButton.setIcon("N");
        menuButton.setTextColor(bgColorStateList);

        // Hardware volume keys adjust music volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Intent intent = getIntent();

        if (intent != null) {
            int[] types = intent.getIntArrayExtra("VISUALIZER_TYPE");

            // A missing type array falls back to the six default codes.
            if (types != null)
                visualizerTypes = types;
            else
                initDefaultTypes();

            audioSessionId = intent.getIntExtra("AUDIOSESSION_ID", -1);
        } else
            initDefaultTypes();

        // Java's % keeps the dividend's sign, so a negative index gives a negative remainder that
        // is shifted into range. For example, index -1 with six types gives -1 and then 5, and
        // index 7 gives 1.
        int pos = SharedPaints.index % visualizerTypes.length;

        if (pos < 0)
            pos += visualizerTypes.length;

        if (pos >= visualizerTypes.length || pos < 0)
            pos = 0;

        final int type = visualizerTypes[pos];

        // Code 7 uses SimpleVisualizerJni; every other code goes through createVisualizer, which
        // may substitute another code and move the shared index.
        if (type == 7)
            visualizerView = new SimpleVisualizerJni(this);
        else
            createVisualizer(type);

        if (visualizerView != null) {
            typeId = visualizerView.getMode();
            rendering = visualizerView.isRendering();

            visualizerView.getScalingFlags();
        } else {
            typeId = 0;
            rendering = false;
        }

        if (visualizerView != null) {
            // The view is added after the overlay was inflated, so the controls and arrows are
            // brought back to the front to stay above it.
            visualizerContainer.addView((View) visualizerView);
            controlsLayout.bringToFront();
            prevButton.bringToFront();
            nextButton.bringToFront();
        }

        if (visualizerView != null) {
            sessionStarted = false;

            visualizerView.resumeRendering();

            // The controller is bound to this particular view, so it is rebuilt whenever the view
            // is replaced, as switchVisualizer does.
            audioController = new VisualizerController(getApplication(), visualizerView, audioSessionId);

            audioController.start();
        }

        // The view chooses its own size from the screen dimensions; the params center it in the
        // container.
        Point point = visualizerView.computeSize(SharedPaints.screenWidth, SharedPaints.screenHeight);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(point.x, point.y);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        ((View) visualizerView).setLayoutParams(layoutParams);

        // Keeps the screen on, lays out over the whole screen without limits, and shows over and
        // dismisses the keyguard.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // First auto-hide of the controls four seconds after creation; removing any queued message
        // first keeps a single timer.
        mHandler.removeMessages(8);

        mHandler.sendEmptyMessageDelayed(8, 4000L);
    }

    /**
     * Default cycle used when no type list arrives; this order is the order next and previous step
     * through.
     */
    private void initDefaultTypes() {
        visualizerTypes[0] = 4;
        visualizerTypes[1] = 1;
        visualizerTypes[2] = 3;
        visualizerTypes[3] = 0;
        visualizerTypes[4] = 2;
        visualizerTypes[5] = 6;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Clearing the bundle after the superclass filled it drops saved view state; the static
        // SharedPaints.index is unaffected.
        outState.clear();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A pending theme is applied before styling so the menu picks up the new colors.
        if (SharedPaints.pendingTheme != 0)
            SharedPaints.applyTheme(getApplication(), this);

        SharedPaints.styleMenu(menu);

        // Item 100 toggles orientation and its title shows the current setting; the view may then
        // add its own items.
        menu.add(Menu.NONE, 100, Menu.NONE, SharedPaints.portrait ? "PORTRAIT" : "LANDSCAPE")
                .setOnMenuItemClickListener(this).setIcon(
                new TextIconDrawable("@"));

        if (visualizerView != null)
            visualizerView.onCreateContextMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 100:
                // Flips the shared flag and requests the matching fixed orientation; true is
                // returned for every item.
                SharedPaints.portrait = !SharedPaints.portrait;

                setRequestedOrientation(SharedPaints.portrait ?
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                break;
        }

        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus restarts the four-second hide timer.
        if (hasFocus) {
            mHandler.removeMessages(8);
            mHandler.sendEmptyMessageDelayed(8, 4000L);
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only rendering pauses here; the controller keeps running until switchVisualizer or
        // onDestroy destroys it.
        if (visualizerView != null)
            visualizerView.pauseRendering();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (visualizerView != null)
            visualizerView.resumeRendering();
    }

    @Override
    public void onClick(View v) {
        // Back finishes. Menu cancels the pending hide and shows the controls without queuing a
        // new hide, so they stay visible until a later action queues message 8.
        if (v == backButton) {
            finish();
        } else if (v == menuButton) {
            if (menuButton != null)
                onPrepareOptionsMenu(null);

            mHandler.removeMessages(8);
            mHandler.sendEmptyMessage(7);
        } else if (v == visualizerContainer) {
            // A tap on the visualizer reveals hidden controls and schedules their hide; a tap
            // while they are shown acts like next.
            if (controlsLayout.getVisibility() == View.GONE) {
                mHandler.removeMessages(8);
                mHandler.sendEmptyMessage(7);
                mHandler.sendEmptyMessageDelayed(8, 4000L);
            } else {
                forward = true;

                SharedPaints.index++;

                switchVisualizer();
            }
        } else if (v == prevButton) {
            forward = false;

            // The index moves before switchVisualizer reads it; it may go negative and is wrapped
            // there.
            SharedPaints.index--;

            switchVisualizer();
        } else if (v == nextButton) {
            forward = true;

            SharedPaints.index++;

            switchVisualizer();
        }
    }

    /**
     * Destroys the controller before the view it feeds, then builds the view for the current index
     * the same way onCreate does. It re-adds the view under the overlay, starts a fresh controller
     * with the same session id, and restarts the hide timer.
     */
    private void switchVisualizer() {
        if (canSwitch) {
            canSwitch = false;
            if (audioController != null) {
                audioController.destroy();
                audioController = null;
            }
            if (visualizerView != null) {
                visualizerContainer.removeView((View) visualizerView);

                visualizerView.release();
                visualizerView = null;
            }

            // Same wrap as onCreate: index -7 with six types gives -1, then 5.
            int pos = SharedPaints.index % visualizerTypes.length;

            if (pos < 0)
                pos += visualizerTypes.length;

            if (pos >= visualizerTypes.length || pos < 0)
                pos = 0;

            final int type = visualizerTypes[pos];
            Log.e("type", "type:" + type);

            if (type == 7) {
                visualizerView = new SimpleVisualizerJni(this);
            } else {
                createVisualizer(type);
            }

            Point point = visualizerView.computeSize(SharedPaints.screenWidth, SharedPaints.screenHeight);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(point.x, point.y);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            ((View) visualizerView).setLayoutParams(layoutParams);

            visualizerContainer.addView((View) visualizerView);
            controlsLayout.bringToFront();
            prevButton.bringToFront();
            nextButton.bringToFront();
            audioController = new VisualizerController(getApplication(), visualizerView, audioSessionId);
            audioController.start();
            canSwitch = true;
            mHandler.removeMessages(8);
            mHandler.sendEmptyMessageDelayed(8, 4000L);
        }
    }

    /**
     * Builds an OpenGLVisualizerJni for the code. Codes 4 and 6 are checked with
     * CompatibilityChecker first. On an incompatible device the code becomes 1 going forward or 2
     * going back, and the shared index moves two steps in that direction, so later switches
     * continue from the shifted position. Example: index 0, forward, code 4 incompatible gives a
     * view built with code 1 and index 2.
     */
    private void createVisualizer(int type) {
        if (type == 6 || type == 4) {
            CompatibilityChecker checker = new CompatibilityChecker(this, false);

            // types 4 and 6 are skipped when the device is not compatible
            if (checker != null) {
                if (!checker.compatible) {
                    if (type == 4) {
                        if (forward) {
                            SharedPaints.index += 2;
                            type = 1;
                        } else {
                            SharedPaints.index -= 2;
                            type = 2;
                        }
                    }
                    // Once code 4 has been replaced by 1 or 2 this test no longer matches, so at
                    // most one substitution happens.
                    if (type == 6) {
                        if (forward) {
                            SharedPaints.index += 2;
                            type = 1;
                        } else {
                            SharedPaints.index -= 2;
                            type = 2;
                        }
                    }
                }
            }

            visualizerView = new OpenGLVisualizerJni(this, true, type);
        } else
            visualizerView = new OpenGLVisualizerJni(this, true, type);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Restyles the menu button and returns false so no options menu is shown; onClick passes a
        // null menu, which this body never reads.
        if (menuButton != null)
            ButtonStyler.apply(menuButton, this);

        return false;
    }

    /**
     * Destroys the controller, then stops and releases the view, then empties the container; each
     * field is null-checked and cleared, so a repeated call skips already released objects.
     */
    private void releaseResources() {
        if (audioController != null) {
            audioController.destroy();
            audioController = null;
        }
        if (visualizerView != null) {
            visualizerView.stopRendering();
            visualizerView.release();
            visualizerView = null;
        }

        if (visualizerContainer != null) {
            visualizerContainer.removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending hide messages are dropped so the handler does not animate views of a destroyed
        // activity.
        releaseResources();
        mHandler.removeMessages(8);
        super.onDestroy();
    }
}
