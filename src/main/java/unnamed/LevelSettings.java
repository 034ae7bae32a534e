package unnamed;

public class LevelSettings {
	public short scoreLimitVar;
	public short timeLimitVar;
	public short spawnLimitVar;
	public short shipIndex;
	public short distanceVar;
	public short speedVar;
	public short shipIndexVar;
	public short turnRateVar;
	public short widthVar;
	public short heightVar;
	public short viewDepthVar;
	public short viewHeightVar;
	public short hasIntroFlag;
	public short levelIndexVar;
	public short livesVar;
	
	public float distance = 5.4f;
	public float speed = 56.3f;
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
	
	// when set, the variable indexes follow in the data
	public boolean hasExtras = false;
	
	/**
	 * Fields must be read in exactly this order, or every later value is misread. shipIndex sits
	 * between speed and turnRate.
	 */
	public void readFrom(DataReader reader) {
		distance = reader.readFloat();
		speed = reader.readFloat();
		shipIndex = reader.readShort();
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
		
		// The variable indexes follow in the order of the values. Without extras, they keep their
		// previous values.
		if( hasExtras )
		{
			      distanceVar = reader.readShort();
			      speedVar = reader.readShort();
			      shipIndexVar = reader.readShort();
			      turnRateVar = reader.readShort();
			      widthVar = reader.readShort();
			      heightVar = reader.readShort();
			      viewDepthVar = reader.readShort();
			      viewHeightVar = reader.readShort();
			      hasIntroFlag = reader.readShort();
			      levelIndexVar = reader.readShort();
			      livesVar = reader.readShort();
			      scoreLimitVar = reader.readShort();
			      timeLimitVar = reader.readShort();
			      spawnLimitVar = reader.readShort();
		}
	}
	
}
