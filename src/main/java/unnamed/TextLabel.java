/*
 * Draws a string from GameData's name table with a prepared font, choosing among six draw calls.
 * The text index comes from textRef when that is non-zero. fontRef above 2 selects the calls
 * without fontSize; outlined draws fit the text into the box (wrapped when multiline, aligned with
 * spacing otherwise), while plain draws place it at the origin. reset prepares the font ahead of
 * use.
 */
package unnamed;

public class TextLabel extends DrawableBase {

	public static int copyCount = 0;

	public int fontSize;

	public int align;

	public int spacing;

	public boolean outlined;

	public int fontRef;

	public int textIndex;

	public boolean multiline;

	public int textRef;

	public TextLabel() {
		outlined = false;
		fontRef = 0;
		textIndex = 0;
		multiline = false;
	}

	@Override
	public void read(DataReader dataReader) {
		super.read(dataReader);
		fontSize = dataReader.readInt();
		spacing = dataReader.readInt();
		outlined = dataReader.readBoolean();
		fontRef = dataReader.readInt();
		textIndex = dataReader.readInt();
		align = dataReader.readInt();
		multiline = dataReader.readBoolean();
		textRef = dataReader.readInt();
	}

	@Override
	public void setShapeData(short ashort[]) {
	}

	@Override
	public void drawContent(RenderContext renderContext) {
		Font font = GameData.getInstance().prepareFont(fontRef);
		// The looked-up index is stored back into textIndex, so it stays after the draw.
		if (textRef != 0)
			textIndex = (int) GameData.getInstance().getPosition(
					textRef);
		String s = GameData.getInstance().getName(
				textIndex);
		// E.g. fontRef 1, outlined and not multiline calls drawStringWithColor with align, the
		// box, spacing and fontSize.
		if (fontRef > 2)
			if (outlined) {
				if (multiline)
					renderContext.drawStringBounded(font, s, posX, posY,
							width, height);
				else
					renderContext.drawStringAligned(align, font, s,
							posX, posY, width, height, spacing);
			} else {
				renderContext.drawStringAt(font, s, 0, 0, spacing);
			}
		else if (outlined) {
			if (multiline)
				renderContext.drawStringInBox(font, s, posX, posY,
						width, height, fontSize);
			else
				renderContext.drawStringWithColor(align, font, s,
						posX, posY, width, height, spacing, fontSize);
		} else {
			renderContext.drawStringColored(font, s, 0, 0, spacing,
					fontSize);
		}
	}

	@Override
	public int getType() {
		return 32;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		TextLabel textlabel = new TextLabel();
		copyTo(textlabel);
		textlabel.fontSize = fontSize;
		textlabel.spacing = spacing;
		textlabel.outlined = outlined;
		textlabel.fontRef = fontRef;
		textlabel.textIndex = textIndex;
		textlabel.align = align;
		textlabel.multiline = multiline;
		textlabel.setName(makeCopyName(copyCount));
		return textlabel;
	}

	@Override
	public void reset() {
		GameData.getInstance().prepareFont(fontRef);
	}
}
