/*
 * Relays this player's broadcasts, reading the playing state from "isPlaying".
 */
package volume.booster.bass.equalizer.receiver;

public class RdioMusicReceiver extends
        AbstractPlayerReceiver {
    public String trackKey="track";
    public String artistKey="artist";
    public String playingKey="isPlaying";
    public String albumIdKey="albumId";
	public RdioMusicReceiver() {
		super("com.rdio.android", "Rdio Player");
        // The subclass fields hide the base ones; setKeys copies them into the fields
        // parseMusicInfo reads.
        super.setKeys(trackKey,artistKey,albumIdKey,playingKey);
	}
}
