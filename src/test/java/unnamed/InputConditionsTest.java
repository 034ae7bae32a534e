package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScriptBytes.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import cn.eden.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputConditionsTest {

    /**
     * keys and area build a condition on the given op that sets mark var. The trailing operands
     * are the key and the screen area the op tests.
     */
    static ScriptBytes keys(int op, int var) { return cond(op, false, then(mark(var))).s(1).b(8); }

    /**
     * After scaling, the touches at (100,50) and (130,70) must fall inside this area and (10,10)
     * outside, as the tick results below show.
     */
    static ScriptBytes area(int op, int var) { return cond(op, false, then(mark(var))).b(1).s(80, 40, 60, 40); }

    /** Runs one game tick of input and script, and returns which marks the conditions set. */
    static String tick(GameData g, Skill skill) {
        // Marks 1 to 8 are cleared each tick, so a 1 shows only what this tick's conditions saw.
        for (int i = 1; i <= 8; i++) g.setScale(i, 0);
        InputState.update();
        Collision.update();
        skill.run();
        String marks = "";
        // Six digits for marks 1-6, then vars 7 and 8, which op 21 fills with the touch position.
        for (int i = 1; i <= 6; i++) marks += (int) g.getPosition(i);
        return marks + " " + (int) g.getPosition(7) + "," + (int) g.getPosition(8);
    }

    /** Keys (122 pressed, 120 held, 123 released) and touches (23 press, 47 down, 24 release in an area). */
    @Test
    public void keyAndTouchConditionsFollowTheView() {
        GameHost host = GameHost.start();
        // A 960x640 view over a 480x320 game halves touch coordinates: (200,100) becomes (100,50)
        // and (20,20) becomes (10,10).
        new GameLoop(Engine.getInstance(), 960, 640);
        GameLoop.getInstance().ticker.width = 480;
        GameLoop.getInstance().ticker.height = 320;
        ScreenScale.computeScale();
        GameData g = data(100, 0);
        Skill skill = skill(keys(122, 1), keys(120, 2), keys(123, 3), area(23, 4), area(47, 5), area(24, 6),
                op(21).b(0).s(7, 8));

        host.key(KeyEvent.KEYCODE_DPAD_CENTER, true).touch(MotionEvent.ACTION_DOWN, 200, 100);
        assertEquals("110110 100,50", tick(g, skill));
        host.touch(MotionEvent.ACTION_MOVE, 260, 140);
        assertEquals("010010 130,70", tick(g, skill));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER, false).touch(MotionEvent.ACTION_UP, 260, 140);
        // Release ticks keep the last touch position (130,70), and only the released marks (3 and
        // 6) are set.
        assertEquals("001001 130,70", tick(g, skill));
        host.touch(MotionEvent.ACTION_DOWN, 20, 20).touch(MotionEvent.ACTION_UP, 20, 20);
        // A press and a release delivered before the same tick set no touch mark, and the position
        // still moves to (10,10).
        assertEquals("000000 10,10", tick(g, skill));
    }

    /** A sprite's hit test (23, box around its origin) maps the touch back through its draw matrix. */
    @Test
    public void spriteHitTestInvertsItsDrawMatrix() {
        GameHost host = GameHost.start();
        GameData g = data(100, 0);
        Skill skill = skill(cond(23, false, then(mark(1))).b(4).s(30, 10));
        skill.owner = new EmptyObject();
        Matrix m = new Matrix();
        // A quarter turn scaled by 2. (300,220) maps back to 10 units along one local axis and
        // (280,200) to 10 along the other. So with the 30 by 10 box only the first touch hits.
        m.m00 = 0; m.m01 = -2; m.m10 = 2; m.m11 = 0;
        m.translation.set(300, 200);
        skill.owner.worldTransform = m;
        host.touch(MotionEvent.ACTION_DOWN, 300, 220).touch(MotionEvent.ACTION_UP, 300, 220);
        assertEquals('1', tick(g, skill).charAt(0));
        host.touch(MotionEvent.ACTION_DOWN, 280, 200).touch(MotionEvent.ACTION_UP, 280, 200);
        assertEquals('0', tick(g, skill).charAt(0));
    }
}
