/*
 * Runs the main equalizer screen: five band sliders, bass, virtualizer and volume knobs, a preset
 * menu, a switchable audio visualizer and media buttons, all driving a bound IEqualizerService.
 * onCreate makes sure EQService is started, then either hands off to another activity and
 * finishes, or inflates one of two layouts, registers the broadcast receivers and posts
 * layoutRunnable, which waits for the views to be measured before binding the service. When
 * serviceConnection connects it copies the service's band levels, strengths and volume into the
 * controls and only then sets serviceReady, which gates band-slider writes and the knob and slider
 * vibration. Visualizer selection is shared through the static EQService.visualizerIndex. The
 * control panel auto-hides through hideControlsHandler message 1, three seconds after the last
 * interaction.
 */
package volume.booster.bass.equalizer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import java.util.List;

import net.fenvaro.tool.visualizer.VisualizerBassBoosterActivity;
import net.fenvaro.tool.visualizer.visualizer.VisualizerView;

import unnamed.Analytics;
import unnamed.CompatibilityChecker;
import unnamed.EqualizerDao;
import unnamed.EqualizerPreset;
import unnamed.ErrorLogger;
import unnamed.IEqualizerService;
import unnamed.NotificationHelper;
import unnamed.PresetAdapter;
import unnamed.RotationUtils;
import unnamed.ServiceBinder;
import unnamed.SharedPaints;
import unnamed.SpiralRenderer;
import unnamed.BarRenderer;
import unnamed.CircleRenderer;
import unnamed.PeakRenderer;
import unnamed.TranslucentBars;
import unnamed.ViewAnimatorUtils;
import unnamed.VisualizerFactory;

import volume.booster.bass.equalizer.receiver.MusicInfo;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

/**
 * Implements OnSharedPreferenceChangeListener so settings edited while it is registered update the
 * cached flags. It implements OnClickListener so most buttons, including those of the dialog built
 * by showRateDialog, route through the single onClick below, which tells them apart by comparing
 * the clicked view with the stored fields.
 */
@SuppressLint("NewApi")
public class EQActivity extends AppCompatActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {
    /**
     * Default shared preferences, set in onCreate before anything reads it; it also holds the
     * persisted visualizer index written by changeVisualizer.
     */
    SharedPreferences preferences;
    /**
     * Static copies of enable_reverb and enable_colorful_visualizer, refreshed in onCreate and
     * onSharedPreferenceChanged; being static, they keep their last values after this activity is
     * gone.
     */
    public static boolean reverbEnabled = true, colorfulVisualizer;
    /**
     * Static copy of auto_start_on_boot, kept current the same way; within this class it is only
     * written.
     */
    public static boolean autoStartOnBoot;
    private AudioManager audioManager;
    private TextView presetName, volumeText, bandValueText1,
            bandValueText2, bandValueText3, bandValueText4, bandValueText5,
            bandFreqLabel1, bandFreqLabel2, bandFreqLabel3, bandFreqLabel4,
            bandFreqLabel5, reverbText, visualizerNextButton;
    private View eqButton, rateButton, dialogCancelButton, headerView,
            bandLayout1, bandLayout2, bandLayout3, bandLayout4, bandLayout5,
            hintView, settingsButton, backButton, fullScreenButton,
            controlPanel, popupCloseView, closeButton;
    /**
     * Visible while no audio is playing; its visibility is the test that several listeners use to
     * ask whether music is playing.
     */
    ImageView playButton;
    private ImageView eqToggleButton;
    private ImageView playPauseButton, previousButton, nextButton;
    private SeekBar bandSeekBar1, bandSeekBar2, bandSeekBar3, bandSeekBar4, bandSeekBar5;
    RelativeLayout equalizerLayout;
    /**
     * Preset store; presets is reloaded from it each time the preset menu opens, and the slider
     * and service-connection matching loops compare against that cached list.
     */
    private EqualizerDao presetStore;
    private List<EqualizerPreset> presets;
    /**
     * Rotating knobs; each reports a progress fraction and a degree, and the code maps a value v
     * of maximum m to degree v / m * arcSpan + minDegree.
     */
    private RotatView bassKnob, virtualizerKnob, volumeKnob;
    private ListView presetList;
    private TextView addPresetButton;
    private Dialog rateDialog;
    /**
     * firstSoundCheck stays true until the first song broadcast, after which refreshSoundState
     * always shows the media-key controls. controlsVisible mirrors whether the control panel is
     * out and decides in visualizerTouchListener whether a touch reveals it or only restarts the
     * hide delay. serviceReady turns true only at the end of onServiceConnected. resumeOnClose
     * records that audio was idle at startup. overlayMode is true while a factory overlay, not a
     * renderer, is drawing.
     */
    private boolean firstSoundCheck = true, controlsVisible = false, serviceReady = false,
            isPlaying = false, resumeOnClose = false, receiverRegistered = false, returnedFromSettings = false,
            nextDirection = true, activityVisible = false, popupVisible = false,
            overlayMode = false;
    /**
     * Set when the full-screen visualizer returns with request 101; onResume then rebuilds the
     * visualizer.
     */
    boolean visualizerNeedsRefresh = false;
    /**
     * True while the band levels match no stored preset; it makes the add button visible in the
     * preset menu.
     */
    boolean presetUnsaved = false;
    private boolean visualizerPromptShown;
    /**
     * The background arcs are fixed at a full 360 degrees in bindViews, while volumeArc, bassArc
     * and virtualizerArc are given the same degree as their knob.
     */
    ArcProgressView volumeArc, virtualizerArcBackground, bassArc, bassArcBackground, volumeArcBackground, virtualizerArc;
    /**
     * Last twelfth-step of the bass knob; the knob listener vibrates only when the step changes,
     * and onServiceConnected seeds it from the service's strength so the first turn compares
     * against the restored position.
     */
    int lastBassStep;
    int lastVirtualizerStep;
    /**
     * Last volume level sent to the service; kept as a float but compared with the int knob level
     * so a repeat level is not sent again.
     */
    float currentVolume;
    private MusicInfo currentMusic;
    private PopupWindow presetPopup;
    private PopupWindow overlayPopup;
    Vibrator vibrator;
    /**
     * Effect type last passed to showVisualizerEffect; toggleVisualizerView rebuilds the overlay
     * with it. Starts at 4.
     */
    private int currentEffectMode = 4;
    private ViewAnimator modeAnimator;
    private VisualizerView visualizerView;
    FrameLayout overlayFrame;
    RelativeLayout visualizerContainer;
    /**
     * Main-thread handler for the visualizer's delayed steps; changeVisualizer replaces it with a
     * new Handler in most overlay cases.
     */
    private Handler handler = new Handler();
    /**
     * Builds and runs the overlay visualizer view placed in visualizerContainer for indexes 4 to
     * 9; it is released before a new one is made and whenever the renderer view is relinked.
     */
    VisualizerFactory visualizerFactory;
    public RelativeLayout rootLayout;
    boolean visualizerReady = false;
    /**
     * Cached start_equalizer_first and start_equalizer_from_notification; together they decide
     * which layout opens and whether the visualizer starts on its own.
     */
    private boolean startEqualizerFirst = false;
    private boolean startFromNotification = false;
    /**
     * Cached enable_vibration; it is first read in layoutRunnable with default true, so nothing
     * vibrates before the views are laid out.
     */
    private boolean vibrationEnabled = false;
    private ImageView visualizerPrevButton;
    /**
     * Timer that hides overlayFrame when it ends; startHideTimer always replaces it.
     */
    HideOverlayTimer hideTimer;
    private NotificationHelper notificationHelper;
    View selectedView = null;

    /**
     * Both request codes lead to the same visualizer rebuild when RECORD_AUDIO is granted, but
     * only recordAudioRequestCode shows the explanation dialog on denial. requestRecordPermission
     * and that dialog's retry both ask with settingsPermissionRequestCode.
     */
    private static int settingsPermissionRequestCode = 45;
    private static int recordAudioRequestCode = 44;

