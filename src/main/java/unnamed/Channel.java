/*
 * Base for particle channels: construction calls bind to pick a track, and apply writes from it
 * into particles.
 */
package unnamed;

public abstract class Channel {
	public Track track;
	protected ChannelSet config;
	
	public Channel(ChannelSet config) {
		this.config = config;
		bind(config);
	}

	public static float defaultValue = 0;

	public abstract void bind(ChannelSet channels);
	public abstract void apply(Particle particle);
}
