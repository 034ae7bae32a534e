/*
 * Writes the turn track's value at the particle's life into particle.turn.
 */
package unnamed;

public class TurnChannel extends Channel {
	public TurnChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.turn;
	}

	@Override
	public void apply(Particle particle) {
		particle.turn = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
