package unnamed;

/**
 * A platform SDK reached through one generic call.
 */
public abstract class CloudService {
	private static CloudService instance;

	/**
	 * Taken from the engine on the first call and kept afterwards.
	 */
	public static CloudService getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getCloudService();
		}
		return instance;
	}

	public abstract void invoke(String method, String arg1, int arg2, int arg3, String arg4, String arg5, int arg6);
}
