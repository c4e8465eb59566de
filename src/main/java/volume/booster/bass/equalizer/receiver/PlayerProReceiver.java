/*
 * Relays this player's broadcasts with the base class's default keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * Player Pro receiver
 */
public class PlayerProReceiver extends
        AbstractPlayerReceiver {
	public PlayerProReceiver() {
		super("com.tbig.playerprotrial", "PlayerPro");
	}
}
