/*
 * Relays this player's broadcasts using the default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * LG Music Player receiver
 * 
 */
public class LgMusicReceiver extends
        AbstractPlayerReceiver {
	public LgMusicReceiver() {
		super("com.lge.music", "LG Player");
	}
}
