/*
 * Main equalizer screen: five band sliders, a bass knob and a virtualizer knob, a power toggle, a
 * preset popup backed by EqualizerDao, and either a side drawer or a button leading to
 * AudioActivity. onCreate starts EQService if it is not running, caches preferences, binds the
 * views and posts setupRunnable. That runnable waits for the layout to be measured, sizes the
 * sliders and binds the service. onServiceConnected copies band levels, labels, knob strengths and
 * the enabled state into the views, then sets serviceReady. After that, slider and knob listeners
 * push every change to IEqualizerService, and uiReceiver repaints the enabled state on broadcasts.
 * presets, presetIsCustom and EQService.statusSuffix are shared by the matching, save, rename and
 * delete paths.
 */
package volume.booster.bass.equalizer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ErrorLogger;
import unnamed.Analytics;
import unnamed.TranslucentBars;
import unnamed.EqualizerDao;
import unnamed.ServiceBinder;
import unnamed.IEqualizerService;
import unnamed.EqualizerPreset;
import unnamed.AppShare;
import unnamed.PresetAdapter;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

/**
 * Activity with one onClick that picks its action by comparing the clicked view against stored
 * fields. onItemClick serves the drawer list, and onSharedPreferenceChanged refreshes the cached
 * preference flags while the screen is open.
 */
