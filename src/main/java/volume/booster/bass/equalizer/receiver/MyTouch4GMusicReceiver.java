/*
 * Relays this player's broadcasts with the base class's default keys.
 */
package volume.booster.bass.equalizer.receiver;

/**
 * MyTouch Player receiver
 * 
 */
public class MyTouch4GMusicReceiver extends
        AbstractPlayerReceiver {
	public MyTouch4GMusicReceiver() {
		super("com.real.IMP", "MyTouch Player");
	}
}
