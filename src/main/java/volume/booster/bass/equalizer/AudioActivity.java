/*
 * Drives the main booster screen: it binds to an equalizer service, lets a rotary knob and the
 * hardware volume keys set the service's volume, and shows a music-control strip, an audio
 * visualizer and a navigation drawer. onCreate starts EQService when its static flag says it is
 * not running, registers receivers, wires the views and binds; onServiceConnected then loads the
 * service's volume into the knob and starts the visualizer. The static EQService.visualizerIndex,
 * stepped modulo 10 and saved to preferences, selects renderers on the VisualizerView for slots 0
 * to 3 and a VisualizerFactory view in visualizerContainer for slots 4 to 9. Every reveal of the
 * controls cancels and re-posts message 1 on hideHandler, which hides them 3 seconds later.
 */
package volume.booster.bass.equalizer;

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
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvaro.tool.visualizer.VisualizerBassBoosterActivity;
import net.fenvaro.tool.visualizer.visualizer.VisualizerView;

import unnamed.ErrorLogger;
import unnamed.Analytics;
import unnamed.TranslucentBars;
import unnamed.CompatibilityChecker;
import unnamed.VisualizerFactory;
import unnamed.SharedPaints;
import unnamed.BarRenderer;
import unnamed.CircleRenderer;
import unnamed.SpiralRenderer;
import unnamed.PeakRenderer;
import unnamed.RotationUtils;
import unnamed.ServiceBinder;
import unnamed.IEqualizerService;
import unnamed.AppShare;
import unnamed.NotificationHelper;

