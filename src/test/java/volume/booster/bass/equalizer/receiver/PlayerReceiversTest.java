package volume.booster.bass.equalizer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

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
    public void spotifyTrackChangeIsForwardedAsMusicInfo() {
        app.sendBroadcast(new Intent("com.spotify.music.metadatachanged")
                .putExtra("track", "Song A").putExtra("artist", "Band B"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent forwarded = lastForwarded();
        MusicInfo music = forwarded.getParcelableExtra("music");
        assertEquals("Song A", music.getTitle());
        assertEquals("Band B", music.getArtist());
        assertEquals("com.spotify.music", forwarded.getStringExtra("packageName"));
    }

    @Test
    public void broadcastWithoutExtrasIsDropped() {
        app.sendBroadcast(new Intent("com.android.music.metachanged"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(lastForwarded());
    }
}
