/*
 * Lays out a grid of cells inside the object's bounds and draws every child at each cell centre,
 * for a window of items whose count is the game variable totalCounter. layoutMode chooses whether
 * the window pages by whole grids or scrolls by rows. drawContent clamps the page variable and
 * writes limits, the selected index and leftover counts back into game variables. update uses
 * whole-grid paging whatever the mode, and runs per-item updates only up to the end of the current
 * page.
 */
package unnamed;

public class GridSpawner extends CompositeObject {

    /**
     * Column count; buildPositions divides the width by it to get each cell's pixel width.
     */
    public int cellWidth;
    /**
     * Row count.
     */
    public int cellHeight;
    /**
     * Id of the game variable holding how many items exist.
     */
    public int totalCounter;
    /**
     * 1 pages by whole grids, 2 scrolls by rows, and any other value shows items from index 0.
     */
    public byte layoutMode = 1;
    /**
     * Id of the variable holding the current page (mode 1) or the first visible row (mode 2); it
     * is clamped and written back.
     */
    public int maxCounter = 0;
    /**
     * Receives the largest allowed value for maxCounter's variable.
     */
    public int counterId = 0;
    /**
     * Receives the selected item's absolute index.
     */
    public int indexVar = 0;
    /**
     * Ids of the variables holding the selected column and row within the visible grid.
     */
    public int columnCounter = 0;
    public int rowCounter = 0;
    /**
     * Receive the column remainder and the row count of the items from the window start onward.
     */
    public int cellXCounter = 0;
    public int cellYCounter = 0;

    // centre of each cell, row by row, as x/y pairs
    private short[] buildPositions(int x, int y, int fullW, int fullH, int cellW, int cellH) {
        short[] points;
        // A grid wider or taller than the area yields no points, and drawContent then draws no
        // cell.
        if (fullW < cellW || fullH < cellH) {
            points = new short[0];
        } else {
            points = new short[(cellW * 2) * cellH];
            // e.g. a width of 100 in 3 columns gives w 33 and remainder 1, so the centres are
            // x+17, x+50 and x+83.
            int w = fullW / cellW;
            int modulus = fullW % w;
            int h = fullH / cellH;
            int mod2 = fullH % h;
            int xOffset = x + ((modulus + w) >> 1);
            int yOffset = y + ((h + mod2) >> 1);
            for (int row = 0; row < cellH; row++) {
                for (int column = 0; column < cellW; column++) {
                    points[((row * cellW) + column) * 2] = (short) ((column * w) + xOffset);
                    points[(((row * cellW) + column) * 2) + 1] = (short) ((row * h) + yOffset);
                }
            }
        }
        return points;
    }

    public void update(int dt) {
        int currentCount = (int) GameData.getInstance().getPosition(this.totalCounter);
        int maxCurrent = (int) GameData.getInstance().getPosition(maxCounter);
        // e.g. 13 items in a 3 by 2 grid give 2, so pages 0 to 2 are allowed.
        GameData.getInstance().setScale(counterId, (float) (currentCount / (cellWidth * cellHeight)));
        int offset = (int) GameData.getInstance().getPosition(counterId);
        if (maxCurrent > offset) {
            maxCurrent = offset;
            GameData.getInstance().setScale(maxCounter, (float) offset);
        }
        if (currentCount != 0) {
            for (int i = 0; i < currentCount; i++) {
                int length = this.children.length;
                for (int j = 0; j < length; j++) {
                    // Only items up to the end of the current page are updated.
                    if (i < (maxCurrent + 1) * cellWidth * cellHeight) {
                        getChild(j).updateInstance(i, i, dt, currentCount);
                    }
                }
            }
        }
    }

    public void read(DataReader reader) {
        super.read(reader);
        cellWidth = reader.readInt();
        cellHeight = reader.readInt();
        indexVar = reader.readInt();
        columnCounter = reader.readInt();
        rowCounter = reader.readInt();
        layoutMode = reader.readByte();
        maxCounter = reader.readInt();
        counterId = reader.readInt();
        totalCounter = reader.readInt();
        cellXCounter = reader.readInt();
        cellYCounter = reader.readInt();
    }

    public void drawContent(RenderContext ctx) {
        int baseIndex;
        short[] points = buildPositions(posX, posY, width, height, cellWidth, cellHeight);
        int total = (int) GameData.getInstance().getPosition(totalCounter);
        int currentCount = (int) GameData.getInstance().getPosition(maxCounter);
        switch (layoutMode) {
            case 1:
                // paged by whole grids
                GameData.getInstance().setScale(counterId, (float) (total / (cellWidth * cellHeight)));
                int offset = (int) GameData.getInstance().getPosition(counterId);
                if (currentCount > offset) {
                    currentCount = offset;
                    GameData.getInstance().setScale(maxCounter, (float) offset);
                }
                baseIndex = currentCount * cellWidth * cellHeight;
                break;
            case 2:
                // scrolled by rows
                GameData.getInstance().setScale(counterId, (float) ((total / cellWidth) - cellHeight + 1));
                int offset2 = (int) GameData.getInstance().getPosition(counterId);
                if (currentCount > offset2) {
                    currentCount = offset2;
                    GameData.getInstance().setScale(maxCounter, (float) offset2);
                }
                baseIndex = currentCount * cellWidth;
                break;
            default:
                baseIndex = 0;
                break;
        }
        // Row scrolling goes negative when the list has fewer rows than the grid; e.g. 5 items, 4
        // columns and 3 rows give a limit of -1 and a baseIndex of -4, which is reset to 0 along
        // with the stored scroll.
        if (baseIndex < 0) {
            baseIndex = 0;
            GameData.getInstance().setScale(maxCounter, 0.0f);
        }
        // The selected item is column plus row times columns plus baseIndex, all read from game
        // variables.
        int currentIndex = (int) GameData.getInstance().getPosition(columnCounter) + (((int) GameData.getInstance().getPosition(rowCounter)) * cellWidth) + baseIndex;
        int remaining = total - baseIndex;
        GameData.getInstance().setScale(cellXCounter, (float) (remaining % cellWidth));
        GameData.getInstance().setScale(cellYCounter, (float) (remaining / cellWidth));
        // A selection past the last item moves to the last item, and its column and row are
        // written back relative to the window.
        if (currentIndex >= total) {
            currentIndex = total - 1;
            int localIndex = currentIndex - baseIndex;
            GameData.getInstance().setScale(columnCounter, (float) (localIndex % cellWidth));
            int column = (int) GameData.getInstance().getPosition(columnCounter);
            GameData.getInstance().setScale(rowCounter, (float) (localIndex / cellWidth));
            int row = (int) GameData.getInstance().getPosition(rowCounter);
        }
        GameData.getInstance().setScale(indexVar, (float) currentIndex);
        for (int cell = 0; cell * 2 < points.length; cell++) {
            short px = points[cell * 2];
            short py = points[(cell * 2) + 1];
            int frame = cell + baseIndex;
            // The first cell past the last item ends drawing, so a partial last page leaves its
            // trailing cells empty.
            if (frame >= total) {
                return;
            }
            int length = this.children.length;
            for (int j = 0; j < length; j++) {
                getChild(j).drawAt(ctx, px, py, frame, cell);
            }
        }
    }

    public int getType() {
        return 24;
    }
}
