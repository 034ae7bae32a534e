/*
 * An event that asks the sound-dialog service to stop a named sound with the loaded channel value,
 * then advances.
 */
package unnamed;

public class StopSoundAction extends Event {
    public short channel;
    public String soundName;
    public byte kind = 0;

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	SoundDialogService.getInstance().stopSound(this.soundName, this.channel);
        action.advance();
    }

    @Override
    public void load(DataReader reader) {
        // The stream order is kind, name, then channel.
        this.kind = reader.readByte();
        this.soundName = reader.readString();
        this.channel = reader.readShort();
    }
}
