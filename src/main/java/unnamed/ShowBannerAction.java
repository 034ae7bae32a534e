/*
 * An event that asks the toast service singleton to show banner text at a loaded position, then
 * advances.
 */
package unnamed;

public class ShowBannerAction extends Event {
    public String bannerText;
    public byte kind = 0;
    public short x;
    public short y;

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock action) {
    	// The coordinates are passed as y then x, the reverse of their load order.
    	ToastService.getInstance().showBanner(this.bannerText, this.y, this.x);
        action.advance();
    }

    @Override
    public void load(DataReader reader) {
        this.kind = reader.readByte();
        this.bannerText = reader.readString();
        this.x = reader.readShort();
        this.y = reader.readShort();
    }
}
