/*
 * Tracks a 2D camera over a map. updateViewport copies the screen and map sizes, and setZoomed may
 * shrink the view to fit a small map. moveCamera moves the centre posX/posY toward a target, and
 * clampToBounds turns that centre into a top-left draw offset kept inside the map. apply then
 * pushes the scale and offset into the RenderContext. Because apply reads drawX/drawY and
 * setZoomed reads the view and map sizes, clampToBounds must run before apply, and updateViewport
 * before setZoomed, for the values to be current.
 */
package unnamed;

public class Camera {
    public float viewWidth;

    public float viewHeight;

    public int mapWidth;

    public int mapHeight;

    public float posX;

    public float posY;

    public float drawX;

    public float drawY;

    public float scaledWidth;

    public float scaledHeight;

    /**
     * zoom only changes the window size clampToBounds keeps inside the map; the scale apply uses
     * comes from zoomFactor.
     */
    public float zoom = 1;

    boolean zoomed = false;

    float zoomFactor = 1;

    public World level;

    public Camera(World roomArg) {
        this.level = roomArg;
    }

    public void updateViewport() {
        this.viewWidth = GameLoop.getInstance().ticker.width * ScreenScale.scaleX;
        this.viewHeight = GameLoop.getInstance().ticker.height * ScreenScale.scaleY;
        this.mapWidth = this.level.mapWidth;
        this.mapHeight = this.level.mapHeight;
    }

    /**
     * Steps at movementRate along the axis that is farther off and proportionally slower on the
     * other, so both axes arrive together. For example, from (0,0) toward (30,10) at rate 3 the
     * steps are 3 on x and 10*3/30 = 1 on y, each handed to Easing.stepTowards.
     */
    public void moveTowards(float movementRate, float x, float y) {
        float deltaX = MathUtil.abs(x - this.posX);
        float deltaY = MathUtil.abs(y - this.posY);
        if (deltaX > deltaY) {
            float tempX = x - this.posX > 0 ? movementRate : -movementRate;
            float tempY = y - this.posY > 0 ? (deltaY * movementRate / deltaX) : (deltaY * -movementRate / deltaX);
            this.posX = Easing.stepTowards(this.posX, x, tempX);
            this.posY = Easing.stepTowards(this.posY, y, tempY);
        } else {
            float tempY = y - this.posY > 0 ? movementRate : -movementRate;
            float tempX = x - this.posX > 0 ? (deltaX * movementRate / deltaY) : (deltaX * -movementRate / deltaY);
            this.posX = Easing.stepTowards(this.posX, x, tempX);
            this.posY = Easing.stepTowards(this.posY, y, tempY);
        }
    }

    public void apply(RenderContext g) {
        if (this.zoomed) {
            g.scale2D(this.zoomFactor, this.zoomFactor);
        }
        g.translate2D(-this.drawX, -this.drawY);
    }

    /**
     * Turning zoom off only clears the flag so apply stops scaling; view sizes shrunk by an
     * earlier call stay until updateViewport refreshes them.
     */
    public void setZoomed(boolean zoomedArg) {
        this.zoomed = zoomedArg;
        if (this.zoomed) {
            float ratio = this.viewWidth / this.viewHeight;
            // When the map is relatively wider than the view, height is the limiting side. For
            // example, with a 480x320 view over a 2000x200 map, 2000/480 > 200/320, so zoomFactor
            // becomes 320/200 = 1.6 and the view becomes 300x200, keeping its aspect ratio.
            if (this.mapWidth / this.viewWidth > this.mapHeight / this.viewHeight) {
                if (this.mapHeight < this.viewHeight) {
                    this.zoomFactor = this.viewHeight / this.mapHeight;
                    this.viewHeight = this.mapHeight;
                    this.viewWidth = ratio * this.viewHeight;
                }
            } else if (this.mapWidth < this.viewWidth) {
                this.zoomFactor = this.viewWidth / this.mapWidth;
                this.viewWidth = this.mapWidth;
                this.viewHeight = this.viewWidth / ratio;
            }
        }
    }

    /**
     * Mode 0 eases at 30, mode 1 snaps, and modes 2 and 3 step at rates 3 and 10. Mode 4 adds x
     * and y as an offset and returns true at once. Any other mode leaves the camera still and just
     * reports whether it already sits on the target.
     */
    public boolean moveCamera(byte mode, float x, float y) {
        boolean arrived = true;
        switch (mode) {
            case 0:
                this.posX = Easing.easeTowards(this.posX, x, 30.0f);
                this.posY = Easing.easeTowards(this.posY, y, 30.0f);
                break;
            case 1:
                this.posX = x;
                this.posY = y;
                break;
            case 2:
                moveTowards(3, x, y);
                break;
            case 3:
                moveTowards(10, x, y);
                break;
            case 4:
                this.posX += x;
                this.posY += y;
                return arrived;
        }
        // Exact float equality, so the easing modes report arrival only once the position lands
        // exactly on the target.
        arrived = this.posX == x && this.posY == y;
        return arrived;
    }

    /**
     * Centres a scaledWidth-by-scaledHeight window on posX/posY and pins it to the map edges. For
     * example, with map width 1000 and scaled width 200, posX 950 gives drawX 800, posX 50 gives
     * 0, and posX 500 gives 400.
     */
    public void clampToBounds() {
        this.scaledWidth = this.viewWidth * this.zoom;
        this.scaledHeight = this.viewHeight * this.zoom;
        float ww = this.scaledWidth * 0.5f;
        float hh = this.scaledHeight * 0.5f;

        if (this.posX - ww < 0.0f) {
            this.drawX = 0.0f;
        } else if (this.posX + ww > this.mapWidth) {
            this.drawX = this.mapWidth - this.scaledWidth;
        } else {
            this.drawX = this.posX - ww;
        }
        if (this.posY - hh < 0.0f) {
            this.drawY = 0.0f;
        } else if (this.posY + hh > this.mapHeight) {
            this.drawY = this.mapHeight - this.scaledHeight;
        } else {
            this.drawY = this.posY - hh;
        }
    }

}
