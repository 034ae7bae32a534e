/*
 * Draws an integer as text. The number comes from its own value or a GameData position lookup;
 * while drawn as one of several indexed instances, it can come from the instance index or a
 * per-index integer table instead. drawAt marks the indexed draw around the superclass call so
 * drawContent can read the index.
 */
package unnamed;

public class NumberText extends DrawableBase {

	boolean drawingIndexed;
	int currentIndex;
	int currentValue;
	public static int copyCount = 0;

	public int fontSize;

	public int y;

	public int value;

	public int fontId;

	public boolean useIndex;

	public int valueRef;

	public int valueIndex;

	public NumberText() {
		fontId = 0;
		value = 0;
		drawingIndexed = false;
		currentIndex = 0;
		currentValue = 0;
	}

	@Override
	public void drawAt(RenderContext rendercontext, int i, int j,
			int k, int l) {
		drawingIndexed = true;
		currentIndex = k;
		currentValue = l;
		super.drawAt(rendercontext, i, j, k, l);
		drawingIndexed = false;
	}

	@Override
	public void read(DataReader datareader) {
		super.read(datareader);
		value = datareader.readInt();
		fontSize = datareader.readInt();
		y = datareader.readInt();
		fontId = datareader.readInt();
		valueRef = datareader.readInt();
		valueIndex = datareader.readInt();
		useIndex = datareader.readBoolean();
	}

	@Override
	public void drawContent(RenderContext rendercontext) {
		Font font = GameData.getInstance().prepareFont(fontId);
		// A non-zero valueRef overwrites value first; an indexed draw can then override it again.
		if (valueRef != 0)
			value = (int) GameData.getInstance().getPosition(valueRef);
		if (drawingIndexed) {
			// useIndex shows the 1-based index, so instance 0 prints 1; otherwise a non-zero
			// valueIndex reads intProps at (valueIndex, index).
			if (useIndex)
				value = currentIndex + 1;
			else if (valueIndex != 0)
				value = ((Integer) GameData.getInstance().intProps.get(
						valueIndex, currentIndex)).intValue();
		}
		// Fonts above 2 are drawn without the fontSize argument.
		if (fontId > 2)
			rendercontext.drawStringAt(font, (new StringBuilder())
					.append(value).toString(), 0, 0, y);
		else
			rendercontext.drawStringColored(font, (new StringBuilder())
					.append(value).toString(), 0, 0, y, fontSize);
	}

	@Override
	public int getType() {
		return 36;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		NumberText numbertext = new NumberText();
		copyTo(numbertext);
		numbertext.fontSize = fontSize;
		numbertext.y = y;
		numbertext.value = value;
		numbertext.useIndex = useIndex;
		numbertext.fontId = fontId;
		numbertext.setName(makeCopyName(copyCount));
		return numbertext;
	}

}