    // Re-posts itself every 10 seconds while the activity is visible
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (activityVisible) {
                handler.postDelayed(progressRunnable, 10000L);
            }
        }
    };

    /**
     * Starts EQService before super.onCreate when its static running flag is false, then caches
     * the preferences. With full_screen_model set it only picks the target activity, finishes and
     * returns, so no layout, receiver or handler is set up; onDestroy copes with that through its
     * null and flag checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!EQService.serviceRunning) {
            startService(new Intent(this, EQService.class));
        }
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        startEqualizerFirst = preferences.getBoolean("start_equalizer_first", false);
        preferences.registerOnSharedPreferenceChangeListener(this);
        startFromNotification = preferences.getBoolean("start_equalizer_from_notification", false);
        autoStartOnBoot = preferences.getBoolean("auto_start_on_boot", false);
        reverbEnabled = preferences.getBoolean("enable_reverb", true);
        colorfulVisualizer = preferences.getBoolean("enable_colorful_visualizer", false);
        Intent intent = getIntent();
        String action = intent.getAction();
        boolean fullScreenEnabled = preferences.getBoolean("full_screen_model", false);
        if (fullScreenEnabled) {
            // The plain EQActivity action chooses by start_equalizer_from_notification; any other
            // action chooses by start_equalizer_first. Both AudioActivity launches pass
            // isNeedSleep false.
            if ("volume.booster.bass.equalizer.EQActivity".equals(action)) {
                if (startFromNotification) {
                    startActivity(new Intent(this, EqualizerActivity.class));
                } else {
                    Intent audioActivityIntent = new Intent(EQActivity.this, AudioActivity.class);
                    audioActivityIntent.putExtra("isNeedSleep", false);
                    startActivity(audioActivityIntent);
                }
            } else {
                if (startEqualizerFirst) {
                    startActivity(new Intent(this, EqualizerActivity.class));
                } else {
                    Intent audioActivityIntent = new Intent(EQActivity.this, AudioActivity.class);
                    audioActivityIntent.putExtra("isNeedSleep", false);
                    startActivity(audioActivityIntent);
                }
            }
            finish();
            return;
        }
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Translucent bars are requested from KitKat; on Lollipop and later they are cleared again
        // below and replaced by layout flags with transparent bar colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Layout b6 also sets equalizerFaceFirst, which toggleVisualizerView uses to pick the
        // flip direction. The explicit Volume and Bass actions override the start_equalizer_first
        // preference.
        if ("volume.booster.bass.equalizer.EQActivity".equals(action)) {
            if (startFromNotification) {
                setContentView(R.layout.b6);
                equalizerFaceFirst = true;
            } else {
                setContentView(R.layout.b5);
            }
        } else if ("volume.booster.bass.equalizer.EQActivity.Volume".equals(action)) {
            setContentView(R.layout.b5);
        } else if ("volume.booster.bass.equalizer.EQActivity.Bass".equals(action)) {
            setContentView(R.layout.b6);
            equalizerFaceFirst = true;
        } else {
            if (startEqualizerFirst) {
                setContentView(R.layout.b6);
                equalizerFaceFirst = true;
            } else {
                setContentView(R.layout.b5);
            }
        }
        TranslucentBars.makeStatusTransparent(this);
        // The content is laid out under the status and navigation bars, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor and
        // setNavigationBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Loaded here so the slider listeners and onServiceConnected can match levels against
        // stored presets before the menu is ever opened.
        presetStore = new EqualizerDao(this);
        presets = presetStore.getAll();
        // broadcast receiver used for update ui
        IntentFilter filter = new IntentFilter();
        // exit closes the screen, updateui refreshes the enabled state from the service, and
        // sound_state_change refreshes the play controls; uiReceiver handles all three.
        filter.addAction("volume.booster.bass.equalizer.exit");
        filter.addAction("volume.booster.bass.equalizer.updateui");
        filter.addAction("volume.booster.bass.equalizer.sound_state_change");
        registerReceiver(uiReceiver, filter);

        // bindViews reads audioManager, set above, for the initial play icon. layoutRunnable is
        // posted after it because it uses the seek bars and band layouts found there and then
        // binds the service.
        bindViews();
        mHandler.post(layoutRunnable);
        // Lets onDestroy unregister musicReceiver, which setupMusicReceiver registers next.
        receiverRegistered = true;
        setupMusicReceiver();
        rootLayout = (RelativeLayout) findViewById(R.id.ac);
    }

    private void requestRecordPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Asked with settingsPermissionRequestCode, so a grant runs the same rebuild as
                // recordAudioRequestCode, but a denial shows no dialog.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        settingsPermissionRequestCode);
            }
        }
    }

    /**
     * Registers the receiver for music information and player state, then refreshes the controls.
     */
    private void setupMusicReceiver() {
        // On Oreo and later a NotificationHelper runs for the life of the screen; onDestroy stops
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper = new NotificationHelper(this);
            notificationHelper.start();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("net.fenvaro.eq.receive.action");
        filter.addAction("music.volume.equalizer.bassbooster.virtualizerBASSBOOSTV2_PLYAER_STATUS_ACTION");
        registerReceiver(musicReceiver, filter);
        // Sets the play controls from whether audio is playing now, then records in resumeOnClose
        // whether it was idle at this moment.
        refreshSoundState();
        updatePlaybackFlag();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        if (settingsPermissionRequestCode == requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (visualizerView != null) {
                        visualizerView.release();
                        visualizerView = null;
                    }
                    if (visualizerFactory != null) {
                        visualizerFactory.release();
                        visualizerFactory = null;
                    }
                    if (visualizerContainer != null) {
                        visualizerContainer.removeAllViews();
                    }
                    visualizerView = (VisualizerView) findViewById(R.id.jh);
                    // Links with the same session value 0 that the control panel passes as
                    // AUDIOSESSION_ID to the full-screen visualizer.
                    visualizerView.link(0);
                    // The visualizer is started unless both start flags are set; in that case
                    // toggleVisualizerView starts it when the user flips faces.
                    if (!startEqualizerFirst || !startFromNotification) {
                        changeVisualizer(null);
                    }

                    // The listeners are set again because the view object may be new after the
                    // rebuild.
                    visualizerView.setOnClickListener(visualizerClickListener);
                    visualizerView.setOnTouchListener(visualizerTouchListener);
                } catch (Exception e) {

                }
            }
        } else if (recordAudioRequestCode == requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (visualizerView != null) {
                        visualizerView.release();
                        visualizerView = null;
                    }
                    if (visualizerFactory != null) {
                        visualizerFactory.release();
                        visualizerFactory = null;
                    }
                    if (visualizerContainer != null) {
                        visualizerContainer.removeAllViews();
                    }
                    visualizerView = (VisualizerView) findViewById(R.id.jh);
                    visualizerView.link(0);
                    if (!startEqualizerFirst || !startFromNotification) {
                        changeVisualizer(null);
                    }

                    visualizerView.setOnClickListener(visualizerClickListener);
                    visualizerView.setOnTouchListener(visualizerTouchListener);
                } catch (Exception e) {

                }
            } else {
                // On denial a dialog explains the need. Its positive button asks again while the
                // system still allows a prompt; once it does not,
                // shouldShowRequestPermissionRationale returns false and the app settings page
                // opens with request 108, so onResume can retry on return.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.cz);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(R.string.ci);
                builder.setPositiveButton(R.string.bb, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(EQActivity.this, Manifest.permission.RECORD_AUDIO)) {
                            ActivityCompat.requestPermissions(EQActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, settingsPermissionRequestCode);
                        } else {
                            Intent appSettingsIntent = appSettingsIntent(EQActivity.this);
                            startActivityForResult(appSettingsIntent, 108);
                        }
                    }
                });
                builder.setNegativeButton(R.string.ah, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Builds an intent for this app's system settings page: the application-details action with a
     * package URI from Gingerbread, or the older InstalledAppDetails screen with the package extra
     * on Froyo and earlier.
     */
    private Intent appSettingsIntent(Context context) {
        Intent appSettingsIntent = new Intent();
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appSettingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            appSettingsIntent.setAction(Intent.ACTION_VIEW);
            appSettingsIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            appSettingsIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return appSettingsIntent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            activityVisible = true;
            Analytics.onResume(this);
            // playButton is null until bindViews has run, so the play-button work is skipped in
            // that case.
            if (playButton != null) {
                if (audioManager.isMusicActive()) {
                    setPlayButtonVisibility(View.GONE);
                } else {
                    setPlayButtonVisibility(View.VISIBLE);
                }
            }

            // The old view and factory are released and the container emptied before the renderer
            // view is refound and linked.
            if (visualizerNeedsRefresh) {
                if (visualizerView != null) {
                    visualizerView.release();
                    visualizerView = null;
                }
                if (visualizerFactory != null) {
                    visualizerFactory.release();
                    visualizerFactory = null;
                }
                if (visualizerContainer != null) {
                    visualizerContainer.removeAllViews();
                }
                visualizerView = (VisualizerView) findViewById(R.id.jh);

                visualizerView.link(0);
                if (!startEqualizerFirst || !startFromNotification) {
                    changeVisualizer(null);
                }

                visualizerView.setOnClickListener(visualizerClickListener);
                visualizerView.setOnTouchListener(visualizerTouchListener);
            }
            // The return from the app settings page (request 108) retries here; this path does not
            // empty the container.
            if (returnedFromSettings) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    if (visualizerView != null) {
                        visualizerView.release();
                        visualizerView = null;
                    }
                    if (visualizerFactory != null) {
                        visualizerFactory.release();
                        visualizerFactory = null;
                    }
                    visualizerView = (VisualizerView) findViewById(R.id.jh);
                    visualizerView.link(0);
                    if (!startEqualizerFirst || !startFromNotification) {
                        changeVisualizer(null);
                    }

                    visualizerView.setOnClickListener(visualizerClickListener);
                    visualizerView.setOnTouchListener(visualizerTouchListener);
                }
            }


        } catch (Exception | NoClassDefFoundError e) {

        }
        // Same guard as above, for the control-panel steps that follow.
        if (playButton == null) {
            return;
        }
        // R.drawable.ad is shown while music plays and R.drawable.ac otherwise, the same pair
        // bindViews and uiReceiver use.
        if (audioManager.isMusicActive()) {
            playPauseButton.setImageResource(R.drawable.ad);
            controlPanel.setVisibility(View.VISIBLE);
            controlsVisible = true;
            Animation a = AnimationUtils.loadAnimation(this, R.anim.y);
            controlPanel.startAnimation(a);
            // Removing first keeps at most one pending hide message before the new three-second
            // one.
            removeHideMessage();
            scheduleHide();
        } else {
            playPauseButton.setImageResource(R.drawable.ac);
        }
    }

    /**
     * Polls layoutRunnable until the views are measured; onDestroy removes any pending run from
     * it.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onPause() {
        super.onPause();
        try {
            Analytics.onPause(this);
            activityVisible = false;
        } catch (Exception | NoClassDefFoundError e) {

        }
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationHelper != null) {
                notificationHelper.stop();
            }
        }
        // uiReceiver is skipped when full_screen_model is set, because the full-screen button
        // unregisters it itself before finishing and the early onCreate path never registers it.
        boolean fullScreenEnabled = preferences.getBoolean("full_screen_model", false);
        if (!fullScreenEnabled) {
            if (uiReceiver != null) {
                unregisterReceiver(uiReceiver);
            }
        }

        returnedFromSettings = false;
        visualizerNeedsRefresh = false;
        if (visualizerView != null) {
            visualizerView.release();
            visualizerView = null;
        }
        if (visualizerFactory != null) {
            visualizerFactory.release();
            visualizerFactory = null;
        }

        // musicReceiver is nulled after unregistering so a second pass cannot unregister it again.
        if (musicReceiver != null && receiverRegistered) {
            unregisterReceiver(musicReceiver);
            musicReceiver = null;
        }
        // Cleared so band-slider callbacks arriving during teardown no longer write to the service
        // or vibrate.
        serviceReady = false;
        // A layoutRunnable still waiting for the views must not bind after this.
        mHandler.removeCallbacks(layoutRunnable);
        // Null when layoutRunnable never bound the service, or when binding failed and the screen
        // finished.
        if (serviceHandle != null) {
            ServiceBinder.unbind(serviceHandle);
        }
        super.onDestroy();
    }

    /**
     * Switches between the renderer view and the factory overlay, then flips modeAnimator in the
     * direction chosen by equalizerFaceFirst.
     */
    private void toggleVisualizerView() {
        Handler handler = new Handler();
        // In renderer mode the container is just emptied; the visualizer is started here only when
        // both start flags are set, the case in which onServiceConnected and the permission
        // handlers left it unstarted.
        if (!overlayMode) {
            if (visualizerContainer != null && visualizerContainer.getChildCount() > 0) {
                visualizerContainer.removeAllViews();
            }

            if (startEqualizerFirst && startFromNotification) {
                changeVisualizer(null);
            }
        } else {
            // An overlay is showing: overlayFrame covers the swap for 100 ms while, 50 ms later,
            // the factory is released and the renderer view relinked. changeVisualizer is then
            // called when exactly one of the two start flags is set.
            if (visualizerContainer.getChildCount() > 0) {
                overlayFrame.setVisibility(View.VISIBLE);
                visualizerContainer.setVisibility(View.INVISIBLE);
                startHideTimer(100);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (visualizerContainer != null) {
                            visualizerContainer.setVisibility(View.VISIBLE);
                        }
                        if (visualizerFactory != null) {
                            visualizerFactory.release();
                            visualizerFactory = null;
                            if (visualizerContainer != null) {
                                visualizerContainer.removeAllViews();
                            }

                        }

                        visualizerView = (VisualizerView) findViewById(R.id.jh);
                        visualizerView.link(0);
                    }
                }, 50);

                if ((startEqualizerFirst && !startFromNotification) || (startFromNotification && !startEqualizerFirst)) {
                    changeVisualizer(null);
                }

            } else {
                // Overlay mode with an empty container: the overlay is rebuilt from
                // currentEffectMode 800 ms later, under a one-second cover.
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(1000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (visualizerContainer != null) {
                            visualizerContainer.removeAllViews();
                        }
                        if (visualizerFactory != null) {
                            visualizerFactory.release();
                            visualizerFactory = null;
                        }
                        if (visualizerView != null) {
                            visualizerView.release();
                        }

                        // Sized from the renderer view, so visualizerView must still be set when
                        // this runs.
                        visualizerFactory = new VisualizerFactory(EQActivity.this, 0, visualizerView.getWidth(), visualizerView.getHeight());
                        if (visualizerContainer != null) {
                            visualizerContainer.addView(visualizerFactory.setType(currentEffectMode).createView());
                        }

                        visualizerFactory.start();
                        if (visualizerContainer != null) {
                            visualizerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }, 800);
            }
        }
        // equalizerFaceFirst, set with layout b6, makes each toggle flip right-to-left; layout b5
        // flips left-to-right.
        if (equalizerFaceFirst) {
            ViewAnimatorUtils.flip(modeAnimator, ViewAnimatorUtils.Direction.RIGHT_LEFT);
        } else {
            ViewAnimatorUtils.flip(modeAnimator, ViewAnimatorUtils.Direction.LEFT_RIGHT);
        }
    }

	/* visualizer switching listeners*/

    private final View.OnClickListener visualizerPrevListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Restarts the three-second hide, then steps the index back; nextDirection also picks
            // which neighbour cases 5 and 8 fall back to.
            removeHideMessage();
            scheduleHide();
            nextDirection = false;
            changeVisualizer(v);

        }
    };
    private final View.OnClickListener visualizerNextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same as the previous-button listener, but steps forward.
            removeHideMessage();
            scheduleHide();

            nextDirection = true;
            changeVisualizer(v);
        }
    };

    @Override
    public void onClick(View v) {
        try {
            if (v == dialogCancelButton) {
                rateDialog.cancel();
            } else if (v == rateButton) {
                // The store package's launch intent is retargeted to the market URI. When that
                // package is missing, getLaunchIntentForPackage returns null and setAction throws,
                // so the catch opens the URI with a plain VIEW intent.
                rateDialog.cancel();
                String marketUrl = "market://details?id=" + this.getPackageName();
                try {
                    Uri marketUri = Uri.parse(marketUrl);
                    Intent storeIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                    storeIntent.setAction(Intent.ACTION_VIEW);
                    storeIntent.setData(marketUri);
                    startActivity(storeIntent);
                } catch (Exception e) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                    startActivity(browserIntent);
                }
                try {
                    Analytics.logEvent(this, "getpay");
                } catch (Exception | NoClassDefFoundError e) {
                }
            } else if (v == eqButton) {
                try {
                    Analytics.logEvent(this, "eq_btn");
                } catch (Exception | NoClassDefFoundError e) {

                }
                toggleVisualizerView();
            } else if (v == settingsButton) {
                try {
                    Analytics.logEvent(this, "settings1");
                } catch (Exception | NoClassDefFoundError e) {

                }
                // The settings screen replaces this one rather than stacking on it.
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                finish();
            } else if (v == hintView) {
                // The hint opens the dialog and pins the control panel by removing the pending
                // hide without scheduling a new one.
                showRateDialog();
                removeHideMessage();
                controlPanel.setVisibility(View.VISIBLE);
                controlsVisible = true;
            } else if (v == fullScreenButton) {
                // Written first so later launches take the full-screen path in onCreate, and so
                // onDestroy skips the uiReceiver this branch unregisters itself. The overlay
                // factory is freed now, and the new activity starts 500 ms later with
                // waitForVisualizer set.
                preferences.edit().putBoolean("full_screen_model", true).apply();
                if (visualizerFactory != null) {
                    visualizerFactory.release();
                    visualizerFactory = null;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(EQActivity.this, AudioActivity.class);
                        intent.putExtra("waitForVisualizer", "wait");
                        intent.putExtra("isNeedSleep", false);
                        startActivity(intent);
                        try {
                            if (uiReceiver != null) {
                                unregisterReceiver(uiReceiver);
                            }
                        } catch (IllegalArgumentException e) {
                            ErrorLogger.log(e);
                        }

                        finish();
                    }
                }, 500L);

            } else if (v == closeButton) {
                try {
                    Analytics.logEvent(this, "close_btn");
                } catch (Exception | NoClassDefFoundError e) {

                }
                onBackPressed();
            } else if (v == controlPanel) {
                // Opening the full-screen visualizer needs RECORD_AUDIO on Marshmallow and later;
                // without it only the request is made. With it the renderer view and overlay
                // factory are released first, and the index handed over is previousRotation of the
                // shared index; onActivityResult applies nextRotation to the index it gets back.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EQActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            recordAudioRequestCode);
                } else {
                    if (visualizerView != null) {
                        visualizerView.release();
                        visualizerView = null;
                    }
                    if (visualizerContainer != null) {
                        if (visualizerFactory != null) {
                            visualizerFactory.release();
                            visualizerFactory = null;
                        }
                    }
                    Intent intent = new Intent(this, VisualizerBassBoosterActivity.class);
                    intent.putExtra("AUDIOSESSION_ID", 0);
                    intent.putExtra("VISUALIZER_INDEX",
                            RotationUtils.previousRotation(EQService.visualizerIndex));
                    startActivityForResult(intent, 101);
                }

            } else if (v == popupCloseView) {
                // Closes the overlay popup and clears popupVisible so touches stop restarting its
                // hide.
                if (overlayPopup.isShowing()) {
                    overlayPopup.dismiss();
                    popupVisible = false;
                }
            } else if (v == backButton) {
                try {
                    Analytics.logEvent(this, "back_btn");
                } catch (Exception | NoClassDefFoundError e) {

                }
                toggleVisualizerView();

            } else if (v == eqToggleButton) {
                try {
                    Analytics.logEvent(this, "eq_off_on_btn");
                } catch (Exception | NoClassDefFoundError e) {

                }
                try {
                    // The service flag is read and its inverse written through
                    // setEqualizerEnabled. The UI follows when the service broadcasts updateui.
                    boolean eqStatus = equalizerService.isEqualizerEnabled();
                    equalizerService.setEqualizerEnabled(!eqStatus);
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            } else if (v == presetName) {
                // showPresetMenu builds a new popup every time, so the null check matters only for
                // the first open; a tap while the menu is open closes it.
                if (presetPopup == null || !presetPopup.isShowing()) {
                    showPresetMenu();
                    presetPopup.showAsDropDown(v, 0, 0);
                } else if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }

            } else if (v == reverbText) {
                showRateDialog();

            } else if (v == playButton) {
                try {
                    Analytics.logEvent(this, "play");
                } catch (Exception | NoClassDefFoundError e) {

                }
                try {
                    // Opens the default music player; when nothing can handle the intent a toast
                    // is shown instead.
                    startActivity(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
                } catch (Exception e) {
                    Toast.makeText(this, R.string.ag, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NullPointerException e) {
            ErrorLogger.log(e);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Finds every view of the chosen layout and wires its listeners. It must run after
     * setContentView and after audioManager is set. The knob and slider listeners it installs do
     * nothing until onServiceConnected sets equalizerService, and the band listeners also wait for
     * serviceReady.
     */
    public void bindViews() {
        headerView = findViewById(R.id.gg);
        visualizerPrevButton = (ImageView) findViewById(R.id.gi);
        visualizerNextButton = (TextView) findViewById(R.id.gh);
        visualizerPrevButton.setOnClickListener(visualizerPrevListener);
        visualizerNextButton.setOnClickListener(visualizerNextListener);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        modeAnimator = (ViewAnimator) findViewById(R.id.jb);
        playButton = (ImageView) findViewById(R.id.g5);
        playButton.setOnClickListener(this);
        eqButton = findViewById(R.id.dh);
        eqButton.setOnClickListener(this);
        reverbText = (TextView) findViewById(R.id.gs);
        reverbText.setOnClickListener(this);
        settingsButton = findViewById(R.id.hp);
        settingsButton.setOnClickListener(this);
        fullScreenButton = findViewById(R.id.dx);
        fullScreenButton.setOnClickListener(this);
        hintView = findViewById(R.id.jl);
        hintView.setOnClickListener(this);
        controlPanel = findViewById(R.id.ff);
        controlPanel.setOnClickListener(this);
        // Only requests RECORD_AUDIO when it is missing on Marshmallow and later; it does nothing
        // otherwise.
        findViewById(R.id.jk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        && ContextCompat.checkSelfPermission(EQActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EQActivity.this,
                            new String[]{
                                    Manifest.permission.RECORD_AUDIO},
                            recordAudioRequestCode);
                }
            }
        });
        closeButton = findViewById(R.id.ce);
        closeButton.setOnClickListener(this);
        // A long press stops the effect through the service's colse action, optionally vibrates,
        // and sends play/pause only when audio was idle at startup but plays now, then closes the
        // screen. It returns false, leaving the long press unconsumed.
        closeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startService(new Intent(EQActivity.this, EQService.class).setAction("volume.booster.bass.equalizer.colse"));
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{0, 30}, -1);
                }
                if (audioManager != null && audioManager.isMusicActive() && resumeOnClose) {
                    sendMediaKey(MediaKeyAction.PLAY_PAUSE);
                }
                finish();
                Toast.makeText(EQActivity.this, getString(2131624098), Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        visualizerView = (VisualizerView) findViewById(R.id.jh);
        visualizerContainer = (RelativeLayout) findViewById(R.id.ji);
        overlayFrame = (FrameLayout) findViewById(R.id.jj);
        ProgressBar eqProgress = (ProgressBar) findViewById(R.id.gc);
        // setProgressTintList exists only from Lollipop, so older versions keep the default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            eqProgress.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        }
        backButton = findViewById(R.id.ay);
        backButton.setOnClickListener(this);
        presetName = (TextView) findViewById(R.id.g_);
        presetName.setOnClickListener(this);

        volumeText = (TextView) findViewById(R.id.jp);

        eqToggleButton = (ImageView) findViewById(R.id.dj);
        eqToggleButton.setOnClickListener(this);

        bassKnob = (RotatView) findViewById(R.id.bm);
        bassKnob.setArc(45);
        bassKnob.setOnChangeListener(new RotatView.OnDegreeChangeListener() {
            @Override
            public void onDegreeChanged(float degree) {
                try {
                    if (equalizerService != null) {
                        // The knob fraction is cut into twelfths; a progress of 0.5 gives step 6,
                        // and only a change of step gives the short vibration.
                        int currentStep = (int) (bassKnob.getProgress() * 12.0F);
                        if (lastBassStep != currentStep) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                            lastBassStep = currentStep;
                        }
                        // The value sent to the service is the knob fraction times
                        // EQService.maxBassStrength, truncated to int.
                        int strength = (int) (bassKnob.getProgress() * EQService.maxBassStrength);
                        equalizerService.setBassStrength(strength);
                        bassArc.setDegree(bassKnob.getDegree());
                        // A second tick fires when the whole-number knob angle is a multiple of
                        // 22, such as 44 or 88, independent of the step check.
                        if ((int) bassKnob.getDegree() % 22 == 0) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                        }
                    }

                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            }
        });

        volumeKnob = (RotatView) findViewById(R.id.fh);
        volumeKnob.setArc(32);
        volumeKnob.setOnChangeListener(new RotatView.OnDegreeChangeListener() {
            @Override
            public void onDegreeChanged(float degree) {
                try {
                    if (equalizerService != null) {
                        // The level is the knob fraction times EQService.maxVolume, truncated;
                        // with a maximum of 15, a progress of 0.5 gives 7. The service, vibration
                        // and label change only when that level differs from currentVolume, while
                        // knob and arc always follow the raw degree.
                        int vol = (int) (volumeKnob.getProgress() * EQService.maxVolume);
                        if (currentVolume != vol) {
                            equalizerService.setVolume(vol);
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                            volumeText.setText(vol + "");
                            currentVolume = vol;
                        }

                        volumeArc.setDegree(degree);
                        volumeKnob.setDegree(degree);
                        volumeKnob.invalidate();
                    }
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            }
        });

        virtualizerKnob = (RotatView) findViewById(R.id.jd);

        virtualizerKnob.setArc(45);

        virtualizerKnob.setOnChangeListener(new RotatView.OnDegreeChangeListener() {
            @Override
            public void onDegreeChanged(float degree) {
                try {
                    if (equalizerService != null) {
                        // Same twelve-step vibration scheme as the bass knob, tracked in its own
                        // lastVirtualizerStep.
                        int currentStep = (int) (virtualizerKnob.getProgress() * 12.0F);
                        if (lastVirtualizerStep != currentStep) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                            lastVirtualizerStep = currentStep;
                        }
                        // The value sent to the service is the knob fraction times
                        // EQService.maxVirtualizerStrength, truncated to int.
                        int strength = (int) (virtualizerKnob.getProgress() * EQService.maxVirtualizerStrength);
                        equalizerService.setVirtualizerStrength(strength);
                        virtualizerArc.setDegree(virtualizerKnob.getDegree());
                        if ((int) virtualizerKnob.getDegree() % 22 == 0) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                        }
                    }

                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            }
        });
        // The renderer view and the overlay container share one click and one touch listener, so
        // taps behave the same in both visualizer modes.
        visualizerView.setOnClickListener(visualizerClickListener);
        visualizerView.setOnTouchListener(visualizerTouchListener);

        visualizerContainer.setOnClickListener(visualizerClickListener);
        visualizerContainer.setOnTouchListener(visualizerTouchListener);

        volumeArc = (ArcProgressView) findViewById(R.id.jn);
        volumeArc.setImageResource(R.drawable.k_);
        volumeArcBackground = (ArcProgressView) findViewById(R.id.jo);
        volumeArcBackground.setImageResource(R.drawable.ka);
        // The background rings are set to a full circle once; only the foreground arcs move.
        volumeArcBackground.setDegree(360F);
        bassArcBackground = (ArcProgressView) findViewById(R.id.bp);
        bassArcBackground.setImageResource(R.drawable.iv);
        bassArcBackground.setDegree(360F);

        virtualizerArcBackground = (ArcProgressView) findViewById(R.id.jf);
        virtualizerArcBackground.setImageResource(R.drawable.iv);
        virtualizerArcBackground.setDegree(360F);
        bassArc = (ArcProgressView) findViewById(R.id.bo);
        virtualizerArc = (ArcProgressView) findViewById(R.id.je);
        bandSeekBar1 = (SeekBar) findViewById(R.id.dc);
        bandSeekBar2 = (SeekBar) findViewById(R.id.dd);
        bandSeekBar3 = (SeekBar) findViewById(R.id.de);
        bandSeekBar4 = (SeekBar) findViewById(R.id.df);
        bandSeekBar5 = (SeekBar) findViewById(R.id.dg);
        bandLayout1 = findViewById(R.id.b2);
        bandLayout2 = findViewById(R.id.b6);
        bandLayout3 = findViewById(R.id.b_);
        bandLayout4 = findViewById(R.id.bd);
        bandLayout5 = findViewById(R.id.bh);

        equalizerLayout = (RelativeLayout) findViewById(R.id.b4);

        bandValueText1 = (TextView) findViewById(R.id.b3);
        bandValueText2 = (TextView) findViewById(R.id.b7);
        bandValueText3 = (TextView) findViewById(R.id.ba);
        bandValueText4 = (TextView) findViewById(R.id.be);
        bandValueText5 = (TextView) findViewById(R.id.bi);

        bandFreqLabel1 = (TextView) findViewById(R.id.b5);
        bandFreqLabel2 = (TextView) findViewById(R.id.b9);
        bandFreqLabel3 = (TextView) findViewById(R.id.bc);
        bandFreqLabel4 = (TextView) findViewById(R.id.bg);
        bandFreqLabel5 = (TextView) findViewById(R.id.bk);

        // Index i of these arrays is band i in the service and in the labels onServiceConnected
        // fills.
        SeekBar[] bandArray = {bandSeekBar1, bandSeekBar2, bandSeekBar3,
                bandSeekBar4, bandSeekBar5};

        final TextView[] bandValueTextArray = {bandValueText1, bandValueText2, bandValueText3,
                bandValueText4, bandValueText5};
        for (int i = 0; i < bandArray.length; i++) {
            // band is a final copy of the loop index, so each listener keeps its own band number.
            final int band = i;

            bandArray[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progress, boolean fromUser) {
                    try {
                        // A change reaches the service only once serviceReady is set, so the
                        // setProgress calls that restore levels in onServiceConnected neither
                        // write them back nor vibrate; the value label updates either way.
                        // Progress 0 to 30 becomes level progress minus 15, so progress 20 sends
                        // level 5 for this band.
                        if (equalizerService != null) {
                            if (serviceReady) {
                                equalizerService.setBandLevel(band, progress - 15);
                                // If the sliders change so that the equalizer now matches a preset then show the preset name
                                for (int i = 0; i < presets.size(); i++) {
                                    // Each preset before the first match sets the no-match label
                                    // R.string.dx and marks the levels unsaved; a match overwrites
                                    // that and ends the loop. The label thus ends as the first
                                    // matching preset's name, or R.string.dx when none match; an
                                    // empty list leaves it untouched. All five levels are read
                                    // back from the service for each preset.
                                    if (equalizerService.getBandLevel(0) == presets.get(i).getBand1()
                                            && equalizerService.getBandLevel(1) == presets.get(i).getBand2()
                                            && equalizerService.getBandLevel(2) == presets.get(i).getBand3()
                                            && equalizerService.getBandLevel(3) == presets.get(i).getBand4()
                                            && equalizerService.getBandLevel(4) == presets.get(i).getBand5()) {
                                        presetName.setText(presets.get(i).getName());
                                        EQService.statusSuffix = presets.get(i).getName();
                                        if (equalizerService != null) {
                                            equalizerService.setNotificationShown(true);
                                        }
                                        presetUnsaved = false;
                                        break;
                                    } else if (serviceReady) {
                                        presetName.setText(R.string.dx);
                                        EQService.statusSuffix = getString(R.string.dx);
                                        if (equalizerService != null) {
                                            equalizerService.setNotificationShown(true);
                                        }
                                        presetUnsaved = true;
                                    }
                                }
                            }
                        }

                        // Holds the level, not the raw progress; the add-preset dialog parses
                        // these labels back into band values.
                        bandValueTextArray[band].setText(progress
                                - 15 + "");
                        if (vibrationEnabled && serviceReady) {
                            vibrator.vibrate(new long[]{0, 15}, -1);
                        }
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                    }
                }
            });
        }

        playPauseButton = (ImageView) findViewById(R.id.g6);
        previousButton = (ImageView) findViewById(R.id.gb);
        nextButton = (ImageView) findViewById(R.id.fn);

        // Starts in media-key mode; setupMusicReceiver then switches to player-launch mode when
        // nothing is playing.
        setControlsMode(1);
        if (audioManager.isMusicActive()) {
            playPauseButton.setImageResource(R.drawable.ad);
        } else {
            playPauseButton.setImageResource(R.drawable.ac);
        }
    }

    /**
     * Builds the preset popup from scratch on every open: presets is reloaded from the store, a
     * fresh adapter is set, and the add, select, rename and delete handlers are attached. It only
     * creates the popup; the caller shows it as a drop-down under the preset name.
     */
    private void showPresetMenu() {
        presetPopup = null;
        presets = presetStore.getAll();

        View popupView = getLayoutInflater().inflate(R.layout.bp,
                null);
        presetList = (ListView) popupView.findViewById(R.id.g8);
        addPresetButton = (TextView) popupView.findViewById(R.id.h8);

        // The add button closes the menu and opens a name dialog with the keyboard forced open;
        // saving or cancelling hides the keyboard again.
        addPresetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }

                final Dialog addPresetDialog = new Dialog(EQActivity.this);
                addPresetDialog.show();
                addPresetDialog.setCanceledOnTouchOutside(false);
                Window window = addPresetDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View addPresetView = LayoutInflater.from(EQActivity.this).inflate(R.layout.bv, null);
                window.setContentView(addPresetView);
                final EditText nameInput = (EditText) addPresetView.findViewById(R.id.gq);
                nameInput.requestFocus();
                InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(nameInput, InputMethodManager.SHOW_FORCED);
                lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                addPresetView.findViewById(R.id.h4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty name only shows a toast and leaves the dialog open.
                        if (nameInput.getText().toString().equals("")) {
                            Toast.makeText(EQActivity.this, getString(R.string.bl), Toast.LENGTH_SHORT).show();
                        } else {
                            // Band values are parsed from the five level labels, which already
                            // hold progress minus 15, so a label of -3 is stored as -3.
                            EqualizerPreset preset = new EqualizerPreset();
                            preset.setName(nameInput.getText().toString());
                            preset.setBand1(Integer.parseInt(bandValueText1.getText().toString()));
                            preset.setBand2(Integer.parseInt(bandValueText2.getText().toString()));
                            preset.setBand3(Integer.parseInt(bandValueText3.getText().toString()));
                            preset.setBand4(Integer.parseInt(bandValueText4.getText().toString()));
                            preset.setBand5(Integer.parseInt(bandValueText5.getText().toString()));
                            try {
                                // When the insert throws, an overwrite dialog opens instead. Its
                                // OK rebuilds the preset from the labels, updates the stored
                                // preset of that name, applies the name as the label and
                                // notification suffix, and closes both dialogs; its cancel closes
                                // only itself.
                                presetStore.insert(preset);
                                presetName.setText(nameInput.getText().toString());
                                EQService.statusSuffix = nameInput.getText().toString();

                                if (equalizerService != null) {
                                    equalizerService.setNotificationShown(true);
                                }
                                presetUnsaved = false;
                                InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (lManager.isActive()) {
                                    lManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                                }
                                addPresetDialog.dismiss();
                            } catch (Exception e) {
                                final Dialog overwriteConfirmDialog = new Dialog(EQActivity.this);
                                overwriteConfirmDialog.show();
                                overwriteConfirmDialog.setCanceledOnTouchOutside(false);
                                Window window = overwriteConfirmDialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                View overwriteConfirmView = LayoutInflater.from(EQActivity.this).inflate(R.layout.bt, null);
                                window.setContentView(overwriteConfirmView);
                                final View okButton = overwriteConfirmView.findViewById(R.id.gr);
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EqualizerPreset preset = new EqualizerPreset();
                                        preset.setName(nameInput.getText().toString());
                                        preset.setBand1(Integer.parseInt(bandValueText1.getText().toString()));
                                        preset.setBand2(Integer.parseInt(bandValueText2.getText().toString()));
                                        preset.setBand3(Integer.parseInt(bandValueText3.getText().toString()));
                                        preset.setBand4(Integer.parseInt(bandValueText4.getText().toString()));
                                        preset.setBand5(Integer.parseInt(bandValueText5.getText().toString()));

                                        presetStore.update(preset, nameInput.getText().toString());

                                        presetName.setText(nameInput.getText().toString());
                                        EQService.statusSuffix = nameInput.getText().toString();
                                        try {
                                            if (equalizerService != null) {
                                                equalizerService.setNotificationShown(true);
                                            }
                                        } catch (RemoteException e1) {

                                        }
                                        presetUnsaved = false;
                                        InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (lManager.isActive()) {
                                            lManager.hideSoftInputFromWindow(okButton.getWindowToken(), 0);
                                        }
                                        overwriteConfirmDialog.dismiss();
                                        addPresetDialog.dismiss();
                                    }
                                });
                                overwriteConfirmView.findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        overwriteConfirmDialog.cancel();
                                    }
                                });

                            }
                        }
                    }
                });
                addPresetView.findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (lManager.isActive()) {
                            lManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                        }
                        addPresetDialog.dismiss();
                    }
                });
            }
        });
        // The add button is offered only while the current levels match no stored preset.
        if (presetUnsaved) {
            addPresetButton.setVisibility(View.VISIBLE);
        } else {
            addPresetButton.setVisibility(View.GONE);
        }
        presetList.setAdapter(new PresetAdapter(this, presets));
        presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {

                // Choosing a preset sets its name as label and notification suffix, then moves
                // each slider to level plus 15. With serviceReady set, each slider's listener
                // writes its level to the service, so a band value of -4 becomes progress 11 and
                // is sent back as -4.
                presetName.setText(presets.get(index).getName());
                EQService.statusSuffix = presets.get(index).getName();

                presetUnsaved = false;
                if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }

                try {
                    if (equalizerService != null) {

                        equalizerService.setNotificationShown(true);
                    }
                    SeekBar bandArray[] = {bandSeekBar1, bandSeekBar2, bandSeekBar3, bandSeekBar4, bandSeekBar5};


                    bandArray[0].setProgress(presets.get(index).getBand1() + 15);
                    bandArray[1].setProgress(presets.get(index).getBand2() + 15);
                    bandArray[2].setProgress(presets.get(index).getBand3() + 15);
                    bandArray[3].setProgress(presets.get(index).getBand4() + 15);
                    bandArray[4].setProgress(presets.get(index).getBand5() + 15);

                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            }
        });
        // A long press closes the menu and opens a rename-or-delete dialog prefilled with that
        // preset's name.
        presetList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int index, long id) {
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{0, 30}, -1);
                }

                if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }
                final Dialog editDeleteDialog = new Dialog(EQActivity.this);
                editDeleteDialog.show();
                editDeleteDialog.setCanceledOnTouchOutside(false);
                Window window = editDeleteDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View editDeleteView = LayoutInflater.from(EQActivity.this).inflate(R.layout.as, null);
                window.setContentView(editDeleteView);

                final EditText nameInput = (EditText) editDeleteView.findViewById(R.id.gq);
                nameInput.setText(presets.get(index).getName());
                nameInput.requestFocus();
                InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(nameInput, InputMethodManager.SHOW_FORCED);
                lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                editDeleteView.findViewById(R.id.cw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting the preset now shown in the label reverts the label to
                        // R.string.dx and marks the levels unsaved.
                        presetStore.delete(presets.get(index));

                        if (presetName.getText().equals(presets.get(index).getName())) {
                            presetName.setText(R.string.dx);
                            EQService.statusSuffix = getString(R.string.dx);
                            if (equalizerService != null) {
                                try {
                                    equalizerService.setNotificationShown(true);
                                } catch (RemoteException e) {

                                }
                            }
                            presetUnsaved = true;
                        }
                        InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (lManager.isActive()) {
                            lManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                        }
                        editDeleteDialog.dismiss();
                    }
                });

                editDeleteView.findViewById(R.id.h4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nameInput.getText().toString().equals("")) {
                            Toast.makeText(EQActivity.this, getString(R.string.bl), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The label follows the rename only when it showed this preset's
                                // old name. A store failure whose message starts with UNIQUE shows
                                // a toast, and the dialog stays open for another name.
                                if (presetName.getText().equals(presets.get(index).getName())) {
                                    presetName.setText(nameInput.getText().toString());
                                    EQService.statusSuffix = nameInput.getText().toString();
                                    if (equalizerService != null) {
                                        equalizerService.setNotificationShown(true);
                                    }
                                    presetUnsaved = false;
                                }
                                presetStore.update(presets.get(index), nameInput.getText().toString());
                                InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (lManager.isActive()) {
                                    lManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                                }
                                editDeleteDialog.dismiss();

                            } catch (Exception e) {
                                if (e.getMessage().startsWith("UNIQUE")) {
                                    Toast.makeText(EQActivity.this, getString(R.string.dp), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // The popup is as wide as the preset name; a background drawable together with
        // outside-touchable and focusable lets a touch outside dismiss it.
        presetPopup = new PopupWindow(popupView,
                presetName.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        presetPopup.setOutsideTouchable(true);
        presetPopup.setBackgroundDrawable(new BitmapDrawable());
        presetPopup.setFocusable(true);
        presetPopup.setAnimationStyle(R.style.jz);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == 7) {
            requestRecordPermission();
        }
        if (requestCode == 101) {
            // The index shared through SharedPaints is brought into 0 to 9: -3 becomes 7 by adding
            // 10, and 13 becomes 3 by the modulo. It then goes through RotationUtils.nextRotation.
            SharedPaints.index = (SharedPaints.index < 0) ? SharedPaints.index + 10

                    : SharedPaints.index;
            EQService.visualizerIndex = SharedPaints.index;

            EQService.visualizerIndex = EQService.visualizerIndex % 10;
            EQService.visualizerIndex = RotationUtils.nextRotation(EQService.visualizerIndex);
            visualizerNeedsRefresh = true;
        }
        if (requestCode == 108) {
            returnedFromSettings = true;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keeps the cached flags in step with settings edits made while this listener is
        // registered.
        if ("enable_vibration".equals(key)) {
            vibrationEnabled = preferences.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            startFromNotification = preferences.getBoolean("start_equalizer_from_notification", false);
        } else if ("start_equalizer_first".equals(key)) {
            startEqualizerFirst = preferences.getBoolean("start_equalizer_first", false);

        } else if ("auto_start_on_boot".equals(key)) {
            autoStartOnBoot = preferences.getBoolean("auto_start_on_boot", false);
        } else if ("enable_reverb".equals(key)) {
            // Shows or hides the reverb label and the R.id.gt view beside it at once; a failure to
            // find them is logged.
            reverbEnabled = preferences.getBoolean("enable_reverb", false);
            try {
                if (reverbEnabled) {
                    findViewById(R.id.gt).setVisibility(View.VISIBLE);
                    reverbText.setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.gt).setVisibility(View.GONE);
                    reverbText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if ("enable_colorful_visualizer".equals(key)) {
            colorfulVisualizer = preferences.getBoolean("enable_colorful_visualizer", false);
            // The visualizer is redrawn for the color change only when neither start flag is set.
            if (!startEqualizerFirst && !startFromNotification) {
                changeVisualizer(null);
            }
        }
    }

    /**
     * Makes a new dialog on each call and stores its buttons in the shared fields, so onClick
     * recognises the buttons of the most recent dialog.
     */
    private void showRateDialog() {
        rateDialog = new Dialog(this);
        rateDialog.show();
        rateDialog.setCanceledOnTouchOutside(false);
        Window window = rateDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = LayoutInflater.from(this).inflate(R.layout.az, null);
        window.setContentView(dialogView);

        dialogCancelButton = dialogView.findViewById(R.id.fj);
        rateButton = dialogView.findViewById(R.id.g7);
        dialogCancelButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
    }

    /**
     * Displays the next visualizer animation.
     *
     * @param view The view.
     */
    public void changeVisualizer(View view) {
        // Without a renderer view nothing is switched and the index is left unchanged.
        if (visualizerView == null) {
            return;
        }

        // A null view redraws the current index; a button click steps it. Forward from 9: ++ gives
        // 10 and % 10 gives 0. Back from 0: -- gives -1, % 10 keeps -1 in Java, and adding 10
        // gives 9.
        if (view != null && nextDirection) {
            EQService.visualizerIndex = ++EQService.visualizerIndex % 10;
        } else if (view != null && !nextDirection) {
            EQService.visualizerIndex = --EQService.visualizerIndex % 10;
            EQService.visualizerIndex = EQService.visualizerIndex < 0 ? EQService.visualizerIndex + 10
                    : EQService.visualizerIndex;
        }
        // Saved with commit, which writes synchronously, under a key prefixed with the package
        // name.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(getPackageName() + "visualizer_index", EQService.visualizerIndex);
            editor.commit();
        }
        // A one-element array so the delayed runnables of cases 5 and 8 can read and clear the
        // checker from inside the anonymous class.
        final CompatibilityChecker[] checker = {new CompatibilityChecker(this, false)};
        // Indexes 0 to 3 draw on visualizerView with a renderer and leave overlay mode. Indexes 4
        // to 9 cover the screen with overlayFrame, then after 500 ms build a factory overlay
        // through showVisualizerEffect, whose effect number differs from the index.
        switch (EQService.visualizerIndex) {
            case 0:
                // Going forward, 0 follows overlay index 9, so the container is hidden and the
                // factory released before relinking; going back from 1 the renderer is already
                // active.
                if (nextDirection) {
                    visualizerContainer.setVisibility(View.INVISIBLE);
                    visualizerView.setVisibility(View.VISIBLE);
                    if (visualizerFactory != null) {
                        visualizerFactory.release();
                        visualizerFactory = null;
                    }
                } else {
                    overlayMode = false;
                }
                overlayMode = false;
                visualizerView.link(0);
                visualizerView.clearRenderers();
                applyLineRenderer();
                break;
            case 1:
                // Index 1 uses applyLightenRenderer and index 2 applyBarRenderer, after the
                // container is emptied.
                visualizerContainer.removeAllViews();
                overlayMode = false;
                visualizerView.clearRenderers();
                applyLightenRenderer();
                break;
            case 2:
                visualizerContainer.removeAllViews();
                overlayMode = false;
                visualizerView.clearRenderers();
                applyBarRenderer();
                break;
            case 3:
                // Going back, 3 follows overlay index 4, so the factory is released, the renderer
                // relinked, and the container emptied after 500 ms under a 700 ms cover. Going
                // forward from 2 the container is simply emptied.
                if (!nextDirection) {
                    visualizerContainer.setVisibility(View.INVISIBLE);
                    visualizerView.setVisibility(View.VISIBLE);

                    if (visualizerFactory != null) {
                        visualizerFactory.release();
                        visualizerFactory = null;
                    }
                    visualizerView.link(0);
                }
                if (nextDirection) {
                    visualizerContainer.removeAllViews();
                } else {

                    overlayFrame.setVisibility(View.VISIBLE);
                    startHideTimer(700);

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            visualizerContainer.removeAllViews();
                        }
                    }, 500);
                }
                overlayMode = false;
                visualizerView.clearRenderers();
                applyDualRenderer();
                break;
            case 4:

                // Index 4 shows effect 1.
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(700);

                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVisualizerEffect(1);
                        currentEffectMode = 1;
                    }
                }, 500);
                break;
            // Index 5 shows effect 4 when the checker reports compatible. Otherwise it shows a
            // neighbour's effect and moves the shared index there: forward shows effect 0 and sets
            // 6, whose case also shows effect 0; backward shows effect 1 and sets 4, whose case
            // shows effect 1.
            case 5:
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(700);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (checker[0] == null) {
                            return;
                        }
                        if (checker[0].compatible) {
                            showVisualizerEffect(4);
                            currentEffectMode = 4;
                        } else {
                            checker[0] = null;
                            if (nextDirection) {
                                showVisualizerEffect(0);
                                currentEffectMode = 0;
                                ++EQService.visualizerIndex;
                            } else {
                                showVisualizerEffect(1);
                                currentEffectMode = 1;
                                --EQService.visualizerIndex;
                            }
                        }

                    }
                }, 500);

                break;
            // Index 6 shows effect 0.
            case 6:
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(700);
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVisualizerEffect(0);
                        currentEffectMode = 0;
                    }
                }, 500);
                break;

            // Index 7 shows effect 3.
            case 7:
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(700);
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVisualizerEffect(3);
                        currentEffectMode = 3;
                    }
                }, 500);
                break;
            // Index 8 falls back like index 5, around effect 6: forward shows effect 2 and moves
            // to 9, backward shows effect 3 and moves to 7, matching those cases' effects.
            case 8:
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(700);
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (checker[0] == null) {
                            return;
                        }
                        if (checker[0].compatible) {
                            showVisualizerEffect(6);
                            currentEffectMode = 6;
                        } else {
                            checker[0] = null;
                            if (nextDirection) {
                                showVisualizerEffect(2);
                                currentEffectMode = 2;
                                ++EQService.visualizerIndex;
                            } else {
                                showVisualizerEffect(3);
                                currentEffectMode = 3;
                                --EQService.visualizerIndex;

                            }
                        }
                    }
                }, 500);

                break;

            case 9:
                // Going back, 9 follows index 0, the renderer, so the renderer is cleared and
                // released and any overlay removed before the effect-2 overlay is built under an
                // 800 ms cover.
                if (!nextDirection) {
                    if (visualizerView != null) {
                        visualizerView.clearRenderers();
                        visualizerView.release();
                    }
                    if (visualizerFactory != null) {
                        visualizerFactory.release();
                        visualizerFactory = null;
                    }
                    if (visualizerContainer != null) {
                        visualizerContainer.removeAllViews();
                    }
                }
                visualizerContainer.setVisibility(View.INVISIBLE);
                overlayFrame.setVisibility(View.VISIBLE);
                startHideTimer(800);
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVisualizerEffect(2);
                        currentEffectMode = 2;
                    }
                }, 500);

                break;
            default:
                break;
        }

        // With music playing (play button gone), overlay indexes above 3 show the hint and pin the
        // control panel while visualizerPromptShown is false; otherwise the hint hides and the
        // three-second hide restarts.
        if (playButton.getVisibility() == View.GONE
                && !visualizerPromptShown && EQService.visualizerIndex > 3) {
            hintView.setVisibility(View.VISIBLE);
            removeHideMessage();
            controlPanel.setVisibility(View.VISIBLE);
            controlsVisible = true;
        } else {
            hintView.setVisibility(View.GONE);
            removeHideMessage();
            scheduleHide();
        }

    }

    /**
     * Always ends with a new timer of the given length, so only the latest request decides when
     * overlayFrame hides. With a 1000 ms tick and durations of at most 1000 ms, onTick has no work
     * to do.
     */
    private void startHideTimer(long duration) {
        if (hideTimer == null) {
            hideTimer = new HideOverlayTimer(duration, 1000);
        }
        hideTimer.cancel();
        hideTimer = null;
        hideTimer = new HideOverlayTimer(duration, 1000);
        hideTimer.start();
    }

    /**
     * Countdown whose only effect is hiding overlayFrame at its end; the frame covers visualizer
     * swaps.
     */
    class HideOverlayTimer extends CountDownTimer {

        public HideOverlayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            overlayFrame.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Displays the specified visualizer animation.
     *
     * @param effectMode The effect mode to display.
     */
    private void showVisualizerEffect(int effectMode) {
        // Replaces whatever is drawing with a new factory overlay: the renderer is cleared and
        // released, overlayMode set, and the old factory released. The new factory takes the
        // renderer view's current size, or 0 by 0 when that view is gone, and its view is
        // stretched to fill visualizerContainer, replacing any earlier child, then started and
        // shown. Any failure is logged.
        try {
            if (visualizerView != null) {
                visualizerView.clearRenderers();
                visualizerView.release();
            }

            overlayMode = true;
            if (visualizerFactory != null) {
                visualizerFactory.release();
                visualizerFactory = null;
            }

            int visualizerWidth = (visualizerView == null ? 0 : visualizerView.getWidth());
            int visualizerHeight = (visualizerView == null ? 0 : visualizerView.getHeight());

            visualizerFactory = new VisualizerFactory(EQActivity.this, 0, visualizerWidth, visualizerHeight);
            View view = visualizerFactory.setType(effectMode).createView();

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(lp);

            if (visualizerContainer != null && visualizerContainer.getChildCount() > 0) {
                visualizerContainer.removeAllViews();
            }
            visualizerContainer.addView(view);
            visualizerFactory.start();

            visualizerContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }


    /**
     * Applies the bar renderer to the visualizer.
     */
    private void applyBarRenderer() {
        // Used for visualizer index 2, in the same 0, 184, 254 blue as the other renderers.
        Paint antialiasPaint = new Paint();
        antialiasPaint.setStrokeWidth(3f);
        antialiasPaint.setAntiAlias(true);
        antialiasPaint.setColor(Color.rgb(0, 184, 254));
        visualizerView.addRenderer(new BarRenderer(3, antialiasPaint, true, true));
    }

    /**
     * Applies the circle renderer with a lighten blend mode to the visualizer.
     */
    private void applyLightenRenderer() {
        // Used for index 1; LIGHTEN blending keeps the brighter color where strokes overlap.
        Paint paint = new Paint();
        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setColor(Color.argb(255, 0, 184, 254));
        visualizerView.addRenderer(new CircleRenderer(paint, 32, true));
    }

    /**
     * Applies the spiral renderer to the visualizer.
     */
    private void applyLineRenderer() {
        // Used for index 0.
        Paint paint = new Paint();
        paint.setStrokeWidth(3f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 0, 184, 254));
        visualizerView.addRenderer(new SpiralRenderer(paint, true));
    }

    /**
     * Applies the peak renderer with two paints to the visualizer.
     */
    private void applyDualRenderer() {
        // Used for index 3: a faint 1 px stroke at alpha 99 beside a solid 5 px stroke in the same
        // blue.
        Paint lineFlashPaint = new Paint();
        lineFlashPaint.setStrokeWidth(1f);
        lineFlashPaint.setAntiAlias(true);
        lineFlashPaint.setColor(Color.argb(99, 0, 184, 254));
        Paint lineFlashPaint2 = new Paint();
        lineFlashPaint2.setStrokeWidth(5f);
        lineFlashPaint2.setAntiAlias(true);
        lineFlashPaint2.setColor(Color.argb(255, 0, 184, 254));
        visualizerView.addRenderer(new PeakRenderer(lineFlashPaint, lineFlashPaint2, true));
    }

    /* popup hiding handlers */

    Handler hideControlsHandler = new Handler() {
        // Message 1 is the only message used: scheduleHide sends it three seconds after the last
        // interaction and removeHideMessage cancels it.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideControls();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Paired with scheduleHide to restart the countdown, so at most one hide is pending; called
     * alone it keeps the controls open.
     */
    public void removeHideMessage() {
        hideControlsHandler.removeMessages(1);
    }

    public void scheduleHide() {
        hideControlsHandler.sendEmptyMessageDelayed(1, 3000L);
    }

    /**
     * Hides the player controls.
     */
    private void hideControls() {
        // Slides the panel out only when it is showing; the overlay popup's close view is hidden
        // the same way while that popup is up.
        if (controlPanel.getVisibility() == View.VISIBLE) {
            Animation a = AnimationUtils.loadAnimation(this, R.anim.x);
            controlPanel.setVisibility(View.GONE);
            controlPanel.startAnimation(a);
            controlsVisible = false;
        }

        if (overlayPopup != null && overlayPopup.isShowing()
                && popupCloseView.getVisibility() == View.VISIBLE) {
            Animation a = AnimationUtils.loadAnimation(this, R.anim.x);
            popupCloseView.startAnimation(a);

            popupCloseView.setVisibility(View.GONE);
            popupVisible = false;
        }
    }

    /**
     * Registered in onCreate for three actions. exit shows a toast with a string resource and
     * closes the screen. sound_state_change redoes the play controls from whether audio is
     * playing. updateui copies the service's enabled flag into sliders, knobs and labels, dimming
     * them to rgb 82 when off and using 209 grey or white when on.
     */
    private final BroadcastReceiver uiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("volume.booster.bass.equalizer.exit")) {
                Toast.makeText(EQActivity.this, getString(2131624098), Toast.LENGTH_SHORT).show();
                finish();
            } else if (intent.getAction().equals("volume.booster.bass.equalizer.sound_state_change")) {
                if (playButton == null) {
                    return;
                }
                if (audioManager.isMusicActive()) {
                    setPlayButtonVisibility(View.GONE);
                    refreshSoundState();
                    playPauseButton.setImageResource(R.drawable.ad);
                    controlsVisible = true;
                } else {
                    playPauseButton.setImageResource(R.drawable.ac);
                }
            } else if (intent.getAction().equals("volume.booster.bass.equalizer.updateui")) {
                // The flag comes from the service, so an update that arrives before binding is
                // ignored.
                if (equalizerService == null) {
                    return;
                }
                try {
                    boolean isEnabled = equalizerService.isEqualizerEnabled();
                    Log.e("setBandLevel", "update enable:" + isEnabled);
                    if (isEnabled) {

                        bandSeekBar1.setEnabled(true);
                        bandSeekBar2.setEnabled(true);
                        bandSeekBar3.setEnabled(true);
                        bandSeekBar4.setEnabled(true);
                        bandSeekBar5.setEnabled(true);

                        presetName.setEnabled(true);
                        presetName.setTextColor(Color.rgb(209, 209, 209));
                        reverbText.setEnabled(true);
                        reverbText.setTextColor(Color.rgb(209, 209, 209));
                        bandValueText1.setTextColor(Color.WHITE);
                        bandValueText2.setTextColor(Color.WHITE);
                        bandValueText3.setTextColor(Color.WHITE);
                        bandValueText4.setTextColor(Color.WHITE);
                        bandValueText5.setTextColor(Color.WHITE);
                        eqToggleButton.setImageResource(R.drawable.gj);

                        virtualizerKnob.setEnabled(true);
                        bassKnob.setEnabled(true);
                        virtualizerArc.setImageResource(R.drawable.ix);
                        bassArc.setImageResource(R.drawable.ix);
                    } else {

                        bandSeekBar1.setEnabled(false);
                        bandSeekBar2.setEnabled(false);
                        bandSeekBar3.setEnabled(false);
                        bandSeekBar4.setEnabled(false);
                        bandSeekBar5.setEnabled(false);

                        presetName.setEnabled(false);
                        presetName.setTextColor(Color.rgb(82, 82, 82));
                        reverbText.setEnabled(false);
                        reverbText.setTextColor(Color.rgb(82, 82, 82));

                        eqToggleButton.setImageResource(R.drawable.gi);
                        virtualizerKnob.setEnabled(false);
                        bassKnob.setEnabled(false);

                        bassArc.setImageResource(R.drawable.iw);
                        virtualizerArc.setImageResource(R.drawable.iw);

                        bandValueText1.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText2.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText3.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText4.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText5.setTextColor(Color.rgb(82, 82, 82));

                    }

                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            }
        }
    };
    /**
     * Set in onCreate when layout b6 is chosen; toggleVisualizerView reads it for the flip
     * direction.
     */
    private boolean equalizerFaceFirst = false;

    /**
     * Steps the service volume up by one, stopping at EQService.maxVolume, and moves knob, arc and
     * label to match without going through the knob listener; RemoteException is ignored.
     */
    private void increaseVolume() {
        try {
            if (equalizerService != null) {
                int vol = equalizerService.getCurrentVolume();
                if (vol < EQService.maxVolume) {
                    vol++;
                    equalizerService.setVolume(vol);
                    // The knob angle is the volume fraction times arcSpan plus minDegree.
                    // For example, 5 of 10 with a 270 sweep and a 45 start gives 180.
                    volumeKnob.setDegree(1f * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                    volumeKnob.invalidate();
                    volumeArc.setDegree(1F * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                    volumeText.setText(vol + "");
                    currentVolume = vol;
                }
            }
        } catch (RemoteException e) {

        } catch (NullPointerException ne) {
            ErrorLogger.log(ne);
        }
    }

    /**
     * Mirror of increaseVolume, stopping at 0.
     */
    private void decreaseVolume() {
        try {
            if (equalizerService != null) {
                int vol = equalizerService.getCurrentVolume();
                if (vol > 0) {
                    vol--;
                    equalizerService.setVolume(vol);
                    volumeKnob.setDegree(1f * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                    volumeKnob.invalidate();
                    volumeArc.setDegree(1F * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                    volumeText.setText(vol + "");
                    currentVolume = vol;
                }
            }
        } catch (RemoteException e) {

        } catch (NullPointerException ne) {
            ErrorLogger.log(ne);
        }
    }


    /**
     * Receives song details and player state. A missing or unreadable MusicInfo shows a failure
     * toast. Otherwise title and artist are shown, with unknow used only when the field and the
     * current text are both empty, and firstSoundCheck is cleared so refreshSoundState switches to
     * media-key controls. The player-status action only records isPlaying.
     */
    BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if ("net.fenvaro.eq.receive.action".equals(action)) {
                MusicInfo music;
                try {
                    // BadParcelableException, thrown when the extra cannot be unparcelled, is
                    // handled like a missing extra.
                    music = intent.getParcelableExtra("music");
                } catch (BadParcelableException e) {
                    ErrorLogger.log(e);
                    music = null;
                }
                if (music == null) {
                    Toast.makeText(EQActivity.this, "获取歌曲信息失败！", Toast.LENGTH_SHORT).show();
                } else {
                    currentMusic = music;
                    final TextView title = (TextView) findViewById(R.id.ix);
                    final TextView artist = (TextView) findViewById(R.id.iw);
                    if (music.getTitle() != null) {
                        title.setText(music.getTitle());
                    } else if (title.getText() == null || title.getText().toString().isEmpty()) {
                        title.setText("unknow");
                    }
                    if (music.getArtist() != null) {
                        artist.setText(music.getArtist());
                    } else if (artist.getText() == null || artist.getText().toString().isEmpty()) {
                        artist.setText("unknow");
                    }
                    firstSoundCheck = false;
                    refreshSoundState();
                }
            } else if ("music.volume.equalizer.bassbooster.virtualizerBASSBOOSTV2_PLYAER_STATUS_ACTION".equals(action)) {
                isPlaying = intent.getBooleanExtra("isPlaying", false);
            }
        }
    };

    /**
     * Records that audio was idle when the receivers were registered; the close long press reads
     * it before sending play/pause.
     */
    private void updatePlaybackFlag() {
        if (audioManager != null && !audioManager.isMusicActive()) {
            resumeOnClose = true;
        }
    }

    /**
     * After the first song broadcast, or while audio plays, the buttons send media keys and the
     * play button hides; otherwise they open the music player and the play button shows.
     */
    private void refreshSoundState() {
        if (!firstSoundCheck) {
            setControlsMode(1);
            setPlayButtonVisibility(View.GONE);
        } else if (audioManager != null && audioManager.isMusicActive()) {
            setControlsMode(1);
            setPlayButtonVisibility(View.GONE);
        } else {
            setControlsMode(0);
            setPlayButtonVisibility(View.VISIBLE);
        }

    }

    /**
     * Hiding the play button on an overlay index above 3 while visualizerPromptShown is false
     * shows the hint and keeps the panel open; every other case hides or leaves the hint and
     * restarts the three-second hide.
     */
    private void setPlayButtonVisibility(int visibility) {
        playButton.setVisibility(visibility);
        if (visibility == View.GONE) {
            if (visualizerPromptShown || EQService.visualizerIndex <= 3) {
                removeHideMessage();
                scheduleHide();
            } else {
                hintView.setVisibility(View.VISIBLE);
                removeHideMessage();
                controlPanel.setVisibility(View.VISIBLE);
                controlsVisible = true;
            }
        } else if (visibility == View.VISIBLE) {
            hintView.setVisibility(View.GONE);
            removeHideMessage();
            scheduleHide();
        }
    }

    // Mode 1 sends media keys to the running player, any other mode opens the music player
    private void setControlsMode(int mode) {
        playPauseButton.setOnClickListener(mode == 1 ? playPauseClickListener : musicPlayerClickListener);
        previousButton.setOnClickListener(mode == 1 ? previousClickListener : musicPlayerClickListener);
        nextButton.setOnClickListener(mode == 1 ? nextClickListener : musicPlayerClickListener);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed and routed to the service's volume; returning true stops the
        // system from also changing its stream volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            increaseVolume();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            decreaseVolume();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Key commands that sendMediaKey turns into media key presses.
     */
    public enum MediaKeyAction {
        NEXT, PLAY_PAUSE, PREVIOUS, STOP
    }

    /**
     * Used for all three player buttons when setControlsMode gets any mode other than 1.
     */
    private final View.OnClickListener musicPlayerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                EQActivity.this.startActivity(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
            } catch (Exception e) {
                Toast.makeText(EQActivity.this, R.string.ag, Toast.LENGTH_SHORT).show();
            }
        }
    };
    private final View.OnClickListener playPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EQActivity.this.sendMediaKey(MediaKeyAction.PLAY_PAUSE);
        }
    };

    private final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EQActivity.this.sendMediaKey(MediaKeyAction.NEXT);
        }
    };
    private final View.OnClickListener previousClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EQActivity.this.sendMediaKey(MediaKeyAction.PREVIOUS);
        }
    };


    /**
     * Sends a press and a release of the chosen key with the same uptime timestamp, so the player
     * sees one complete press. From KitKat the audio manager's dispatchMediaKeyEvent is used;
     * earlier versions reach the audio system service's dispatchMediaKeyEvent through reflection,
     * and any failure there is logged.
     */
    private void sendMediaKey(MediaKeyAction action) {
        Context cx = getApplicationContext();
        final long now = SystemClock.uptimeMillis();
        KeyEvent dnEvent = null, upEvent = null;
        switch (action) {
            case PLAY_PAUSE:
                dnEvent = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                upEvent = new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                break;
            case STOP:
                dnEvent = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP, 0);
                upEvent = new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP, 0);
                break;
            case NEXT:
                dnEvent = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                upEvent = new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                break;
            case PREVIOUS:
                dnEvent = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                upEvent = new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                break;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AudioManager manager = (AudioManager) cx.getSystemService(Context.AUDIO_SERVICE);
            manager.dispatchMediaKeyEvent(dnEvent);
            manager.dispatchMediaKeyEvent(upEvent);
        } else {

            try {
                IBinder iBinder = (IBinder) Class.forName("android.os.ServiceManager").getDeclaredMethod("checkService", new Class[]{String.class}).invoke(null, new Object[]{"audio"});
                Object rawManager = Class.forName("android.media.IAudioService$Stub").getDeclaredMethod("asInterface", new Class[]{IBinder.class})
                        .invoke(null, new Object[]{iBinder});
                Class.forName("android.media.IAudioService").getDeclaredMethod("dispatchMediaKeyEvent", new Class[]{KeyEvent.class})
                        .invoke(rawManager, new Object[]{dnEvent});
                Class.forName("android.media.IAudioService").getDeclaredMethod("dispatchMediaKeyEvent", new Class[]{KeyEvent.class})
                        .invoke(rawManager, new Object[]{upEvent});
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }
    }

    /**
     * Set in onServiceConnected and cleared on disconnect; callers must allow for null.
     */
    private IEqualizerService equalizerService = null;

    /**
     * A tap first ensures RECORD_AUDIO on Marshmallow and later. With it, the tap only hides the
     * controls at once, and only when no overlay popup is up, music plays and the panel is
     * showing.
     */
    private View.OnClickListener visualizerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Analytics.logEvent(EQActivity.this, "mVisualizerListener");
            } catch (Exception | NoClassDefFoundError e) {

            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                    && ContextCompat.checkSelfPermission(EQActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(EQActivity.this,
                        new String[]{
                                Manifest.permission.RECORD_AUDIO},
                        recordAudioRequestCode);
            } else {
                if (overlayPopup != null && overlayPopup.isShowing()) {
                    return;
                }
                if (playButton.getVisibility() != View.GONE) {
                    return;
                }
                if (controlPanel.getVisibility() != View.VISIBLE) {
                    return;
                }
                hideControls();
            }
        }
    };

    /**
     * While the panel or the overlay popup is out, a touch only restarts the hide and returns
     * false, so the click listener still gets the tap. While both are hidden, ACTION_DOWN reveals
     * the panel (if music plays) and the popup's close view; returning true consumes the gesture
     * so no click follows.
     */
    private View.OnTouchListener visualizerTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (popupVisible) {
                removeHideMessage();
                scheduleHide();
                return false;
            }
            if (controlsVisible) {
                removeHideMessage();
                scheduleHide();
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (playButton.getVisibility() == View.GONE) {
                    controlsVisible = true;
                    Animation a = AnimationUtils.loadAnimation(EQActivity.this, R.anim.y);
                    controlPanel.setVisibility(View.VISIBLE);
                    controlPanel.startAnimation(a);
                }
                if (overlayPopup != null && overlayPopup.isShowing() && popupCloseView.getVisibility() == View.GONE) {
                    popupCloseView.setVisibility(View.VISIBLE);
                    popupVisible = true;
                    Animation a = AnimationUtils.loadAnimation(EQActivity.this, R.anim.y);
                    popupCloseView.startAnimation(a);
                }
                removeHideMessage();
                scheduleHide();
            }
            return true;
        }
    };

    /**
     * Lays out the equalizer bands once the views have been measured, then binds the
     * equalizer service.
     */

    Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The view animator found in bindViews stands for layout readiness: until it has a
            // positive size the runnable posts itself again.
            View faces = findViewById(R.id.jb);

            if (faces == null || faces.getWidth() <= 0
                    || faces.getHeight() <= 0) {
                // The view has not been initialised yet
                mHandler.postDelayed(this, 50);
                return;
            } else {
                mHandler.removeCallbacks(this);
            }
            vibrationEnabled = preferences.getBoolean(
                    "enable_vibration", true);

            int offset;

            // The seek bars and band layouts are offset by half the thumb width; a 48 px thumb
            // gives 24. When the thumb has no bounds yet, or before Jelly Bean where getThumb is
            // missing, 30 dp is used: at density 2, 30 times 2 plus 0.5 truncates to 60 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int thumbWidth = bandSeekBar1.getThumb().getBounds().width();
                offset = (int) (thumbWidth * 0.5);
                if (offset == 0) {
                    offset = (int) (30.0F * getResources().getDisplayMetrics().density + 0.5F);
                }
            } else {
                offset = (int) (30.0F * getResources().getDisplayMetrics().density + 0.5F);
            }

            if (offset == 0) {
                offset = (int) (30.0F * getResources().getDisplayMetrics().density + 0.5F);
            }

            // One LayoutParams object, taken from the first band layout, is applied to all five,
            // so each band gets the same top and bottom margin.
            final RelativeLayout.LayoutParams layoutInfo = (RelativeLayout.LayoutParams) bandLayout1
                    .getLayoutParams();
            layoutInfo.setMargins(0, offset, 0, offset);
            bandSeekBar1.setThumbOffset(offset);
            bandSeekBar1.setPadding(offset, 0, offset, 0);
            bandLayout1.setLayoutParams(layoutInfo);
            bandSeekBar2.setThumbOffset(offset);
            bandSeekBar2.setPadding(offset, 0, offset, 0);
            bandLayout2.setLayoutParams(layoutInfo);
            bandSeekBar3.setThumbOffset(offset);
            bandSeekBar3.setPadding(offset, 0, offset, 0);
            bandLayout3.setLayoutParams(layoutInfo);
            bandSeekBar4.setThumbOffset(offset);
            bandSeekBar4.setPadding(offset, 0, offset, 0);
            bandLayout4.setLayoutParams(layoutInfo);
            bandSeekBar5.setThumbOffset(offset);
            bandSeekBar5.setPadding(offset, 0, offset, 0);
            bandLayout5.setLayoutParams(layoutInfo);
            // Binding happens only now, after the sliders are laid out, so onServiceConnected can
            // set their progress; if binding fails the screen closes.
            serviceHandle = ServiceBinder.bind(EQActivity.this,
                    serviceConnection);
            if (serviceHandle == null) {
                finish();
            }
        }
    };
    private ServiceBinder.ServiceHandle serviceHandle;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            equalizerService = IEqualizerService.Stub.asInterface(binder);

            if (equalizerService == null) {
                // A null interface leaves the screen unconnected with only a long toast.
                Toast.makeText(EQActivity.this, "Connect to the service Erro, please try to restart the bass.", Toast.LENGTH_LONG).show();
            } else {
                try {
                    Log.e("setBandLevel", "onServiceConnected enable:" + equalizerService.isEqualizerEnabled());
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
                EQService.initialToggle = false;
                try {
                    // The value range of the equalizer on the EQ scale is [-15, 15] and the slider progress range is [0, 30]
                    // Therefore, the calculated equalizer level is plus 15.
                    bandSeekBar1.setMax(30);
                    bandSeekBar2.setMax(30);
                    bandSeekBar3.setMax(30);
                    bandSeekBar4.setMax(30);
                    bandSeekBar5.setMax(30);
                    bandSeekBar1.setProgress(15 + equalizerService.getBandLevel(0));
                    bandSeekBar2.setProgress(15 + equalizerService.getBandLevel(1));
                    bandSeekBar3.setProgress(15 + equalizerService.getBandLevel(2));
                    bandSeekBar4.setProgress(15 + equalizerService.getBandLevel(3));
                    bandSeekBar5.setProgress(15 + equalizerService.getBandLevel(4));
                    // Indexed 0 to 4, so the service must supply at least five labels.
                    String[] bandLabels = equalizerService.getBandLabels();

                    bandFreqLabel1.setText(bandLabels[0]);
                    bandFreqLabel2.setText(bandLabels[1]);
                    bandFreqLabel3.setText(bandLabels[2]);
                    bandFreqLabel4.setText(bandLabels[3]);
                    bandFreqLabel5.setText(bandLabels[4]);

                    // Each preset that does not match sets R.string.dx, marks the levels unsaved
                    // and refreshes the notification; the first match takes the restore path below
                    // and returns.
                    for (int i = 0; i < presets.size(); i++) {
                        if (equalizerService.getBandLevel(0) == presets
                                .get(i).getBand1()
                                && equalizerService.getBandLevel(1) == presets
                                .get(i).getBand2()
                                && equalizerService.getBandLevel(2) == presets
                                .get(i).getBand3()
                                && equalizerService.getBandLevel(3) == presets
                                .get(i).getBand4()
                                && equalizerService.getBandLevel(4) == presets
                                .get(i).getBand5()) {

                            presetName.setText(presets.get(i).getName());
                            EQService.statusSuffix = presets.get(i).getName();
                            if (equalizerService != null) {
                                equalizerService.setNotificationShown(true);
                            }

                            presetUnsaved = false;


                            // A volume above 0 maps onto the knob arc with the same formula as
                            // increaseVolume and enables the knob; 0 places knob and arc at
                            // minDegree.
                            float vol = equalizerService.getCurrentVolume();
                            if (vol > 0) {
                                volumeKnob.setDegree(1F * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                                volumeKnob.invalidate();
                                volumeArc.setDegree(1F * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                                volumeKnob.setEnabled(true);
                            } else {
                                volumeKnob.setDegree(volumeKnob.minDegree);
                                volumeKnob.invalidate();
                                volumeArc.setDegree(volumeKnob.minDegree);
                            }
                            volumeText.setText((int) vol + "");
                            currentVolume = vol;

                            // Strengths use the same fraction-of-arc formula; half the maximum
                            // lands halfway along arcSpan from minDegree.
                            float bass = equalizerService.getBassStrength();
                            bassKnob.setDegree(bass / EQService.maxBassStrength * bassKnob.arcSpan + bassKnob.minDegree);
                            bassArc.setDegree(bass / EQService.maxBassStrength * bassKnob.arcSpan + bassKnob.minDegree);
                            // The knob's step (0..12) as the bass knob listener computes it; it
                            // seeds the step that listener compares against.
                            lastBassStep = (int) (bass / EQService.maxBassStrength * 12);

                            float virtual = equalizerService.getVirtualizerStrength();
                            virtualizerKnob.setDegree(virtual / EQService.maxVirtualizerStrength * virtualizerKnob.arcSpan + virtualizerKnob.minDegree);
                            virtualizerArc.setDegree(virtual / EQService.maxVirtualizerStrength * virtualizerKnob.arcSpan + virtualizerKnob.minDegree);
                            lastVirtualizerStep = (int) (virtual / EQService.maxVirtualizerStrength * 12);

                            // Disabled dims the sliders, knobs, labels and preset name and swaps
                            // the toggle and arc images; enabled restores the normal colors, as
                            // uiReceiver does.
                            if (!equalizerService.isEqualizerEnabled()) {

                                bandSeekBar1.setEnabled(false);
                                bandSeekBar2.setEnabled(false);
                                bandSeekBar3.setEnabled(false);
                                bandSeekBar4.setEnabled(false);
                                bandSeekBar5.setEnabled(false);

                                presetName.setEnabled(false);
                                eqToggleButton.setImageResource(R.drawable.gi);
                                virtualizerKnob.setEnabled(false);
                                bassKnob.setEnabled(false);
                                reverbText.setEnabled(false);
                                reverbText.setTextColor(Color.rgb(82, 82, 82));
                                bandValueText1.setTextColor(Color.rgb(82, 82, 82));
                                bandValueText2.setTextColor(Color.rgb(82, 82, 82));
                                bandValueText3.setTextColor(Color.rgb(82, 82, 82));
                                bandValueText4.setTextColor(Color.rgb(82, 82, 82));
                                bandValueText5.setTextColor(Color.rgb(82, 82, 82));
                                presetName.setTextColor(Color.rgb(82, 82, 82));

                                bassArc.setImageResource(R.drawable.iw);
                                virtualizerArc.setImageResource(R.drawable.iw);


                            } else {

                                presetName.setEnabled(true);
                                eqToggleButton.setImageResource(R.drawable.gj);
                                virtualizerKnob.setEnabled(true);
                                bassKnob.setEnabled(true);
                                reverbText.setEnabled(true);
                                reverbText.setTextColor(Color.rgb(209, 209, 209));
                                presetName.setTextColor(Color.rgb(209, 209, 209));

                                bandValueText1.setTextColor(Color.WHITE);
                                bandValueText2.setTextColor(Color.WHITE);
                                bandValueText3.setTextColor(Color.WHITE);
                                bandValueText4.setTextColor(Color.WHITE);
                                bandValueText5.setTextColor(Color.WHITE);

                                bassArc.setImageResource(R.drawable.ix);
                                virtualizerArc.setImageResource(R.drawable.ix);
                            }
                            // Reverb label visibility follows the cached enable_reverb flag.
                            if (!reverbEnabled) {
                                findViewById(R.id.gt).setVisibility(View.GONE);
                                reverbText.setVisibility(View.GONE);

                            } else {
                                findViewById(R.id.gt).setVisibility(View.VISIBLE);
                                reverbText.setVisibility(View.VISIBLE);
                            }

                            // Both branches link the renderer; only when both start flags are set
                            // is the visualizer left unstarted, for toggleVisualizerView to start.
                            if (startEqualizerFirst && startFromNotification) {
                                visualizerView.link(0);
                            } else {
                                visualizerView.link(0);
                                changeVisualizer(null);
                            }
                            // With music playing the control panel slides in, then the
                            // three-second hide restarts.
                            if (playButton.getVisibility() == View.GONE) {

                                controlsVisible = true;
                                Animation a = AnimationUtils.loadAnimation(EQActivity.this, R.anim.y);
                                controlPanel.setVisibility(View.VISIBLE);
                                controlPanel.startAnimation(a);
                            }
                            removeHideMessage();
                            scheduleHide();
                            // Set before the early return so the matched path also unlocks
                            // band-slider writes.
                            serviceReady = true;
                            return;
                        }
                        presetName.setText(R.string.dx);
                        EQService.statusSuffix = getString(R.string.dx);
                        if (equalizerService != null) {
                            equalizerService.setNotificationShown(true);
                        }

                        presetUnsaved = true;
                    }
                    // Same restore as in the matched path, reached when no preset matched.
                    float vol = equalizerService.getCurrentVolume();
                    if (vol <= 0) {
                        volumeKnob.setDegree(volumeKnob.minDegree);
                        volumeKnob.invalidate();
                        volumeArc.setDegree(volumeKnob.minDegree);
                    } else {
                        volumeKnob.setDegree(1F * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                        volumeKnob.invalidate();
                        volumeArc.setDegree(1F * vol / EQService.maxVolume * volumeKnob.arcSpan + volumeKnob.minDegree);
                        volumeKnob.setEnabled(true);
                    }
                    volumeText.setText((int) vol + "");
                    currentVolume = vol;

                    float bass = equalizerService.getBassStrength();
                    bassKnob.setDegree(bass / EQService.maxBassStrength * bassKnob.arcSpan + bassKnob.minDegree);
                    bassArc.setDegree(bass / EQService.maxBassStrength * bassKnob.arcSpan + bassKnob.minDegree);
                    lastBassStep = (int) (bass / EQService.maxBassStrength * 12);


                    float virtual = equalizerService.getVirtualizerStrength();
                    virtualizerKnob.setDegree(virtual / EQService.maxVirtualizerStrength * virtualizerKnob.arcSpan + virtualizerKnob.minDegree);
                    virtualizerArc.setDegree(virtual / EQService.maxVirtualizerStrength * virtualizerKnob.arcSpan + virtualizerKnob.minDegree);
                    lastVirtualizerStep = (int) (virtual / EQService.maxVirtualizerStrength * 12);
                    if (equalizerService.isEqualizerEnabled()) {
                        presetName.setEnabled(true);
                        eqToggleButton.setImageResource(R.drawable.gj);
                        virtualizerKnob.setEnabled(true);
                        bassKnob.setEnabled(true);
                        reverbText.setEnabled(true);
                        reverbText.setTextColor(Color.rgb(209, 209, 209));
                        presetName.setTextColor(Color.rgb(209, 209, 209));

                        bandValueText1.setTextColor(Color.WHITE);
                        bandValueText2.setTextColor(Color.WHITE);
                        bandValueText3.setTextColor(Color.WHITE);
                        bandValueText4.setTextColor(Color.WHITE);
                        bandValueText5.setTextColor(Color.WHITE);

                        bassArc.setImageResource(R.drawable.ix);
                        virtualizerArc.setImageResource(R.drawable.ix);
                    } else {
                        bandSeekBar1.setEnabled(false);
                        bandSeekBar2.setEnabled(false);
                        bandSeekBar3.setEnabled(false);
                        bandSeekBar4.setEnabled(false);
                        bandSeekBar5.setEnabled(false);

                        presetName.setEnabled(false);
                        eqToggleButton.setImageResource(R.drawable.gi);
                        virtualizerKnob.setEnabled(false);
                        bassKnob.setEnabled(false);


                        reverbText.setEnabled(false);
                        reverbText.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText1.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText2.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText3.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText4.setTextColor(Color.rgb(82, 82, 82));
                        bandValueText5.setTextColor(Color.rgb(82, 82, 82));

                        presetName.setTextColor(Color.rgb(82, 82, 82));


                        bassArc.setImageResource(R.drawable.iw);
                        virtualizerArc.setImageResource(R.drawable.iw);

                    }
                    if (!reverbEnabled) {
                        findViewById(R.id.gt).setVisibility(View.GONE);
                        reverbText.setVisibility(View.GONE);

                    } else {
                        findViewById(R.id.gt).setVisibility(View.VISIBLE);
                        reverbText.setVisibility(View.VISIBLE);
                    }

                    // Unlike the matched path, this one starts the visualizer whatever the start
                    // flags are.
                    visualizerView.link(0);
                    changeVisualizer(null);

                    if (playButton.getVisibility() == View.GONE) {

                        controlsVisible = true;
                        Animation a = AnimationUtils.loadAnimation(EQActivity.this, R.anim.y);
                        controlPanel.setVisibility(View.VISIBLE);
                        controlPanel.startAnimation(a);
                    }
                    removeHideMessage();
                    scheduleHide();

                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                serviceReady = true;

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the reference is dropped; the controls keep their last values, and listeners
            // skip service calls until a new connection arrives.
            equalizerService = null;
        }
    };

}
