package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScriptBytes.*;

import cn.eden.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** 91 saves vars and flags, 90 loads them back, 92 clears the record so 90 keeps the state. */
    @Test
    public void saveLoadAndClearTheRecord() {
        GameHost.start();
        GameData g = data(2, 2);
        // Each skill is built once and run as often as needed.
        Skill save = skill(op(91).b(0)), load = skill(op(90).b(0)), clear = skill(op(92));
        g.setScale(1, 5);
        g.flagsA[1] = true;
        save.run();
        g.setScale(1, 6);
        g.flagsA[1] = false;
        load.run();
        assertEquals(5, g.getPosition(1), 1e-4);
        assertTrue(g.flagsA[1]);
        clear.run();
        g.setScale(1, 7);
        // The record is cleared, so this load leaves variable 1 at 7.
        load.run();
        assertEquals(7, g.getPosition(1), 1e-4);
    }

    /** 130 takes the vars and tables a legacy record (fRecord1New) holds, undoing its offset of 3. */
    @Test
    public void legacyRecordIsRestored() {
        GameHost.start();
        GameData g = data(200, 0);
        float[] old = new float[200];
        // The legacy record is offset by 3, so 13 comes back as 10 and 4 comes back as 1.
        old[1] = 13;
        old[192] = 4;
        // The tables are sized 3 and 5 so that lists 2 and 4 exist.
        ObjectListTable ints = new ObjectListTable(3), bools = new ObjectListTable(5);
        ints.getList(2).add(Integer.valueOf(9));
        bools.getList(4).add(Boolean.TRUE);
        StreamUtil w = new StreamUtil();
        w.writeFloats(old);
        w.writeBooleans(new boolean[0]);
        w.writeTableA(ints);
        w.writeTableB(bools);
        FileStorage.open("fRecord1New").saveBytes(0, w.toByteArray());
        skill(op(130).b(0)).run();
        assertEquals(10, g.getPosition(1), 1e-4);
        assertEquals(1, g.getPosition(192), 1e-4);
        assertEquals(9, g.intProps.get(2, 0));
        assertEquals(Boolean.TRUE, g.boolProps.get(4, 0));
    }
}
