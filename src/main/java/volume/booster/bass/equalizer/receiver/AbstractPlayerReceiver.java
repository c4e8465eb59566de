/*
 * Turns a player's broadcast into a MusicInfo and re-broadcasts it under one shared action,
 * together with the player's package name. Subclasses pass their package and label, and may either
 * replace the four extra keys through setKeys or override parseMusicInfo.
 */
package volume.booster.bass.equalizer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

/**
 * Abstract Play Receiver
 * 
 */
public abstract class AbstractPlayerReceiver extends
        BroadcastReceiver {
	protected final String packageName;
    protected final String appLabel;

    public String trackKey="track";
	public String artistKey="artist";
	public String playingKey="playing";
	public String albumIdKey="albumId";
	
	
	public AbstractPlayerReceiver(String packageName,
			String appLabel) {
		this.packageName = packageName;
		this.appLabel = appLabel;
	}
	/**
	 * Argument order is track, artist, albumId, playing, which differs from the order the fields
	 * are declared in.
	 */
	public void setKeys(String trackKey,String artistKey,String albumIdKey,String playingKey){
		this.trackKey=trackKey;
		this.artistKey=artistKey;
		this.albumIdKey=albumIdKey;
		this.playingKey=playingKey;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("TAGF","__________________________________");
		MusicInfo info = null;
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();
		// A broadcast without extras is dropped and nothing is relayed.
		if (null == bundle) {
			return;
		}

		info = parseMusicInfo(action, bundle);
		if (null == info) {
			return;
		}

		Intent broadcastIntent = new Intent("net.fenvaro.eq.receive.action");
		broadcastIntent.putExtra(
				"music", info);
		broadcastIntent.putExtra("packageName", packageName);
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * Missing keys give the Bundle defaults: null strings, 0 and false. A null title therefore
	 * overwrites MusicInfo's "unknow" default. Any exception while reading returns null, which
	 * makes onReceive drop the broadcast.
	 */
	protected MusicInfo parseMusicInfo(String action,
			Bundle bundle) {
		MusicInfo info;
		String track;
		String artist;
		long albumId;
		boolean playing;

		try {

			playing = bundle.getBoolean(playingKey);
			artist = bundle.getString(artistKey);
			track = bundle.getString(trackKey);
			albumId = bundle.getLong(albumIdKey);

			info = new MusicInfo();
			info.setTitle(track);
			info.setArtist(artist);
			info.setPlaying(playing);
			info.setAlbumId(albumId);

			return info;
		} catch (BadParcelableException ex) {
			
			return null;
		} catch (Exception ex) {
			return null;
		}
	}
	

}
