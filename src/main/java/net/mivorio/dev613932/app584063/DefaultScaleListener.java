/*
 * Scale listener that accepts every scale event by always returning true.
 */
package net.mivorio.dev613932.app584063;

public class DefaultScaleListener implements ScaleListener {
    /** {@inheritDoc} */
    @Override
    public boolean onScale(TwoFingerGestureDetector detector) {
      return true;
    }
}
