package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScriptBytes.*;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import cn.eden.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceValuesTest {

    /** 132 splits the server time into date vars (UTC+8), 115 the wall clock. */
    @Test
    public void serverDateAndWallClockIntoVars() {
        GameData g = data(100, 1);
        Skill skill = skill(op(132).b(0).s(1, 2, 3, 4, 5, 6, 7, 8, 0), op(115).b(0).s(11, 12, 13, 14));
        g.time = 1740792615250L; // 2025-03-01 09:30:15.250 in UTC+8
        // Day number in UTC+8: 28800000 ms is eight hours and 86400000 one day. It is sampled
        // before and after in case midnight falls between.
        long before = (System.currentTimeMillis() + 28800000) / 86400000;
        skill.run();
        long after = (System.currentTimeMillis() + 28800000) / 86400000;
        // Var 2 is the UTC+8 day count, (1740792615250 + 8 h) / 1 day = 20148. The remaining
        // 34215250 ms give 9:30:15.250.
        float[] expected = {15, 20148, 9, 30, 250, 2025, 3, 1};
        for (int i = 0; i < 8; i++) assertEquals("var " + (i + 1), expected[i], g.getPosition(i + 1), 1e-2);
        assertTrue(g.flagsA[0]);
        float day = g.getPosition(12);
        assertTrue(day == before || day == after);
        assertTrue(g.getPosition(11) >= 0 && g.getPosition(11) < 60);
        g.time = 1735617600000L; // 2024-12-31 12:00, the last day of a leap year
        skill.run();
        assertEquals(2024, g.getPosition(6), 1e-2);
        assertEquals(12, g.getPosition(7), 1e-2);
        assertEquals(31, g.getPosition(8), 1e-2);
    }

    /** 114 the platform version, 1116 the device id and 1117 the hardware into vars and names. */
    @Test
    public void platformValuesIntoVarsAndNames() {
        GameHost.start();
        GameData g = data(100, 0);
        g.names = new String[3];
        // Codes 1116 and 1117 are written as a short after 0xFE.
        skill(op(114).b(0).s(1), op(0xFE).s(1116).b(0).s(1), op(0xFE).s(1117).b(0).s(2)).run();
        Platform platform = Platform.getInstance();
        assertEquals(platform.getVersion(), g.getPosition(1), 1e-2);
        assertEquals(platform.getDeviceId(), g.names[1]);
        assertEquals(platform.getHardwareInfo(), g.names[2]);
        // Checked separately, because two nulls would also pass the equality above.
        assertNotNull(g.names[2]);
    }

    /** 112 reads the accelerometer into vars; its listener is off while the game is paused. */
    @Test
    public void accelerometerIntoVarsWhileTheGameRuns() {
        GameHost host = GameHost.start();
        ShadowSensorManager sensors = shadowOf(host.activity.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        GameData g = data(4, 0);
        Skill skill = skill(op(112).b(0).s(1, 2, 3));
        // Run once before the event and once after; only the second run can see the 9.8.
        skill.run();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 9.8f}).build());
        skill.run();
        assertEquals(9.8f, g.getPosition(3), 1e-4);

        host.controller.pause();
        // Pausing must remove the listener, and resuming must add exactly one back, not a
        // duplicate.
        assertTrue(sensors.getListeners().isEmpty());
        host.controller.resume();
        assertEquals(1, sensors.getListeners().size());
    }
}
