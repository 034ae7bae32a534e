/*
 * An event that resolves six name keys from the game data and passes the strings, with a count and
 * five flags, to the SDK's playAnimation, then advances.
 */
package unnamed;

public class SpriteAction extends Event {
	public byte kind;
	public String spriteName;
	public String animName;
	public String extraA;
	public String extraB;
	public short spriteNameId;
	public short animNameId;
	public short extraNameIdA;
	public short extraNameIdB;
	public short extraNameIdC;
	public short extraNameIdD;
	public boolean flagN;
	public boolean flagL = true;
	public boolean flagM = true;
	public boolean flagP = true;
	public boolean flagQ = true;
	public int count;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		DianxinSdk sdk = DianxinSdk.getInstance();
		// These locals shadow the fields of the same name. The strings read in load are not
		// passed; only the names looked up by id are.
		String spriteName = gameData.getName(spriteNameId);
		String animName = gameData.getName(animNameId);
		String extra1 = gameData.getName(extraNameIdA);
		String extra2 = gameData.getName(extraNameIdB);
		String extra3 = gameData.getName(extraNameIdC);
		String extra4 = gameData.getName(extraNameIdD);

		// The argument order is sprite, anim, extra A, extra B, count, P, Q, N, extra C, extra D,
		// L, M, which differs from both the field order and the load order.
		sdk.playAnimation(spriteName, animName, extra1, extra2, count, flagP,
				flagQ, flagN, extra3, extra4, flagL, flagM);
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Seventeen reads in a fixed order: kind, four strings, flagN, count, flagP, flagQ, six
		// name ids, flagL, flagM. Any change here must match the data.
		kind = reader.readByte();
		spriteName = reader.readString();
		animName = reader.readString();
		extraA = reader.readString();
		extraB = reader.readString();
		flagN = reader.readBoolean();
		count = reader.readInt();
		flagP = reader.readBoolean();
		flagQ = reader.readBoolean();
		spriteNameId = reader.readShort();
		animNameId = reader.readShort();
		extraNameIdA = reader.readShort();
		extraNameIdB = reader.readShort();
		extraNameIdC = reader.readShort();
		extraNameIdD = reader.readShort();
		flagL = reader.readBoolean();
		flagM = reader.readBoolean();
	}
}
