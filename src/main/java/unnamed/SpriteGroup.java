/*
 * A composite object that, after the base data, reads a joint count, creates each joint with this
 * group as owner, and then reads a 2D array of sub-object ids.
 */
package unnamed;

public class SpriteGroup extends CompositeObject {
	public JointElement[] joints;
	public short[][] subObjectIds;
	
	@Override
	public void read(DataReader reader) {		
		super.read(reader);
		short count = reader.readShort();
		this.joints = new JointElement[count];

		for(int i = 0; i < count; ++i) {
			this.joints[i] = JointElement.create(reader, this);
		}

		this.subObjectIds = reader.readShortArray2D();
	}

	@Override
	public void drawWithTransform(RenderContext context) {
		context.translate2D(-this.getPositionX(), -this.getPositionY());
		super.drawContent(context);
	}
}
