package unnamed;

import static org.junit.Assert.*;

import cn.eden.GameHost;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataValuesTest {

    /** insert into an empty list, at 0 of a full one, at the end and in the middle. */
    @Test
    public void insertKeepsEveryItem() {
        // After two inserts the list is full, so the third and fourth inserts have to grow it.
        ObjectList list = new ObjectList(2);
        list.insert(0, "b");
        list.insert(0, "a");
        list.insert(2, "c");
        list.insert(1, "x");
        // Only the first size slots count; the items array may be longer.
        assertArrayEquals(new Object[] {"a", "x", "b", "c"}, Arrays.copyOf(list.items, list.size));
    }

    /** A list lookup compares the vector with each element, of any type or null. */
    @Test
    public void vectorLookupSkipsOtherObjects() {
        List<Object> list = new ArrayList<>(Arrays.asList("region", null, new Vector4f(0, 0, 1, 1)));
        // indexOf calls equals on the probe, so Vector4f.equals must accept a String or null
        // without throwing.
        assertEquals(2, list.indexOf(new Vector4f(0, 0, 1, 1)));
    }

    /** Two keys one time unit apart, sampled halfway. */
    @Test
    public void vectorTrackInterpolatesFractions() {
        VectorTrack track = new VectorTrack();
        StreamUtil w = new StreamUtil();
        w.writeShort(2);
        // Two keys of six floats, at times 0 and 1. Halfway, x goes from 0.5 to 1.5, giving 1, and
        // y from 0.5 to 2.5, giving 1.5.
        for (float v : new float[] {0, 0.5f, 0.5f, 0, 1, 1, 1, 1.5f, 2.5f, 0, 1, 1}) w.writeFloat(v);
        track.read(new DataReader(w.toByteArray()));
        track.updateRange();
        FiveFloats half = (FiveFloats) track.valueAt(0.5f);
        assertEquals(1f, half.x, 1e-6);
        assertEquals(1.5f, half.y, 1e-6);
    }

    /**
     * A level with no images or animations, and a music path that is loaded only when played:
     * releasing everything, and a release event (kind 3) for that path.
     */
    @Test
    public void levelWithoutImagesAnimationsOrLoadedMusicReleases() {
        GameHost.start();
        SceneRig.data(new String[0], new String[0], new String[] {"music/race.mid"}, 1, 0, 0, new StreamUtil());
        GameData g = GameData.getInstance();
        g.releaseAll();
        g.events = new short[][] {{3, 0}};
        // There are no assertions: the test passes if releasing and the event run without
        // throwing.
        g.runEvents((short) 0);
    }
}
