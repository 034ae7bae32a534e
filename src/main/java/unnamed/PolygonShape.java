/*
 * Draws a filled triangle from three corner points in the object's color and alpha when it has no
 * physics body. A MultiTween, read only when its flag byte is 1, moves all six coordinates before
 * the superclass frame step. setShapeData reports the triangle's bounding extremes.
 */
package unnamed;

public class PolygonShape extends StaticObject {
	public static int copyCount = 0;
	public int color;
	public int x1, y1, x2, y2, x3;

	public MultiTween tween;
	public int y3;

	public PolygonShape() {
		color = 0;
	}

	@Override
	public void applyInterpolatedFrame(RenderContext context, float f) {
		if (tween != null) {
			// Each coordinate is start + (end - start) * f, truncated; e.g. x1 going from 0 to 40
			// at f 0.5 gives 20.
			x1 = (int) ((float) tween.x1Start + (float) (tween.x1End - tween.x1Start) * f);
			y1 = (int) ((float) tween.y1Start + (float) (tween.y1End - tween.y1Start) * f);
			x2 = (int) ((float) tween.x2Start + (float) (tween.x2End - tween.x2Start) * f);
			y2 = (int) ((float) tween.y2Start + (float) (tween.y2End - tween.y2Start) * f);
			x3 = (int) ((float) tween.x3Start + (float) (tween.x3End - tween.x3Start) * f);
			y3 = (int) ((float) tween.y3Start + (float) (tween.y3End - tween.y3Start) * f);
		}
		super.applyInterpolatedFrame(context, f);
	}

	@Override
	public void read(DataReader datareader) {
		super.read(datareader);
		x1 = datareader.readInt();
		y1 = datareader.readInt();
		x2 = datareader.readInt();
		y2 = datareader.readInt();
		x3 = datareader.readInt();
		y3 = datareader.readInt();
		color = datareader.readInt();
		int i = datareader.readByte();
		if (i == 1) {
			tween = new MultiTween();
			tween.read(datareader);
		}
	}

	@Override
	public void setShapeData(short ashort[]) {
		// i and j collect the largest x and y, k and l the smallest, and the array gets max x, max
		// y, min x, min y; e.g. (0,5), (10,2) and (4,8) give 10, 8, 0, 2.
		int i = x1;
		int j = y1;
		int k = x1;
		int l = y1;
		if (i < x2)
			i = x2;
		if (i < x3)
			i = x3;
		if (j < y2)
			j = y2;
		if (j < y3)
			j = y3;
		if (k > x2)
			k = x2;
		if (k > x3)
			k = x3;
		if (l > y2)
			l = y2;
		if (l > y3)
			l = y3;
		ashort[0] = (short) i;
		ashort[1] = (short) j;
		ashort[2] = (short) k;
		ashort[3] = (short) l;
	}

	@Override
	public void drawContent(RenderContext rendercontext) {
		if (getBodyDef() == null) {
			int i = color & 0xffffff | alpha << 24;
			rendercontext.fillTriangle(x1, y1, x2, y2, x3, y3, i);
		}
	}

	@Override
	public int getType() {
		return 6;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		PolygonShape polygonshape = new PolygonShape();
		super.copyInto(polygonshape);
		polygonshape.x1 = x1;
		polygonshape.y1 = y1;
		polygonshape.x2 = x2;
		polygonshape.y2 = y2;
		polygonshape.x3 = x3;
		polygonshape.y3 = y3;
		polygonshape.color = color;
		// The copy shares the same tween object.
		polygonshape.tween = tween;
		return polygonshape;
	}
}
