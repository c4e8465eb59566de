/*
 * Relays this player's broadcasts using the base class's default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * Android Music Player receiver
 * 
 */
public class AndroidMusicReceiver extends
		AbstractPlayerReceiver {

	public AndroidMusicReceiver() {
		super("com.android.music", "Android Music Player");
	}

}
