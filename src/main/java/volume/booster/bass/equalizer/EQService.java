/*
 * Runs the app's global audio effects (an Equalizer, BassBoost, Virtualizer and PresetReverb on
 * audio session 0), restoring their settings from the default SharedPreferences and saving them
 * back. onCreate raises the music volume, reads the band range, labels and stored values, then
 * calls setEqualizerEnabled, which creates or releases the effects and refreshes widgets,
 * notification and UI. Commands arrive through the bound ServiceBinder, through start intents
 * handled in onStartCommand, and through broadcasts to commandReceiver. A polling thread watches
 * playback and broadcasts changes, which restart updateUiRunnable's widget refresh loop. onDestroy
 * saves state with commit and lowers the volume.
 */
package volume.booster.bass.equalizer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import unnamed.ErrorLogger;
import unnamed.IEqualizerService;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class EQService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener, View.OnTouchListener {
    /**
     * Upper bound for bass strength; BassBoost strengths run from 0 to 1000, and the notification
     * shows strength / 10 as a percent.
     */
    public static int maxBassStrength = 1000;

    /**
     * When true, the next eq_switch always enables instead of toggling, then clears this flag;
     * onCreate sets it back to true after applying the stored state.
     */
    public static boolean initialToggle = true;
    /**
     * Recomputed in onCreate as 2% of maxBandLevel, e.g. a maximum of 1500 mB gives 1500 * 2 / 100
     * = 30; the initial value matches that case.
     */
    public static int bandLevelStep = 30;
    Vibrator vibrator;
    SharedPreferences sp;
    NotificationManager manager;
    /**
     * Same 0 to 1000 strength scale as maxBassStrength, for the Virtualizer.
     */
    public static int maxVirtualizerStrength = 1000;
    /**
     * Set by setReverbPreset after it writes a preset curve into the equalizer; the next
     * setBandLevel call then restores all stored levels and returns without applying its own
     * argument.
     */
    private boolean applyingPreset = false;
    /**
     * Band level bounds in millibels as reported by the equalizer in onCreate; setBandLevel clamps
     * into this range.
     */
    private short maxBandLevel;
    private short minBandLevel;
    private Equalizer equalizer;
    /**
     * 0 means no reverb; 1 to 6 select row reverbPreset - 1 of presetBandLevels. Persisted as
     * reverb_value.
     */
    private short reverbPreset;
    private boolean equalizerEnabled;
    /**
     * Stored levels of the five bands in millibels, the values that setEqualizerEnabled and
     * setReverbPreset(0) reapply; persisted under the package name plus eq_bar and the band index.
     */
    private int[] bandLevels;
    /**
     * Strengths are kept even while no effect object exists, so enabling applies them later.
     */
    private short bassStrength;
    private short virtualizerStrength;
    private BassBoost bassBoost;
    private Virtualizer virtualizer;
    private PresetReverb presetReverb;
    /**
     * Appended after "Bass Booster:" in the notification text.
     */
    public static String statusSuffix = "";
    /**
     * Six preset curves of five bands each, in hundreds of millibels: setReverbPreset multiplies
     * by 100, so 15 becomes 1500 mB.
     */
    private int[][] presetBandLevels = new int[][]
            {
                    {-15, 15, 0, -15, -15},
                    {-9, 1, 9, -6, -2},
                    {15, 15, 15, -15, 15},
                    {-4, 0, 15, 2, -15},
                    {-3, 0, 15, 15, 15},
                    {0, -15, -12, 7, -1},
            };
    /**
     * Millibel levels used for bands that have no stored value yet.
     */
    private int[] defaultBandLevels = new int[]{1500, 1500, -200, -200, 500};
    private String[] bandLabels;
    private Notification notification;
    private AudioManager audioManager;
    /**
     * Created with the service, so updateUiRunnable runs on the service's main thread rather than
     * on the polling thread.
     */
    private Handler handler = new Handler();
    /**
     * Handed to every client in onBind; it reaches the service only through a weak reference.
     */
    private final IBinder binder = new ServiceBinder(this);
    private EQAppWidgetProvider appWidgetProvider = EQAppWidgetProvider.getInstance();
    private EqSwitchAppWidgetProvider eqSwitchWidget = EqSwitchAppWidgetProvider.getInstance();
    private EqSwitchAppWidgetProvider2 eqSwitchWidget2 = EqSwitchAppWidgetProvider2.getInstance();
    /**
     * Widget refresh commands carried in the command extra are checked before the action, so such
     * an intent goes to a widget provider whatever its action; the later branches handle the
     * eq_switch, sound_state_change and stop actions.
     */
    private BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String command = intent.getStringExtra("command");
            if ("EQappwidgetupdate".equals(command)) {
                appWidgetProvider.updateViewsForService(EQService.this, intent.getIntArrayExtra("appWidgetIds"));
            } else if ("EqSwitchappwidgetupdate".equals(command)) {
                eqSwitchWidget.refreshWidgets(EQService.this, intent.getIntArrayExtra("appWidgetIds"));
            } else if ("EqSwitchappwidgetupdate2".equals(command)) {
                eqSwitchWidget2.updateWidget(EQService.this, intent.getIntArrayExtra("appWidgetIds"));
            } else if ("visualizerappwidgetupdate".equals(command)) {
                visualizerWidget.performUpdate(EQService.this, intent.getIntArrayExtra("appWidgetIds"));
            } else if (
                    "volume.booster.bass.equalizer.eq_switch".equals(intent.getAction())) {
                // Toggles as onStartCommand does: the first switch after onCreate turns the
                // effects on, later ones flip equalizerEnabled.
                if (initialToggle) {
                    setEqualizerEnabled(true);
                    initialToggle = false;
                } else {
                    if (equalizerEnabled) {
                        setEqualizerEnabled(false);
                    } else {
                        setEqualizerEnabled(true);
                    }
                }
            } else if ("volume.booster.bass.equalizer.sound_state_change".equals(intent.getAction())) {
                // A playback change restarts updateUiRunnable, which keeps rescheduling itself
                // only while the effects are on and music is playing.
                handler.post(updateUiRunnable);
            } else if ("volume.booster.bass.equalizer.stop".equals(intent.getAction())) {
                // Tells other parts of the app to exit, releases every effect that exists and asks
                // the service to stop.
                getApplicationContext().sendBroadcast(new Intent("volume.booster.bass.equalizer.exit"));
                if (equalizer != null) {
                    equalizer.setEnabled(false);
                    equalizer.release();
                    equalizer = null;
                }
                if (bassBoost != null) {
                    bassBoost.setEnabled(false);
                    bassBoost.release();
                    bassBoost = null;
                }

                if (virtualizer != null) {
                    virtualizer.setEnabled(false);
                    virtualizer.release();
                    virtualizer = null;
                }

                if (presetReverb != null) {
                    presetReverb.setEnabled(false);
                    presetReverb.release();
                    presetReverb = null;
                }
                stopSelf();
            }
        }
    };

    private boolean vibrationEnabled = true;


    /**
     * True from the end of onCreate until onDestroy.
     */
    public static boolean serviceRunning = false;
    private VisualizerAppWidgetProvider visualizerWidget = VisualizerAppWidgetProvider.getInstance();


    /**
     * Last playback state seen; written by the polling thread, read by updateUiRunnable.
     */
    public static boolean musicActive = false;

    /**
     * Music stream maximum, read in onCreate.
     */
    public static int maxVolume = 0;

    /**
     * Refreshes the visualizer and main widgets; when the effects are on and music plays it posts
     * itself again every 88 ms, otherwise the chain ends after this run.
     */
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            if (equalizerEnabled && musicActive) {
                EQService.this.handler.postDelayed(this, 88L);
            }
            EQService.this.visualizerWidget.refreshWidget(
                    EQService.this, null);
            EQService.this.appWidgetProvider.refreshOnService(EQService.this,
                    null);
        }
    };

    /**
     * Persisted as visualizer_index by commit.
     */
    public static int visualizerIndex = 0;
    // Set in onDestroy; ends this instance's polling thread.
    private volatile boolean destroyed = false;


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        // Sent before this instance registers commandReceiver, so it reaches only receivers
        // registered elsewhere.
        sendBroadcast(new Intent(
                "volume.booster.bass.equalizer.stop"));
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // raise the music volume to 130% of its current value, capped at the maximum
        int targetVolume = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.3);
        // E.g. volume 10 of 15 gives 13; volume 12 gives 15.6, truncated to 15, which reaches the
        // maximum.
        if (targetVolume >= maxVolume) {
            setVolume(maxVolume);
        } else {
            setVolume(targetVolume);
        }


        sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.registerOnSharedPreferenceChangeListener(this);
        vibrationEnabled = sp.getBoolean("enable_vibration", true);
        try {
            // Temporary equalizer on session 0, used only to read the band range and centre
            // frequencies; it is released at the end of this block and setEqualizerEnabled creates
            // the working one.
            equalizer = new Equalizer(0, 0);
            minBandLevel = equalizer.getBandLevelRange()[0];
            maxBandLevel = equalizer.getBandLevelRange()[1];
            bandLevelStep = maxBandLevel * 2 / 100;

            // Exactly five bands are assumed here and in every loop over bands.
            bandLevels = new int[5];
            bandLabels = new String[5];
            for (short i = 0; i < 5; i++) {
                bandLevels[i] = sp.getInt(getPackageName() + "eq_bar" + i, defaultBandLevels[i]);
                // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. Labels drop a
                // trailing .0: 60000 mHz gives 60.0, then 60Hz; 3600000 mHz gives 3600 Hz, then
                // 3.6kHz; 14000000 mHz gives 14kHz.
                float frequencyHz = equalizer.getCenterFreq(i) / 1000f;
                if (frequencyHz < 1000) {
                    String frequency = frequencyHz + "";
                    if (frequency.indexOf(".") > 0) {
                        // The first pattern strips trailing zeros and the second a dot left at the
                        // end, so 910.0 becomes 910 while 3.6 stays 3.6.
                        frequency = frequency.replaceAll("0+?$", "").replaceAll("[.]$", "");
                    }
                    bandLabels[i] = frequency + "Hz";
                } else {
                    String frequency = (frequencyHz / 1000) + "";
                    if (frequency.indexOf(".") > 0) {
                        frequency = frequency.replaceAll("0+?$", "").replaceAll("[.]$", "");
                    }
                    bandLabels[i] = frequency + "kHz";
                }

            }
            // Defaults when nothing is stored: effects on, bass and virtualizer 660, reverb 0.
            equalizerEnabled = sp.getBoolean(getPackageName() + "is_eq_on", true);
            bassStrength = (short) sp.getInt(getPackageName() + "bass", 660);
            virtualizerStrength = (short) sp.getInt(getPackageName() + "virturalizer", 660);
            reverbPreset = (short) sp.getInt(getPackageName() + "reverb_value", 0);
            if (equalizer != null) {
                equalizer.release();
                equalizer = null;
            }
            visualizerIndex = sp.getInt(getPackageName() + "visualizer_index", 0);
        } catch (Exception e) {
            // If the equalizer cannot be created, only this toast is shown, and fields not yet
            // read keep their initial values.
            Toast.makeText(getApplicationContext(), getString(R.string.dn), Toast.LENGTH_SHORT).show();
        }

        // Seeds the comparison value, so the first poll broadcasts only if playback changed after
        // this point.
        musicActive = audioManager.isMusicActive();
        // Checks every 500 ms whether playback started or stopped, and broadcasts
        // sound_state_change only when that changes, until the service is destroyed.
        new Thread(new Runnable() {
            public void run() {
                while (!destroyed) {
                    try {
                        Thread.sleep(500L);
                        boolean musicActiveNow = audioManager.isMusicActive();
                        if (musicActiveNow != musicActive) {
                            musicActive = musicActiveNow;
                            sendBroadcast(new Intent("volume.booster.bass.equalizer.sound_state_change"));
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is logged and the loop carries on until destroyed is set.
                        ErrorLogger.log(e);
                    }
                }
            }
        }).start();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("volume.booster.bass.equalizer.musicservice");
        intentfilter.addAction("volume.booster.bass.equalizer.stop");
        intentfilter.addAction("volume.booster.bass.equalizer.eq_switch");
        intentfilter.addAction("volume.booster.bass.equalizer.sound_state_change");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, intentfilter);
        }
        // Applies the stored on/off state, creating the effects when it is on; this also does the
        // first widget and UI refresh.
        setEqualizerEnabled(equalizerEnabled);
        // Set after the call above, so the first eq_switch still forces the effects on.
        initialToggle = true;
        serviceRunning = true;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request refreshes all four widget types with the current state before acting
        // on the intent.
        appWidgetProvider.refreshOnService(this, null);
        eqSwitchWidget.refreshFromService(this, null);
        eqSwitchWidget2.updateIfPlaced(this, null);
        visualizerWidget.refreshWidget(this, null);
        // START_STICKY lets the system restart the service after it is killed, with a null intent
        // that gets only the refresh above.
        if (intent != null) {
            String act = intent.getAction();
            // Sent by the notification's close button; same shutdown as the stop broadcast.
            if ("volume.booster.bass.equalizer.colse".equals(act)) {
                getApplicationContext().sendBroadcast(new Intent("volume.booster.bass.equalizer.exit"));
                if (equalizer != null) {
                    equalizer.setEnabled(false);
                    equalizer.release();
                    equalizer = null;
                }
                if (bassBoost != null) {
                    bassBoost.setEnabled(false);
                    bassBoost.release();
                    bassBoost = null;
                }

                if (virtualizer != null) {
                    virtualizer.setEnabled(false);
                    virtualizer.release();
                    virtualizer = null;
                }

                if (presetReverb != null) {
                    presetReverb.setEnabled(false);
                    presetReverb.release();
                    presetReverb = null;
                }
                stopSelf();
            } else if ("volume.booster.bass.equalizer.eq_switch".equals(act)) {
                if (initialToggle) {
                    setEqualizerEnabled(true);
                    initialToggle = false;
                } else {
                    if (equalizerEnabled) {
                        setEqualizerEnabled(false);
                    } else {
                        setEqualizerEnabled(true);
                    }
                }

            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Saves the settings first, while equalizerEnabled still holds the user's choice; it is
        // cleared below only so the widgets draw the off state.
        commit();
        // Ends the polling thread after its current sleep.
        destroyed = true;
        unregisterReceiver(commandReceiver);
        equalizerEnabled = false;
        eqSwitchWidget.refreshFromService(this, null);
        eqSwitchWidget2.updateIfPlaced(this, null);
        appWidgetProvider.refreshOnService(this, null);
        visualizerWidget.refreshWidget(this, null);
        serviceRunning = false;
        // Lowers the music volume to 80% of its current value, e.g. 13 becomes 10 (10.4
        // truncated).
        setVolume((int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 0.8));
        super.onDestroy();
    }


    /**
     * Writes every persisted setting in one synchronous commit; if any step throws, e.g.
     * bandLevels is null because onCreate failed, nothing is written and the exception is ignored.
     */
    private void commit() {
        try {
            if (sp == null) {
                sp = PreferenceManager.getDefaultSharedPreferences(this);
            }
            SharedPreferences.Editor ed = sp.edit();
            ed.putBoolean(getPackageName() + "is_eq_on", equalizerEnabled);
            for (int i = 0; i < 5; i++) {
                ed.putInt(getPackageName() + "eq_bar" + i, bandLevels[i]);
            }
            ed.putInt(getPackageName() + "reverb_value", reverbPreset);
            ed.putInt(getPackageName() + "bass", bassStrength);
            ed.putInt(getPackageName() + "virturalizer", virtualizerStrength);

            ed.putInt(getPackageName() + "visualizer_index", visualizerIndex);
            ed.commit();
        } catch (Exception e) {
        }
    }


    /**
     * Rebuilds the whole notification on each call and posts it as the foreground notification
     * with id 3, the id that hideNotification and setEqualizerEnabled also use. Does nothing while
     * the enable_notification setting is off.
     */
    private void showNotification() {
        if (!sp.getBoolean("enable_notification", true)) {
            return;
        }
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.b8);
        views.setImageViewResource(R.id.e6, R.mipmap.ic_launcher);
        // The switch icon reflects equalizerEnabled; setEqualizerEnabled later swaps only this
        // image in the stored notification.
        views.setImageViewResource(R.id.dk, equalizerEnabled ? R.drawable.fs : R.drawable.fr);
        // Strengths are shown as percent by dividing by 10, e.g. 660 gives 66%.
        views.setTextViewText(R.id.fu, "Bass Booster:" + statusSuffix + "\nBass:" + (bassStrength / 10) + "% - Virtual:" + (virtualizerStrength / 10) + "%");
        Intent closeIntent = new Intent(getApplicationContext(), EQService.class);
        Intent switchIntent = new Intent(getApplicationContext(), EQService.class);
        closeIntent.setAction("volume.booster.bass.equalizer.colse");
        switchIntent.setAction("volume.booster.bass.equalizer.eq_switch");
        // Both service intents use request code 0 but differ in action, so they stay separate
        // PendingIntents and both arrive in onStartCommand.
        PendingIntent closePendingIntent = PendingIntent.getService(getApplicationContext(), 0, closeIntent,
                0);
        PendingIntent switchPendingIntent = PendingIntent.getService(getApplicationContext(), 0, switchIntent,
                0);
        // Before API 11 the close button is hidden and the text colour is set explicitly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            views.setViewVisibility(R.id.cc, View.GONE);
            views.setTextColor(R.id.fu, Color.rgb(51, 181, 229));
        }
        views.setOnClickPendingIntent(R.id.cc, closePendingIntent);
        views.setOnClickPendingIntent(R.id.dk, switchPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel; creating it again with the same id
            // changes nothing.
            NotificationChannel notificationChannel = new NotificationChannel("channel_1", "music player", NotificationManager.IMPORTANCE_LOW);
            notification = new Notification.Builder(this.getApplication(), "channel_1").build();
            manager.createNotificationChannel(notificationChannel);
        } else {
            notification = new Notification();
        }
        notification.contentView = views;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.jz;
        // Tapping the notification body opens EQActivity in a new task.
        notification.contentIntent = PendingIntent.getActivity(this, 0,
                new Intent("volume.booster.bass.equalizer.EQActivity").setClass(this, EQActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Makes this a foreground service showing this notification under id 3.
        startForeground(3, notification);
    }

    /**
     * Removes notification id 3 and leaves the foreground state; the service keeps running.
     */
    private void hideNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(3);
        stopForeground(true);
    }

    /**
     * Stores the flag and refreshes widgets before touching the effects. Turning on creates any
     * missing Equalizer, BassBoost and Virtualizer on session 0 and reapplies the stored levels
     * and strengths; the reverb is not recreated here. If anything throws, a toast is shown and
     * the method calls itself with false, releasing the effects. Turning off releases all four
     * effects. Either way it then updates the notification icon, broadcasts updateui, vibrates if
     * enabled and restarts the widget refresh loop.
     */
    public void setEqualizerEnabled(boolean enabled) {
        this.equalizerEnabled = enabled;
        appWidgetProvider.refreshOnService(this, null);
        eqSwitchWidget.refreshFromService(this, null);
        eqSwitchWidget2.updateIfPlaced(this, null);
        if (enabled) {
            try {
                if (equalizer == null) {
                    equalizer = new Equalizer(0, 0);
                    equalizer.setEnabled(true);
                }
                // If a reverb preset is active, the first of these calls restores all five stored
                // levels and clears applyingPreset; the other four then apply normally.
                for (short i = 0; i < 5; i++) {
                    setBandLevel(i, bandLevels[i]);
                }

                if (bassBoost == null) {
                    bassBoost = new BassBoost(0, 0);
                    bassBoost.setEnabled(true);
                }
                bassBoost.setStrength(bassStrength);

                if (virtualizer == null) {
                    virtualizer = new Virtualizer(0, 0);
                    virtualizer.setEnabled(true);
                }
                virtualizer.setStrength(virtualizerStrength);

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.dn), Toast.LENGTH_LONG).show();
                setEqualizerEnabled(false);
            }
        } else {
            if (equalizer != null) {
                equalizer.setEnabled(false);
                equalizer.release();
                equalizer = null;
            }
            if (bassBoost != null) {
                bassBoost.setEnabled(false);
                bassBoost.release();
                bassBoost = null;
            }
            if (virtualizer != null) {
                virtualizer.setEnabled(false);
                virtualizer.release();
                virtualizer = null;
            }
            if (presetReverb != null) {
                presetReverb.setEnabled(false);
                presetReverb.release();
                presetReverb = null;
            }
        }
        // Only updates the notification once showNotification has built one, and only while
        // it is enabled.
        if (notification != null && sp.getBoolean("enable_notification", true)) {
            notification.contentView.setImageViewResource(R.id.dk, equalizerEnabled ? R.drawable.fs : R.drawable.fr);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(3, notification);
        }
        sendBroadcast(new Intent("volume.booster.bass.equalizer.updateui"));
        if (vibrationEnabled) {
            // Pattern: start at once, vibrate 30 ms; -1 means no repeat.
            vibrator.vibrate(new long[]{0L, 30L}, -1);
        }
        handler.post(updateUiRunnable);
    }


    /**
     * Clamps level to the equalizer's range before storing it, e.g. with a range of -1500 to 1500
     * a level of 2000 is stored as 1500, then writes it to the live equalizer if one exists. The
     * outer catch covers bandLevels being null.
     */
    public void setBandLevel(int band, int level) {
        try {
            // a reverb preset overwrote the bands: put the stored levels back first
            if (applyingPreset) {
                for (int i = 0; i < 5; i++) {
                    if (equalizer != null) {
                        try {
                            equalizer.setBandLevel((short) i, (short) bandLevels[i]);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
                applyingPreset = false;
                return;
            }
            if (minBandLevel > level) {
                bandLevels[band] = minBandLevel;
            } else if (maxBandLevel < level) {
                bandLevels[band] = maxBandLevel;
            } else {
                bandLevels[band] = level;
            }
            if (equalizer != null) {
                try {
                    equalizer.setBandLevel((short) band, (short) bandLevels[band]);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        } catch (NullPointerException e) {
            ErrorLogger.log(e);

        }
    }


    /**
     * 0 switches the reverb off and puts the stored band levels back. Any other value starts a
     * PresetReverb at the highest priority on session 0 and writes the matching curve into the
     * equalizer without changing bandLevels, e.g. preset 1 gives -1500, 1500, 0, -1500, -1500 mB.
     * On error the recursive call resets reverbPreset to 0.
     */
    public void setReverbPreset(short preset) {
        reverbPreset = preset;
        if (reverbPreset == 0) {

            if (presetReverb != null) {
                presetReverb.setEnabled(false);
                presetReverb.release();
                presetReverb = null;
            }
            for (short i = 0; i < 5; i++) {
                setBandLevel(i, bandLevels[i]);
            }
            applyingPreset = false;
            return;
        }
        try {
            if (presetReverb == null) {
                presetReverb = new PresetReverb(Integer.MAX_VALUE, 0);
            }
            presetReverb.setPreset(reverbPreset);
            presetReverb.setEnabled(true);
            for (short i = 0; i < 5; i++) {
                // Needs a live equalizer. An exception here, including one from a preset above 6,
                // is logged and undone: preset 0 turns the reverb off again.
                equalizer.setBandLevel(i, (short) (presetBandLevels[reverbPreset - 1][i] * 100));
            }
            applyingPreset = true;
        } catch (Exception e) {
            ErrorLogger.log(e);
            setReverbPreset((short) 0);
        }

    }


    /**
     * The value is stored even when no BassBoost exists, so setEqualizerEnabled applies it later;
     * the main widget and the notification then show the new value.
     */
    public void setBassStrength(int bassStrength) {
        this.bassStrength = (short) bassStrength;
        try {
            if (bassBoost != null) {
                bassBoost.setStrength(this.bassStrength);
            }
        } catch (UnsupportedOperationException e) {
            ErrorLogger.log(e);
        } catch (IllegalArgumentException e) {
            ErrorLogger.log(e);
        } catch (IllegalStateException e) {
            ErrorLogger.log(e);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        appWidgetProvider.refreshOnService(this, null);
        showNotification();
    }

    public boolean isEqualizerEnabled() {
        return equalizerEnabled;
    }

    /**
     * Works like setBassStrength, but refreshes only the notification.
     */
    public void setVirtualizerStrength(int virtualizerStrength) {
        this.virtualizerStrength = (short) virtualizerStrength;
        try {
            if (virtualizer != null) {
                virtualizer.setStrength(this.virtualizerStrength);
            }
        } catch (UnsupportedOperationException e) {
            ErrorLogger.log(e);
        } catch (IllegalStateException e) {
            ErrorLogger.log(e);
        } catch (IllegalArgumentException e) {
            ErrorLogger.log(e);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        showNotification();
    }

    /**
     * Sets the music stream without playing a sound or vibrating; a SecurityException is logged
     * and the widget still refreshes.
     */
    private void setVolume(int vol) {
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (SecurityException e) {
            ErrorLogger.log(e);
        }
        appWidgetProvider.refreshOnService(this, null);
    }

    /**
     * Reacts only to the vibration and notification settings; the notification setting shows or
     * removes the notification at once.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if ("enable_vibration".equals(key)) {
            vibrationEnabled = this.sp.getBoolean("enable_vibration", true);
        } else if ("enable_notification".equals(key)) {
            if (this.sp.getBoolean("enable_notification", true)) {
                showNotification();
            } else {
                hideNotification();
            }
        }
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        return false;
    }


    /**
     * Exposes the service to bound clients; each call goes through the weak reference to the
     * service.
     */
    static class ServiceBinder extends IEqualizerService.Stub {
        WeakReference<EQService> serviceRef;

        ServiceBinder(EQService service) {
            serviceRef = new WeakReference<EQService>(service);
        }

        @Override
        public void setVolume(int volume) throws RemoteException {
            serviceRef.get().setVolume(volume);
        }

        @Override
        public int getCurrentVolume() throws RemoteException {
            return serviceRef.get().audioManager.getStreamVolume(
                    AudioManager.STREAM_MUSIC);
        }

        @Override
        public int getMinBandLevel() throws RemoteException {
            return serviceRef.get().minBandLevel;
        }

        @Override
        public int getMaxBandLevel() throws RemoteException {
            return serviceRef.get().maxBandLevel;
        }

        // band levels are stored in millibels; clients use 1/100 of that
        @Override
        public int getBandLevel(int band) throws RemoteException {
            // Integer division truncates toward zero, e.g. -1550 mB reads as -15.
            return serviceRef.get().bandLevels[band] / 100;
        }

        @Override
        public void setBandLevel(int band, int level) throws RemoteException {
            if (serviceRef != null) {
                // Converts back to millibels, e.g. 12 becomes 1200 mB before clamping.
                serviceRef.get().setBandLevel(band, level * 100);
            }
        }

        @Override
        public void setBassStrength(int strength) throws RemoteException {
            if (serviceRef != null) {
                serviceRef.get().setBassStrength(strength);
            }
        }

        @Override
        public int getBassStrength() throws RemoteException {
            return serviceRef.get().bassStrength;
        }


        @Override
        public void setVirtualizerStrength(int strength) throws RemoteException {
            serviceRef.get().setVirtualizerStrength(strength);
        }

        @Override
        public int getVirtualizerStrength() throws RemoteException {
            return serviceRef.get().virtualizerStrength;
        }

        @Override
        public boolean isEqualizerEnabled() throws RemoteException {
            return serviceRef.get().equalizerEnabled;
        }

        @Override
        public void setEqualizerEnabled(boolean enabled) throws RemoteException {
            Log.e("setBandLevel", "before setEqualizer：" + enabled);
            serviceRef.get().setEqualizerEnabled(enabled);
            Log.e("setBandLevel", "after setEqualizer：" + serviceRef.get().equalizerEnabled);
        }

        @Override
        public void setNotificationShown(boolean shown)
                throws RemoteException {
            // true rebuilds and posts the notification, false removes it.
            if (shown) {
                serviceRef.get().showNotification();
            } else {
                serviceRef.get().hideNotification();
            }
        }

        @Override
        public String[] getBandLabels() throws RemoteException {
            return serviceRef.get().bandLabels;
        }

        @Override
        public void setReverbPreset(int preset) throws RemoteException {
            // The int is narrowed to short before it reaches the service.
            serviceRef.get().setReverbPreset((short) preset);
        }

        @Override
        public int getReverbPreset() throws RemoteException {
            return serviceRef.get().reverbPreset;
        }
    }
}
