package unnamed;

/**
 * Composite whose children are drawn in its own local space.
 */
public class SpriteGroup extends CompositeObject {
	public JointElement[] children2;
	public short[][] cells;
	
	@Override
	public void read(DataReader reader) {		
		super.read(reader);
		short count = reader.readShort();
		this.children2 = new JointElement[count];

		for(int i = 0; i < count; ++i) {
			this.children2[i] = JointElement.create(reader, this);
		}

		this.cells = reader.readShortArray2D();
	}

	@Override
	public void drawWithTransform(RenderContext context) {
		// Shifts back by its own position so content draws relative to the group origin.
		context.translate2D(-this.getPositionX(), -this.getPositionY());
		super.drawContent(context);
	}
}
