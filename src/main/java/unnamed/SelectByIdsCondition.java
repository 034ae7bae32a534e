/*
 * A branch test that turns a list of ids into animations (kind 0) or images (kind 1) from the game
 * data. It then asks the skill's owner whether it matches them at the stored index. The resolved
 * objects are cached in idList on the first test and reused after that.
 */
package unnamed;

import java.util.Vector;

public class SelectByIdsCondition extends BranchNode {
	public byte kind = 0;
	public byte subKind = -1;
	public short[] ids;
	public byte index = 0;
	public Vector idList;

	@Override
	public void readParams(DataReader reader) {
		// A negative first byte is a prefix: it goes to subKind and the real kind follows.
		// Otherwise subKind becomes 0.
		this.kind = reader.readByte();
		if (this.kind < 0) {
			this.subKind = this.kind;
			this.kind = reader.readByte();
		} else {
			this.subKind = 0;
		}
		switch (this.kind) {
		case 0:
		case 1:
			this.ids = reader.readShortArray();
			// The index byte is present only when the prefix was -1. For kinds other than 0 and 1,
			// nothing more is read.
			switch (this.subKind) {
			case -1:
				index = reader.readByte();
				break;
			}
		}
		// subKind is reset to -1 after reading, so it only matters inside this method.
		subKind = -1;

	}

	@Override
	public boolean test(GameData gameData, Skill skill, ActionBlock action) {
		boolean result = false;

		switch (kind) {
		case 0: // ids refer to animations
			if (idList == null) {
				idList = new Vector();
				for (short i = 0; i < ids.length; i++) {
					AnimationData tmp = gameData.getInstance().takeAni(ids[i]);
					idList.addElement(tmp);
				}
			}
			SceneObject owner = skill.getOwner();
			// A null owner or an empty list leaves the result false.
			if (owner != null && idList.size() != 0) {
				result = owner.matchesCondition(idList, index);
			}
			break;
			
		case 1: // ids refer to images
			if (idList == null) {
				idList = new Vector();
				for (short i = 0; i < ids.length; i++) {
					Texture tmp = gameData.getInstance().takeImage(ids[i]);
					idList.addElement(tmp);
				}
			}
			SceneObject owner1 = skill.getOwner();
			if (owner1 != null && idList.size() != 0) {
				result = owner1.matchesAnyNamed(idList, index);
			}
			break;
			
		default:
			break;
		}
		return result;
	}
}
