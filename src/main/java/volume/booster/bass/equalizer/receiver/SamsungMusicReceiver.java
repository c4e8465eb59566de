/*
 * Relays this player's broadcasts using the base class's default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * Samsung Music Player receiver
 * 
 */
public class SamsungMusicReceiver extends
        AbstractPlayerReceiver {
	public SamsungMusicReceiver() {
		super("com.samsung.music", "Samsung Player");
	}
}
