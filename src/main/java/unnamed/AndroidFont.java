package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * The built-in fonts 0..2 (small, medium, large), drawn with Android's default typeface. Each
 * character is rendered white into a glyph texture on first use; drawing tints it with the
 * context's colour.
 */
public class AndroidFont extends Font {
	/**
	 * id indexes this array, so it must be 0, 1 or 2.
	 */
	static final int[] TEXT_SIZES = { 12, 16, 20 };
	static final int TEXTURE_SIZE = 512;
	Paint paint;
	GlTexture texture;
	/**
	 * Character to {x, y, width} in the texture.
	 */
	Hashtable cells = new Hashtable();
	int lineHeight;
	int baseline;
	int nextX;
	int nextY;
	Bitmap bitmap;
	Canvas canvas;

	@Override
	public void load() {
		loaded = true;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffffffff);
		paint.setTypeface(Typeface.DEFAULT);
		paint.setTextSize(TEXT_SIZES[id]);
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		// ascent is negative, so with ascent -15 and descent 4, baseline is 15 and lineHeight 19.
		baseline = -metrics.ascent;
		lineHeight = metrics.descent - metrics.ascent;
		// The scratch bitmap holds one glyph up to 2 * lineHeight wide.
		bitmap = Bitmap.createBitmap(lineHeight * 2, lineHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		texture = (GlTexture) Texture.create(TEXTURE_SIZE, TEXTURE_SIZE);
		// A reload makes a new texture, so the old cells no longer apply.
		cells.clear();
		nextX = 0;
		nextY = 0;
	}

	@Override
	public void prepare() {
		if (!loaded) {
			load();
		}
	}

	@Override
	public void release() {
		// The next prepare calls load again, which starts a fresh texture with no cells.
		loaded = false;
	}

	/**
	 * Renders the character into the next free cell the first time it is asked for. A full
	 * texture starts over from its top-left corner.
	 */
	int[] cell(char c) {
		int[] cell = (int[]) cells.get(Character.valueOf(c));
		if (cell == null) {
			String text = String.valueOf(c);
			int width = (int) Math.ceil(paint.measureText(text));
			// When the glyph does not fit in the row, it moves to the start of the next row.
			if (nextX + width > TEXTURE_SIZE) {
				nextX = 0;
				nextY += lineHeight;
			}
			// When the texture is full, all cells are forgotten and filling starts again from the
			// top-left. Characters drawn earlier are rendered again when next asked for.
			if (nextY + lineHeight > TEXTURE_SIZE) {
				cells.clear();
				nextX = 0;
				nextY = 0;
			}
			// The bitmap is cleared to transparent so the previous glyph does not show through.
			bitmap.eraseColor(0);
			canvas.drawText(text, 0, baseline, paint);
			int[] pixels = new int[width * lineHeight];
			// The stride is width, so only the glyph's own columns are copied.
			bitmap.getPixels(pixels, 0, width, 0, 0, width, lineHeight);
			ByteData data = GraphicsContext.newByteData(pixels.length * 4);
			// ARGB ints are written out as RGBA bytes
			for (int i = 0; i < pixels.length; i++) {
				// For example, 0x80FF0000 is written as bytes FF 00 00 80.
				data.put((byte) (pixels[i] >> 16 & 255));
				data.put((byte) (pixels[i] >> 8 & 255));
				data.put((byte) (pixels[i] & 255));
				data.put((byte) (pixels[i] >> 24 & 255));
			}
			// The buffer is rewound so the upload reads from its start.
			data.setPosition(0);
			texture.uploadSubImage(nextX, nextY, width, lineHeight, data);
			cell = new int[] { nextX, nextY, width };
			cells.put(Character.valueOf(c), cell);
			// Cells sit side by side in rows lineHeight high.
			nextX += width;
		}
		return cell;
	}

	@Override
	int charWidth(char c) {
		return cell(c)[2];
	}

	@Override
	int getHeight() {
		return lineHeight;
	}

	@Override
	void drawChar(RenderContext ctx, char c, int x, int y) {
		int[] cell = cell(c);
		ctx.drawImageWithAlign(texture, cell[0], cell[1], cell[2], lineHeight, 0, x, y, 0);
	}
}
