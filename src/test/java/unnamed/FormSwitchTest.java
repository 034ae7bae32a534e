package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScriptBytes.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormSwitchTest {

    /** A form: name, flags, colour, no objects, and a script of one branch per (flag, event). */
    static void form(ScriptBytes w, String name, ScriptBytes... flagAndEvent) {
        // Name, flags, colour and no objects, then a one-byte branch count of half the varargs.
        w.str(name).i(0).i(0xFF000000).s(0).b(1).str("").s(0, 0).b(flagAndEvent.length / 2);
        for (int i = 0; i < flagAndEvent.length; i += 2) {
            // Each branch is a 1 byte, the flag condition, a 0 byte, then the action block.
            w.out.writeByte(1);
            for (byte x : flagAndEvent[i].out.toByteArray()) w.out.writeByte(x);
            w.b(0).block(flagAndEvent[i + 1]);
        }
        w.b(0, 0);
    }

    /** 34 overlays a form and takes it off again; 33 switches forms and back. */
    @Test
    public void overlayAndSwitchForms() {
        GameData g = data(1, 4);
        FormManager fm = FormManager.getInstance();
        fm.children.removeAllElements();
        fm.byName.clear();
        ScriptBytes w = new ScriptBytes().s(3);
        form(w, "A", new ScriptBytes().s(0), op(34).b(0).s(2), new ScriptBytes().s(1), op(33).b(0).s(1));
        form(w, "B", new ScriptBytes().s(3), op(33).b(1).s(0));
        form(w, "C", new ScriptBytes().s(2), op(34).b(1).s(0));
        fm.load(w.s(0).reader());
        assertEquals("A", fm.current.getName());

        // Each flag is set for one update only, so one branch runs at a time. Flag 0 makes A put
        // form 2, C, over itself.
        g.flagsA[0] = true;
        fm.update(33);
        g.flagsA[0] = false;
        assertEquals(2, fm.stack.size());
        assertEquals("C", ((Form) fm.stack.lastElement()).getName());
        // Flag 2 makes C take the overlay off again.
        g.flagsA[2] = true;
        fm.update(33);
        g.flagsA[2] = false;
        assertEquals(1, fm.stack.size());

        // Flag 1 makes A switch to form 1, B. The result is checked after a further update.
        g.flagsA[1] = true;
        fm.update(33);
        g.flagsA[1] = false;
        fm.update(33);
        assertEquals("B", fm.current.getName());
        assertEquals(1, fm.stack.size());
        // Flag 3 stays set while B switches back to A, and previous then holds B.
        g.flagsA[3] = true;
        fm.update(33);
        fm.update(33);
        assertEquals("A", fm.current.getName());
        assertEquals("B", fm.previous.getName());
    }
}
