package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScriptBytes.*;

import android.view.KeyEvent;
import cn.eden.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptControlFlowTest {

    static ScriptBytes sqrt(int var) { return op(102).b(0).s(var); }

    /** Loop (11) with break (13) under a comparison (2), a negated branch (1), then complete (12). */
    @Test
    public void loopBreaksBranchesAndCompletes() {
        // Worked numbers: each sqrt halves the exponent. Var 1 goes 65536, 256, 16, 4, 2 before
        // the break. Var 2 goes 16 to 4, run only by the negated branch.
        GameData g = data(100, 1);
        g.setScale(1, 65536);
        g.setScale(2, 16);
        Skill skill = skill(
                op(11).block(cond(2, false, then(op(13))).s(1).b(1).s(3).i(0), sqrt(1)),
                cond(1, true, then(mark(3)), sqrt(2)).s(0).z(true),
                op(12),
                mark(4));
        skill.run();
        assertEquals(2, g.getPosition(1), 1e-4);
        assertEquals(4, g.getPosition(2), 1e-4);
        // Zero shows the true branch of the negated condition did not run.
        assertEquals(0, g.getPosition(3), 1e-4);
        // Zero shows that complete (12) stops the skill before the last mark.
        assertEquals(0, g.getPosition(4), 1e-4);
        // the next run starts each block from its first child again
        skill.run();
        // Var 1 stays at 2 because the break fires before any sqrt. Var 2 goes from 4 to 2.
        assertEquals(2, g.getPosition(1), 1e-4);
        assertEquals(2, g.getPosition(2), 1e-4);
    }

    /** Wait (30) suspends the block on the owner's counter and resumes at the same event. */
    @Test
    public void waitResumesWhereItStopped() {
        GameData g = data(100, 0);
        Skill skill = skill(mark(1), op(15).z(true), op(30).b(0).i(2), mark(2));
        skill.owner = new EmptyObject();
        skill.run();
        assertEquals(0, g.getPosition(2), 1e-4);
        // Var 1 is reset after the first run, so a 0 at the end shows mark(1) did not run again on
        // resume.
        g.setScale(1, 0);
        // Two steps, matching the wait's count of 2.
        skill.owner.getExtras().step();
        skill.owner.getExtras().step();
        skill.run();
        assertEquals(0, g.getPosition(1), 1e-4);
        assertEquals(1, g.getPosition(2), 1e-4);
    }

    /**
     * From the start: a key branch (122) holds a nested block (0xFF) of two events and one event
     * after it; the key runs each of them once and the game ticks on.
     */
    @Test
    public void nestedBlockRunsOnceFromAKey() {
        GameHost host = GameHost.start().surface(800, 480).frames(2);
        GameData g = data(100, 1);
        g.flagsA[0] = true;
        for (int var = 1; var <= 3; var++) g.setScale(var, 16);
        ScriptBytes w = new ScriptBytes().s(1);
        FormSwitchTest.form(w, "nested", new ScriptBytes().s(0),
                cond(122, false, then(op(0xFF).block(sqrt(1), sqrt(2)), sqrt(3))).s(1).b(8));
        // The count before load is the index the new form gets.
        FormManager.getInstance().load(w.s(FormManager.getInstance().count()).reader());
        host.frames(3).key(KeyEvent.KEYCODE_DPAD_CENTER, true).frames(1).key(KeyEvent.KEYCODE_DPAD_CENTER, false);
        int ticks = Clock.tickCount;
        host.frames(3);
        // The tick count must still rise after the key, so the nested block did not stall the
        // loop.
        assertTrue(Clock.tickCount > ticks);
        for (int var = 1; var <= 3; var++) assertEquals(4, g.getPosition(var), 1e-4);
    }
}
