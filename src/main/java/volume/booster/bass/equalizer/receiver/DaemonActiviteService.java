/*
 * Watches whether any music is playing and broadcasts an isPlaying flag on a fixed action whenever
 * that changes. onCreate takes the first reading and creates the one intent reused for every
 * broadcast. onStartCommand starts a handler loop that re-reads every 2000 ms, and onDestroy stops
 * it. Because isPlaying starts false, a first reading of false sends nothing.
 */
package volume.booster.bass.equalizer.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class DaemonActiviteService extends Service {
    Intent statusIntent = null;
    boolean pollingStarted = false;
    private AudioManager audioManager;
    private Handler mHandler = new Handler();
    private boolean isPlaying;
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.e("TAGF","==onAudioFocusChange");
        }
    };
    // Polls the music state every two seconds and broadcasts changes
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            // Set on the first run rather than when posting, so later start commands do not post a
            // second loop once this one is running.
            pollingStarted = true;
            boolean nowPlaying = audioManager.isMusicActive();
            if (nowPlaying != isPlaying) {
                isPlaying = nowPlaying;

                statusIntent.putExtra("isPlaying", isPlaying);
                sendBroadcast(statusIntent);
                Log.e("TAGF","==sendBroadcast1");

            }
            // Re-posts itself, so the loop continues until onDestroy removes the pending callback.
            mHandler.postDelayed(pollRunnable,2000);
        }
    };
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("TAGF","==onCreate");

        audioManager = (AudioManager) this.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);


        boolean nowPlaying = audioManager.isMusicActive();

        statusIntent = new Intent("music.volume.equalizer.bassbooster.virtualizerBASSBOOSTV2_PLYAER_STATUS_ACTION");
        if(nowPlaying != isPlaying){
            isPlaying = nowPlaying;
            statusIntent.putExtra("isPlaying", isPlaying);
            sendBroadcast(statusIntent);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("TAGF","==onStartCommand");

        if(!pollingStarted)
            mHandler.post(pollRunnable);
        // Asks the system to recreate the service after it is killed; a recreated service goes
        // through onCreate again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the pending post, so no poll runs after the service is gone.
        mHandler.removeCallbacks(pollRunnable);

    }
}
