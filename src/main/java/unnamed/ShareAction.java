/*
 * An event that passes its loaded title, content, url, level, three flags, image path, image id
 * and comment to the SDK's share call, then advances.
 */
package unnamed;

public class ShareAction extends Event {
	public byte kind = 0;
	public String title;
	public String content;
	public String url;
	public String comment;
	public boolean flagA = true;
	public boolean flagB = true;
	public boolean flagC = true;
	public short level;
	public String imagePath;
	public int imageId;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		DianxinSdk.getInstance().share(title, content, url, level, flagA, flagB, flagC, imagePath, imageId, comment);

		action.advance();
	}

	@Override
	public void load(DataReader reader) {

		// The stream order (kind, title, level, three flags, content, url, image path, image id,
		// comment) differs from the share argument order, so both must be kept in step when fields
		// change.
		this.kind = reader.readByte();
		this.title = reader.readString();
		this.level = reader.readShort();
		this.flagA = reader.readBoolean();
		this.flagB = reader.readBoolean();
		this.flagC = reader.readBoolean();
		this.content = reader.readString();
		this.url = reader.readString();
		this.imagePath = reader.readString();
		this.imageId = reader.readInt();
		this.comment = reader.readString();
	}
}
