/*
 * Singleton that owns every Form plus a stack of active forms. read loads all forms and enters the
 * start form. setPending and restorePrevious schedule a switch that update applies at the start of
 * its next call. push and pop layer forms on the stack without calling onEnter or onExit. draw and
 * update handle every stacked form but run those below the top with Clock disabled.
 */
package unnamed;

import java.util.Vector;

public class FormManager extends NodeContainer {
    private static FormManager instance = new FormManager();

    public Form current;

    public Form pending;

    public Form previous;

    public Vector stack = new Vector();

    public static FormManager getInstance() {
        return instance;
    }

    public void draw(RenderContext g) {
        Clock.setEnabled(false);
        for (int i = 0; i < this.stack.size() - 1; i++) {
            ((Form) this.stack.elementAt(i)).draw(g);
        }
        Clock.setEnabled(true);
        if (this.stack.size() > 0) {
            ((Form) this.stack.lastElement()).draw(g);
        }
    }

    @Override
    public void read(DataReader stream) {

        short formCount = stream.readShort();

        for (int i = 0; i < formCount; i++) {

            Form form = new Form();
            System.out.println("Form:"+form.getName());
            form.read(stream);

            this.add(form);

        }

        short startFormIndex = stream.readShort();

        // The start form becomes the only stack entry and is entered immediately.
        this.stack.removeAllElements();

        this.current = (Form) this.get(startFormIndex);

        this.current.onEnter();
        this.stack.addElement(this.current);

    }

    public void setPending(int index) {
        this.pending = (Form) this.get(index);
    }

    public void load(DataReader stream) {
        read(stream);
    }

    /**
     * Schedules a return to the form that was current before the last switch; while previous is
     * null this schedules nothing.
     */
    public void restorePrevious() {
        this.pending = this.previous;
    }

    public void pop() {
        Collision.reset();
        InputState.clear();
        this.stack.removeElementAt(this.stack.size() - 1);
    }

    public void push(int i) {
        Collision.reset();
        InputState.clear();
        this.stack.addElement(this.get(i));
    }

    public void update(int deltaTimeMillis) {
        // A switch exits the current form, replaces the whole stack with the pending form, records
        // the old form as previous and enters the new one, so pushed overlays are dropped.
        if (this.pending != null) {
            this.current.onExit();
            this.stack.removeAllElements();
            this.stack.addElement(this.pending);
            this.previous = this.current;
            this.current = this.pending;
            this.current.onEnter();
            this.pending = null;
        }
        Clock.setEnabled(false);
        for (int i = 0; i < this.stack.size() - 1; i++) {
            ((Form) this.stack.elementAt(i)).update(deltaTimeMillis);
        }
        Clock.setEnabled(true);
        if (this.stack.size() > 0) {
            ((Form) this.stack.lastElement()).update(deltaTimeMillis);
        }
    }

}
