package unnamed;

public class LevelSettings {
	public short auxA;
	public short auxB;
	public short auxC;
	public short flags;
	public short auxP;
	public short auxQ;
	public short auxR;
	public short auxS;
	public short auxT;
	public short auxU;
	public short auxV;
	public short auxW;
	public short auxX;
	public short auxY;
	public short auxZ;
	
	public float startSpeed = 5.4f;
	public float startHeight = 56.3f;
	public float turnRate = 1.2f;
	public int width = 300;
	public int height = 600;
	public int viewDepth = 400;
	public int viewHeight = 400;
	public boolean hasIntro = true;
	public int levelIndex = 1;
	public int lives = 5;
	public int scoreLimit = 1000;
	public int timeLimit = 500;
	public int spawnLimit = 600;
	
	// when set, the aux values follow in the data
	public boolean hasExtras = false;
	
	/**
	 * Fields must be read in exactly this order, or every later value is misread. flags sits
	 * between startHeight and turnRate.
	 */
	public void readFrom(DataReader reader) {
		startSpeed = reader.readFloat();
		startHeight = reader.readFloat();
		flags = reader.readShort();
		turnRate = reader.readFloat();
		width = reader.readInt();
		height = reader.readInt();
		viewDepth = reader.readInt();
		viewHeight = reader.readInt();
		hasIntro = reader.readBoolean();
		levelIndex = reader.readInt();
		lives = reader.readInt();
		scoreLimit = reader.readInt();
		timeLimit = reader.readInt();
		spawnLimit = reader.readInt();
		hasExtras = reader.readBoolean();
		
		// Aux values are read P through Z first, then A, B and C. Without extras, they keep their
		// previous values.
		if( hasExtras )
		{
			      auxP = reader.readShort();
			      auxQ = reader.readShort();
			      auxR = reader.readShort();
			      auxS = reader.readShort();
			      auxT = reader.readShort();
			      auxU = reader.readShort();
			      auxV = reader.readShort();
			      auxW = reader.readShort();
			      auxX = reader.readShort();
			      auxY = reader.readShort();
			      auxZ = reader.readShort();
			      auxA = reader.readShort();
			      auxB = reader.readShort();
			      auxC = reader.readShort();
		}
	}
	
}
