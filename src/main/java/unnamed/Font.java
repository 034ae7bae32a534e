package unnamed;

/**
 * Text drawn glyph by glyph through RenderContext.drawImageWithAlign, tinted with the context's
 * colour. This class is a bitmap font read by GlyphTable: /<name>.fnt holds the glyph table, and
 * glyph page p is the image /<name>_<p>.png, in which a glyph is the column at its offset, its
 * width wide and the page tall. create(int) gives the engine's built-in fonts 0..2.
 *
 * Anchor flags of drawString and drawAnchored: 1 centre, 2 left, 4 right; 0x400 middle, 0x800
 * top, 0x1000 bottom. Left and top need no shift.
 */
public class Font {
	/**
	 * A glyph table can switch its font off; a disabled font draws nothing.
	 */
	public boolean enabled = true;
	/**
	 * Further glyph tables searched after the first; slot 0 stays empty.
	 */
	public GlyphTable[] subTables;
	/**
	 * Null until load runs; the drawing and measuring methods need a loaded font.
	 */
	GlyphTable glyphs;
	Texture[] pages;
	String name;
	int id;
	boolean loaded;

	/**
	 * A built-in font: 0 small, 1 medium, 2 large.
	 */
	public static Font create(int id) {
		Font font = Engine.getInstance().getFont();
		font.id = id;
		return font;
	}

	/**
	 * A bitmap font; nothing is read until load.
	 */
	public static Font create(String name) {
		Font font = new Font();
		font.name = name;
		return font;
	}

	/**
	 * Sets loaded first, reads the glyph table, then creates one texture per page up to the
	 * highest page index any table uses.
	 */
	public void load() {
		loaded = true;
		glyphs = new GlyphTable(this);
		glyphs.load(Assets.create("/" + name + ".fnt").openStream());
		int count = pageCount(glyphs);
		if (subTables != null) {
			// Starts at 1 because slot 0 of subTables is left empty.
			for (int i = 1; i < subTables.length; i++) {
				count = Math.max(count, pageCount(subTables[i]));
			}
		}
		// Example: page indices 0, 0 and 2 give 3 pages, including page 1 that no glyph uses.
		pages = new Texture[count];
		for (int i = 0; i < count; i++) {
			pages[i] = Texture.create("/" + name + "_" + i + ".png");
		}
	}

	private static int pageCount(GlyphTable table) {
		int count = 0;
		for (int i = 0; i < table.size; i++) {
			// The highest page index plus one; an empty table gives 0.
			count = Math.max(count, table.pageIndices[i] + 1);
		}
		return count;
	}

	/**
	 * Loads on first use and makes sure the glyph pages are loaded.
	 */
	public void prepare() {
		if (!loaded) {
			load();
		}
		// pages is only set by load, so this relies on load having run at least once.
		for (int i = 0; i < pages.length; i++) {
			pages[i].ensureLoaded();
		}
	}

	/**
	 * Clears loaded, so the next prepare reads the glyph table and pages again.
	 */
	public void release() {
		if (loaded) {
			loaded = false;
			for (int i = 0; i < pages.length; i++) {
				pages[i].release();
			}
		}
	}

	/**
	 * The table holding the character, searching the first table, then the sub-tables.
	 */
	private GlyphTable tableOf(char c) {
		if (glyphs.indexOf(c) >= 0) {
			return glyphs;
		}
		if (subTables != null) {
			for (int i = 1; i < subTables.length; i++) {
				if (subTables[i].indexOf(c) >= 0) {
					return subTables[i];
				}
			}
		}
		return null;
	}

	/**
	 * 0 for a character no table holds.
	 */
	int charWidth(char c) {
		GlyphTable table = tableOf(c);
		return table == null ? 0 : table.widths[table.indexOf(c)];
	}

	int getHeight() {
		// Every line is as tall as page 0; 0 when the font has no pages.
		return pages.length == 0 ? 0 : pages[0].getHeight();
	}

	void drawChar(RenderContext ctx, char c, int x, int y) {
		GlyphTable table = tableOf(c);
		if (table != null) {
			int i = table.indexOf(c);
			Texture page = pages[table.pageIndices[i]];
			ctx.drawImageWithAlign(page, table.offsets[i], 0, table.widths[i], page.getHeight(), 0, x, y, 0);
		}
	}

	int stringWidth(String text, int spacing) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			// spacing is also added after the last character: "ab" with spacing 2 measures w(a) +
			// w(b) + 4.
			width += charWidth(text.charAt(i)) + spacing;
		}
		return width;
	}

	/**
	 * Lines are split at '\n'; each line is anchored on its own, the block as a whole vertically.
	 */
	void drawText(RenderContext ctx, int x, int y, String text, int anchor, int spacing) {
		if (!enabled) {
			return;
		}
		// The -1 limit keeps trailing empty lines, so "a\n" counts as two lines when anchoring
		// vertically.
		String[] lines = text.split("\n", -1);
		int height = getHeight();
		int top = y;
		// Example: 3 lines of height 20 start 60 above y when anchored bottom, 30 above when
		// anchored middle.
		if ((anchor & 0x1000) != 0) {
			top -= height * lines.length;
		} else if ((anchor & 0x400) != 0) {
			top -= height * lines.length / 2;
		}
		for (int l = 0; l < lines.length; l++) {
			int left = x;
			if ((anchor & 4) != 0) {
				left -= stringWidth(lines[l], spacing);
			} else if ((anchor & 1) != 0) {
				left -= stringWidth(lines[l], spacing) / 2;
			}
			for (int i = 0; i < lines[l].length(); i++) {
				char c = lines[l].charAt(i);
				drawChar(ctx, c, left, top + l * height);
				left += charWidth(c) + spacing;
			}
		}
	}

	public void drawString(RenderContext ctx, int x, int y, String text, int anchor) {
		drawText(ctx, x, y, text, anchor, 0);
	}

	/**
	 * Draws relative to the clip origin, with spacing extra pixels after each character.
	 */
	public void drawAnchored(RenderContext ctx, int x, int y, String text, int anchor, int spacing) {
		// Only the origin shift differs from drawString; anchoring is the same.
		drawText(ctx, ctx.getOriginX() + x, ctx.getOriginY() + y, text, anchor, spacing);
	}

	/**
	 * Fills the clip area from its top-left corner, wrapping lines at its width and at '\n'.
	 */
	public void drawInClip(RenderContext ctx, String text) {
		if (!enabled) {
			return;
		}
		int x = ctx.getOriginX();
		int y = ctx.getOriginY();
		int left = x;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int width = charWidth(c);
			// A character wraps only when the line already holds one, so a character wider than
			// the clip is still drawn, alone on its line.
			if (c == '\n' || (left + width > x + ctx.getClipWidth() && left > x)) {
				left = x;
				y += getHeight();
			}
			if (c != '\n') {
				drawChar(ctx, c, left, y);
				left += width;
			}
		}
	}
}