@SuppressLint("NewApi")
public class EqualizerActivity extends AppCompatActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Handle returned by ServiceBinder.bind inside setupRunnable and passed back to
     * ServiceBinder.unbind in onDestroy; it stays null until the layout has been measured and
     * binding has been attempted.
     */
    private ServiceBinder.ServiceHandle serviceHandle;

    /**
     * audio 不需要打开eq,手动跳转audio
     */
    private View audioButton;

    /**
     * 弹出个提示窗口而矣
     */
    private Dialog rateDialog;

    /**
     * 取消
     */
    private View dialogCancel;
    /**
     * 评分
     */
    private View rateButton;

    /**
     * drawerlayout类
     */
    private DrawerLayout drawerLayout;

    /**
     * drawerlayout的控制开关
     */
    private View drawerToggle;

    /**
     * drawerlayout的list
     */
    private ListView drawerList;

    /**
     * drawerlayout的头view
     */
    private View drawerHeader;

    /**
     * Looked up only when startEqualizerFirst is true, together with drawerHeader; in the other
     * mode these fields stay null.
     */
    private ImageView drawerIcon;
    private TextView drawerTitle;

    /**
     * 总开关按钮
     */
    private ImageView powerButton;

    /**
     * Shows the matched preset's name or the custom label from R.string.dx. The rename and delete
     * handlers compare this text with a preset's name to decide whether that preset is the current
     * one, so the displayed text doubles as the current-preset marker.
     */
    private TextView presetNameText;

    RelativeLayout bandContainer;

    /**
     * Opens showReverbDialog when tapped. The updateui broadcast and onServiceConnected disable
     * and grey it while the equalizer is off.
     */
    private TextView reverbText;

    /**
     * 滑动label
     */
    private TextView bandName0, bandName1, bandName2, bandName3, bandName4;

    /**
     * 滑动表示的值
     */
    private TextView bandValue0, bandValue1, bandValue2, bandValue3, bandValue4;

    /**
     * After onServiceConnected each slider runs from 0 to 30, and progress p stands for band level
     * p - 15, so 15 is flat; for example progress 20 sends +5 and progress 3 sends -12.
     */
    private SeekBar bandSlider0, bandSlider1, bandSlider2, bandSlider3,
            bandSlider4;

    /**
     * Row views whose vertical margins setupRunnable sets to the same offset used for the slider
     * thumbs.
     */
    private View bandRow0, bandRow1, bandRow2, bandRow3, bandRow4;

    /**
     * 旋钮
     */
    private RotatView virtualizerKnob, bassKnob;

    /**
     * 滑动圆弧
     */
    ArcProgressView virtualizerArc, bassArc, virtualizerTrack, bassTrack;

    /**
     * 整个列表
     */
    private List<EqualizerPreset> presets;
    /**
     * Rebuilt from scratch on each showPresetPopup call; it is null until the popup is first
     * opened, and onClick treats null as "not showing".
     */
    private PopupWindow presetPopup;
    private ListView presetList;
    /**
     * Visible only while presetIsCustom is true, so a new preset can be saved only when the
     * current bands match no stored one.
     */
    private TextView addPresetButton;
    private boolean pendingChange = false;

    /**
     * Storage for presets. An insert or update that fails with a message starting with "UNIQUE" is
     * handled as a name clash by the dialogs in showPresetPopup.
     */
    private EqualizerDao presetStore;

    /**
     * 设置里面的设置
     */
    private boolean startEqualizerFirst = false;

    /**
     * Static copy of the enable_reverb preference. It decides whether the R.id.gt container is
     * shown, both on connect and when the preference changes.
     */
    public static boolean reverbEnabled = true;
    private boolean startFromNotification = false;
    /**
     * Stays false until setupRunnable reads enable_vibration (default true), so nothing vibrates
     * before the layout is ready.
     */
    private boolean vibrationEnabled = false;
    /**
     * Static copies loaded once in onCreate; onSharedPreferenceChanged does not touch these two.
     */
    public static boolean autoStartOnBoot;
    public static boolean colorfulVisualizer;
    // Current Preset
    boolean presetIsCustom = false;

    private AudioManager audioManager;
    Vibrator vibrator;

    /**
     * Last knob steps, progress * 12, used to vibrate once per step change.
     */
    int lastVirtualizerStep;
    int lastBassStep;

    boolean hasPendingLoad = false;

    /**
     * False until onServiceConnected has finished restoring the views. The band listener sends
     * levels only when it is true, and all vibration checks it. Because of this, the setProgress
     * calls made during the restore update only the value labels. onDestroy clears it first.
     */
    private boolean serviceReady = false;
    private boolean hasPendingSync = false;

    /**
     * Binder proxy from onServiceConnected; null before connection and after
     * onServiceDisconnected, so every caller checks it or catches the failure.
     */
    private IEqualizerService equalizerService = null;
    /**
     * Created during construction on the main thread, so setupRunnable and its 50 ms re-posts run
     * on the UI thread and can touch views.
     */
    Handler mHandler = new Handler();

    View pendingDialogView = null;

    // Listen to Service Updates
    private BroadcastReceiver uiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The exit broadcast shows a toast and closes this screen; nothing else is cleaned up
            // here, since onDestroy handles unbinding.
            if (intent.getAction().equals("volume.booster.bass.equalizer.exit")) {
                Toast.makeText(EqualizerActivity.this,
                        getString(R.string.q7), Toast.LENGTH_SHORT).show();
                finish();
            } else if (intent.getAction().equals("volume.booster.bass.equalizer.updateui")) {
                // Broadcasts that arrive before the service connects, or after it disconnects,
                // change nothing; onServiceConnected paints the same state itself when it binds.
                if (equalizerService != null) {
                    try {
                        // Every control is repainted from isEqualizerEnabled: sliders, knobs, labels, power
                        // image and arc images.
                        if (equalizerService.isEqualizerEnabled()) {
                            // Enabled
                            bandSlider0.setEnabled(true);
                            bandSlider1.setEnabled(true);
                            bandSlider2.setEnabled(true);
                            bandSlider3.setEnabled(true);
                            bandSlider4.setEnabled(true);

                            // UI Update
                            presetNameText.setEnabled(true);
                            presetNameText.setTextColor(Color.rgb(209, 209, 209));

                            reverbText.setEnabled(true);
                            reverbText.setTextColor(Color.rgb(209, 209, 209));

                            bandValue0.setTextColor(Color.rgb(255, 255, 255));
                            bandValue1.setTextColor(Color.rgb(255, 255, 255));
                            bandValue2.setTextColor(Color.rgb(255, 255, 255));
                            bandValue3.setTextColor(Color.rgb(255, 255, 255));
                            bandValue4.setTextColor(Color.rgb(255, 255, 255));

                            // gj and h3 mark the enabled look, while gi and h2 mark the disabled
                            // one. onServiceConnected uses the same resources in both of its
                            // branches, so the three paint paths must change together.
                            powerButton.setImageResource(R.drawable.gj);
                            virtualizerKnob.setEnabled(true);
                            bassKnob.setEnabled(true);
                            virtualizerArc
                                    .setImageResource(R.drawable.h3);
                            bassArc
                                    .setImageResource(R.drawable.h3);
                        } else {
                            // Disabled
                            bandSlider0.setEnabled(false);
                            bandSlider1.setEnabled(false);
                            bandSlider2.setEnabled(false);
                            bandSlider3.setEnabled(false);
                            bandSlider4.setEnabled(false);

                            // UI Update
                            presetNameText.setEnabled(false);
                            presetNameText.setTextColor(Color.rgb(82, 82, 82));

                            reverbText.setEnabled(false);
                            reverbText.setTextColor(Color.rgb(82, 82, 82));

                            powerButton.setImageResource(R.drawable.gi);
                            virtualizerKnob.setEnabled(false);
                            bassKnob
                                    .setEnabled(false);
                            bassArc
                                    .setImageResource(R.drawable.h2);
                            virtualizerArc
                                    .setImageResource(R.drawable.h2);

                            bandValue0.setTextColor(Color.rgb(82, 82, 82));
                            bandValue1.setTextColor(Color.rgb(82, 82, 82));
                            bandValue2.setTextColor(Color.rgb(82, 82, 82));
                            bandValue3.setTextColor(Color.rgb(82, 82, 82));
                            bandValue4.setTextColor(Color.rgb(82, 82, 82));
                        }
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle inState) {
        // Starting the service before any binding lets it keep running after this activity
        // unbinds, because a started service is not stopped by unbinding.
        if (!EQService.serviceRunning) {
            startService(new Intent(this, EQService.class));
        }

        super.onCreate(inState);

        // Must run before setContentView further down, since window features cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Flags are cached in fields here. Only enable_vibration,
        // start_equalizer_from_notification and enable_reverb are refreshed later by
        // onSharedPreferenceChanged.
        startEqualizerFirst = prefs.getBoolean("start_equalizer_first",
                false);
        startFromNotification = prefs.getBoolean(
                "start_equalizer_from_notification", false);
        autoStartOnBoot = prefs.getBoolean("auto_start_on_boot", false);
        reverbEnabled = prefs.getBoolean("enable_reverb", true);
        colorfulVisualizer = prefs.getBoolean(
                "enable_colorful_visualizer", false);

        Intent intent = getIntent();
        String action = intent.getAction();

        // On API 21 and up the content is laid out under transparent status and navigation bars.
        // TranslucentBars is then applied on every version.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        TranslucentBars.makeStatusTransparent(this);

        setContentView(R.layout.av);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // db
        presetStore = new EqualizerDao(this);
        // Loaded once here and reloaded only in showPresetPopup; the matching loops in the band
        // listener and onServiceConnected read this list.
        presets = presetStore.getAll();

        // Setup Broadcast Receiver
        IntentFilter iFilter = new IntentFilter();
        // The receiver registered with these actions is unregistered in onDestroy; onReceive acts
        // only on the exit and updateui actions.
        iFilter.addAction("volume.booster.bass.equalizer.exit");
        iFilter.addAction("volume.booster.bass.equalizer.updateui");
        iFilter.addAction("volume.booster.bass.equalizer.sound_state_change");

        registerReceiver(uiReceiver, iFilter);
        // View Binding
        bindViews();

        // Delay Service Connection
        mHandler.post(setupRunnable);

        if (startEqualizerFirst) {

        } else {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics gets matching resume and pause calls for each visible period.
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onDestroy() {
        // serviceReady is cleared before unbinding so that any listener firing during teardown
        // skips service writes and vibration. The preference listener and receiver are then
        // removed to match their registration in onCreate.
        serviceReady = false;
        ServiceBinder.unbind(serviceHandle);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        if (uiReceiver != null) {
            unregisterReceiver(uiReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // dialogCancel and rateButton are assigned only by showReverbDialog; before that they are
        // null and these comparisons simply fail.
        if (v == dialogCancel) {
            rateDialog.cancel();
        } else if (v == rateButton) {
            rateDialog.cancel();
            // The first attempt takes the launch intent of the store app package named here and
            // turns it into a VIEW intent for this package's market URI. If that package is not
            // installed, getLaunchIntentForPackage returns null and the chained call throws, which
            // drops into the generic ACTION_VIEW fallback.
            String s = "market://details?id=" + this.getPackageName();
            try {
                Uri uri = Uri.parse(s);
                Intent localIntent = this.getPackageManager()
                        .getLaunchIntentForPackage("com.android.vending")
                        .setAction(Intent.ACTION_VIEW);
                localIntent.setData(uri);
                this.startActivity(localIntent);
            } catch (Exception e) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
            }
            try {
                // Analytics failures, including a missing class at runtime, are swallowed so that
                // logging never blocks the click.
                Analytics.logEvent(this, "getpay");
            } catch (Exception | NoClassDefFoundError e) {
            }
        } else if (v == drawerToggle) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        } else if (v == audioButton) {
            // This button is visible only when startEqualizerFirst is false; it switches to
            // AudioActivity and closes this screen.
            Intent intent = new Intent(EqualizerActivity.this,
                    AudioActivity.class);
            startActivity(intent);
            finish();
        } else if (v == powerButton) {
            try {
                Analytics.logEvent(this, "eq_off_on_btn");
            } catch (Exception | NoClassDefFoundError e) {
            }
            try {
                // Only flips the service's enabled flag; this handler does not repaint. The
                // controls change when an updateui broadcast reaches uiReceiver. If the service is
                // not yet connected, the null proxy throws and the exception is logged.
                boolean checked = equalizerService.isEqualizerEnabled();
                equalizerService.setEqualizerEnabled(!checked);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if (v == presetNameText) {
            // Open Options Menu
            if (presetPopup == null || !presetPopup.isShowing()) {
                showPresetPopup();
                presetPopup.showAsDropDown(v, 0, 0);
            } else {
                presetPopup.dismiss();
            }
        } else if (v == reverbText) {
            try {
                Analytics.logEvent(this, "reverb_tv");
            } catch (Exception | NoClassDefFoundError e) {
            }
            showReverbDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // When this screen is not the start screen, back returns to AudioActivity. Otherwise back
        // only closes an open drawer and never leaves the activity, since super.onBackPressed is
        // not called.
        if (!startEqualizerFirst) {
            Intent intent = new Intent(EqualizerActivity.this,
                    AudioActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
            }
        }
    }

    /**
     * Called once from onCreate after setContentView. It looks up every control, picks the drawer
     * mode or the audio-button mode, and attaches the knob and slider listeners. Those listeners
     * check equalizerService, so they do nothing to the service before binding.
     */
    public void bindViews() {
        // Equalizer View
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        reverbText = (TextView) findViewById(R.id.gs);
        reverbText.setOnClickListener(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.d7);
        drawerList = (ListView) findViewById(R.id.eq);
        drawerToggle = findViewById(R.id.f9);
        audioButton = findViewById(R.id.ay);

        // With startEqualizerFirst the drawer toggle and list are active and the audio button is
        // hidden; without it the reverse holds.
        if (startEqualizerFirst) {
            drawerLayout.setEnabled(true);
            drawerToggle.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.GONE);
            drawerToggle.setOnClickListener(this);

            // Setup Drawer
            SimpleAdapter adapter = new SimpleAdapter(
                    this,
                    createDrawerItems(),
                    R.layout.c0,
                    new String[]{"title", "img"},
                    new int[]{R.id.in, R.id.ea});

            drawerList.setAdapter(adapter);
            drawerList.setOnItemClickListener(this);

            drawerHeader = findViewById(R.id.gg);
            drawerIcon = (ImageView) findViewById(R.id.gi);
            drawerTitle = (TextView) findViewById(R.id.gh);

        } else {
            drawerLayout.setEnabled(true);
            drawerToggle.setVisibility(View.GONE);
            audioButton.setVisibility(View.VISIBLE);
            audioButton.setOnClickListener(this);
        }

        // In the audio-button mode any drawer state change closes the drawer again, which keeps a
        // swipe from leaving it open.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (!startEqualizerFirst) {
                    drawerLayout.closeDrawers();
                }
            }
        });

        // Bottom
        // Preset Name
        presetNameText = (TextView) findViewById(R.id.g_);
        presetNameText.setOnClickListener(this);

        // Power Button
        powerButton = (ImageView) findViewById(R.id.dj);
        powerButton.setOnClickListener(this);


        bassKnob = (RotatView) findViewById(R.id.bm);

        bassKnob.setArc(45);

        bassKnob.setOnChangeListener(new RotatView.OnDegreeChangeListener() {
            @Override
            public void onDegreeChanged(float f) {
                try {
                    if (equalizerService != null) {
                        // Each knob keeps its last step, progress * 12, and vibrates only when
                        // that step changes, so a slow turn does not buzz on every callback.
                        int step = (int) (bassKnob.getProgress() * 12);
                        if (lastBassStep != step) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }

                            lastBassStep = step;
                        }
                        // The value sent is progress times EQService.maxBassStrength.
                        // onServiceConnected divides getBassStrength by the same constant
                        // to place this knob, so both sides must keep one scale.
                        equalizerService.setBassStrength((int) (bassKnob
                                .getProgress()
                                * EQService.maxBassStrength));
                        // The coloured arc copies the knob's degree on every callback, so arc and
                        // knob stay aligned.
                        bassArc.setDegree(bassKnob.getDegree());
                        // The degree is truncated before the modulo: 44.7 becomes 44 and vibrates,
                        // while 45.2 becomes 45 and does not. A single turn can therefore buzz
                        // both here and from the step check above.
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

        virtualizerKnob = (RotatView) findViewById(R.id.jd);
        virtualizerKnob.setArc(45);
        virtualizerKnob
                .setOnChangeListener(new RotatView.OnDegreeChangeListener() {
                    @Override
                    public void onDegreeChanged(float f) {
                        try {
                            if (equalizerService != null) {
                                // Same step rule as the bass knob: progress times 12, vibrating
                                // once each time the whole step changes.
                                int step = (int) (virtualizerKnob.getProgress() * 12);
                                if (lastVirtualizerStep != step) {
                                    if (vibrationEnabled && serviceReady) {
                                        vibrator.vibrate(new long[]{0, 15}, -1);
                                    }
                                    lastVirtualizerStep = step;
                                }
                                // Sent as progress times EQService.maxVirtualizerStrength. The restore
                                // in onServiceConnected divides getVirtualizerStrength by the same
                                // constant.
                                equalizerService
                                        .setVirtualizerStrength((int) (virtualizerKnob
                                                .getProgress() * EQService.maxVirtualizerStrength));
                                // The coloured arc follows the knob's degree, as for the bass
                                // knob.
                                virtualizerArc.setDegree(virtualizerKnob
                                        .getDegree());
                                // The same 22-degree check as the bass knob, combined with the
                                // vibration flags in a single condition.
                                if ((int) virtualizerKnob.getDegree() % 22 == 0 && vibrationEnabled && serviceReady) {
                                    vibrator.vibrate(new long[]{0, 15}, -1);
                                }
                            }
                        } catch (RemoteException e) {

                            ErrorLogger.log(e);
                        }
                    }
                });
        // Both tracks are full 360-degree rings drawn with h1 behind the coloured arcs. bassArc
        // and virtualizerArc get their degree from the knobs and their h3 or h2 image from the
        // enabled state.
        bassTrack = (ArcProgressView) findViewById(R.id.bp);
        bassTrack.setImageResource(R.drawable.h1);
        bassTrack.setDegree(360f);

        virtualizerTrack = (ArcProgressView) findViewById(R.id.jf);
        virtualizerTrack.setImageResource(R.drawable.h1);
        virtualizerTrack.setDegree(360f);

        bassArc = (ArcProgressView) findViewById(R.id.bo);

        virtualizerArc = (ArcProgressView) findViewById(R.id.je);

        bandSlider0 = (SeekBar) findViewById(R.id.dc);

        bandSlider1 = (SeekBar) findViewById(R.id.dd);

        bandSlider2 = (SeekBar) findViewById(R.id.de);

        bandSlider3 = (SeekBar) findViewById(R.id.df);

        bandSlider4 = (SeekBar) findViewById(R.id.dg);

        bandRow0 = findViewById(R.id.b2);
        bandRow1 = findViewById(R.id.b6);
        bandRow2 = findViewById(R.id.b_);
        bandRow3 = findViewById(R.id.bd);
        bandRow4 = findViewById(R.id.bh);

        bandContainer = (RelativeLayout) findViewById(R.id.b4);

        bandValue0 = (TextView) findViewById(R.id.b3);
        bandValue1 = (TextView) findViewById(R.id.b7);
        bandValue2 = (TextView) findViewById(R.id.ba);
        bandValue3 = (TextView) findViewById(R.id.be);
        bandValue4 = (TextView) findViewById(R.id.bi);

        bandName0 = (TextView) findViewById(R.id.b5);
        bandName1 = (TextView) findViewById(R.id.b9);
        bandName2 = (TextView) findViewById(R.id.bc);
        bandName3 = (TextView) findViewById(R.id.bg);
        bandName4 = (TextView) findViewById(R.id.bk);

        // Array index equals the band index passed to setBandLevel and getBandLevel, and values[i]
        // is the label for slider i.
        final SeekBar[] bands = {bandSlider0, bandSlider1, bandSlider2,
                bandSlider3, bandSlider4};
        final TextView[] values = {bandValue0, bandValue1, bandValue2,
                bandValue3, bandValue4};

        for (int i = 0; i < bands.length; i++) {
            // A separate final copy per iteration, so each listener sends its own band index
            // instead of the loop's last value.
            final int bandIndex = i;
            bands[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {

                    try {
                        // Set New Level
                        if (equalizerService != null && serviceReady) {
                            equalizerService.setBandLevel(bandIndex, progress - 15);

                            // See if it matches a preset
                            for (int i = 0; i < presets.size(); i++) {
                                if (equalizerService.getBandLevel(0) == presets.get(i).getBand1()
                                        && equalizerService.getBandLevel(1) == presets.get(i).getBand2()
                                        && equalizerService.getBandLevel(2) == presets.get(i).getBand3()
                                        && equalizerService.getBandLevel(3) == presets.get(i).getBand4()
                                        && equalizerService.getBandLevel(4) == presets.get(i).getBand5()) {
                                    presetNameText.setText(presets.get(i).getName());
                                    EQService.statusSuffix = presets.get(i).getName();
                                    if (equalizerService != null) {
                                        equalizerService.setNotificationShown(true);
                                    }
                                    presetIsCustom = false;

                                    break;
                                } else {                // Does not match any preset
                                    if (serviceReady) {
                                        presetNameText.setText(R.string.dx);
                                        EQService.statusSuffix = getString(R.string.dx);
                                        if (equalizerService != null) {
                                            equalizerService.setNotificationShown(true);
                                        }
                                        presetIsCustom = true;
                                    }
                                }
                            }
                        }
                        // Updated even before the service is ready. The save and overwrite dialogs
                        // parse these labels, so they must hold plain integers such as "-3".
                        values[bandIndex].setText("" + (progress - 15));
                        // Fires on every progress change once ready, including changes made by
                        // applying a preset, so a preset click may buzz up to five times.
                        if (vibrationEnabled && serviceReady) {
                            vibrator.vibrate(new long[]{0, 15}, -1);
                        }
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * 下拉更换播放preset列表
     */
    private void showPresetPopup() {
        // Rebuilds the whole popup on every call: it reloads presets from storage, inflates a
        // fresh list, wires add, click and long-click handlers, and finally creates the
        // PopupWindow. Showing it is left to the caller in onClick.
        presetPopup = null;

        presets = presetStore.getAll();

        View presetView = getLayoutInflater().inflate(R.layout.bp, null);
        presetList = (ListView) presetView.findViewById(R.id.g8);
        addPresetButton = (TextView) presetView.findViewById(R.id.h8);
        addPresetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first so that the save dialog is not left underneath it.
                if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }

                final Dialog saveDialog = new Dialog(EqualizerActivity.this);
                saveDialog.show();
                // Outside touches do not close the dialog, so only its buttons end it; each of
                // them also hides the soft keyboard.
                saveDialog.setCanceledOnTouchOutside(false);
                Window saveWindow = saveDialog.getWindow();
                saveWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View layout = LayoutInflater.from(EqualizerActivity.this).inflate(R.layout.bv, null);
                saveWindow.setContentView(layout);

                final EditText nameInput = (EditText) layout.findViewById(R.id.gq);
                nameInput.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the keyboard up for the name field. The matching hideSoftInputFromWindow
                // calls in the button handlers close it again.
                imm.showSoftInput(nameInput, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


                layout.findViewById(R.id.h4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty name is rejected with a toast and the dialog stays open for
                        // another try.
                        if (nameInput.getText().toString().equals("")) {
                            Toast.makeText(EqualizerActivity.this, getString(R.string.bl),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            EqualizerPreset entry
                                    = new EqualizerPreset();
                            entry.setName(nameInput.getText().toString());

                            // 设置Band
                            entry.setBand1(Integer.parseInt(bandValue0.getText().toString()));
                            entry.setBand2(Integer.parseInt(bandValue1.getText().toString()));
                            entry.setBand3(Integer.parseInt(bandValue2.getText().toString()));
                            entry.setBand4(Integer.parseInt(bandValue3.getText().toString()));
                            entry.setBand5(Integer.parseInt(bandValue4.getText().toString()));
                            try {
                                // On success the new preset becomes current: the label, the
                                // service's status text and presetIsCustom are all updated before
                                // the dialog closes.
                                presetStore.insert(entry);
                                presetNameText.setText(nameInput
                                        .getText().toString());
                                EQService.statusSuffix = nameInput
                                        .getText().toString();
                                if (equalizerService != null) {
                                    equalizerService.setNotificationShown(true);
                                }
                                presetIsCustom = false;

                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm.isActive()) {
                                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                                }

                                saveDialog.dismiss();
                            } catch (Exception e) {
                                // A name clash opens a confirm dialog instead of failing. Other
                                // exceptions are ignored here and the save dialog stays open.
                                if (e.getMessage().startsWith("UNIQUE")) {// 判断异常是否相等
                                    final Dialog overwriteDialog = new Dialog(EqualizerActivity.this);
                                    overwriteDialog.show();
                                    overwriteDialog.setCanceledOnTouchOutside(false);
                                    Window window = overwriteDialog.getWindow();
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    View layout = LayoutInflater.from(EqualizerActivity.this).inflate(R.layout.bt, null);
                                    window.setContentView(layout);
                                    final View overwriteButton = layout.findViewById(R.id.gr);
                                    overwriteButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Overwrite rebuilds the entry from the same labels
                                            // and stores it with update, keyed by the typed name,
                                            // rather than with insert.
                                            EqualizerPreset entry
                                                    = new EqualizerPreset();
                                            entry.setName(nameInput.getText().toString());

                                            entry.setBand1(Integer.parseInt(bandValue0.getText().toString()));
                                            entry.setBand2(Integer.parseInt(bandValue1.getText().toString()));
                                            entry.setBand3(Integer.parseInt(bandValue2.getText().toString()));
                                            entry.setBand4(Integer.parseInt(bandValue3.getText().toString()));
                                            entry.setBand5(Integer.parseInt(bandValue4.getText().toString()));
                                            presetStore.update(entry, nameInput.getText().toString());
                                            presetNameText.setText(nameInput
                                                    .getText().toString());
                                            EQService.statusSuffix = nameInput
                                                    .getText().toString();
                                            try {
                                                if (equalizerService != null) {
                                                    equalizerService.setNotificationShown(true);
                                                }
                                            } catch (RemoteException e) {
                                            }
                                            presetIsCustom = false;

                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            if (imm.isActive()) {
                                                imm.hideSoftInputFromWindow(overwriteButton.getWindowToken(), 0);
                                            }
                                            // Both the confirm dialog and the save dialog
                                            // underneath it are closed, ending the whole save
                                            // flow.
                                            overwriteDialog.dismiss();
                                            saveDialog.dismiss();
                                        }
                                    });

                                    layout.findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            overwriteDialog.cancel();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });

                // Cancel closes the save dialog without storing anything, hiding the keyboard
                // first.
                layout.findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                        }
                        saveDialog.dismiss();
                    }
                });
            }
        });
        // 显示add 按钮
        if (presetIsCustom) {
            addPresetButton.setVisibility(View.VISIBLE);
        } else {
            addPresetButton.setVisibility(View.GONE);
        }

        PresetAdapter presetAdapter
                = new PresetAdapter(this, presets);

        presetList.setAdapter(presetAdapter);
        presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup only exists while open, so presetPopup is not null here.
                presetNameText.setText(presets.get(position).getName());
                EQService.statusSuffix = presets.get(position).getName();
                presetIsCustom = false;
                if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }

                try {
                    if (equalizerService != null) {
                        equalizerService.setNotificationShown(true);
                    }
                    final SeekBar[] bands = {bandSlider0, bandSlider1, bandSlider2, bandSlider3,
                            bandSlider4};
                    // Each slider is set to band + 15; for example a band of -3 becomes progress
                    // 12. Every setProgress that changes a value fires onProgressChanged, which
                    // sends the level and re-runs matching. A slider already at that value fires
                    // nothing.
                    bands[0].setProgress(presets.get(position).getBand1() + 15);
                    bands[1].setProgress(presets.get(position).getBand2() + 15);
                    bands[2].setProgress(presets.get(position).getBand3() + 15);
                    bands[3].setProgress(presets.get(position).getBand4() + 15);
                    bands[4].setProgress(presets.get(position).getBand5() + 15);
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }

            }
        });
        // Long press opens an edit dialog whose buttons delete or rename the pressed preset, after
        // an optional 30 ms vibration.
        presetList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // 产生震荡
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{0, 30}, -1);
                }
                if (presetPopup.isShowing()) {
                    presetPopup.dismiss();
                }
                final Dialog editDialog = new Dialog(EqualizerActivity.this);
                editDialog.show();
                editDialog.setCanceledOnTouchOutside(false);
                final Window editWindow = editDialog.getWindow();
                editWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View layout = LayoutInflater.from(EqualizerActivity.this).inflate(R.layout.as, null);
                editWindow.setContentView(layout);

                final EditText nameInput = (EditText) layout.findViewById(R.id.gq);
                nameInput.setText(presets.get(position).getName());
                nameInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameInput, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                layout.findViewById(R.id.cw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the entry from storage only; the in-memory presets list keeps it
                        // until the next showPresetPopup reload. If it was the current preset, the
                        // label falls back to custom.
                        presetStore.delete(presets.get(position));
                        if (presetNameText.getText().equals(presets.get(position).getName())) {
                            presetNameText.setText(R.string.dx);
                            EQService.statusSuffix = getString(R.string.dx);
                            if (equalizerService != null) {
                                try {
                                    equalizerService.setNotificationShown(true);
                                } catch (RemoteException e) {
                                }
                            }
                            presetIsCustom = true;
                        }

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                        }
                        editDialog.dismiss();
                    }
                });

                layout.findViewById(R.id.h4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (nameInput.getText().toString().equals("")) {
                            Toast.makeText(EqualizerActivity.this, getString(R.string.bl),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The label is renamed only when the edited preset is the current
                                // one. update receives the old entry and the new name.
                                if (presetNameText.getText().equals(
                                        presets.get(position).getName())) {
                                    presetNameText.setText(nameInput.getText()
                                            .toString());
                                    EQService.statusSuffix = nameInput.getText()
                                            .toString();
                                    if (equalizerService != null) {
                                        equalizerService
                                                .setNotificationShown(true);
                                    }
                                    presetIsCustom = false;
                                }
                                presetStore.update(presets.get(position),
                                        nameInput.getText()
                                                .toString());
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm.isActive()) {
                                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                                }
                                editDialog.dismiss();
                            } catch (Exception e) {
                                // A rename that clashes with an existing name shows a toast and
                                // leaves the dialog open; other failures are ignored.
                                if (e.getMessage().startsWith("UNIQUE")) {// 判断异常是否相等
                                    Toast.makeText(EqualizerActivity.this, getString(R.string.dp),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                });

                return false;
            }
        });

        // Width comes from presetNameText's measured width so the dropdown lines up under it. A
        // non-null background together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        presetPopup = new PopupWindow(presetView, presetNameText.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        presetPopup.setOutsideTouchable(true);
        presetPopup.setBackgroundDrawable(new BitmapDrawable());
        presetPopup.setFocusable(true);
        presetPopup.setAnimationStyle(R.style.jz);
    }

    // Drawer items
    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        switch (position) {
            case 0:
                Intent intent = new Intent(EqualizerActivity.this,
                        AudioActivity.class);
                intent.putExtra("waitForVisualizer", "wait");
                intent.putExtra("isNeedSleep", false);
                startActivity(intent);

                // Return to Main Activity (if not starting)
                if (!prefs.getBoolean("start_equalizer_first", false)) {
                    finish();
                }
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                }
                break;
            case 1:
                // commit writes full_screen_model synchronously, so the value is stored before
                // EQActivity is started with the unfullscreen extra.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("full_screen_model", false).commit();
                Intent eqIntent = new Intent(EqualizerActivity.this,
                        EQActivity.class);
                eqIntent.putExtra("waitForVisualizer", "wait");
                eqIntent.putExtra("unfullscreen", "unfull");
                startActivity(eqIntent);
                finish();
                break;
            case 2:
                startActivity(new Intent(this, SettingsActivity.class));
                finish();
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                }
                break;
            case 3:
                AppShare.share(this, getPackageName());
                break;
            default:
                break;
        }
    }


    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, String key) {
        // Only three keys are handled, and all are read from the prefs field, which holds the same
        // default preferences that registered this listener.
        if ("enable_vibration".equals(key)) {
            vibrationEnabled = prefs.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            startFromNotification = prefs.getBoolean(
                    "start_equalizer_from_notification", false);
        } else if ("enable_reverb".equals(key)) {
            // Shows or hides the R.id.gt container at once; a failed lookup is logged rather than
            // thrown.
            reverbEnabled = prefs.getBoolean("enable_reverb", false);
            try {
                if (reverbEnabled) {
                    findViewById(R.id.gt).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.gt).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

    }

    /**
     * Builds a new dialog on every call and reassigns dialogCancel and rateButton. That is how
     * onClick recognises them: cancel closes the dialog, and the other button opens the market
     * page.
     */
    private void showReverbDialog() {
        rateDialog = new Dialog(EqualizerActivity.this);
        rateDialog.show();
        rateDialog.setCanceledOnTouchOutside(false);
        Window window = rateDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout = LayoutInflater.from(this).inflate(R.layout.az, null);
        window.setContentView(layout);

        dialogCancel = layout.findViewById(R.id.fj);
        rateButton = layout.findViewById(R.id.g7);
        dialogCancel.setOnClickListener(this);
        rateButton.setOnClickListener(this);

    }

    /**
     * Returns four maps whose "title" and "img" keys match the from array of the SimpleAdapter in
     * bindViews; their order fixes the positions that onItemClick switches on.
     */
    private List<Map<String, Object>> createDrawerItems() {
        List<Map<String, Object>> items = new ArrayList<>();

        // Get Resources
        Resources resources = getResources();

        Map<String, Object> item = new HashMap<>();
        item.put("title", resources.getString(R.string.e0));
        item.put("img", R.drawable.ju);
        items.add(item);

        item = new HashMap<>();
        item.put("title", resources.getString(R.string.ds));
        item.put("img", R.drawable.jq);
        items.add(item);

        // Preferences
        item = new HashMap<>();
        item.put("title", resources.getString(R.string.db));
        item.put("img", R.drawable.jr);
        items.add(item);

        item = new HashMap<>();
        item.put("title", resources.getString(R.string.cp));
        item.put("img", R.drawable.js);
        items.add(item);

        item = new HashMap<>();

        return items;
    }

    /**
     * Assigned in onCreate before bindViews and setupRunnable run, so every later reader sees it
     * set.
     */
    private SharedPreferences prefs;
    Runnable setupRunnable = new Runnable() {
        @Override
        public void run() {
            View dynamicLayout = findViewById(R.id.dn);
            // The thumb bounds and row layout parameters are usable only after layout, so the
            // runnable keeps waiting until R.id.dn has a non-zero width and height.
            if (dynamicLayout != null && dynamicLayout.getWidth() > 0
                    && dynamicLayout.getHeight() > 0) {
                // Removes any other queued copy so the setup below runs once.
                mHandler.removeCallbacks(this);


                // Read in Preferences
                vibrationEnabled = prefs.getBoolean("enable_vibration",
                        true);

                int sbOffset = 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The offset is half the thumb's width. When that is 0, or on versions before
                    // Jelly Bean, it falls back to 40 dp rounded: density 2.0 gives 80.5 and then
                    // 80 px, and density 0.75 gives 30.5 and then 30 px.
                    sbOffset = (int) (bandSlider0.getThumb().getBounds()
                            .width() * 0.5);
                    if (sbOffset == 0) {
                        // We don't have a dimension yet, guessing is hard with
                        // dpi/resolution etc so use a fail safe
                        sbOffset = (int) ((40 * getResources()
                                .getDisplayMetrics().density) + 0.5f);
                    }
                } else {
                    // We are pre-JB so we can't get the actual thumb
                    // dimensions.
                    // This should be fairly close to a normal drawable size
                    sbOffset = (int) ((40 * getResources().getDisplayMetrics().density) + 0.5f);
                }

                if (sbOffset == 0) {
                    sbOffset = (int) ((40 * getResources().getDisplayMetrics().density) + 0.5f);
                }

                // One LayoutParams object taken from row 0 gets the margins and is then assigned
                // to all five rows, so every row ends up with the same vertical margins.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bandRow0
                        .getLayoutParams();
                params.setMargins(0, sbOffset, 0, sbOffset);

                // The thumb offset and the horizontal padding use the same value so the thumb fits
                // fully inside the track at both ends.
                bandSlider0.setThumbOffset(sbOffset);
                bandSlider0.setPadding(sbOffset, 0, sbOffset, 0);
                bandRow0.setLayoutParams(params);

                bandSlider1.setThumbOffset(sbOffset);
                bandSlider1.setPadding(sbOffset, 0, sbOffset, 0);
                bandRow1.setLayoutParams(params);

                bandSlider2.setThumbOffset(sbOffset);
                bandSlider2.setPadding(sbOffset, 0, sbOffset, 0);
                bandRow2.setLayoutParams(params);

                bandSlider3.setThumbOffset(sbOffset);
                bandSlider3.setPadding(sbOffset, 0, sbOffset, 0);
                bandRow3.setLayoutParams(params);

                bandSlider4.setThumbOffset(sbOffset);
                bandSlider4.setPadding(sbOffset, 0, sbOffset, 0);
                bandRow4.setLayoutParams(params);

                // Setup Service Connection
                serviceHandle = ServiceBinder.bind(EqualizerActivity.this
                        , serviceConnection);
                if (serviceHandle == null) {
                    finish();
                }
            } else {
                mHandler.postDelayed(this, 50);
            }
        }
    };

    // Service Connection
    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Restores the whole screen from the service in order: slider range, levels, band labels,
        // preset name, knob angles, enabled look and reverb visibility. Only after that is
        // serviceReady set, so the restore's own listener callbacks do not send anything back.
        @Override
        public void onServiceConnected(ComponentName comp, IBinder binder) {
            equalizerService = IEqualizerService.Stub.asInterface(binder);

            if (equalizerService != null) {
                // Inform Service its okay
                EQService.initialToggle = false;
                try {
                    // Range 0 to 30 matches the ±15 offset that both the listeners and the preset
                    // code use.
                    bandSlider0.setMax(30);
                    bandSlider1.setMax(30);
                    bandSlider2.setMax(30);
                    bandSlider3.setMax(30);
                    bandSlider4.setMax(30);
                    // Setup Sliders and Values
                    bandSlider0
                            .setProgress(equalizerService.getBandLevel(0) + 15);
                    bandSlider1
                            .setProgress((equalizerService.getBandLevel(1) + 15));
                    bandSlider2
                            .setProgress((equalizerService.getBandLevel(2) + 15));
                    bandSlider3
                            .setProgress((equalizerService.getBandLevel(3) + 15));
                    bandSlider4
                            .setProgress((equalizerService.getBandLevel(4) + 15));
                    // Needs at least five labels; a shorter array throws, and the catch below
                    // skips the rest of the restore.
                    String[] bandNames = equalizerService.getBandLabels();
                    bandName0.setText(bandNames[0]);
                    bandName1.setText(bandNames[1]);
                    bandName2.setText(bandNames[2]);
                    bandName3.setText(bandNames[3]);
                    bandName4.setText(bandNames[4]);

                    // See if it matches a preset
                    for (int i = 0; i < presets.size(); i++) {
                        if (equalizerService.getBandLevel(0) == presets.get(i).getBand1()
                                && equalizerService.getBandLevel(1) == presets.get(i).getBand2()
                                && equalizerService.getBandLevel(2) == presets.get(i).getBand3()
                                && equalizerService.getBandLevel(3) == presets.get(i).getBand4()
                                && equalizerService.getBandLevel(4) == presets.get(i).getBand5()) {
                            presetNameText.setText(presets.get(i).getName());
                            EQService.statusSuffix = presets.get(i).getName();

                            if (equalizerService != null) {
                                equalizerService.setNotificationShown(true);
                            }
                            presetIsCustom = false;

                            // Knob angle is strength / max * arcSpan + minDegree; a strength of
                            // half the maximum puts the knob at minDegree + arcSpan / 2.
                            float strength = equalizerService
                                    .getBassStrength();

                            // Knob angle is strength / maxBassStrength * arcSpan +
                            // minDegree, the inverse of the listener that sends progress *
                            // maxBassStrength. A strength equal to maxBassStrength places the knob
                            // at minDegree + arcSpan.
                            bassKnob.setDegree(strength
                                    / EQService.maxBassStrength
                                    * bassKnob.arcSpan
                                    + bassKnob.minDegree);
                            bassArc.setDegree(strength
                                    / EQService.maxBassStrength
                                    * bassKnob.arcSpan
                                    + bassKnob.minDegree);
                            // Seeds lastBassStep from the restored strength so the first knob move
                            // compares against the restored position.
                            lastBassStep = (int) strength
                                    / EQService.maxBassStrength * 12;

                            strength = equalizerService.getVirtualizerStrength();

                            // The same mapping applies to the other knob, using
                            // EQService.maxVirtualizerStrength as the scale that its listener multiplies
                            // by.
                            virtualizerKnob.setDegree(strength
                                    / EQService.maxVirtualizerStrength
                                    * virtualizerKnob.arcSpan
                                    + virtualizerKnob.minDegree);
                            virtualizerArc.setDegree(strength
                                    / EQService.maxVirtualizerStrength
                                    * virtualizerKnob.arcSpan
                                    + virtualizerKnob.minDegree);
                            lastVirtualizerStep = (int) strength
                                    / EQService.maxVirtualizerStrength * 12;

                            // Inactive
                            if (!equalizerService.isEqualizerEnabled()) {
                                bandSlider0.setEnabled(false);
                                bandSlider1.setEnabled(false);
                                bandSlider2.setEnabled(false);
                                bandSlider3.setEnabled(false);
                                bandSlider4.setEnabled(false);
                                presetNameText.setEnabled(false);

                                powerButton
                                        .setImageResource(R.drawable.gi);
                                virtualizerKnob.setEnabled(false);
                                bassKnob
                                        .setEnabled(false);
                                reverbText.setEnabled(false);
                                reverbText.setTextColor(Color.rgb(82, 82, 82));

                                bandValue0.setTextColor(Color.rgb(82, 82, 82));
                                bandValue1.setTextColor(Color.rgb(82, 82, 82));
                                bandValue2.setTextColor(Color.rgb(82, 82, 82));
                                bandValue3.setTextColor(Color.rgb(82, 82, 82));
                                bandValue4.setTextColor(Color.rgb(82, 82, 82));

                                presetNameText.setTextColor(Color.rgb(82, 82, 82));

                                bassArc
                                        .setImageResource(R.drawable.h2);
                                virtualizerArc
                                        .setImageResource(R.drawable.h2);
                            } else {
                                presetNameText.setEnabled(true);

                                powerButton
                                        .setImageResource(R.drawable.gj);
                                virtualizerKnob.setEnabled(true);
                                bassKnob
                                        .setEnabled(true);
                                reverbText.setEnabled(true);
                                reverbText.setTextColor(Color.rgb(209, 209, 209));
                                presetNameText
                                        .setTextColor(Color.rgb(209, 209, 209));

                                bandValue0.setTextColor(Color
                                        .rgb(255, 255, 255));
                                bandValue1.setTextColor(Color
                                        .rgb(255, 255, 255));
                                bandValue2.setTextColor(Color
                                        .rgb(255, 255, 255));
                                bandValue3.setTextColor(Color
                                        .rgb(255, 255, 255));
                                bandValue4.setTextColor(Color
                                        .rgb(255, 255, 255));
                                bassArc
                                        .setImageResource(R.drawable.h3);
                                virtualizerArc
                                        .setImageResource(R.drawable.h3);
                            }
                            // Reverb visibility is applied here as well, because this branch
                            // returns before the shared code below.
                            if (reverbEnabled) {
                                findViewById(R.id.gt).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.gt).setVisibility(
                                        View.GONE);
                            }
                            // Set before the early return, because the shared line that sets
                            // serviceReady later on is skipped by the return.
                            serviceReady = true;
                            return;
                        } else {
                            // No Preset named Custom
                            presetNameText.setText(R.string.dx);
                            EQService.statusSuffix = getString(R.string.dx);

                            if (equalizerService != null) {
                                equalizerService.setNotificationShown(true);
                            }
                            presetIsCustom = true;
                        }
                    }

                    // The path taken when no preset matched: the knob restore repeats the mapping
                    // used in the matched branch.
                    float strength = equalizerService
                            .getBassStrength();

                    bassKnob.setDegree(strength
                            / EQService.maxBassStrength
                            * bassKnob.arcSpan + bassKnob.minDegree);
                    bassArc.setDegree(strength
                            / EQService.maxBassStrength
                            * bassKnob.arcSpan + bassKnob.minDegree);
                    lastBassStep = (int) strength / EQService.maxBassStrength * 12;

                    strength = equalizerService.getVirtualizerStrength();
                    virtualizerKnob.setDegree(strength
                            / EQService.maxVirtualizerStrength
                            * virtualizerKnob.arcSpan
                            + virtualizerKnob.minDegree);
                    virtualizerArc.setDegree(strength
                            / EQService.maxVirtualizerStrength
                            * virtualizerKnob.arcSpan
                            + virtualizerKnob.minDegree);
                    lastVirtualizerStep = (int) strength
                            / EQService.maxVirtualizerStrength * 12;

                    // See if entire EQ is active or not
                    if (equalizerService.isEqualizerEnabled()) {
                        // Active
                        presetNameText.setEnabled(true);

                        powerButton
                                .setImageResource(R.drawable.gj);
                        virtualizerKnob.setEnabled(true);
                        bassKnob
                                .setEnabled(true);
                        reverbText.setEnabled(true);
                        reverbText.setTextColor(Color.rgb(209, 209, 209));
                        presetNameText.setTextColor(Color.rgb(209, 209, 209));

                        bandValue0.setTextColor(Color.rgb(255, 255, 255));
                        bandValue1.setTextColor(Color.rgb(255, 255, 255));
                        bandValue2.setTextColor(Color.rgb(255, 255, 255));
                        bandValue3.setTextColor(Color.rgb(255, 255, 255));
                        bandValue4.setTextColor(Color.rgb(255, 255, 255));

                        bassArc
                                .setImageResource(R.drawable.h3);
                        virtualizerArc
                                .setImageResource(R.drawable.h3);
                    } else {
                        bandSlider0.setEnabled(false);
                        bandSlider1.setEnabled(false);
                        bandSlider2.setEnabled(false);
                        bandSlider3.setEnabled(false);
                        bandSlider4.setEnabled(false);
                        presetNameText.setEnabled(false);

                        powerButton
                                .setImageResource(R.drawable.gi);
                        virtualizerKnob.setEnabled(false);
                        bassKnob
                                .setEnabled(false);
                        reverbText.setEnabled(false);
                        reverbText.setTextColor(Color.rgb(82, 82, 82));

                        bandValue0.setTextColor(Color.rgb(82, 82, 82));
                        bandValue1.setTextColor(Color.rgb(82, 82, 82));
                        bandValue2.setTextColor(Color.rgb(82, 82, 82));
                        bandValue3.setTextColor(Color.rgb(82, 82, 82));
                        bandValue4.setTextColor(Color.rgb(82, 82, 82));

                        presetNameText.setTextColor(Color.rgb(82, 82, 82));

                        bassArc
                                .setImageResource(R.drawable.h2);
                        virtualizerArc
                                .setImageResource(R.drawable.h2);
                    }

                    if (reverbEnabled) {
                        findViewById(R.id.gt).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.gt).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                serviceReady = true;
            } else {
                // Notify User
                Toast.makeText(EqualizerActivity.this,
                        "Connect to the service Erro, please try to restart the bass.",
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName comp) {
            // Clearing the proxy makes the listeners and uiReceiver skip their service calls until
            // a new connection arrives.
            equalizerService = null;
        }
    };
}
