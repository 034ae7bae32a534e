/*
 * An event that asks the toast service singleton to show loaded text with a duration given as a
 * string, then advances.
 */
package unnamed;

public class ShowToastAction extends Event {
    public String duration;
    public byte kind = 0;
    public String text;

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	ToastService.getInstance().showToast(this.text, this.duration);
        action.advance();
    }

    @Override
    public void load(DataReader reader) {
        // The stream order is kind byte, text, then duration.
        this.kind = reader.readByte();
        this.text = reader.readString();
        this.duration = reader.readString();
    }
}
