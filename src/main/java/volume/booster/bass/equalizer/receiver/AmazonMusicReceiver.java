/*
 * Reads this player's own namespaced extras instead of the default keys, and derives the playing
 * flag from a state code.
 */
package volume.booster.bass.equalizer.receiver;

import android.os.Bundle;
import android.util.Log;

/**
 * Amazon MP3 Player receiver
 * 
 */
public class AmazonMusicReceiver extends
        AbstractPlayerReceiver {

	public AmazonMusicReceiver() {
		super("com.amazon.mp3", "Amazon Music");
	}

	@Override
	protected MusicInfo parseMusicInfo(String action,
			Bundle bundle) {

		Log.e(appLabel, "Will read data from intent");

		if (null == bundle) {
			return null;
		}

		MusicInfo info = null;

		info = new MusicInfo();

		info.setArtist(bundle
				.getString("com.amazon.mp3.artist"));
		info.setTitle(bundle.getString("com.amazon.mp3.track"));
		info.setAlbumId(bundle.getLong("com.amazon.mp3.albumId"));

		int playState = bundle.getInt("previous_playstate");

		// Only state 3 counts as paused. Any other value counts as playing, including 0 when the
		// extra is absent.
		if (playState == 3) {
			info.setPlaying(false);
		} else {
			info.setPlaying(true);
		}

		return info;

	}

}
