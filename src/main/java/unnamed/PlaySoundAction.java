/*
 * An event that asks the sound-dialog service to play a named sound with the loaded loops and
 * volume, then advances.
 */
package unnamed;

public class PlaySoundAction extends Event {
    public short loops;
    public String soundName;
    public byte kind = 0;
    public short volume;

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	SoundDialogService.getInstance().playSound(this.soundName, this.loops, this.volume);
        action.advance();
    }

    @Override
    public void load(DataReader reader) {
        // The stream order is kind, name, volume, loops, while playSound takes name, loops,
        // volume.
        this.kind = reader.readByte();
        this.soundName = reader.readString();
        this.volume = reader.readShort();
        this.loops = reader.readShort();
    }
}
