package unnamed;

/**
 * Engine base whose every service getter returns null. Subclasses override only the services they
 * provide, so callers of any getter must handle null.
 */
public abstract class NullHandlerBase extends Engine {
	@Override
	public NetworkClient getNetworkClient() {
		return null;
	}

	@Override
	public SensorSource getSensorSource() {
		return null;
	}

	@Override
	public Platform getPlatform() {
		return null;
	}

	@Override
	public PhoneService getPhoneService() {
		return null;
	}

	@Override
	public RewardService getRewardService() {
		return null;
	}

	@Override
	public FriendService getFriendService() {
		return null;
	}

	@Override
	public StatsService getStatsService() {
		return null;
	}

	@Override
	public CrashReporter getCrashReporter() {
		return null;
	}

	@Override
	public AnalyticsService getAnalyticsService() {
		return null;
	}

	@Override
	public EffectPlayer getEffectPlayer() {
		return null;
	}

	@Override
	public Resource getResource() {
		return null;
	}

	@Override
	public ScoreService getScoreService() {
		return null;
	}

	@Override
	public PayManager getPayManager() {
		return null;
	}

	@Override
	public AchievementService getAchievementService() {
		return null;
	}

	@Override
	public AdManager2 getAdManager2() {
		return null;
	}

	@Override
	public ParticleFactory getParticleFactory() {
		return null;
	}

	@Override
	public EventLogger getEventLogger() {
		return null;
	}

	@Override
	public RankingService getRankingService() {
		return null;
	}
}
