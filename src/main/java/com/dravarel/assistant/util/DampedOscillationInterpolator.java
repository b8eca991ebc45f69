/*
 * Interpolator that returns 1 minus e to the power (minus progress over decay) times the cosine of
 * frequency times progress. It starts at 0 and swings around 1, with a swing that shrinks as
 * progress grows.
 */
package com.dravarel.assistant.util;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator
{
  private double decay = 1.0d;
  private double frequency = 10d;

  public DampedOscillationInterpolator(double decay, double frequency) {
    this.decay = decay;
    this.frequency = frequency;
  }

  @Override
  public float getInterpolation(float progress)
  {
    return (float) (- 1 * Math.pow(Math.E, -progress/ decay) * Math.cos(frequency * progress) + 1);
  }
}
