/*
 * Draw-time selector over a list of OperationCase children. Before drawing, it may rewrite the
 * variable at varIndex by combining it with the last case index, and then it draws the on state of
 * the case whose index equals the variable and the off state of every other case. It replaces the
 * parent's drawWithTransform entirely, so the parent's random write, key checks and payload do not
 * run here. refresh only refreshes the cases.
 */
package unnamed;

public class IndexedOperation extends VariableOperation {
  public NodeContainer children;

  public IndexedOperation() {
    this.children = new NodeContainer();
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    // The count is read as a short; zero or a negative count adds no cases.
    short count = reader.readShort();
    for (int i = 0; i < count; ++i) {
      OperationCase oc = new OperationCase();
      oc.read(reader);
      this.children.add(oc);
    }
  }

  @Override
  public void refresh() {
    for (int i = 0; i < this.children.count(); ++i) {
      OperationCase oc = (OperationCase) this.children.get(i);
      oc.refresh();
    }
  }

  @Override
  public void drawWithTransform(RenderContext renderContext) {
    int count = 0;
    // The variable's value is truncated to an int before being combined.
    int leftOp = (int) GameData.getInstance().getPosition(this.varIndex);
    count = this.children.count();
    // With no cases, the variable is left untouched and nothing is drawn.
    if (count > 0) {
      // opType picks which pair of helpers combines the variable with count - 1, and reverse picks
      // the other helper of the pair. For example, with 3 cases the bound is 2. Any other opType,
      // including 0, leaves the variable as it is. The result is written back before the selection
      // loop, so the loop sees the new value.
      switch (this.opType) {
        case 1: {
          if (this.reverse) {
            GameData.getInstance().setScale(this.varIndex, MathUtil2.max(leftOp, count - 1));
          } else {
            GameData.getInstance().setScale(this.varIndex, MathUtil2.min(leftOp, count - 1));
          }
          break;
        }
        case 2: {
          if (this.reverse) {
            GameData.getInstance().setScale(this.varIndex, KeyState.greater(leftOp, count - 1));
          } else {
            GameData.getInstance().setScale(this.varIndex, KeyState.less(leftOp, count - 1));
          }
          break;
        }
        case 3: {
          if (this.reverse) {
            GameData.getInstance().setScale(this.varIndex, KeyState.equal(leftOp, count - 1));
          } else {
            GameData.getInstance().setScale(this.varIndex, KeyState.notEqual(leftOp, count - 1));
          }
          break;
        }
      }
      // Draw the "on" state of the selected case and the "off" state of all others
      for (int i = 0; i < this.children.count(); ++i) {
        OperationCase oc = (OperationCase) this.children.get(i);
        oc.update(0);
        // The stored value is compared with each index. A non-integer or out-of-range value
        // matches no case, so every case draws its off state.
        if (GameData.getInstance().getPosition(this.varIndex) == i) {
          oc.onState.update(0);
          oc.onState.drawContent(renderContext);
        } else {
          oc.offState.update(0);
          oc.offState.drawContent(renderContext);
        }
      }
    }
  }

  @Override
  public int getType() {
    return 10;
  }
}
