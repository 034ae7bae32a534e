/*
 * Holds one animation read from a .ani stream together with its .png texture. The data covers
 * source rectangles in the texture; per frame, its lists of parts, bounding boxes and anchors; and
 * sequences of frame-index and duration byte pairs. load only creates the two asset handles. The
 * stream is parsed on the first ensureLoaded, which draw calls itself, and release unloads both
 * assets.
 */
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

public class AnimationData {

	public short[][] boundingBoxes;
	public Assets source;
	public Texture texture;
	byte[][] frameData;
	byte[] sequenceLengths;
	short[][] partSequences;
	public byte loadFlags = 0;
	public int lastLoaded = -1;
	public int type = 0;

	public short[][] sourceRects;

	public short[][] anchors;
	public byte[][] extraFlags;

	public static AnimationData load(String name) {
		AnimationData res = new AnimationData();
		res.source = Assets.create("/" + name + ".ani");
		res.texture = Texture.create("/" + name + ".png");
		return res;
	}

	public static final byte[] mirrorOrder = new byte[] { 2, 3, 0, 1, 5, 4, 7, 6 };
	public static final byte[] flipOrder = new byte[] { 1, 0, 3, 2, 6, 7, 4, 5 };

	/**
	 * The stream starts with a short count, preceded by a negative short type when one is present,
	 * followed by that many rectangles of four shorts. Next comes a short frame count, and each
	 * frame has three byte-counted short lists: parts of 7 shorts when type is -1 or 4 otherwise,
	 * boxes of 4, and anchors of 2. Last comes a short sequence count, where 0 or -1 ends the
	 * stream. Each sequence is a byte step count, that many index/duration byte pairs, and a byte
	 * that, when it is 1, is followed by four extra flag bytes.
	 */
	private void readData(InputStream in) {
		try {
			short temp = DataReader.readShortFrom(in);
			System.out.println("count +" + temp);
			if (temp < 0) {
				type = temp;
				System.out.println("type +" + type);
				temp = DataReader.readShortFrom(in);
			}
			int count = temp;

			sourceRects = new short[count][];

			for (int i = 0; i < count; i++) {
				sourceRects[i] = new short[4];
				sourceRects[i][0] = DataReader.readShortFrom(in);
				sourceRects[i][1] = DataReader.readShortFrom(in);
				sourceRects[i][2] = DataReader.readShortFrom(in);
				sourceRects[i][3] = DataReader.readShortFrom(in);
			}

			int totalSeq = DataReader.readShortFrom(in);
			partSequences = new short[totalSeq][];
			boundingBoxes = new short[totalSeq][];
			anchors = new short[totalSeq][];

			for (int i = 0; i < totalSeq; i++) {
				int seqParts = DataReader.readUnsignedByteFrom(in);
				switch (type) {
					case -1:
						partSequences[i] = new short[seqParts * 7];
						break;
					default:
						partSequences[i] = new short[seqParts * 4];
						break;
				}
				for (int j = 0; j < partSequences[i].length; j++) {
					partSequences[i][j] = DataReader.readShortFrom(in);
				}

				seqParts = DataReader.readUnsignedByteFrom(in);
				boundingBoxes[i] = new short[seqParts * 4];
				for (int j = 0; j < boundingBoxes[i].length; j++) {
					boundingBoxes[i][j] = DataReader.readShortFrom(in);
				}

				seqParts = DataReader.readUnsignedByteFrom(in);
				anchors[i] = new short[seqParts * 2];
				for (int j = 0; j < anchors[i].length; j++) {
					anchors[i][j] = DataReader.readShortFrom(in);
				}
			}

			temp = DataReader.readShortFrom(in);
			if (temp == -1 || temp == 0) {
				in.close();
				return;
			}
			count = temp;

			sequenceLengths = new byte[count];
			frameData = new byte[count][];
			extraFlags = new byte[count][];

			for (int i = 0; i < count; i++) {

				int frameCount = DataReader.readUnsignedByteFrom(in);
				sequenceLengths[i] = (byte) frameCount;
				frameData[i] = new byte[frameCount * 2];
				in.read(frameData[i]);
				int extraCount = DataReader.readByteFrom(in);
				if (extraCount == 1) {
					extraFlags[i] = new byte[4];
					in.read(extraFlags[i]);
				}
			}
			in.close();

		} catch (IOException e) {
			StreamUtils.closeQuietly(in);
			throw new GdxRuntimeException("Can't read " + source.path, e);
		}
	}

	/**
	 * Returns the frame index stored in the even byte of the step's pair, or -1 when the sequence
	 * or step is out of range. The length byte is masked, so counts up to 255 pass. Example:
	 * frameData[0] = {7,3,9,2} gives getFrame(0,1) = 9.
	 */
	public int getFrame(int sequence, int frame) {
		if (sequence >= 0 && sequence < sequenceLengths.length)
			if (frame >= 0 && frame < (sequenceLengths[sequence] & 0xff))
				return frameData[sequence][frame << 1] & 0xff;
		return -1;
	}

	short[] workBuffer = new short[4];

	/**
	 * The flip scales are applied to the adapter and are not undone here, so they remain in effect
	 * after return. Each part draws its source rectangle with its transform mode at (x, y) plus
	 * the part's offset.
	 */
	public void draw(RenderContext adapter, int x, int y, int frame, boolean flipX, boolean flipY) {

		ensureLoaded();
		short[] parts = partSequences[frame];
		int entr = 4;
		switch (type) {
			case -1:
				entr = 7;
				break;
		}

		if (flipX)
			adapter.scale2D(-1, 1);
		if (flipY)
			adapter.scale2D(1, -1);
		for (int i = 0; i < parts.length; i += entr) {
			short frameIndex = parts[i];
			short transformMode = parts[i + 1];
			int dx = (int) (x + parts[i + 2]);
			int dy = (int) (y + parts[i + 3]);
			float scale = 1.0f;
			short tint = 0x00;
			short alpha = 0xff;
			// Type -1 parts carry a tint, an alpha and a scale in 1/256 units, so 384 draws at
			// 1.5. Other types draw untinted at alpha 0xff and scale 1.
			switch (type) {
				case -1:
					tint = parts[i + 4];
					alpha = parts[i + 5];
					scale = parts[i + 6] / 256f;
			}
			adapter.drawImageTinted(texture, sourceRects[frameIndex][0], sourceRects[frameIndex][1], sourceRects[frameIndex][2], sourceRects[frameIndex][3], transformMode, dx, dy, 0, alpha, scale, scale, tint);
		}
	}

	/**
	 * Parses the stream only while source.loaded is false and a stream opens. Returns true only
	 * when the source reports loaded and the texture loads.
	 */
	public boolean ensureLoaded() {
		if (source.loaded == false) {
			Logger.log("Actor Data:" + source.path);
			InputStream buffer = source.openStream();
			if (buffer != null)
				readData(buffer);
		}
		return source.loaded == true && texture.ensureLoaded();
	}

	public void release() {
		source.unload();
		texture.release();
	}
}
