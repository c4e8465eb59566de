/*
 * Relays this player's broadcasts using the base class's default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * Spotify Music Player receiver
 * 
 */
public class SpotifyMusicReceiver extends
        AbstractPlayerReceiver {

	public SpotifyMusicReceiver() {
		super("com.spotify.music", "Spotify Player");
	}

}
