package net.mivorio.dev613932.app584063;

/**
 * Easing functions.
 */
public final class Easing {
  /**
   * Easing function for Cubic.OUT, starting at zero.
   * @param t Current time. Must be in range (0, duration]
   * @param c Change in value
   * @param d Duration. Must be greater than zero.
   * @return Calculated value for time t
   */
  public static float easeOutCubic(float t, float c, float d) {
    // Shifts t to t/d - 1, so the result is c at t == d and 0 at t == 0; for c = 10, d = 2, t = 1
    // the value is 10 * (-0.125 + 1) = 8.75.
    return c * ((t = t / d - 1) * t * t + 1) + 0;
  }
}
