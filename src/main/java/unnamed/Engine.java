package unnamed;

/**
 * The engine: one process-wide instance that hands out the platform services and creates the GPU
 * resources. The platform binding (NullHandlerBase, GraphicsContext, AndroidGameApp and the shell's
 * AndroidDriver) supplies every member.
 */
public abstract class Engine {

	/**
	 * Null until setInstance runs; the services' getters in these classes call through it and fail
	 * before then.
	 */
	static Engine instance;

	public static Engine getInstance() {
		return instance;
	}

	/**
	 * Replacing the engine does not reach EffectPlayer or EventLogger, which keep the first
	 * service they fetched.
	 */
	public static void setInstance(Engine engine) {
		instance = engine;
	}

	public abstract NetworkClient getNetworkClient();

	public abstract SensorSource getSensorSource();

	public abstract Platform getPlatform();

	public abstract PhoneService getPhoneService();

	public abstract RewardService getRewardService();

	public abstract CommunityService getCommunityService();

	public abstract StatsService getStatsService();

	public abstract MiguService getMiguService();

	public abstract ChannelService getChannelService();

	public abstract EffectPlayer getEffectPlayer();

	public abstract Resource getResource();

	public abstract SoundDialogService getSoundDialogService();

	public abstract PayManager getPayManager();

	public abstract Qihoo360Platform getQihoo360Platform();

	public abstract AdService getAdService();

	public abstract ParticleFactory getParticleFactory();

	public abstract EventLogger getEventLogger();

	public abstract ToastService getToastService();

	public abstract CloudService getCloudService();

	public abstract BaiduPlatform getBaiduPlatform();

	public abstract XiaomiPlatform getXiaomiPlatform();

	public abstract TaskScheduler getTaskScheduler();

	public abstract TimerView getTimerView();

	public abstract ShareService getShareService();

	public abstract LeaderboardService getLeaderboardService();

	public abstract DianxinSdk getDianxinSdk();

	/**
	 * Font.create(int) writes the font id onto what this returns before handing it out.
	 */
	public abstract Font getFont();

	/**
	 * FileStorage.open writes the store name onto what this returns before handing it out.
	 */
	public abstract FileStorage getFileStorage();

	public abstract Logger getLogger();

	public abstract SoundManager getSoundManager();

	public abstract LoadingBarView getLoadingBarView();

	public abstract Texture createTexture();

	public abstract RenderContext createRenderContext();

	public abstract DrawState createDrawState();

	public abstract ShaderProgram createShaderProgram(String name);

	public abstract VertexStream createVertexStream(byte flags);

	public abstract QuadBuffer createQuadBuffer(byte flags);

	public abstract FloatBuffer2 createFloatBuffer2(int size);

	/**
	 * Marks the running game as stopped.
	 */
	public abstract void markStopped();

	/**
	 * Ends the game (GameLoop.shutdown).
	 */
	public abstract void exit();

	/**
	 * Ends the game when a script closes it.
	 */
	public abstract void closeGame();

	/**
	 * A script (re)launches the game: it keeps running.
	 */
	public abstract void launchGame();
}
