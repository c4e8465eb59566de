/*
 * Shares its package tag with SEMCMusicReceiver, so relayed broadcasts from both look alike.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * Walkman Sony Player receiver
 * 
 */
public class WalkmanReceiver extends
        AbstractPlayerReceiver {
	public WalkmanReceiver() {
		super("com.sonyericsson.music",
				"Walkman Sony Player");
	}
}
