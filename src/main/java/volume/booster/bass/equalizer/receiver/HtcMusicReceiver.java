/*
 * Relays this player's broadcasts, reading the playing state from "isplaying".
 */
package volume.booster.bass.equalizer.receiver;

public class HtcMusicReceiver extends
        AbstractPlayerReceiver {
    public String trackKey="track";
    public String artistKey="artist";
    public String playingKey="isplaying";
    public String albumIdKey="albumId";
	public HtcMusicReceiver() {
		super("com.htc.music", "HTC Player");
        // These fields hide the base fields of the same name; setKeys copies them into the fields
        // parseMusicInfo actually reads.
        super.setKeys(trackKey,artistKey,albumIdKey,playingKey);
	}
}
