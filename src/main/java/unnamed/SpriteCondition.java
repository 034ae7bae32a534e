package unnamed;

/**
 * Reads a mode and its arguments, then dispatches test to one of five hooks.
 */
public abstract class SpriteCondition extends BranchNode {


    public short[] args;
    public byte mode = 0;
    public byte target = 0;

    @Override
    public void readParams(DataReader r) {
        mode = r.readByte();
        // The mode sets what follows: 1 reads four shorts, 3 one, 4 two. Mode 2 reads a target
        // byte and leaves four empty slots. Mode 0 reads nothing and leaves args null.
        switch (mode) {
            case 2: {
                target = r.readByte();
                args = new short[4]; // filled from the sprite's shape data
                break;
            }
            case 1: {
                // area: read 4 values
                args = new short[4];
                args[0] = r.readShort();
                args[1] = r.readShort();
                args[2] = r.readShort();
                args[3] = r.readShort();
                break;
            }
            case 3: {
                // read 1 value
                args = new short[1];
                args[0] = r.readShort();
                break;
            }

            case 4: {
                // read 2 values
                args = new short[2];
                args[0] = r.readShort();
                args[1] = r.readShort();
                break;
            }

        }
    }

    // --- abstract hooks (implemented in subclasses) ---
    public abstract boolean checkGlobal();


    public abstract boolean checkSprite(SceneObject sprite);


    public abstract boolean checkArea();

    public abstract boolean checkSpriteArea(SceneObject sprite);

    public abstract boolean checkSpriteRect(SceneObject sprite);

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {
        boolean result = false;
        SceneObject sprite = null;
        switch (mode) {
            case 0: // GLOBAL
                result = checkGlobal();
                break;
            case 1: // AREA
                result = checkArea();
                break;
            case 2: // SPRITE_RECT
                // Only target 0, the skill owner, is handled. Any other target leaves sprite null
                // and the result false.
                switch (target) {
                    case 0: sprite = skill.getOwner(); break;
                }
                if (sprite != null) {
                    result = checkSpriteRect(sprite);
                }
                break;
            case 3: // SPRITE
                switch (target) {
                    case 0: sprite = skill.getOwner(); break;
                }
                if (sprite != null) {
                    result = checkSprite(sprite);
                }
                break;
            case 4: // SPRITE_AREA
                switch (this.target) {
                    case 0: sprite = skill.getOwner(); break;
                }
                if (sprite != null) {
                    result = checkSpriteArea(sprite);
                }
                break;
        }
        // An unknown mode returns false.
        return result;
    }
}
