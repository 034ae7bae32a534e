package unnamed;

/**
 * Copies a position, or a value derived from one, out of Collision into the game variables xVar
 * and yVar. mode selects which.
 */
public class CoordinateAction extends Event {


    /**
     * A single scratch vector shared by every instance; case 5 replaces it with the transform
     * result.
     */
    public static Vector2 scratchPoint = new Vector2();
    public int xVar;
    public int yVar;
    public byte mode = 0;

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        int x, y;
        int dx, dy;
        switch (mode) {
            case 0:
                ctx.setScale(xVar,(float)Collision.currentX());
                ctx.setScale(yVar,(float)Collision.currentY());
                break;
            case 1:
                ctx.setScale(xVar,(float)Collision.startX());
                ctx.setScale(yVar,(float)Collision.startY());
                break;
            case 2:
                ctx.setScale(xVar,(float)Collision.pressX());
                ctx.setScale(yVar,(float)Collision.pressY());
                break;
            case 3:
                ctx.setScale(xVar,(float)Collision.releaseX());
                ctx.setScale(yVar,(float)Collision.releaseY());
                break;
            case 4:
                ctx.setScale(xVar,(float)Collision.moveX());
                ctx.setScale(yVar,(float)Collision.moveY());
                break;
            case 5: // transform the current point with the world matrix
                x = Collision.currentX();
                y = Collision.currentY();
                World world = World.current;
                if (world != null) {
                    Matrix matrix = world.getEvents();
                    scratchPoint.set(x, y);
                    scratchPoint = Matrix.transform(matrix, scratchPoint);
                    // The transformed point is truncated to whole numbers before it is stored.
                    ctx.setScale(xVar,(float)(int) scratchPoint.x);
                    ctx.setScale( yVar,(float)(int) scratchPoint.y);
                }
                break;
            case 6: // squared distance between current and start point
                // Example: start (10,20) and current (13,24) give dx 3, dy 4 and 25 in xVar. yVar
                // is left unchanged.
                dx = Collision.currentX() - Collision.startX();
                dy = Collision.currentY() - Collision.startY();
                ctx.setScale(xVar,(float)(dx * dx + dy * dy));
                break;
            case 7: // vector from start point to current point
                ctx.setScale(xVar,(float)(Collision.currentX() - Collision.startX()));
                ctx.setScale(yVar,(float)(Collision.currentY() - Collision.startY()));
                break;
            case 8: // squared length of the delta
                dx = Collision.deltaX();
                dy = Collision.deltaY();
                // Only xVar is written here; yVar keeps its value.
                ctx.setScale(xVar,(float)(dx * dx + dy * dy));
                break;
            case 9: // delta vector
                ctx.setScale(xVar,(float)Collision.deltaX());
                ctx.setScale(yVar,(float)Collision.deltaY());
                break;
            case 10:
                if (Clock.isInputActive()) {
                    SceneObject owner = skill.getOwner();
                        if (owner != null) {
                            DrawableBase a = (DrawableBase) skill.owner;
                            // The hit radius is half the owner's height.
                            float height = a.height;
                            Matrix worldTf = owner.takeWorldTransform();
                            if (worldTf != null) {
                                // Points 0 through lastPointIndex inclusive are tested. When
                                // several fall inside, the last one wins.
                                for (int k = 0; k <= Collision.lastPointIndex; k++) {
                                    x = Collision.pointsX[k];
                                    y = Collision.pointsY[k];
                                    scratchPoint.set(x, y);
                                    Vector2 tp = Matrix.transform(worldTf, scratchPoint);
                                    float localX = (int) tp.x;
                                    float localY = (int) tp.y;   // x, y relative to sprite
                                    // Example: height 40 gives radius 20, so local (12,16), at
                                    // distance exactly 20, fails the strict test.
                                    if (localX * localX + localY * localY < (height / 2) * (height / 2)) {  // dist² < (h/2)²
                                        // store the angle in degrees in xVar
                                        int i4 = (int) ctx.getPosition(yVar);
                                        // The arguments are passed as (y, x).
                                        float angle = MathUtil.toDegrees(MathUtil.atan2(localY, localX));
                                        ctx.setScale(xVar,angle);
                                    }
                                }  // end for loop
                            }  // end if worldTf != null
                        }  // end if owner != null
                }
                break;
            case 11:
                if (Clock.isInputActive()) {
                    SceneObject owner = skill.getOwner();
                        if (owner != null) {
                            DrawableBase a = (DrawableBase) skill.owner;
                            float height = a.height;
                            Matrix tf = owner.takeWorldTransform();
                            if (tf != null) {
                                for (int k = 0; k <= Collision.lastPointIndex; k++) {
                                    x = Collision.pointsX[k];
                                    y = Collision.pointsY[k];
                                    scratchPoint.set(x, y);
                                    Vector2 tp = Matrix.transform(tf, scratchPoint);
                                    float localX = (int) tp.x;
                                    float localY = (int) tp.y;   // x, y relative to sprite
                                    if (localX * localX + localY * localY < (height / 2) * (height / 2)) {  // dist² < (h/2)²
                                        // store the point in world coordinates
                                        ctx.setScale(xVar,owner.getPositionX() + localX);
                                        ctx.setScale(yVar,owner.getPositionY() + localY);
                                    }
                                }  // end for loop
                            }  // end if tf != null
                        }  // end if owner != null
                }
                break;
            case 12:
                if (!Clock.isInputActive()) {
                }
                break;
        }
        // The node advances for every mode, including unknown ones and runs where nothing was
        // written.
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        // Data order: mode byte, then xVar and yVar as shorts.
        mode = r.readByte();
        xVar = r.readShort();
        yVar = r.readShort();
    }
}
