/*
 * An event that tells the sound-dialog service singleton to stop every sound and advances; only a
 * kind byte is loaded.
 */
package unnamed;

public class StopAllSoundsAction extends Event {
    public byte kind;

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	SoundDialogService.getInstance().stopAllSounds();
        action.advance();
    }

    @Override
    public void load(DataReader reader) {
        this.kind = reader.readByte();
    }
}
