/*
 * Starts DaemonActiviteService, switches the audio manager's music-active flag on and then off
 * while advancing the clock, and records the isPlaying extra of every status broadcast. The
 * service must broadcast once per change and not on every check.
 */
package volume.booster.bass.equalizer.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaemonActiviteServiceTest {
    @Test
    public void broadcastsEachChangeOfMusicActivity() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Boolean> seen = new ArrayList<>();
        // Registered on the application before the service starts, so no broadcast is missed; a
        // missing extra is recorded as false.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getBooleanExtra("isPlaying", false));
            }
        }, new IntentFilter("music.volume.equalizer.bassbooster.virtualizerBASSBOOSTV2_PLYAER_STATUS_ACTION"));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        Robolectric.buildService(DaemonActiviteService.class, new Intent(app, DaemonActiviteService.class))
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(audio).setIsMusicActive(true);
        // The clock moves in steps so any timed checks run; the further four seconds with music
        // still active must add no broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shadowOf(audio).setIsMusicActive(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Off, then on, then off gives [true, false]; nothing is sent at start while music is
        // inactive.
        assertEquals(2, seen.size());
        assertEquals(true, seen.get(0));
        assertEquals(false, seen.get(1));
    }
}
