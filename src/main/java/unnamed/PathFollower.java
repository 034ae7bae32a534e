/*
 * Spreads pointCount points evenly along the line from (startX, startY) to (endX, endY) and draws
 * every child at each point. Successive points get successive frames, starting from game variable
 * counterId minus timerId. update can narrow the frames to those listed or flagged in an int or
 * bool table, then runs per-frame child updates. On a mostly horizontal path with followsScroll
 * set, drawContent drags the points with Collision's slide; after release it shifts them by whole
 * steps, then commits the new frame to counterId and resets the points. read builds the three
 * point arrays that drawContent needs.
 */
package unnamed;

public class PathFollower extends CompositeObject {

    public static Matrix tmpTransform = new Matrix();
    public static Vector2 tmpOffset = new Vector2();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * basePoints holds the path as built, pathPoints is the target moved on release, and
     * renderPoints is what gets drawn.
     */
    short[] basePoints;
    short[] pathPoints;
    short[] renderPoints;
    /**
     * X spacing between points set by buildPath, used to turn a slide into whole steps.
     */
    int stepX;
    int lastFrame = 0;
    int lastCounter = 0;
    public ObjectList activeFrames;
    /**
     * The current slide in pixels and, after a release, the whole-step shift waiting to be applied
     * to pathPoints.
     */
    int shiftOffset;
    int pendingShift;
    /**
     * Id of the game variable holding the current frame; timerId's value is subtracted from it to
     * find the first frame drawn.
     */
    public int counterId = 0;
    public int timerId = 0;
    public boolean wrap = false;
    public int frameCount = 5;
    public int pointCount = 5;
    /**
     * Set in read when the x span exceeds the y span; the points follow a slide only when it is
     * true.
     */
    public boolean horizontal = false;
    public boolean followsScroll = false;
    public boolean autoStart = false;
    /**
     * Frame to commit to counterId once the points settle after a slide; -1 when there is none.
     */
    int pendingFrame = -1;
    /**
     * True when activeFrames maps drawn indices to frame numbers for this update.
     */
    boolean filtered = false;
    public int filterTableId;
    public int boolFilterId;

    public void update(int dt) {
        filtered = false;
        if (filterTableId != 0) {
            ObjectList intList = GameData.getInstance().intProps.getList(filterTableId);
            if (activeFrames == null) {
                activeFrames = new ObjectList();
            }
            activeFrames.clear();
            // With no default value the int table sets no filter, so frameCount is left unchanged.
            if (intList.defaultValue != null) {
                // default -1: the list holds the frame numbers themselves; otherwise it flags frames by index
                if (((Integer) intList.defaultValue).intValue() == -1) {
                    for (int i = 0; i < intList.size; i++) {
                        int pos = ((Integer) intList.get(i)).intValue();
                        if (pos != -1) {
                            this.activeFrames.add(new Integer(pos));
                        }
                    }
                    filtered = true;
                } else {
                    // e.g. entries [0, 5, 0, 1] make frames 1 and 3 active.
                    for (int i = 0; i < intList.size; i++) {
                        if (((Integer) intList.get(i)).intValue() != 0) {
                            this.activeFrames.add(new Integer(i));
                        }
                    }
                    filtered = true;
                }
            }
        } else if (boolFilterId != 0) {
            ObjectList boolList = GameData.getInstance().boolProps.getList(boolFilterId);
            if (activeFrames == null) {
                activeFrames = new ObjectList();
            }
            activeFrames.clear();
            for (int i = 0; i < boolList.size; i++) {
                if (((Boolean) boolList.get(i)).booleanValue()) {
                    this.activeFrames.add(new Integer(i));
                }
            }
            filtered = true;
        }
        if (filtered) {
            // e.g. bool flags [true, false, true] give activeFrames [0, 2] and frameCount 2.
            frameCount = activeFrames.size;
        }

        if (pointCount <= 0 || frameCount <= 0) {
            return;
        }
        int length2 = this.children.length;
        for (int i = 0; i < frameCount; i++) {
            for (int j = 0; j < length2; j++) {
                getChild(j).updateInstance(i, i, dt, frameCount);
            }
        }
    }

