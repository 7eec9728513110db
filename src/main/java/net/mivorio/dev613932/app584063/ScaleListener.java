package net.mivorio.dev613932.app584063;

/**
 * Receives scale updates while a two-finger gesture is in progress.
 */
public interface ScaleListener {
  /**
   * Responds to events for a gesture in progress.
   * @param detector The detector reporting the event - use this to
   * retrieve extended info about event state.
   * @return Whether or not the detector should consider itself handled.
   */
  public boolean onScale(TwoFingerGestureDetector detector);
}
