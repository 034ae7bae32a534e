/*
 * An event that treats its ten stored coordinates as game-data ids and looks each one up. It
 * truncates each result to int and draws a sprite batch through the SDK with the five points, an
 * atlas, a sprite id and alpha.
 */
package unnamed;

public class SpriteBatchAction extends Event {

	public int kind;
	public int atlasId;
	public int spriteId;
	public int x1;
	public int y1;
	public int x2;
	public int y2;
	public int x3;
	public int y3;
	public int x4;
	public int y4;
	public int x5;
	public int y5;
	public int alpha;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {

		// Each field is an id, not a coordinate. If entry x1 holds 12.7, px1 becomes 12, and -3.9
		// becomes -3, because the cast truncates toward zero.
		int px1 = (int) gameData.getPosition(x1);
		int py1 = (int) gameData.getPosition(y1);

		int px2 = (int) gameData.getPosition(x2);
		int py2 = (int) gameData.getPosition(y2);

		int px3 = (int) gameData.getPosition(x3);
		int py3 = (int) gameData.getPosition(y3);

		int px4 = (int) gameData.getPosition(x4);
		int py4 = (int) gameData.getPosition(y4);

		int px5 = (int) gameData.getPosition(x5);
		int py5 = (int) gameData.getPosition(y5);

		DianxinSdk sdk = DianxinSdk.getInstance();
		sdk.drawSpriteBatch(atlasId, spriteId, px1, py1, px2, py2, px3, py3,
				px4, py4, px5, py5, alpha);

		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Every value after kind is a short widened to int, so the ids and alpha lie in
		// -32768..32767.
		kind = reader.readByte();
		atlasId = reader.readShort();
		spriteId = reader.readShort();
		x1 = reader.readShort();
		y1 = reader.readShort();
		x2 = reader.readShort();
		y2 = reader.readShort();
		x3 = reader.readShort();
		y3 = reader.readShort();
		x4 = reader.readShort();
		y4 = reader.readShort();
		x5 = reader.readShort();
		y5 = reader.readShort();
		alpha = reader.readShort();
	}
}