    public void read(DataReader reader) {
        super.read(reader);
        startX = reader.readFloat();
        startY = reader.readFloat();
        endX = reader.readFloat();
        endY = reader.readFloat();
        counterId = reader.readInt();
        timerId = reader.readInt();
        frameCount = reader.readInt();
        pointCount = reader.readInt();
        followsScroll = reader.readBoolean();
        autoStart = reader.readBoolean();
        wrap = reader.readBoolean();
        filterTableId = reader.readInt();
        boolFilterId = reader.readInt();
        pathPoints = buildPath((int) startX, (int) startY, (int) endX, (int) endY, pointCount);
        renderPoints = Interpolator.copyPoints(pathPoints);
        basePoints = Interpolator.copyPoints(pathPoints);
        if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
            horizontal = true;
        }

    }

    public short[] buildPath(int startX, int startY, int endX, int endY, int pointCount) {
        short[] points = new short[(pointCount * 2)];
        int dx = endX < startX ? -1 : 1;
        int dy = endY < startY ? -1 : 1;
        int totalDx = dx * (endX - startX);
        int totalDy = dy * (endY - startY);
        this.stepX = totalDx / pointCount;
        // Points start half a step in, plus half the remainder; e.g. 0 to 100 with 4 points gives
        // step 25 and remainder 0, so x is 12, 37, 62 and 87. The zero-step check avoids a modulo
        // by zero when the span is shorter than the point count.
        int offsetX = startX + (dx * (((stepX == 0 ? 0 : totalDx % stepX) + stepX) / 2));
        int stepY = totalDy / pointCount;
        int offsetY = startY + (dy * (((stepY == 0 ? 0 : totalDy % stepY) + stepY) / 2));
        for (int i = 0; i < pointCount; i++) {
            points[i << 1] = (short) (offsetX + (dx * stepX * i));
            points[(i << 1) + 1] = (short) (offsetY + (dy * stepY * i));
        }
        return points;
    }

    public void drawContent(RenderContext ctx) {
        if (this.pointCount <= 0 || this.frameCount <= 0) {
            return;
        }
        // Runs on pathPoints and renderPoints on every draw; the release snap below waits until
        // their first x values match.
        Interpolator.interpolatePoints(this.pathPoints, this.renderPoints, 2.0f);
        int frame = (int) GameData.getInstance().getPosition(counterId);
        // Only one wrap is applied here; the first frame drawn is wrapped into range below.
        if (frame < 0) {
            frame += this.frameCount;
        } else if (frame >= this.frameCount) {
            frame -= this.frameCount;
        }
        // the points follow a horizontal slide and snap to the new frame once it is released
        if (this.followsScroll && this.horizontal) {
            int slide = -Collision.getSlide();
            if (slide != 0) {
                this.shiftOffset = (int) (1.0f * slide);
                int steps = this.shiftOffset / this.stepX;
                int sign = MathUtil.sign(this.shiftOffset);
                int shiftSteps = steps;
                // A remainder over one eighth of a step counts as one more step; e.g. stepX 40 and
                // slide 50 give 1 step with remainder 10 > 5, so 2, while slide 44 stays at 1.
                if (Math.abs(this.shiftOffset) % this.stepX > (this.stepX >> 3)) {
                    shiftSteps += sign;
                }
                if (shiftSteps != 0) {
                    // Adding frameCount before the modulo keeps a backward shift in range; e.g.
                    // frame 0, -2 steps and 5 frames give 3.
                    int tmp = frame + shiftSteps + frameCount;
                    tmp %= frameCount;
                    this.pendingFrame = tmp;
                    this.pendingShift = shiftSteps * this.stepX;
                    this.lastFrame = Collision.getFrameIndex();
                }
                for (int i = 0; i < this.pointCount; i++) {
                    // While sliding, only x follows the slide; y stays on the path.
                    this.renderPoints[i * 2] = (short) (this.pathPoints[i * 2] - this.shiftOffset);
                }
            } else if (!Collision.isMoving() && this.pendingFrame != -1) {
                // The whole-step shift is applied once, moving pathPoints away from the base.
                if (pendingShift != 0) {
                    int shift = this.pendingShift;
                    for (int i = 0; i < this.pointCount; i++) {
                        this.pathPoints[i * 2] = (short) (this.basePoints[i * 2] - shift);
                    }
                    this.pendingShift = 0;
                }
                int v = this.renderPoints[0] - this.pathPoints[0];
                // When the drawn points reach the shifted path, the pending frame is committed and
                // all three arrays return to the base, so the content stays where it was dragged.
                if (v == 0) {
                    GameData.getInstance().setScale(counterId, this.pendingFrame);
                    frame = this.pendingFrame;
                    Interpolator.copyInto(this.basePoints, this.pathPoints);
                    Interpolator.copyInto(this.basePoints, this.renderPoints);
                    this.pendingFrame = -1;
                }
            }
        }
        int shifted = frame + this.frameCount;
        int timer = (int) GameData.getInstance().getPosition(timerId);
        // e.g. frame 4, timer 1 and 5 frames give a first frame of 3.
        int first = (shifted - timer) % this.frameCount;
        if (first < 0) {
            first += this.frameCount;
        }
        for (int i = 0; i < this.pointCount; i++) {
            int index = first + i;
            // e.g. 5 frames, 3 points and first 4: wrap draws frames 4, 0, 1, and without it only
            // point 0 draws.
            if (this.wrap) {
                index %= this.frameCount;
            } else if (index >= this.frameCount) {
                continue;
            }
            short px = this.renderPoints[i * 2];
            short py = this.renderPoints[(i * 2) + 1];
            if (this.filtered) {
                // Filtered indices are positions in activeFrames and are mapped here to the real
                // frame numbers.
                index = ((Integer) this.activeFrames.get(index)).intValue();
            }
            int length = this.children.length;
            for (int j = 0; j < length; j++) {
                getChild(j).drawAt(ctx, px, py, index, i);
            }
        }
    }

    public int getType() {
        return 26;
    }
}
