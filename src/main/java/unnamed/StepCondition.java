/*
 * A branch test that asks the skill's owner whether it collides within a from/to step range with
 * an extra byte, and returns false when there is no owner.
 */
package unnamed;

public class StepCondition extends BranchNode {
	public byte extra;
    public short fromStep;
    public byte mode;
    public short toStep;

    public StepCondition() {
        this.mode = (byte) 1;
        this.fromStep = (short) 0;
        this.toStep = (short) -1;
        this.extra = (byte) 0;
    }

    @Override
    public void readParams(DataReader reader) { 
        this.mode = reader.readByte();
        this.fromStep = reader.readShort();
        // The extra byte is present only when the mode byte is 1. Otherwise extra keeps its
        // current value.
        switch (this.mode) {
            case (byte) 1:
                this.extra = reader.readByte();
                break;
            default:
                break;
        }
        // mode is forced back to 1 after reading, so only the switch above sees the stream value.
        // toStep is always read last.
        this.mode = (byte) 1;
        this.toStep = reader.readShort();
    }

    @Override
    public boolean test(GameData gameData, Skill skill, ActionBlock action) {
    	boolean result = false;
    	SceneObject owner = skill.getOwner();
        if (owner != null) { 
            result = owner.collidesWith(this.fromStep, this.toStep, this.extra);
        } else {
        	// A null owner prints a marker line and returns false.
        	System.out.println("step1+++++++++++++++++++" + owner);
        }
        return result;
    }
}
