/*
 * Draws only the tiles of a tile layer that fall inside the visible area, and gives a physics body
 * collision frames from the tileset's templates. drawContent builds a clip rectangle from the view
 * corners under the object's transform. It then turns the clip rectangle's overlap with the layer
 * box into a range of tile columns and rows for TileLayer.draw. The static points and rectangle
 * are scratch values shared by all instances.
 */
package unnamed;

import java.util.Vector;

public class TileLayerObject extends DrawableBase {
	static Rect clipRect = new Rect();
	static Vector2 pointA = new Vector2();
	static Vector2 pointB = new Vector2();
	static Vector2 pointC = new Vector2();
	static Vector2 pointD = new Vector2();
	static Vector2 pointE = new Vector2();
	static Vector2 pointF = new Vector2();
	public static int copyCount = 0;

	public int tilesetId;

	@Override
	public void read(DataReader dataReader) {
		super.read(dataReader);
		tilesetId = dataReader.readShort();
	}

	@Override
	public void drawContent(RenderContext renderContext) {
		float minX = 0.0f, minY = 0.0f, maxX = 0.0f, maxY = 0.0f;
		Matrix mtx = null;
		// In the world the view is the camera's scaled rectangle; otherwise it is the full screen
		// under the render context's projection.
		if (worldSlot != -1) {
			Camera cam = World.current.camera;
			minX = cam.drawX;
			minY = cam.drawY;
			maxX = cam.drawX + cam.scaledWidth;
			maxY = cam.drawY + cam.scaledHeight;

			mtx = MatrixPool.obtain();
			applyTransform(mtx);
		} else {
			mtx = new Matrix();
			maxX = ScreenScale.getScreenWidth();
			maxY = ScreenScale.getScreenHeight();
			renderContext.applyProjection(mtx);
		}
		// bounds of the transformed view corners
		pointA.set(minX, minY);
		Matrix.transform(mtx, pointA);

		pointD.set(maxX, maxY);
		Matrix.transform(mtx, pointD);

		// E collects the corners through subtract and F through add; the clip rectangle runs from
		// E to F.
		pointE.set(pointA).subtract(pointD);
		pointF.set(pointD).add(pointA);

		pointB.set(maxX, minY);
		Matrix.transform(mtx, pointB);

		pointE.subtract(pointB);
		pointF.add(pointB);

		pointC.set(minX, maxY);
		Matrix.transform(mtx, pointC);

		pointE.subtract(pointC);
		pointF.add(pointC);

		TileLayerObject.clipRect.set(pointE.x, pointE.y, pointF.x - pointE.x,
				pointF.y - pointE.y);

		if (clipRect.overlaps(posX, posY, width, height)) {
			TileLayer tileLayer = GameData.getInstance()
					.getCell(tilesetId);
			int tileWidth = tileLayer.tileWidth;
			int tileHeight = tileLayer.tileHeight;
			int startX = posX;
			int startY = posY;
			// The start moves forward by whole tiles only, so the first tile drawn begins at or
			// before the clip edge; e.g. posX 100, clip x 250 and tileWidth 32: 150 / 32 truncates
			// to 4, and startX becomes 228.
			if (startX < clipRect.x) {
				startX += (int) ((clipRect.x - startX) / tileWidth) * tileWidth;
			}
			if (startY < clipRect.y) {
				startY += (int) ((clipRect.y - startY) / tileHeight) * tileHeight;
			}
			int endX = (int) (clipRect.x + clipRect.width - 1);
			int endY = (int) (clipRect.y + clipRect.height - 1);

			// The end is clamped to the layer box's last pixel; both ends then become tile indices
			// by division, e.g. 228 / 32 = 7.
			if (endX >= posX + width)
				endX = posX + width - 1;
			if (endY >= posY + height)
				endY = posY + height - 1;

			tileLayer.draw(renderContext, startX / tileWidth, startY
					/ tileHeight, endX / tileWidth,
					endY / tileHeight);
		}
	}

	@Override
	public int getType() {
		return 39;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		TileLayerObject layerObject = new TileLayerObject();
		super.copyTo(layerObject);
		layerObject.tilesetId = tilesetId;
		layerObject.setName(makeCopyName(copyCount));
		return layerObject;
	}

	@Override
	public void onAttached() {
		if (bodyDef == null)
			return;
		bodyDef.position.set(getPositionX(), getPositionY());
		bodyDef.angle = MathUtil.toRadians(rotation);
		// rebuild the body's frames from this tileset's frame templates
		Vector vector = GameData.getInstance().listsC[tilesetId];
		bodyDef.frames.removeAllElements();
		for (int i = 0; i < vector.size(); i++) {
			Frame frame = (Frame) vector.elementAt(i);

			Frame frame1 = new Frame();

			frame.copyInto(frame1);

			frame1.polygon = frame.polygon.transform(getOffsetX(), getOffsetY(),
					getScaleX(), hasFlag(1), hasFlag(2));

			bodyDef.addFrame(frame1);
		}
	}

}
