/*
 * Draws a rounded rectangle over the inherited box, filled or outlined, with corners sized by
 * width3 and height3 and the object's alpha in the top byte of the color. read takes color, fill
 * flag and corner sizes after the base fields, in that order.
 */
package unnamed;

public class OvalShape extends DrawableBase {
	public static int copyCount = 0;
	public boolean filled;
	public int color;
	public int width3, height3;

	public OvalShape() {
		filled = false;
		color = 0;
	}

	@Override
	public void read(DataReader datareader) {
		super.read(datareader);
		color = datareader.readInt();
		filled = datareader.readBoolean();
		width3 = datareader.readInt();
		height3 = datareader.readInt();
	}

	@Override
	public void drawContent(RenderContext rendercontext) {
		int i = color & 0xffffff | alpha << 24;
		if (filled)
			rendercontext.fillRoundRect(posX, posY, width, height, width3, height3,
					i);
		else
			rendercontext.drawRoundRect(posX, posY, width, height, width3,
					height3, i);
	}

	@Override
	public int getType() {
		return 34;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		OvalShape ovalshape = new OvalShape();
		copyTo(ovalshape);
		ovalshape.color = color;
		ovalshape.filled = filled;
		ovalshape.width3 = width3;
		ovalshape.height3 = height3;
		ovalshape.setName(makeCopyName(copyCount));
		return ovalshape;
	}
}
