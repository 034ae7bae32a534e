package unnamed;

public class PlayMusicAction extends Event {
	public String name = "";
	public boolean loop = false;
	/**
	 * This default holds only until load reads percent.
	 */
	public int percent = 100;
	public int musicId;
	public short volume;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		System.out.println("Migu play music :" + volume + " " + musicId);
		// When sound is off, nothing plays but the block still advances.
		if (SoundManager.soundEnabled) {
			// getMusic's result is used without a check, so musicId must name a loaded track.
			PlayableTrack track = gameData.getMusic(musicId);
			// percent 100 gives full volume 1.0; 50 gives 0.5.
			track.setVolume(this.percent / 100.0f);
			track.setLooping(this.loop);
			// The volume field is passed to playTrack; percent, not volume, sets the track volume.
			track.playTrack(volume);
		}
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// musicId is read as a short, so it stays within -32768..32767.
		this.musicId = reader.readShort();
		// Stream order is musicId, loop, percent, volume.
		this.loop = reader.readBoolean();
		this.percent = reader.readShort();
		this.volume = reader.readShort();
	}
}
