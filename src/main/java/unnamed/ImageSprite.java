/*
 * Draws an image from GameData in one of three modes, and gives a physics body its collision
 * frames from that image's templates. drawContent resolves the image id, from imageRef when that
 * is set, then picks plain, tiled or bordered drawing by drawMode. onAttached rebuilds the body
 * frames, and reset loads the image ahead of use.
 */
package unnamed;

import java.util.Vector;

public class ImageSprite extends DrawableBase {

	public static int copyCount = 0;

	public int drawMode;

	public int width2, height2, color;

	public int imageId, imageRef;

	public ImageSprite() {
		drawMode = 0;
		imageId = 0;
		imageRef = 0;
	}

	@Override
	public void read(DataReader dataReader) {
		super.read(dataReader);
		drawMode = dataReader.readByte();
		imageId = dataReader.readShort();
		width2 = dataReader.readInt();
		height2 = dataReader.readInt();
		color = dataReader.readInt();
		imageRef = dataReader.readInt();
	}

	@Override
	public void drawContent(RenderContext renderContext) {

		// A non-zero imageRef replaces imageId with a looked-up value on every draw, so the stored
		// id changes too.
		if (imageRef != 0) {
			imageId = (int) GameData.getInstance().getPosition(imageRef);
		}

		switch (drawMode) {
		case 0:
			renderContext.drawImageAt(
					GameData.getInstance().takeImage(imageId), 0, 0, width2,
					height2);
			break;

		case 1:
			renderContext.drawTiledImage(GameData.getInstance()
					.takeImage(imageId), posX, posY, width, height);
			break;

		case 2:
			// When the RGB part is not 16711935 (0xFF00FF), the image is bordered with that color
			// at the object's alpha; otherwise a frame image is drawn. Modes other than 0 to 2
			// draw nothing.
			if ((color & 0xffffff) != 16711935)
				renderContext.drawBorderedImage(GameData.getInstance()
						.takeImage(imageId), posX, posY, width, height, ((color
						& 0xffffff) | alpha << 24));
			else
				renderContext.drawFrameImage(GameData.getInstance().takeImage(
						imageId), posX, posY, width, height);
			break;
		}

	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		ImageSprite imagesprite = new ImageSprite();
		super.copyTo(imagesprite);
		imagesprite.imageId = imageId;
		imagesprite.drawMode = drawMode;
		imagesprite.width2 = width2;
		imagesprite.height2 = height2;
		imagesprite.color = color;
		imagesprite.setName(makeCopyName(copyCount));
		return imagesprite;
	}

	@Override
	public void onAttached() {
		if (bodyDef == null)
			return;
		bodyDef.position.set(getPositionX(), getPositionY());
		bodyDef.angle = MathUtil.toRadians(rotation);
		// rebuild the body's frames from this image's frame templates
		Vector vector = GameData.getInstance().listsA[imageId];
		// Clearing first keeps repeated attaches from piling up frames; each template is copied
		// into a new Frame whose polygon is transformed with the offset, the scale and flags 1 and
		// 2.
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

	@Override
	public void reset() {
		GameData.getInstance().takeImage(imageId);
	}

}
