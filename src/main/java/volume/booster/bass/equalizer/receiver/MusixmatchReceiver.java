/*
 * Relays this player's broadcasts using the base class's default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * MusixMatch player receiver
 * 
 */
public class MusixmatchReceiver extends
        AbstractPlayerReceiver {
	public MusixmatchReceiver() {
		super("com.musixmatch.android.lyrify",
				"MusiXmatch Player");
	}
}
