/*
 * Relays broadcasts with the default keys under the same package tag as WalkmanReceiver.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * SonyEricsson Music Player receiver
 * 
 */
public class SEMCMusicReceiver extends
        AbstractPlayerReceiver {
	public SEMCMusicReceiver() {
		super("com.sonyericsson.music",
				"SonyEricsson Player");
	}
}
