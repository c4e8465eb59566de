/*
 * Relays this player's broadcasts with the base class's default keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * MIUI Music Player receiver
 * 
 */
public class MIUIMusicReceiver extends
        AbstractPlayerReceiver {
	public MIUIMusicReceiver() {
		super("com.miui.player", "MIUI Player");
	}
}
