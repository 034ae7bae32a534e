package unnamed;

/**
 * One time and value pair; the value type depends on the track that owns the key.
 */
public class Keyframe {

	/**
	 * Time of this keyframe.
	 */
	public float time;
	/**
	 * Value of this keyframe.
	 */
	public Object value;

}
