/*
 * Relays this player's broadcasts using the base class's default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * MusicPlayer white receiver
 * 
 */
public class MusicPlayerReceiver extends
        AbstractPlayerReceiver {
	public MusicPlayerReceiver() {
		super("media.music.musicplayer",
				"Music Player White Note");
	}
}
