package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScriptBytes.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptVariablesTest {

    /**
     * 39 keeps the table cell that a var selects in an object slot; 78 finds it there and runs its
     * branch with it as owner; 2 compares a var with a var.
     */
    @Test
    public void referencesResolveThroughVarsTablesAndSlots() {
        GameData g = data(100, 0);
        // Var 5 selects cell 2 of list 0, where the sprite is put.
        g.setScale(5, 2);
        // Vars 6 and 7 are equal, so the comparison holds and mark(8) sets var 8 to 1.
        g.setScale(6, 7);
        g.setScale(7, 7);
        // Four slots, so slot 3 is the last.
        g.objects = new SceneObject[4];
        g.itemTable = new ObjectListTable(1);
        SceneObject sprite = new EmptyObject();
        g.itemTable.getList(0).set(2, sprite);
        Skill skill = skill(
                op(39).b(2).i(0).b(1).i(5).s(3),
                cond(78, false, then(op(28).z(false))).b(1).i(3),
                cond(2, false, then(mark(8))).s(6).b(4).s(7).i(1));
        skill.run();
        assertSame(sprite, g.objects[3]);
        assertTrue(sprite.hasFlag(4));
        // Once the branch has run, the skill is left with no owner.
        assertNull(skill.owner);
        assertEquals(1, g.getPosition(8), 1e-4);
    }

    /** 132 splits the game time (UTC+8) into its fields: 1 March of a leap year. */
    @Test
    public void dateFieldsFollowLeapYears() {
        GameData g = data(8, 1);
        // This is midnight, 1 March 2024, in UTC+8, which is still 29 February at 16:00 UTC. A UTC
        // reading would give day 29 of month 2.
        g.time = 1709222400000L;
        skill(op(132).b(0).s(0, 1, 2, 3, 4, 5, 6, 7, 0)).run();
        assertEquals(2024, g.getPosition(5), 1e-2);
        assertEquals(3, g.getPosition(6), 1e-4);
        assertEquals(1, g.getPosition(7), 1e-4);
        assertTrue(g.flagsA[0]);
    }
}
