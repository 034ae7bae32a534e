/*
 * Abstract Engine subclass in which every service getter returns null. A concrete subclass
 * overrides only the getters whose services it supplies, and the rest keep returning null. Callers
 * of these getters must therefore handle a null result.
 */
package unnamed;

public abstract class NullHandlerBase extends Engine {
	/**
	 * Each override follows the same pattern: nothing is created or cached, and null is returned
	 * on every call.
	 */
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
	public CommunityService getCommunityService() {
		return null;
	}

	@Override
	public StatsService getStatsService() {
		return null;
	}

	@Override
	public MiguService getMiguService() {
		return null;
	}

	@Override
	public ChannelService getChannelService() {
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
	public SoundDialogService getSoundDialogService() {
		return null;
	}

	@Override
	public PayManager getPayManager() {
		return null;
	}

	@Override
	public Qihoo360Platform getQihoo360Platform() {
		return null;
	}

	@Override
	public AdService getAdService() {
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
	public ToastService getToastService() {
		return null;
	}
}
