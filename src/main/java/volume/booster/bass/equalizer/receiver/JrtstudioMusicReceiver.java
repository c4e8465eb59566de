/*
 * Relays this player's broadcasts using the base class's default extra keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * Player Blue Note receiver
 * 
 */
public class JrtstudioMusicReceiver extends
        AbstractPlayerReceiver {
	public JrtstudioMusicReceiver() {
		super("com.jrtstudio.music", "Player Blue Note");
	}
}
