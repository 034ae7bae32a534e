package unnamed;

/**
 * The header of world.bin: the fixed tick length and the game's design size, which ScreenScale
 * fits to the device, and the view position MapNode turns the tile map to.
 */
public class Screen {
    /** Milliseconds per fixed tick; must be above 0. */
    public int tickInterval;
    public int width;
    public int height;
    public float viewX;
    public float viewY;

    /**
     * short tickInterval, short width, short height, float viewX, float viewY.
     */
    public void load(DataReader reader) {
        // All three sizes are read as signed shorts, so values above 32767 come back negative.
        tickInterval = reader.readShort();
        width = reader.readShort();
        height = reader.readShort();
        viewX = reader.readFloat();
        viewY = reader.readFloat();
    }
}
