package net.mivorio.dev613932.app584063;

/**
 * States of the audio player.
 */
enum PlaybackState {
	Stopped, Preparing, Playing, Paused,
}
