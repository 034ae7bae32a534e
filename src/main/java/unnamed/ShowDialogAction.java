/*
 * An event that asks the sound-dialog service to show a dialog with the loaded title and message,
 * then advances.
 */
package unnamed;

public class ShowDialogAction extends Event {
    public byte kind = 0;
    public String message;
    public String title;

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	SoundDialogService.getInstance().showDialog(this.title, this.message);
        action.advance();
    }

    @Override
    public void load(DataReader reader) {
        // The stream order is kind, title, message; showDialog takes the same title-then-message
        // order.
        this.kind = reader.readByte();
        this.title = reader.readString();
        this.message = reader.readString();
    }
}
