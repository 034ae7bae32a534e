/*
 * Android completion callback that marks a song as finished by setting GameData flagsA at the song
 * index, then logs it.
 */
package unnamed;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
	private final short music;
	final MediaPlayerTrack owner;
	
	MusicCompletionListener(final MediaPlayerTrack music, final short song) {
		this.owner = music;
		this.music = song;
	}
	
	@Override
	public void onCompletion(final MediaPlayer player) {
		// The song index must lie within flagsA.
		GameData.getInstance().flagsA[music] = true;
		System.out.println("Player music over:" + GameData.getInstance().flagsA[music] + " " + music );
	}
}
