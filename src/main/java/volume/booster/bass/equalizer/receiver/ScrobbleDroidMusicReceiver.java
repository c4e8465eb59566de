/*
 * Relays this player's broadcasts using the base class's default extra keys unchanged.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * ScrobbleDroid Music Player receiver
 * 
 */
public class ScrobbleDroidMusicReceiver extends
        AbstractPlayerReceiver {
	public ScrobbleDroidMusicReceiver() {
		super("net.jjc1138.android.scrobbler",
				"ScrobbleDroid Player");
	}
}
