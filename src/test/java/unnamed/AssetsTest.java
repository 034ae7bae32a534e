package unnamed;

import cn.eden.GameHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A name the APK does not hold is read as a file, a .png name as its .pkm, and a missing file
	 * gives null.
	 */
	@Test
	public void fileOutsideTheAssetsIsReadAndPngMeansPkm() throws Exception {
		// The host is started first, so the activity exists when Assets is read.
		GameHost.start();
		File pkm = folder.newFile("tile.pkm");
		FileOutputStream out = new FileOutputStream(pkm);
		out.write(new byte[] { 9, 8, 7 });
		out.close();

		// The .png path is asked for and only the .pkm exists, so getting its bytes shows the name
		// was swapped.
		assertArrayEquals(new byte[] { 9, 8, 7 }, Assets.readBytes(pkm.getPath().replace(".pkm", ".png")));
		// A missing file gives null rather than an exception.
		assertNull(Assets.readBytes("/no/such/file.bin"));
	}
}