import volume.booster.bass.equalizer.receiver.MusicInfo;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@SuppressLint("NewApi")
public class AudioActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code for RECORD_AUDIO when asked from the visualizer, fullscreen and permission
     * buttons. A grant rebuilds the inline visualizer exactly as for startupPermissionRequest;
     * only a denial under this code brings up the explanation dialog.
     */
    private static int visualizerPermissionRequest = 44;
    /**
     * Request code for the RECORD_AUDIO request made in onCreate and by the dialog's retry button.
     * A denial under it is ignored, so the retry never leads back into the dialog.
     */
    private static int startupPermissionRequest = 45;
    public static String bannerAdUnitId = "ca-bass-pub-0000000000000000/0000000001";
    public static String interstitialAdUnitId = "ca-bass-pub-0000000000000000/0000000002";
    public static String rewardedAdUnitId = "ca-bass-pub-0000000000000000/0000000003";
    public static String nativeAdUnitId = "ca-bass-pub-0000000000000000/0000000004";
    /**
     * Static copy of the "auto_start_on_boot" preference, read in onCreate; being static, it can
     * be read without an instance of this activity.
     */
    public static boolean autoStartOnBoot = false;
    /**
     * Static copy of "enable_colorful_visualizer", read in onCreate and refreshed in
     * onSharedPreferenceChanged, which also re-applies the current visualizer slot.
     */
    public static boolean colorfulVisualizer = false;
    private AudioManager audioManager;
    private RotatView volumeKnob;
    private TextView drawerTitle;
    private ImageView drawerIcon;
    private View equalizerButton;
    private LinearLayout containerLayout;
    private View cancelButton;
    /**
     * Last MusicInfo taken from a music-info broadcast; only a non-null parcel replaces it.
     */
    private MusicInfo currentMusicInfo;
    private Dialog promptDialog;
    private DrawerLayout drawerLayout;
    private View menuButton;
    private View visualizerButton;
    /**
     * True until the first non-null MusicInfo arrives. While true, updatePlayerControls picks
     * media-key mode only when music is playing at that moment; once false, it stays false for the
     * life of this activity.
     */
    private boolean waitingForMusicInfo;
    private View fullscreenButton;
    private ImageView nextButton;
    private View headerView;
    private View drawerHeader;
    private ImageView previousButton;
    private ImageView playPauseButton;
    private RelativeLayout controlsLayout;
    private View popupCloseView;
    /**
     * Rebuilt on every fullscreen tap. While it shows, visualizer and visualizerContainer point at
     * the popup's views; its dismiss listener points them back at the activity layout.
     */
    private PopupWindow fullscreenPopup;
    /**
     * Either the inline R.id.jh view or the popup's copy. Each place that swaps it calls release()
     * on the old one first.
     */
    private VisualizerView visualizer;
    RelativeLayout visualizerContainer;
    private TextView volumeText;
    private ImageView previousVisualizerButton;
    private ImageView nextVisualizerButton;
    /**
     * Message 1 on this handler means hide the controls; cancelHideControls and
     * scheduleHideControls are the only places that post or remove it.
     */
    Handler hideHandler;
    private BroadcastReceiver stateReceiver;
    BroadcastReceiver musicInfoReceiver;
    boolean spareFlag;
    /**
     * False for the first changeVisualizer call, so the first slot 4 to 9 effect is posted with no
     * delay. changeVisualizer sets it true at its end, and onActivityResult sets it for request
     * 101, so later effect switches wait transitionDelay ms.
     */
    private boolean delayVisualizerSwitch;
    private boolean spareState;
    /**
     * Set in onCreate just before registerMusicReceiver; onDestroy unregisters and nulls
     * musicInfoReceiver only when it is true.
     */
    private boolean receiversRegistered;
    private final View.OnClickListener nextTrackClick;
    private final View.OnClickListener playPauseClick;
    private RewardedVideoAd rewardedVideoAd;
    private ListView drawerList;
    private View rateButton;
    private NotificationHelper notificationHelper;
    /**
     * Handle from ServiceBinder.bind, handed back to ServiceBinder.unbind in onDestroy; a null
     * handle makes onCreate finish the activity.
     */
    private ServiceBinder.ServiceHandle serviceBinding;
    /**
     * Effect type last passed to showVisualizerEffect by a slot 4 to 9 runnable; it starts at 4.
     */
    private int currentEffect;
    private boolean startFromNotification;
    /**
     * Set by onActivityResult for request 101. While true, each onResume releases and relinks the
     * inline visualizer; only onDestroy clears it.
     */
    boolean returnedFromVisualizer;
    /**
     * Becomes true at the end of onServiceConnected once an interface was obtained, even if
     * loading the volume threw part-way. Knob vibration waits for it, and onDestroy resets it.
     */
    private boolean serviceConnected;
    private boolean returnedFromSettings;
    /**
     * Set by checkMusicInactive when no music was playing at registration; nothing in this class
     * sets it back to false.
     */
    private boolean musicInactiveAtStart;
    /**
     * Last "isPlaying" extra from the player-status broadcast; false when the extra is absent.
     */
    private boolean playerPlaying;
    /**
     * Whether the inline fullscreen button, control strip and visualizer button are shown. The
     * touch listener reads it to decide between revealing the controls and only restarting the
     * hide timer.
     */
    private boolean controlsVisible;
    /**
     * Plays the role of controlsVisible for the popup's close view.
     */
    private boolean popupControlsVisible;
    /**
     * Read from "start_equalizer_first" in onCreate. When true, bindViews swaps the drawer for an
     * equalizer button, the drawer listener closes the drawer on any state change, and Back opens
     * EqualizerActivity and finishes.
     */
    private boolean startEqualizerFirst;
    /**
     * True while a VisualizerFactory effect is showing, false once a slot installs renderers on
     * the VisualizerView.
     */
    private boolean effectActive;
    private final View.OnClickListener nextVisualizerClick;
    private final View.OnClickListener previousVisualizerClick;
    /**
     * Direction of the last step through the visualizer slots. changeVisualizer reads it even when
     * not stepping, to choose the teardown in slots 0, 3 and 9 and the fallback neighbour in slots
     * 5 and 8.
     */
    private boolean forwardDirection;
    private View.OnClickListener visualizerClickListener;
    private View.OnTouchListener visualizerTouchListener;
    private final View.OnClickListener permissionClick;
    private final View.OnClickListener previousTrackClick;
    private final View.OnClickListener openPlayerClick;
    /**
     * Effect producer for slots 4 to 9; each new one is created only after the previous one is
     * released.
     */
    VisualizerFactory visualizerEffect;
    View extraView;
    private ServiceConnection serviceConnection;
    private IEqualizerService equalizerService;
    ImageView playerButton;
    /**
     * Milliseconds a slot 4 to 9 effect waits before appearing once delayVisualizerSwitch is true.
     */
    int transitionDelay;
    /**
     * Copy of the level last shown in volumeText. The knob listener compares its truncated level
     * against it, so a drag that stays within one level sends nothing to the service.
     */
    float currentVolume;
    SharedPreferences preferences;
    /**
     * Follows the knob's angle; backgroundArc is fixed at 360 degrees behind it.
     */
    ArcProgressView volumeArc;
    ArcProgressView backgroundArc;
    Vibrator vibrator;
    private boolean vibrationEnabled;

    /**
     * Chosen by the track buttons; sendMediaKey maps each value to its KEYCODE_MEDIA key.
     */
    public enum MediaKeyAction {
        NEXT,
        PLAY_PAUSE,
        PREVIOUS,
        STOP
    }

    /**
     * Receives the binder from the bind made in onCreate. On connection it loads the service's
     * level into knob, arc and text, starts the visualizer, reveals the controls when the player
     * button is hidden, and asks the service to show its notification.
     */
    class EqServiceConnection implements ServiceConnection {
        EqServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // asInterface yields null for a null binder, which is the case the else branch reports
            // in a toast.
            AudioActivity.this.equalizerService = IEqualizerService.Stub.asInterface(service);
            if (AudioActivity.this.equalizerService != null) {
                EQService.initialToggle = false;
                try {
                    float level = AudioActivity.this.equalizerService.getCurrentVolume();
                    // Only a positive level enables the knob here; at zero or below, knob and arc
                    // sit at minDegree and the knob's enabled state is left as it was.
                    if (level > 0.0f) {
                        // Maps a volume level onto the knob's sweep as level / maxVolume *
                        // arcSpan + minDegree. With maxVolume 100, arcSpan 300 and
                        // minDegree 30, a level of 50 lands at 50/100*300+30 = 180 degrees. The
                        // arc below gets the same angle so both stay in step.
                        AudioActivity.this.volumeKnob.setDegree(level / EQService.maxVolume * AudioActivity.this.volumeKnob.arcSpan + AudioActivity.this.volumeKnob.minDegree);
                        AudioActivity.this.volumeKnob.invalidate();
                        AudioActivity.this.volumeArc.setDegree(level / EQService.maxVolume * AudioActivity.this.volumeKnob.arcSpan + AudioActivity.this.volumeKnob.minDegree);
                        AudioActivity.this.volumeKnob.setEnabled(true);
                    } else {
                        AudioActivity.this.volumeKnob.setDegree(AudioActivity.this.volumeKnob.minDegree);
                        AudioActivity.this.volumeKnob.invalidate();
                        AudioActivity.this.volumeArc.setDegree(AudioActivity.this.volumeKnob.minDegree);
                    }
                    // level holds an int read from the service, so the cast loses nothing;
                    // currentVolume keeps the same value for the knob listener's comparison.
                    AudioActivity.this.volumeText.setText("" + (int) level);
                    AudioActivity.this.currentVolume = level;
                    // Links with 0, as every rebuild of the visualizer in this class does;
                    // changeVisualizer(null) then re-applies the saved slot without stepping,
                    // since only a non-null view moves the index.
                    AudioActivity.this.visualizer.link(0);
                    AudioActivity.this.changeVisualizer(null);
                    AudioActivity.this.getIntent();
                    // The controls are revealed only when the open-player button is hidden.
                    if (AudioActivity.this.playerButton.getVisibility() == View.GONE) {
                        AudioActivity.this.fullscreenButton.setVisibility(View.VISIBLE);
                        AudioActivity.this.controlsLayout.setVisibility(View.VISIBLE);
                        AudioActivity.this.controlsVisible = true;
                        Animation anim = AnimationUtils.loadAnimation(AudioActivity.this, R.anim.y);
                        AudioActivity.this.fullscreenButton.startAnimation(anim);
                        AudioActivity.this.controlsLayout.startAnimation(anim);
                        AudioActivity.this.visualizerButton.setVisibility(View.VISIBLE);
                        AudioActivity.this.visualizerButton.startAnimation(anim);
                    }
                    // Cancelling before scheduling leaves a single pending hide message, so the
                    // controls hide 3 seconds after this point rather than after an earlier
                    // reveal.
                    AudioActivity.this.cancelHideControls();
                    AudioActivity.this.scheduleHideControls();
                    // Last step in the try, so it is skipped if any earlier step threw.
                    AudioActivity.this.equalizerService.setNotificationShown(true);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                // Set even when the try block failed part-way, as long as the interface was
                // obtained.
                AudioActivity.this.serviceConnected = true;
            } else {
                Toast.makeText(AudioActivity.this, "Connect to the service Erro, please try to restart the bass.", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the interface reference is dropped; serviceConnected and the knob's enabled
            // state stay as they were.
            AudioActivity.this.equalizerService = null;
        }
    }

    /**
     * Each listener, receiver and handler is created once here, so setControlMode can swap the
     * same instances between buttons and onDestroy can unregister the very receiver objects that
     * were registered.
     */
    public AudioActivity() {
        this.currentEffect = 4;
        this.musicInactiveAtStart = false;
        this.spareFlag = false;
        this.waitingForMusicInfo = true;
        this.controlsVisible = false;
        this.serviceConnected = false;
        this.spareState = false;
        this.playerPlaying = false;
        this.receiversRegistered = false;
        this.returnedFromSettings = false;
        this.returnedFromVisualizer = false;
        this.forwardDirection = true;
        this.popupControlsVisible = false;
        this.effectActive = false;
        this.previousVisualizerClick = new PreviousVisualizerClickListener();
        this.nextVisualizerClick = new NextVisualizerClickListener();
        this.stateReceiver = new StateReceiver();
        this.startEqualizerFirst = false;
        this.startFromNotification = false;
        this.vibrationEnabled = false;
        this.musicInfoReceiver = new MusicInfoReceiver();
        this.equalizerService = null;
        this.visualizerClickListener = new VisualizerClickListener();
        this.visualizerTouchListener = new VisualizerTouchListener();
        this.hideHandler = new HideControlsHandler();
        this.nextTrackClick = new NextTrackClickListener();
        this.extraView = null;
        this.serviceConnection = new EqServiceConnection();
        this.openPlayerClick = new OpenPlayerClickListener();
        this.playPauseClick = new PlayPauseClickListener();
        this.previousTrackClick = new PreviousTrackClickListener();
        this.transitionDelay = 500;
        this.permissionClick = new PermissionClickListener();
    }

    /**
     * Created in the constructor with no Looper argument, so it handles messages on the thread
     * that constructed the activity, where hideControls may touch views.
     */
    class HideControlsHandler extends Handler {
        HideControlsHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one acted on; super still runs for every message.
            if (msg.what == 1) {
                AudioActivity.this.hideControls();
            }
            super.handleMessage(msg);
        }
    }

    /**
     * The step buttons restart the hide timer and set forwardDirection before calling
     * changeVisualizer, which reads it. Passing the clicked view rather than null is what makes
     * changeVisualizer move the index.
     */
    class PreviousVisualizerClickListener implements View.OnClickListener {
        PreviousVisualizerClickListener() {
        }

        @Override
        public void onClick(View v) {
            AudioActivity.this.cancelHideControls();
            AudioActivity.this.scheduleHideControls();
            AudioActivity.this.forwardDirection = false;
            AudioActivity.this.changeVisualizer(v);
        }
    }

    /**
     * Steps forward, so from slot 9 the index wraps to slot 0.
     */
    class NextVisualizerClickListener implements View.OnClickListener {
        NextVisualizerClickListener() {
        }

        @Override
        public void onClick(View v) {
            AudioActivity.this.cancelHideControls();
            AudioActivity.this.scheduleHideControls();
            AudioActivity.this.forwardDirection = true;
            AudioActivity.this.changeVisualizer(v);
        }
    }

    /**
     * Registered in onCreate for the exit, updateui and sound_state_change actions. Exit shows a
     * toast from a string resource given by numeric id and finishes; sound_state_change re-syncs
     * the player controls with AudioManager.isMusicActive.
     */
    class StateReceiver extends BroadcastReceiver {
        StateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("volume.booster.bass.equalizer.exit")) {
                Toast.makeText(AudioActivity.this, AudioActivity.this.getString(2131624098), Toast.LENGTH_SHORT).show();
                AudioActivity.this.finish();
            } else if (intent.getAction().equals("volume.booster.bass.equalizer.sound_state_change") && AudioActivity.this.playerButton != null) {
                // While music plays, the player button is hidden, the control mode refreshed, icon
                // R.drawable.ad set and the controls revealed with the hide timer restarted;
                // otherwise only the icon changes to R.drawable.ac.
                if (AudioActivity.this.audioManager.isMusicActive()) {
                    AudioActivity.this.playerButton.setVisibility(View.GONE);
                    AudioActivity.this.updatePlayerControls();
                    AudioActivity.this.playPauseButton.setImageResource(R.drawable.ad);
                    AudioActivity.this.fullscreenButton.setVisibility(View.VISIBLE);
                    AudioActivity.this.controlsLayout.setVisibility(View.VISIBLE);
                    AudioActivity.this.controlsVisible = true;
                    Animation anim = AnimationUtils.loadAnimation(AudioActivity.this, R.anim.y);
                    AudioActivity.this.fullscreenButton.startAnimation(anim);
                    AudioActivity.this.controlsLayout.startAnimation(anim);
                    AudioActivity.this.visualizerButton.setVisibility(View.VISIBLE);
                    AudioActivity.this.visualizerButton.startAnimation(anim);
                    AudioActivity.this.cancelHideControls();
                    AudioActivity.this.scheduleHideControls();
                    return;
                }
                AudioActivity.this.playPauseButton.setImageResource(R.drawable.ac);
            }
        }
    }

    /**
     * Registered by registerMusicReceiver. A music-info broadcast fills the title and artist views
     * R.id.ix and R.id.iw and moves the controls to media-key mode; a player-status broadcast only
     * records playerPlaying.
     */
    class MusicInfoReceiver extends BroadcastReceiver {
        MusicInfoReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("net.fenvaro.eq.receive.action".equals(action)) {
                    MusicInfo info;
                    try {
                        // getParcelableExtra throws BadParcelableException when the parcel cannot
                        // be unmarshalled; that case is logged and then handled like a missing
                        // extra, ending at the toast below.
                        info = intent.getParcelableExtra("music");
                    } catch (BadParcelableException e) {
                        ErrorLogger.log(e);
                        info = null;
                    }
                    if (info != null) {
                        AudioActivity.this.currentMusicInfo = info;
                        TextView titleView = (TextView) AudioActivity.this.findViewById(R.id.ix);
                        TextView artistView = (TextView) AudioActivity.this.findViewById(R.id.iw);
                        // A null title or artist keeps whatever the view already shows; the
                        // placeholder text is written only when the view is empty.
                        if (info.getTitle() != null) {
                            titleView.setText(info.getTitle());
                        } else if (titleView.getText() == null || titleView.getText().toString().isEmpty()) {
                            titleView.setText("unknow");
                        }
                        if (info.getArtist() != null) {
                            artistView.setText(info.getArtist());
                        } else if (artistView.getText() == null || artistView.getText().toString().isEmpty()) {
                            artistView.setText("unknow");
                        }
                        // From here on updatePlayerControls keeps media-key mode even when no
                        // music is active.
                        AudioActivity.this.waitingForMusicInfo = false;
                        Log.e("musicstatus", "broadcastReceiver");
                        AudioActivity.this.updatePlayerControls();
                        return;
                    }
                    // Reached when the extra was absent or unreadable; the views and
                    // waitingForMusicInfo stay unchanged.
                    Toast.makeText(AudioActivity.this, "\u83b7\u53d6\u6b4c\u66f2\u4fe1\u606f\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
                } else if ("music.volume.equalizer.bassbooster.virtualizerBASSBOOSTV2_PLYAER_STATUS_ACTION".equals(action)) {
                    // Only records the state; nothing in this class reads playerPlaying to change
                    // the views.
                    AudioActivity.this.playerPlaying = intent.getBooleanExtra("isPlaying", false);
                }
            }
        }
    }

    /**
     * Fires only after VisualizerTouchListener returned false, which happens while controls are
     * visible. With the audio permission, a tap in the inline view hides the controls at once
     * instead of waiting for the timer; without it, the tap requests RECORD_AUDIO under
     * visualizerPermissionRequest.
     */
    class VisualizerClickListener implements View.OnClickListener {
        VisualizerClickListener() {
        }

        @Override
        public void onClick(View v) {
            // NoClassDefFoundError is caught as well, so an analytics class missing at run time
            // cannot break the tap.
            try {
                Analytics.logEvent(AudioActivity.this, "mVisualizerListener");
            } catch (Exception | NoClassDefFoundError e) {
            }
            // Below API 23, RECORD_AUDIO is granted at install time, so no runtime check is made.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(AudioActivity.this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                // Controls are hidden only in the inline view. That requires no fullscreen popup
                // showing, the open-player button GONE, and both control groups VISIBLE.
                if ((AudioActivity.this.fullscreenPopup == null || !AudioActivity.this.fullscreenPopup.isShowing()) && AudioActivity.this.playerButton.getVisibility() == View.GONE && AudioActivity.this.controlsLayout.getVisibility() == View.VISIBLE && AudioActivity.this.fullscreenButton.getVisibility() == View.VISIBLE) {
                    AudioActivity.this.hideControls();
                }
            } else {
                ActivityCompat.requestPermissions(AudioActivity.this, new String[]{"android.permission.RECORD_AUDIO"}, AudioActivity.visualizerPermissionRequest);
            }
        }
    }

    /**
     * While either control group is visible, every touch event restarts the hide timer and returns
     * false, letting the click listener run next.
     */
    class VisualizerTouchListener implements View.OnTouchListener {
        VisualizerTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (AudioActivity.this.popupControlsVisible) {
                AudioActivity.this.cancelHideControls();
                AudioActivity.this.scheduleHideControls();
                return false;
            } else if (AudioActivity.this.controlsVisible) {
                AudioActivity.this.cancelHideControls();
                AudioActivity.this.scheduleHideControls();
                return false;
            } else {
                // When controls are hidden the touch is consumed (returns true), which suppresses
                // the click that would otherwise hide them again, so a tap only reveals them.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The inline controls are revealed only when the open-player button is gone
                    // and fullscreenButton shows they are currently hidden.
                    if (AudioActivity.this.playerButton.getVisibility() == View.GONE && AudioActivity.this.fullscreenButton.getVisibility() == View.GONE) {
                        AudioActivity.this.fullscreenButton.setVisibility(View.VISIBLE);
                        AudioActivity.this.controlsLayout.setVisibility(View.VISIBLE);
                        AudioActivity.this.controlsVisible = true;
                        Animation animation = AnimationUtils.loadAnimation(AudioActivity.this, R.anim.y);
                        AudioActivity.this.fullscreenButton.startAnimation(animation);
                        AudioActivity.this.controlsLayout.startAnimation(animation);
                        AudioActivity.this.visualizerButton.setVisibility(View.VISIBLE);
                        AudioActivity.this.visualizerButton.startAnimation(animation);
                    }
                    // In fullscreen the popup's close view is revealed instead, if it is hidden.
                    if (AudioActivity.this.fullscreenPopup != null && AudioActivity.this.fullscreenPopup.isShowing() && AudioActivity.this.popupCloseView.getVisibility() == View.GONE) {
                        AudioActivity.this.popupCloseView.setVisibility(View.VISIBLE);
                        AudioActivity.this.popupControlsVisible = true;
                        AudioActivity.this.popupCloseView.startAnimation(AnimationUtils.loadAnimation(AudioActivity.this, R.anim.y));
                    }
                    AudioActivity.this.cancelHideControls();
                    AudioActivity.this.scheduleHideControls();
                }
                return true;
            }
        }
    }

    /**
     * Attached to R.id.jk in bindViews. It requests RECORD_AUDIO only on API 23 and later and only
     * when not yet granted; otherwise the tap does nothing.
     */
    class PermissionClickListener implements View.OnClickListener {
        PermissionClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(AudioActivity.this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AudioActivity.this, new String[]{"android.permission.RECORD_AUDIO"}, AudioActivity.visualizerPermissionRequest);
            }
        }
    }

    /**
     * The three track listeners are installed by setControlMode(1); each sends one press of its
     * media key through sendMediaKey.
     */
    class NextTrackClickListener implements View.OnClickListener {
        NextTrackClickListener() {
        }

        @Override
        public void onClick(View v) {
            AudioActivity.this.sendMediaKey(MediaKeyAction.NEXT);
        }
    }

    class PlayPauseClickListener implements View.OnClickListener {
        PlayPauseClickListener() {
        }

        @Override
        public void onClick(View v) {
            AudioActivity.this.sendMediaKey(MediaKeyAction.PLAY_PAUSE);
        }
    }

    class PreviousTrackClickListener implements View.OnClickListener {
        PreviousTrackClickListener() {
        }

        @Override
        public void onClick(View v) {
            AudioActivity.this.sendMediaKey(MediaKeyAction.PREVIOUS);
        }
    }

    /**
     * Installed on all three track buttons by setControlMode(0). startActivity throws
     * ActivityNotFoundException when no app handles MUSIC_PLAYER, and the catch turns that into a
     * toast.
     */
    class OpenPlayerClickListener implements View.OnClickListener {
        OpenPlayerClickListener() {
        }

        @Override
        public void onClick(View v) {
            try {
                AudioActivity.this.startActivity(new Intent("android.intent.action.MUSIC_PLAYER"));
            } catch (Exception e) {
                Toast.makeText(AudioActivity.this, R.string.ag, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Order matters: the service is started before binding, the state receiver is registered
     * before bindViews (hence the null check in StateReceiver), bindViews follows setContentView
     * and the reads of audioManager and startEqualizerFirst, and registerMusicReceiver comes last
     * because updatePlayerControls needs the bound buttons. finish() on a null binding does not
     * return, so the lines after it still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Skips startService when the service's static flag reports it already running.
        if (!EQService.serviceRunning) {
            startService(new Intent(this, EQService.class));
        }
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The change listener is registered before the flags are read, and onDestroy unregisters
        // it.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // Vibration defaults to on; the other flags default to off when their key was never
        // stored.
        this.vibrationEnabled = this.preferences.getBoolean("enable_vibration", true);
        this.startEqualizerFirst = this.preferences.getBoolean("start_equalizer_first", false);
        this.startFromNotification = this.preferences.getBoolean("start_equalizer_from_notification", false);
        autoStartOnBoot = this.preferences.getBoolean("auto_start_on_boot", false);
        colorfulVisualizer = this.preferences.getBoolean("enable_colorful_visualizer", false);
        getIntent().getAction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Cleared so the bar colours set below take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets content draw behind both bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor and setNavigationBarColor need this flag in order to apply.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        TranslucentBars.makeStatusTransparent(this);
        setContentView(R.layout.a9);
        // "audio" is the value of Context.AUDIO_SERVICE.
        this.audioManager = (AudioManager) getSystemService("audio");
        IntentFilter filter = new IntentFilter();
        filter.addAction("volume.booster.bass.equalizer.exit");
        filter.addAction("volume.booster.bass.equalizer.updateui");
        filter.addAction("volume.booster.bass.equalizer.sound_state_change");
        registerReceiver(this.stateReceiver, filter);
        bindViews();
        this.serviceBinding = ServiceBinder.bind(this, this.serviceConnection);
        if (this.serviceBinding == null) {
            finish();
        }
        // Asked at startup only on API 23 and later; the answer arrives in
        // onRequestPermissionsResult under startupPermissionRequest.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, startupPermissionRequest);
        }
        // Set before registerMusicReceiver so that onDestroy will unregister musicInfoReceiver.
        this.receiversRegistered = true;
        registerMusicReceiver();
    }

    /**
     * On API 26 and later a NotificationHelper is started here and stopped in onDestroy. The
     * receiver then listens for music-info and player-status broadcasts, after which the control
     * mode is set from the current state and checkMusicInactive records whether music was silent.
     */
    private void registerMusicReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.notificationHelper = new NotificationHelper(this);
            this.notificationHelper.start();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("net.fenvaro.eq.receive.action");
        filter.addAction("music.volume.equalizer.bassbooster.virtualizerBASSBOOSTV2_PLYAER_STATUS_ACTION");
        registerReceiver(this.musicInfoReceiver, filter);
        updatePlayerControls();
        checkMusicInactive();
    }

    /**
     * grantResults is empty when the request was interrupted, and then nothing happens. A grant
     * under either code releases both visualizer objects, empties the container and re-attaches
     * the inline R.id.jh view with its listeners; a denial under startupPermissionRequest is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            if (startupPermissionRequest == requestCode) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (this.visualizer != null) {
                            this.visualizer.release();
                            this.visualizer = null;
                        }
                        if (this.visualizerEffect != null) {
                            this.visualizerEffect.release();
                            this.visualizerEffect = null;
                        }
                        if (this.visualizerContainer != null) {
                            this.visualizerContainer.removeAllViews();
                        }
                        this.visualizer = (VisualizerView) findViewById(R.id.jh);
                        this.visualizer.link(0);
                        changeVisualizer(null);
                        this.visualizer.setOnClickListener(this.visualizerClickListener);
                        this.visualizer.setOnTouchListener(this.visualizerTouchListener);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            } else if (visualizerPermissionRequest == requestCode) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (this.visualizer != null) {
                            this.visualizer.release();
                            this.visualizer = null;
                        }
                        if (this.visualizerEffect != null) {
                            this.visualizerEffect.release();
                            this.visualizerEffect = null;
                        }
                        if (this.visualizerContainer != null) {
                            this.visualizerContainer.removeAllViews();
                        }
                        this.visualizer = (VisualizerView) findViewById(R.id.jh);
                        this.visualizer.link(0);
                        changeVisualizer(null);
                        this.visualizer.setOnClickListener(this.visualizerClickListener);
                        this.visualizer.setOnTouchListener(this.visualizerTouchListener);
                        return;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        return;
                    }
                }
                // A denial of the visualizer request shows why the permission is needed; the
                // negative button only closes the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.cz);
                dialog.setIcon(R.mipmap.ic_launcher);
                dialog.setMessage(R.string.ci);
                dialog.setPositiveButton(R.string.bb, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // A true rationale means the system dialog can still appear, so the
                        // request is repeated under startupPermissionRequest, whose denial is
                        // ignored. Otherwise the settings screen opens under request code 108,
                        // which onActivityResult turns into returnedFromSettings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(AudioActivity.this, "android.permission.RECORD_AUDIO")) {
                            ActivityCompat.requestPermissions(AudioActivity.this, new String[]{"android.permission.RECORD_AUDIO"}, AudioActivity.startupPermissionRequest);
                            return;
                        }
                        // Permission permanently denied: send the user to the app's system settings
                        AudioActivity.this.startActivityForResult(AudioActivity.this.buildAppSettingsIntent(AudioActivity.this), 108);
                    }
                });
                dialog.setNegativeButton(R.string.ah, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                dialog.create().show();
            }
        }
    }

    /**
     * On API 9+ the details screen is addressed by a "package:" URI. The older branch names the
     * settings app's own activity and extra.
     */
    private Intent buildAppSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    @Override
    protected void onResume() {
        // The rewarded ad is resumed before super. The player button and controls are synced with
        // isMusicActive, and after a return from the visualizer activity, or from settings with
        // the permission granted, the inline visualizer is released and relinked. Failures in the
        // try block, including NoClassDefFoundError from analytics, are swallowed.
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.resume(this);
        }
        super.onResume();
        try {
            Analytics.onResume(this);
            if (this.playerButton != null) {
                if (this.audioManager.isMusicActive()) {
                    this.playerButton.setVisibility(View.GONE);
                    this.fullscreenButton.setVisibility(View.VISIBLE);
                    this.controlsLayout.setVisibility(View.VISIBLE);
                    this.visualizerButton.setVisibility(View.VISIBLE);
                    this.controlsVisible = true;
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.y);
                    this.fullscreenButton.startAnimation(anim);
                    this.controlsLayout.startAnimation(anim);
                    this.visualizerButton.startAnimation(anim);
                    cancelHideControls();
                    scheduleHideControls();
                } else {
                    this.playerButton.setVisibility(View.VISIBLE);
                }
            }
            // The visualizer button left visualizer null before launching the visualizer activity,
            // so it is fetched again from the layout and relinked here.
            if (this.returnedFromVisualizer) {
                if (this.visualizer != null) {
                    this.visualizer.release();
                    this.visualizer = null;
                }
                if (this.visualizerEffect != null) {
                    this.visualizerEffect.release();
                    this.visualizerEffect = null;
                }
                if (this.visualizerContainer != null) {
                    this.visualizerContainer.removeAllViews();
                }
                this.visualizer = (VisualizerView) findViewById(R.id.jh);
                this.visualizer.link(0);
                changeVisualizer(null);
                this.visualizer.setOnClickListener(this.visualizerClickListener);
                this.visualizer.setOnTouchListener(this.visualizerTouchListener);
            }
            // ContextCompat reports install-time grants below API 23, so on those levels this
            // rebuild runs whenever returnedFromSettings is set.
            if (this.returnedFromSettings && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                if (this.visualizer != null) {
                    this.visualizer.release();
                    this.visualizer = null;
                }
                if (this.visualizerEffect != null) {
                    this.visualizerEffect.release();
                    this.visualizerEffect = null;
                }
                this.visualizer = (VisualizerView) findViewById(R.id.jh);
                this.visualizer.link(0);
                changeVisualizer(null);
                this.visualizer.setOnClickListener(this.visualizerClickListener);
                this.visualizer.setOnTouchListener(this.visualizerTouchListener);
            }
        } catch (Exception | NoClassDefFoundError e) {
        }
        // Reached even when the try block above failed, so the play/pause icon still matches the
        // current playback state.
        if (this.playerButton == null) {
            return;
        }
        if (this.audioManager.isMusicActive()) {
            this.playPauseButton.setImageResource(R.drawable.ad);
            this.fullscreenButton.setVisibility(View.VISIBLE);
            this.controlsLayout.setVisibility(View.VISIBLE);
            this.visualizerButton.setVisibility(View.VISIBLE);
            this.controlsVisible = true;
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.y);
            this.fullscreenButton.startAnimation(anim);
            this.controlsLayout.startAnimation(anim);
            this.visualizerButton.startAnimation(anim);
            cancelHideControls();
            scheduleHideControls();
            return;
        }
        this.playPauseButton.setImageResource(R.drawable.ac);
    }

    /**
     * Pauses the rewarded ad before super, mirroring onResume.
     */
    @Override
    protected void onPause() {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.pause(this);
        }
        super.onPause();
        try {
            Analytics.onPause(this);
        } catch (Exception | NoClassDefFoundError e) {
        }
    }

    /**
     * Releases what onCreate and later calls acquired: the notification helper on API 26 and
     * later, the ad, both visualizer objects, both receivers, the service binding and the
     * preference listener. stateReceiver is unregistered without a flag because onCreate always
     * registers it; musicInfoReceiver only under receiversRegistered.
     */
    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.notificationHelper != null) {
            this.notificationHelper.stop();
        }
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.destroy(this);
        }
        this.serviceConnected = false;
        this.returnedFromSettings = false;
        this.returnedFromVisualizer = false;
        if (this.visualizer != null) {
            this.visualizer.release();
            this.visualizer = null;
        }
        if (this.visualizerEffect != null) {
            this.visualizerEffect.release();
            this.visualizerEffect = null;
        }
        if (this.musicInfoReceiver != null && this.receiversRegistered) {
            unregisterReceiver(this.musicInfoReceiver);
            this.musicInfoReceiver = null;
        }
        ServiceBinder.unbind(this.serviceBinding);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        if (this.stateReceiver != null) {
            unregisterReceiver(this.stateReceiver);
        }
        super.onDestroy();
    }

    /**
     * Dispatches by identity against the stored view fields. A NullPointerException from any
     * branch, such as a null promptDialog or fullscreenPopup, is logged rather than crashing the
     * activity.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == this.cancelButton) {
                this.promptDialog.cancel();
            } else if (v == this.rateButton) {
                this.promptDialog.cancel();
                String url = "market://details?id=" + getPackageName();
                try {
                    Uri uri = Uri.parse(url);
                    // getLaunchIntentForPackage returns null when that package is not installed,
                    // so setAction throws and the catch opens the same market URI with a plain
                    // VIEW intent.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.vending").setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
                try {
                    Analytics.logEvent(this, "getpay");
                } catch (Exception | NoClassDefFoundError e) {
                }
            } else if (v == this.menuButton) {
                if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    this.drawerLayout.closeDrawers();
                } else {
                    this.drawerLayout.openDrawer(Gravity.LEFT);
                }
            } else if (v == this.equalizerButton) {
                // The equalizer button, shown only in equalizer-first mode, replaces this screen;
                // the header, shown otherwise, keeps it on the back stack.
                startActivity(new Intent(this, EqualizerActivity.class));
                finish();
            } else if (v == this.headerView) {
                startActivity(new Intent(this, EqualizerActivity.class));
            } else if (v == this.fullscreenButton) {
                // Without the audio permission the request is made and the tap ends; a grant
                // rebuilds only the inline visualizer, so the user taps again to go fullscreen.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, visualizerPermissionRequest);
                        return;
                    }
                }
                // The fullscreen view switches both bars to opaque black.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TranslucentBars.makeStatusBlack(this);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.BLACK);
                    window.setNavigationBarColor(Color.BLACK);
                }
                try {
                    Analytics.logEvent(this, "fullscreen");
                } catch (Exception | NoClassDefFoundError e) {
                }
                // createFullscreenPopup releases the inline visualizer and retargets the fields at
                // the popup's views before the popup is shown.
                createFullscreenPopup();
                // headerView only supplies the window token.
                this.fullscreenPopup.showAtLocation(this.headerView, Gravity.CENTER, 0, 0);
            } else if (v == this.visualizerButton) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, visualizerPermissionRequest);
                        return;
                    }
                }
                // Both visualizer objects are released and visualizer is left null before the
                // standalone visualizer activity starts; onActivityResult and onResume rebuild
                // them on return.
                if (this.visualizer != null) {
                    this.visualizer.release();
                    this.visualizer = null;
                }
                if (this.visualizerEffect != null) {
                    this.visualizerEffect.release();
                    this.visualizerEffect = null;
                }
                Intent intent = new Intent(this, VisualizerBassBoosterActivity.class);
                intent.putExtra("AUDIOSESSION_ID", 0);
                // The index is converted with RotationUtils.previousRotation; on return,
                // onActivityResult reads SharedPaints.index and applies RotationUtils.nextRotation
                // to it.
                intent.putExtra("VISUALIZER_INDEX", RotationUtils.previousRotation(EQService.visualizerIndex));
                startActivityForResult(intent, 101);
            } else if (v == this.popupCloseView) {
                // Dismissing runs the popup's OnDismissListener, which moves the visualizer back
                // to the inline views.
                if (this.fullscreenPopup.isShowing()) {
                    this.fullscreenPopup.dismiss();
                    this.popupControlsVisible = false;
                }
            } else if (v == this.playerButton) {
                try {
                    Analytics.logEvent(this, "play");
                } catch (Exception | NoClassDefFoundError e) {
                }
                try {
                    startActivity(new Intent("android.intent.action.MUSIC_PLAYER"));
                } catch (Exception e) {
                    Toast.makeText(this, R.string.ag, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NullPointerException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * In equalizer-first mode Back always opens EqualizerActivity and finishes this screen;
     * otherwise an open drawer is closed first, and only a closed drawer lets Back leave.
     */
    @Override
    public void onBackPressed() {
        if (this.startEqualizerFirst) {
            startActivity(new Intent(this, EqualizerActivity.class));
            finish();
        } else if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            this.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Must run after setContentView and after audioManager and startEqualizerFirst are set, since
     * it reads both. It sets up one of two header variants, the knob, the visualizer, the step and
     * track buttons, and starts in media-key mode with the play/pause icon matching isMusicActive.
     */
    public void bindViews() {
        this.vibrator = (Vibrator) getSystemService("vibrator");
        this.playerButton = (ImageView) findViewById(R.id.g5);
        this.playerButton.setOnClickListener(this);
        this.fullscreenButton = findViewById(R.id.dw);
        this.fullscreenButton.setOnClickListener(this);
        this.visualizerButton = findViewById(R.id.ff);
        this.visualizerButton.setOnClickListener(this);
        findViewById(R.id.jk).setOnClickListener(this.permissionClick);
        this.headerView = findViewById(R.id.f_);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.d7);
        this.drawerList = (ListView) findViewById(R.id.eq);
        this.menuButton = findViewById(R.id.f9);
        // The equalizer button and header are looked up in every mode; startEqualizerFirst decides
        // which of them is visible and clickable.
        this.equalizerButton = findViewById(R.id.ay);
        // In equalizer-first mode the drawer is replaced by a plain equalizer button.
        // drawerHeader, drawerIcon and drawerTitle then stay null.
        if (this.startEqualizerFirst) {
            this.drawerLayout.setEnabled(false);
            this.menuButton.setVisibility(View.GONE);
            this.equalizerButton.setVisibility(View.VISIBLE);
            this.equalizerButton.setOnClickListener(this);
            this.headerView.setVisibility(View.GONE);
        } else {
            this.headerView.setVisibility(View.VISIBLE);
            this.headerView.setOnClickListener(this);
            this.drawerList.setAdapter(new SimpleAdapter(this, buildDrawerItems(), R.layout.c0, new String[]{"title", "img"}, new int[]{R.id.in, R.id.ea}));
            this.drawerList.setOnItemClickListener(this);
            this.drawerHeader = findViewById(R.id.gg);
            this.drawerIcon = (ImageView) findViewById(R.id.gi);
            this.drawerTitle = (TextView) findViewById(R.id.gh);
            this.drawerLayout.setEnabled(true);
            this.menuButton.setVisibility(View.VISIBLE);
            this.equalizerButton.setVisibility(View.GONE);
            this.menuButton.setOnClickListener(this);
        }
        // In equalizer-first mode any drawer state change closes the drawer again, so it cannot
        // stay open even though the view remains in the layout.
        this.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                if (AudioActivity.this.startEqualizerFirst) {
                    AudioActivity.this.drawerLayout.closeDrawers();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });
        this.visualizer = (VisualizerView) findViewById(R.id.jh);
        this.volumeText = (TextView) findViewById(R.id.jp);
        this.visualizerContainer = (RelativeLayout) findViewById(R.id.ji);
        this.volumeKnob = (RotatView) findViewById(R.id.fh);
        this.volumeKnob.setArc(32);
        this.volumeKnob.setOnChangeListener(new RotatView.OnDegreeChangeListener() {
            @Override
            public void onDegreeChanged(float degrees) {
                try {
                    // This is the inverse of the degree mapping. getProgress is scaled by
                    // maxVolume and then truncated by the int cast, so 0.498 * 100 gives 49, not
                    // 50.
                    int volume = (int) (AudioActivity.this.volumeKnob.getProgress() * EQService.maxVolume);
                    // currentVolume only ever holds whole levels, so this comparison is exact; a
                    // drag within one level redraws the knob but sends nothing to the service and
                    // does not vibrate.
                    if (AudioActivity.this.currentVolume != volume) {
                        AudioActivity.this.equalizerService.setVolume(volume);
                        if (AudioActivity.this.vibrationEnabled && AudioActivity.this.serviceConnected) {
                            // Pattern {0, 15} means no initial wait, then 15 ms of vibration;
                            // repeat index -1 plays it once.
                            AudioActivity.this.vibrator.vibrate(new long[]{0, 15}, -1);
                        }
                        AudioActivity.this.volumeText.setText("" + volume);
                        AudioActivity.this.currentVolume = volume;
                    }
                    // Arc and knob follow the raw drag angle, not the angle of the truncated
                    // level, so they move smoothly between levels.
                    AudioActivity.this.volumeArc.setDegree(degrees);
                    AudioActivity.this.volumeKnob.setDegree(degrees);
                    AudioActivity.this.volumeKnob.invalidate();
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                }
            }
        });
        // Both the renderer view and the effect container get the same listeners, because slots 0
        // to 3 show the former and slots 4 to 9 fill the latter.
        this.visualizer.setOnClickListener(this.visualizerClickListener);
        this.visualizer.setOnTouchListener(this.visualizerTouchListener);
        this.visualizerContainer.setOnClickListener(this.visualizerClickListener);
        this.visualizerContainer.setOnTouchListener(this.visualizerTouchListener);
        this.volumeArc = (ArcProgressView) findViewById(R.id.jn);
        this.volumeArc.setImageResource(R.drawable.h9);
        this.backgroundArc = (ArcProgressView) findViewById(R.id.jo);
        this.backgroundArc.setImageResource(R.drawable.h_);
        // Drawn as a full 360-degree ring behind volumeArc.
        this.backgroundArc.setDegree(360.0f);
        this.controlsLayout = (RelativeLayout) findViewById(R.id.h1);
        this.previousVisualizerButton = (ImageView) findViewById(R.id.eo);
        this.nextVisualizerButton = (ImageView) findViewById(R.id.gu);
        this.nextVisualizerButton.setOnClickListener(this.nextVisualizerClick);
        this.previousVisualizerButton.setOnClickListener(this.previousVisualizerClick);
        this.playPauseButton = (ImageView) findViewById(R.id.g6);
        this.previousButton = (ImageView) findViewById(R.id.gb);
        this.nextButton = (ImageView) findViewById(R.id.fn);
        // Media-key mode is the start state; registerMusicReceiver later calls
        // updatePlayerControls, which may switch to open-player mode.
        setControlMode(1);
        if (this.audioManager.isMusicActive()) {
            this.playPauseButton.setImageResource(R.drawable.ad);
        } else {
            this.playPauseButton.setImageResource(R.drawable.ac);
        }
    }

    /**
     * Inflates the c8 layout detached, releases the inline visualizer and effect, points
     * visualizer and visualizerContainer at the popup's copies and re-applies the current slot
     * there, then builds a full-size PopupWindow. The caller shows it; dismissal reverses the
     * retargeting and restores transparent bars.
     */
    private void createFullscreenPopup() {
        // The previous popup reference is dropped first; checks elsewhere treat a null popup as
        // not showing.
        this.fullscreenPopup = null;
        View popupVisualization = getLayoutInflater().inflate(R.layout.c8, null);
        if (this.visualizer != null) {
            this.visualizer.release();
            this.visualizer = null;
        }
        if (this.visualizerEffect != null) {
            this.visualizerEffect.release();
            this.visualizerEffect = null;
        }
        // From here on changeVisualizer and showVisualizerEffect draw into the popup, since they
        // act on these two fields.
        this.visualizer = (VisualizerView) popupVisualization.findViewById(R.id.jh);
        this.visualizerContainer = (RelativeLayout) popupVisualization.findViewById(R.id.ji);
        this.visualizer.link(0);
        changeVisualizer(null);
        this.visualizer.setOnClickListener(this.visualizerClickListener);
        this.visualizer.setOnTouchListener(this.visualizerTouchListener);
        this.visualizerContainer.setOnClickListener(this.visualizerClickListener);
        this.visualizerContainer.setOnTouchListener(this.visualizerTouchListener);
        this.popupCloseView = popupVisualization.findViewById(R.id.j8);
        this.popupCloseView.setOnClickListener(this);
        this.popupCloseView.setVisibility(View.VISIBLE);
        // The close view starts visible with the hide timer restarted, so it hides after 3 seconds
        // like the inline controls.
        this.popupControlsVisible = true;
        this.popupCloseView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.y));
        cancelHideControls();
        scheduleHideControls();
        this.fullscreenPopup = new PopupWindow(popupVisualization, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.fullscreenPopup.setOutsideTouchable(true);
        // A background drawable is set because on older platform levels a PopupWindow without one
        // ignores outside touches and the Back key.
        this.fullscreenPopup.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, so the popup takes key events and Back dismisses it, which triggers the
        // listener below.
        this.fullscreenPopup.setFocusable(true);
        this.fullscreenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (AudioActivity.this.visualizer != null) {
                    AudioActivity.this.visualizer.release();
                    AudioActivity.this.visualizer = null;
                }
                if (AudioActivity.this.visualizerEffect != null) {
                    AudioActivity.this.visualizerEffect.release();
                    AudioActivity.this.visualizerEffect = null;
                }
                // findViewById on the activity returns the inline views again; they stayed in the
                // layout while the popup showed.
                AudioActivity.this.visualizer = (VisualizerView) AudioActivity.this.findViewById(R.id.jh);
                AudioActivity.this.visualizerContainer = (RelativeLayout) AudioActivity.this.findViewById(R.id.ji);
                AudioActivity.this.visualizer.link(0);
                AudioActivity.this.changeVisualizer(null);
                AudioActivity.this.visualizer.setOnClickListener(AudioActivity.this.visualizerClickListener);
                AudioActivity.this.visualizerContainer.setOnClickListener(AudioActivity.this.visualizerClickListener);
                AudioActivity.this.visualizer.setOnTouchListener(AudioActivity.this.visualizerTouchListener);
                AudioActivity.this.visualizerContainer.setOnTouchListener(AudioActivity.this.visualizerTouchListener);
                AudioActivity.this.popupControlsVisible = false;
                // Back to the transparent bars onCreate sets for this screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioActivity.this.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    AudioActivity.this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
                }
                TranslucentBars.makeStatusTransparent(AudioActivity.this);
            }
        });
        // R.style.k0 supplies the popup's show and dismiss animation.
        this.fullscreenPopup.setAnimationStyle(R.style.k0);
    }

    /**
     * Request 101 is the visualizer activity, 108 the settings screen, and 209 reloads the drawer
     * list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            this.delayVisualizerSwitch = true;
            // Adds 10 once to a negative index, then reduces modulo 10: -3 becomes 7, and 12
            // becomes 2, before RotationUtils.nextRotation is applied.
            SharedPaints.index = SharedPaints.index < 0 ? SharedPaints.index + 10 : SharedPaints.index;
            EQService.visualizerIndex = SharedPaints.index;
            EQService.visualizerIndex %= 10;
            EQService.visualizerIndex = RotationUtils.nextRotation(EQService.visualizerIndex);
            this.returnedFromVisualizer = true;
        }
        if (requestCode == 108) {
            this.returnedFromSettings = true;
        }
        if (requestCode == 209) {
            if (this.containerLayout != null) {
                this.containerLayout.removeAllViews();
                this.containerLayout.setVisibility(View.GONE);
            }
            refreshDrawerList();
        }
    }

    /**
     * Only ever sets the flag to true; playback that starts later does not clear it.
     */
    private void checkMusicInactive() {
        if (this.audioManager != null && !this.audioManager.isMusicActive()) {
            this.musicInactiveAtStart = true;
        }
    }

    /**
     * Media-key mode applies once track info has arrived or music is playing. Otherwise the
     * buttons open the music player and the open-player button shows.
     */
    private void updatePlayerControls() {
        if (!this.waitingForMusicInfo) {
            setControlMode(1);
            setPlayerButtonVisibility(View.GONE);
        } else if (this.audioManager != null && this.audioManager.isMusicActive()) {
            setControlMode(1);
            setPlayerButtonVisibility(View.GONE);
        } else {
            setControlMode(0);
            setPlayerButtonVisibility(View.VISIBLE);
        }
    }

    /**
     * playerButton must already be bound, which onCreate ensures by calling bindViews before
     * registerMusicReceiver.
     */
    private void setPlayerButtonVisibility(int visibility) {
        this.playerButton.setVisibility(visibility);
    }

    // Mode 1 sends media keys; any other mode opens the music player instead
    private void setControlMode(int mode) {
        this.playPauseButton.setOnClickListener(mode == 1 ? this.playPauseClick : this.openPlayerClick);
        this.previousButton.setOnClickListener(mode == 1 ? this.previousTrackClick : this.openPlayerClick);
        this.nextButton.setOnClickListener(mode == 1 ? this.nextTrackClick : this.openPlayerClick);
    }

    /**
     * Sends a down event, then an up event with the same timestamp, as one media button press.
     */
    private void sendMediaKey(MediaKeyAction action) {
        Context context = getApplicationContext();
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = null;
        KeyEvent upEvent = null;
        switch (action) {
            case NEXT:
                downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                break;
            case PLAY_PAUSE:
                downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                break;
            case PREVIOUS:
                downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                break;
            case STOP:
                downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP, 0);
                upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP, 0);
                break;
            default:
                break;
        }
        // AudioManager.dispatchMediaKeyEvent exists from API 19 and hands both events to the
        // current media-button handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            audioManager.dispatchMediaKeyEvent(downEvent);
            audioManager.dispatchMediaKeyEvent(upEvent);
            return;
        }
        // Before API 19 the key events go through the hidden audio service via reflection
        try {
            // The reflective chain fetches the "audio" binder from ServiceManager, wraps it with
            // IAudioService.Stub.asInterface and calls dispatchMediaKeyEvent once per event; any
            // reflection failure is logged and no key is sent.
            IBinder binder = (IBinder) Class.forName("android.os.ServiceManager").getDeclaredMethod("checkService", String.class).invoke(null, "audio");
            Object audioService = Class.forName("android.media.IAudioService$Stub").getDeclaredMethod("asInterface", IBinder.class).invoke(null, binder);
            Class.forName("android.media.IAudioService").getDeclaredMethod("dispatchMediaKeyEvent", KeyEvent.class).invoke(audioService, downEvent);
            Class.forName("android.media.IAudioService").getDeclaredMethod("dispatchMediaKeyEvent", KeyEvent.class).invoke(audioService, upEvent);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Reads from the preferences field, the same default store registered in onCreate. Only three
     * keys are handled; a colourful-visualizer change also re-applies the current slot without
     * stepping.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("enable_vibration".equals(key)) {
            this.vibrationEnabled = this.preferences.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            this.startFromNotification = this.preferences.getBoolean("start_equalizer_from_notification", false);
        } else if ("enable_colorful_visualizer".equals(key)) {
            colorfulVisualizer = this.preferences.getBoolean("enable_colorful_visualizer", false);
            changeVisualizer(null);
        }
    }

    /**
     * A null view re-applies the current slot; a non-null one steps by forwardDirection. The index
     * is then saved under the package name plus "visualizer_index". Slots 0 to 3 swap renderers at
     * once; slots 4 to 9 post a runnable that builds an effect after 0 ms or transitionDelay. When
     * visualizer is null nothing happens, not even the flag update at the end.
     */
    public void changeVisualizer(View view) {
        if (this.visualizer != null) {
            if (view != null && this.forwardDirection) {
                // Forward wraps 9 to 0, since 10 % 10 is 0.
                EQService.visualizerIndex = (EQService.visualizerIndex + 1) % 10;
            } else if (view != null && !this.forwardDirection) {
                // Java's % keeps the dividend's sign, so stepping back from 0 gives -1 % 10 = -1,
                // which the next line lifts to 9.
                EQService.visualizerIndex = (EQService.visualizerIndex - 1) % 10;
                EQService.visualizerIndex = EQService.visualizerIndex < 0 ? EQService.visualizerIndex + 10 : EQService.visualizerIndex;
            }
            if (this.preferences != null) {
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putInt(getPackageName() + "visualizer_index", EQService.visualizerIndex);
                // commit writes synchronously, so the new index is stored before the slot is
                // applied.
                editor.commit();
            }
            // Kept in a one-element array so the posted runnables for slots 5 and 8 can clear it;
            // a fresh checker is made on every call, whatever the slot.
            final CompatibilityChecker[] checker = new CompatibilityChecker[]{new CompatibilityChecker(this, false)};
            // Posts to the calling thread's looper, the main thread here, so the runnables may
            // touch views.
            Handler handler = new Handler();
            switch (EQService.visualizerIndex) {
                case 0:
                    // The forward branch covers stepping in from slot 9's effect: it hides the
                    // container and releases the effect before renderers go back on. The backward
                    // branch comes from slot 1, which already uses renderers.
                    if (this.forwardDirection) {
                        // INVISIBLE keeps the container's layout space while the
                        // renderer view shows.
                        this.visualizerContainer.setVisibility(View.INVISIBLE);
                        this.visualizer.setVisibility(View.VISIBLE);
                        if (this.visualizerEffect != null) {
                            this.visualizerEffect.release();
                        }
                    } else {
                        this.effectActive = false;
                    }
                    this.effectActive = false;
                    this.visualizer.link(0);
                    this.visualizer.clearRenderers();
                    applyLineRenderer();
                    break;
                // Slots 1 and 2 neighbour only renderer slots, so they just empty the container
                // and swap in one renderer.
                case 1:
                    this.visualizerContainer.removeAllViews();
                    this.effectActive = false;
                    this.visualizer.clearRenderers();
                    applyLightenRenderer();
                    break;
                case 2:
                    this.visualizerContainer.removeAllViews();
                    this.effectActive = false;
                    this.visualizer.clearRenderers();
                    applyBarRenderer();
                    break;
                // Stepping back into slot 3 comes from slot 4's effect, so the effect is released
                // and the visualizer relinked before its renderer goes on.
                case 3:
                    if (!this.forwardDirection) {
                        if (this.visualizerEffect != null) {
                            this.visualizerEffect.release();
                            this.visualizerEffect = null;
                        }
                        this.visualizer.link(0);
                    }
                    this.visualizerContainer.removeAllViews();
                    this.effectActive = false;
                    this.visualizer.clearRenderers();
                    applyDualRenderer();
                    break;
                case 4:
                    // Slot 4 shows effect type 1 after the delay; the container is made visible
                    // first because slot 0 may have left it invisible.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AudioActivity.this.visualizerContainer.setVisibility(View.VISIBLE);
                            AudioActivity.this.showVisualizerEffect(1);
                            AudioActivity.this.currentEffect = 1;
                        }
                    }, this.delayVisualizerSwitch ? this.transitionDelay : 0);
                    break;
                case 5:
                    // Slot 5 shows effect type 4 when the checker reports compatible. Otherwise it
                    // shows the neighbour's effect and moves the index onto that neighbour:
                    // forward shows type 0 and goes to 6, whose effect is type 0; backward shows
                    // type 1 and goes to 4, whose effect is type 1.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AudioActivity.this.visualizerEffect != null) {
                                AudioActivity.this.visualizerEffect.release();
                                AudioActivity.this.visualizerEffect = null;
                            }
                            AudioActivity.this.visualizerContainer.removeAllViews();
                            AudioActivity.this.visualizerContainer.setVisibility(View.VISIBLE);
                            if (checker[0] != null) {
                                if (checker[0].compatible) {
                                    AudioActivity.this.showVisualizerEffect(4);
                                    AudioActivity.this.currentEffect = 4;
                                    return;
                                }
                                checker[0] = null;
                                if (AudioActivity.this.forwardDirection) {
                                    AudioActivity.this.showVisualizerEffect(0);
                                    AudioActivity.this.currentEffect = 0;
                                    EQService.visualizerIndex++;
                                    return;
                                }
                                AudioActivity.this.showVisualizerEffect(1);
                                AudioActivity.this.currentEffect = 1;
                                EQService.visualizerIndex--;
                            }
                        }
                    }, this.delayVisualizerSwitch ? this.transitionDelay : 0);
                    break;
                // Slots 6, 7 and 9 show effect types 0, 3 and 2 respectively, each after the same
                // delay.
                case 6:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AudioActivity.this.visualizerContainer.setVisibility(View.VISIBLE);
                            AudioActivity.this.showVisualizerEffect(0);
                            AudioActivity.this.currentEffect = 0;
                        }
                    }, this.delayVisualizerSwitch ? this.transitionDelay : 0);
                    break;
                case 7:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AudioActivity.this.visualizerContainer.setVisibility(View.VISIBLE);
                            AudioActivity.this.showVisualizerEffect(3);
                            AudioActivity.this.currentEffect = 3;
                        }
                    }, this.delayVisualizerSwitch ? this.transitionDelay : 0);
                    break;
                // Follows slot 5's pattern: type 6 when compatible, else forward shows type 2 and
                // moves to 9 (type 2), backward shows type 3 and moves to 7 (type 3).
                case 8:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AudioActivity.this.visualizerContainer.setVisibility(View.VISIBLE);
                            if (checker[0] != null) {
                                if (checker[0].compatible) {
                                    AudioActivity.this.showVisualizerEffect(6);
                                    AudioActivity.this.currentEffect = 6;
                                    return;
                                }
                                checker[0] = null;
                                if (AudioActivity.this.forwardDirection) {
                                    AudioActivity.this.showVisualizerEffect(2);
                                    AudioActivity.this.currentEffect = 2;
                                    EQService.visualizerIndex++;
                                    return;
                                }
                                AudioActivity.this.showVisualizerEffect(3);
                                AudioActivity.this.currentEffect = 3;
                                EQService.visualizerIndex--;
                            }
                        }
                    }, this.delayVisualizerSwitch ? this.transitionDelay : 0);
                    break;
                case 9:
                    // Stepping back into slot 9 comes from slot 0's renderers, so they are cleared
                    // and the visualizer released before the effect is built.
                    if (!this.forwardDirection) {
                        if (this.visualizer != null) {
                            this.visualizer.clearRenderers();
                            this.visualizer.release();
                        }
                        if (this.visualizerEffect != null) {
                            this.visualizerEffect.release();
                            this.visualizerEffect = null;
                        }
                        if (this.visualizerContainer != null) {
                            this.visualizerContainer.removeAllViews();
                        }
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AudioActivity.this.visualizerContainer.setVisibility(View.VISIBLE);
                            AudioActivity.this.showVisualizerEffect(2);
                            AudioActivity.this.currentEffect = 2;
                        }
                    }, this.delayVisualizerSwitch ? this.transitionDelay : 0);
                    break;
                default:
                    break;
            }
            // Set after every pass, so only the first call made while visualizer is non-null runs
            // its effect with no delay.
            this.delayVisualizerSwitch = true;
        }
    }

    /**
     * Replaces whatever the visualizer area shows with a fresh VisualizerFactory effect of the
     * given type: renderers are cleared and the VisualizerView released, the old effect released,
     * a new factory sized from the VisualizerView's current size, its view stretched to fill and
     * made the container's only child, then started. Exceptions are logged and not rethrown.
     */
    private void showVisualizerEffect(int effectType) {
        try {
            this.visualizer.clearRenderers();
            this.visualizer.release();
            this.effectActive = true;
            if (this.visualizerEffect != null) {
                this.visualizerEffect.release();
                this.visualizerEffect = null;
            }
            // Width and height are 0 until the VisualizerView has been laid out, as when a slot is
            // applied with no delay before first layout.
            int w = this.visualizer == null ? 0 : this.visualizer.getWidth();
            int h = this.visualizer != null ? this.visualizer.getHeight() : 0;
            this.visualizerEffect = new VisualizerFactory(this, 0, w, h);
            View effectView = this.visualizerEffect.setType(effectType).createView();
            ViewGroup.LayoutParams params = effectView.getLayoutParams();
            // The effect fills the container.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            effectView.setLayoutParams(params);
            if (this.visualizerContainer != null && this.visualizerContainer.getChildCount() > 0) {
                this.visualizerContainer.removeAllViews();
            }
            this.visualizerContainer.addView(effectView);
            this.visualizerEffect.start();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Every renderer uses the blue rgb(0, 184, 254); this one draws with stroke width 3.
     */
    private void applyBarRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(3.0f);
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(0, 184, 254));
        this.visualizer.addRenderer(new BarRenderer(3, paint, true, true));
    }

    /**
     * LIGHTEN keeps, per channel, the lighter of the new stroke colour and what is already drawn,
     * so overlapping strokes never darken each other.
     */
    private void applyLightenRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(8.0f);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setColor(Color.argb(255, 0, 184, 254));
        this.visualizer.addRenderer(new CircleRenderer(paint, 32, true));
    }

    private void applyLineRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(3.0f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 0, 184, 254));
        this.visualizer.addRenderer(new SpiralRenderer(paint, true));
    }

    /**
     * Two paints go to PeakRenderer: a 1-pixel stroke at alpha 99 of 255 and a 5-pixel fully
     * opaque one.
     */
    private void applyDualRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(1.0f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(99, 0, 184, 254));
        Paint peakPaint = new Paint();
        peakPaint.setStrokeWidth(5.0f);
        peakPaint.setAntiAlias(true);
        peakPaint.setColor(Color.argb(255, 0, 184, 254));
        this.visualizer.addRenderer(new PeakRenderer(paint, peakPaint, true));
    }

    /**
     * Removes any pending message 1, so an earlier schedule cannot hide the controls early.
     */
    public void cancelHideControls() {
        this.hideHandler.removeMessages(1);
    }

    /**
     * Every caller cancels first, so at most one hide message is pending at a time.
     */
    public void scheduleHideControls() {
        this.hideHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Hides the inline controls if fullscreenButton shows them and the popup's close view if the
     * popup shows it; the two parts run independently, each clearing its own flag.
     */
    private void hideControls() {
        if (this.fullscreenButton.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.x);
            this.fullscreenButton.startAnimation(anim);
            this.controlsLayout.startAnimation(anim);
            this.fullscreenButton.setVisibility(View.GONE);
            this.controlsLayout.setVisibility(View.GONE);
            this.visualizerButton.setVisibility(View.GONE);
            this.visualizerButton.startAnimation(anim);
            this.controlsVisible = false;
        }
        if (this.fullscreenPopup != null && this.fullscreenPopup.isShowing() && this.popupCloseView.getVisibility() == View.VISIBLE) {
            this.popupCloseView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.x));
            this.popupCloseView.setVisibility(View.GONE);
            this.popupControlsVisible = false;
        }
    }

    /**
     * Reads the level from the service rather than currentVolume, so the service's value is what
     * gets stepped, and stops at EQService.maxVolume. RemoteException is ignored silently; a
     * NullPointerException, such as before the service connects, is logged.
     */
    private void increaseVolume() {
        try {
            int volume = this.equalizerService.getCurrentVolume();
            if (volume < EQService.maxVolume) {
                volume++;
                this.equalizerService.setVolume(volume);
                // The (float) cast matters: without it volume / maxVolume would be integer
                // division, giving 0 for every level below the maximum and pinning the knob at
                // minDegree.
                this.volumeKnob.setDegree((float) volume / EQService.maxVolume * this.volumeKnob.arcSpan + this.volumeKnob.minDegree);
                this.volumeKnob.invalidate();
                this.volumeArc.setDegree((float) volume / EQService.maxVolume * this.volumeKnob.arcSpan + this.volumeKnob.minDegree);
                this.volumeText.setText("" + volume);
                this.currentVolume = volume;
            }
        } catch (RemoteException e) {
        } catch (NullPointerException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Mirror of increaseVolume with the floor at 0; at 0 a press does nothing.
     */
    private void decreaseVolume() {
        try {
            int volume = this.equalizerService.getCurrentVolume();
            if (volume > 0) {
                volume--;
                this.equalizerService.setVolume(volume);
                this.volumeKnob.setDegree((float) volume / EQService.maxVolume * this.volumeKnob.arcSpan + this.volumeKnob.minDegree);
                this.volumeKnob.invalidate();
                this.volumeArc.setDegree((float) volume / EQService.maxVolume * this.volumeKnob.arcSpan + this.volumeKnob.minDegree);
                this.volumeText.setText("" + volume);
                this.currentVolume = volume;
            }
        } catch (RemoteException e) {
        } catch (NullPointerException e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the volume keys, so only the service's level moves, not the
            // system stream volume.
            case KeyEvent.KEYCODE_VOLUME_UP:
                increaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                decreaseVolume();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Four entries whose order must match the positions handled in onItemClick. The "title" and
     * "img" keys are the ones the SimpleAdapter maps onto R.id.in and R.id.ea.
     */
    private List<Map<String, Object>> buildDrawerItems() {
        List<Map<String, Object>> items = new ArrayList<>();
        Resources resources = getResources();
        Map<String, Object> item = new HashMap<>();
        item.put("title", resources.getString(R.string.bm));
        item.put("img", R.drawable.jp);
        items.add(item);
        item = new HashMap<>();
        item.put("title", resources.getString(R.string.ds));
        item.put("img", R.drawable.jq);
        items.add(item);
        item = new HashMap<>();
        item.put("title", resources.getString(R.string.db));
        item.put("img", R.drawable.jr);
        items.add(item);
        item = new HashMap<>();
        item.put("title", resources.getString(R.string.cp));
        item.put("img", R.drawable.js);
        items.add(item);
        return items;
    }

    /**
     * Reads "start_equalizer_first" from preferences afresh rather than using the field. Positions
     * 1 and 2 always finish this screen; position 0 finishes it only in equalizer-first mode;
     * position 3 shares the package name.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, EqualizerActivity.class));
                if (this.preferences.getBoolean("start_equalizer_first", false)) {
                    finish();
                }
                if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    this.drawerLayout.closeDrawers();
                    return;
                }
                return;
            case 1:
                Intent intent = new Intent(this, EQActivity.class);
                // commit is synchronous, so "full_screen_model" is stored as false before
                // EQActivity starts.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("full_screen_model", false).commit();
                intent.putExtra("waitForVisualizer", "wait").putExtra("unfullscreen", "unfull");
                startActivity(intent);
                finish();
                return;
            case 2:
                startActivity(new Intent(this, SettingsActivity.class));
                finish();
                if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    this.drawerLayout.closeDrawers();
                    return;
                }
                return;
            case 3:
                AppShare.share(this, getPackageName());
                return;
            default:
                return;
        }
    }

    /**
     * Builds a new adapter from buildDrawerItems; onActivityResult calls it when request 209
     * returns.
     */
    private void refreshDrawerList() {
        this.drawerList.setAdapter(new SimpleAdapter(this, buildDrawerItems(), R.layout.c0, new String[]{"title", "img"}, new int[]{R.id.in, R.id.ea}));
        this.drawerList.invalidate();
    }
}
