/*
 * Reuses the id-list condition as an action: it hands the resolved animations or images, with a
 * count and option, to the owner's linked-object handlers. It then advances the action in every
 * case.
 */
package unnamed;

import java.util.Vector;

public class ListSelectAction extends SelectByIdsCondition {
	public short count = 0;
	public byte option = 0;
	public byte version = 1;

	@Override
	public void readParams(DataReader reader) {
		// The parent's fields come first in the stream, followed by a version byte, a count and,
		// for version 1 only, an option byte.
		super.readParams(reader);
		this.version = reader.readByte();
		this.count = reader.readShort();
		switch (version) {
		case 1:
			this.option = reader.readByte();
			break;
		default:
			break;
		}
		// version is reset to 1 after reading, so only the switch above sees the stream value.
		this.version = 1;
	}

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		switch (kind) {
		case 0: // ids refer to animations
			// Built lazily and cached: objects are taken from the game data only on the first
			// execute, and changes to ids after that have no effect while idList is non-null.
			if (idList == null) {
				idList = new Vector();
				for (short i = 0; i < ids.length; i++) {
					AnimationData tmp = gameData.getInstance().takeAni(ids[i]);
					idList.addElement(tmp);
				}
			}
			SceneObject owner = skill.getOwner();
			// A null owner or an empty list skips the handler, but the action still advances
			// below.
			if (owner != null && idList.size() != 0) {
				owner.handleLinkedObjects(gameData, skill, action, idList,
						count, negate, onTrue, onFalse, option);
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
			SceneObject owner2 = skill.getOwner();
			if (owner2 != null && idList.size() != 0) {
				owner2.handleLinkedNamedObjects(gameData, skill, action,
						idList, count, negate, onTrue, onFalse, option);
			}
			break;
		default:
			break;
		}
		action.advance();
	}
}
