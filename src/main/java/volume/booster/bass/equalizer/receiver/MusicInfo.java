/*
 * Parcelable holder for title, artist, album id and the playing flag, sent as the "music" extra of
 * the relayed broadcast. writeToParcel and the Parcel constructor must handle fields in the same
 * order: id, title, artist, albumId, playerState, album, playing. A mismatch would shift every
 * later field.
 */
package volume.booster.bass.equalizer.receiver;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicInfo implements Parcelable {
	private int id;
	/**
	 * Title and artist keep "unknow" until a setter runs; a null argument replaces the default
	 * with null.
	 */
	private String title = "unknow";
	private String artist = "unknow";
	private long albumId;
	private int playerState;
	private String album;
	private boolean playing;


	public MusicInfo() {

	}

	public MusicInfo(Parcel in) {
		this.id = in.readInt();
		this.title = in.readString();
		this.artist = in.readString();
		this.albumId = in.readLong();
		this.playerState = in.readInt();
		this.album = in.readString();
		// The playing flag travels as one byte, 1 for true and 0 for false.
		this.playing = in.readByte() == 1;

	}

	/**
	 * The framework uses this to rebuild instances from a Parcel, for example when the "music"
	 * extra is read back out of an intent.
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {
		@Override
		public MusicInfo createFromParcel(Parcel source) {
			return new MusicInfo(source);
		}

		@Override
		public MusicInfo[] newArray(int size) {
			return new MusicInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.title);
		dest.writeString(this.artist);
		dest.writeLong(this.albumId);
		dest.writeInt(this.playerState);
		dest.writeString(this.album);
		dest.writeByte((byte) (this.playing ? 1 : 0));
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}



	public void setTitle(String title) {
		this.title = title;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setAlbumId(long albumId) {
		this.albumId = albumId;
	}

	public String getTitle() {
		return this.title;
	}

	public String getArtist() {
		return this.artist;
	}


}
