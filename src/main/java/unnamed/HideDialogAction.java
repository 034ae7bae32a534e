/*
 * An event that passes a dialog name and delay to the sound-dialog service singleton's hideDialog,
 * then advances.
 */
package unnamed;

public class HideDialogAction extends Event { 
    public byte kind = 0;  
    public String dialogName; 
    public short delay;  

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	SoundDialogService.getInstance().hideDialog(this.dialogName, this.delay);
        action.advance(); 
    }
  
    @Override
    public void load(DataReader reader) {
        // The stream order is a kind byte, the dialog name string, then the delay short.
        this.kind = reader.readByte();
        this.dialogName = reader.readString();
        this.delay = reader.readShort();
    }
}
