/*
 * Holds one guarded action block. read decodes a presence mask, then the condition operands the
 * mask announces, then a kind byte and the block's children. run executes the block only when
 * checkConditions passes and kind is 0. The conditions read flags and positions from GameData and
 * flags from the calling skill.
 */
package unnamed;

/**
 * A set of conditions guarding an action block within a skill.
 */
public class Branch {

    public short slotA;

    public short slotB;

    public short slotC;

    public int threshold;

    public byte flagSlot;

    public byte mask;

    public byte kind;

    public ActionBlock block;


    public Branch() {
        this.kind = 0;
        this.block = new ActionBlock();
    }

    /**
     * Operands are read only for set mask bits, in bit order 1, 2, 4, 8. Bit 4 reads a short slot
     * and then an int threshold, so the byte layout follows the mask exactly.
     */
    public void read(DataReader reader) {
        this.mask = reader.readByte();
        if ((this.mask & 1) != 0) {
            this.slotA = reader.readShort();
        }

        if ((this.mask & 2) != 0) {
            this.slotB = reader.readShort();
        }

        if ((this.mask & 4) != 0) {
            this.slotC = reader.readShort();
            this.threshold = reader.readInt();
        }

        if ((this.mask & 8) != 0) {
            this.flagSlot = reader.readByte();
        }

        this.kind = reader.readByte();
        this.block = new ActionBlock();
        this.block.readChildren(reader);
    }

    public boolean checkConditions(GameData gameData, Skill skill) {
        boolean passed = true;
        // Every set bit must pass, and the first failing one decides. Example: mask 5 needs
        // flagsA[slotA] true and position slotC at least threshold, while mask 0 always passes.
        if (this.mask != 0) {
            if ((this.mask & 1) != 0 && !gameData.flagsA[this.slotA]) {
                passed = false;
            } else if ((this.mask & 2) != 0 && !gameData.flagsA[this.slotB]) {
                passed = false;
            } else if ((this.mask & 4) != 0 && gameData.getPosition(this.slotC) < this.threshold) {
                passed = false;
            } else if ((this.mask & 8) != 0 && !skill.flags[this.flagSlot]) {
                passed = false;
            }
        }
        return passed;
    }

    public void run(GameData gameData, Skill skill) {
        if (checkConditions(gameData, skill)) {
            boolean executable = false;
            switch (kind) {
                case 0:
                    executable = true;
                    break;
            }

            if (executable) {
                // The block runs with a null parent, so complete and abort calls stop at this
                // block.
                this.block.execute(gameData, skill, null);
            }
        }
    }
}
