/*
 * Checks the player receivers. A metadata-change broadcast with track and artist extras puts both
 * on EQActivity's screen, and it is passed on as a "net.fenvaro.eq.receive.action" broadcast
 * carrying the player's package name. A broadcast with no extras is dropped and nothing is passed
 * on.
 */
package volume.booster.bass.equalizer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import volume.booster.bass.equalizer.EQActivity;
import volume.booster.bass.equalizer.EQService;
import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every broadcast the application's shadow recorded and keeps the last one with the
     * forwarding action, or null if there is none.
     */
    private Intent lastForwarded() {
        Intent found = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("net.fenvaro.eq.receive.action".equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void aPlayersTrackChangeShowsTitleAndArtistOnTheMainScreen() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        // The screen must be bound to the service before the broadcast, and the clock is advanced
        // one second so delayed setup work has run.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), service.onBind(null));
        EQActivity screen = Robolectric.buildActivity(EQActivity.class, new Intent(app, EQActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        app.sendBroadcast(new Intent("com.spotify.music.metadatachanged")
                .putExtra("track", "Song A").putExtra("artist", "Band B"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Song A", ((TextView) screen.findViewById(R.id.ix)).getText().toString());
        assertEquals("Band B", ((TextView) screen.findViewById(R.id.iw)).getText().toString());
        // The expected package name equals the broadcast's action with its last segment removed.
        assertEquals("com.spotify.music", lastForwarded().getStringExtra("packageName"));
    }

    @Test
    public void broadcastWithoutExtrasIsDropped() {
        // Sent without track or artist extras and with no service or screen set up.
        app.sendBroadcast(new Intent("com.android.music.metachanged"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(lastForwarded());
    }
}
