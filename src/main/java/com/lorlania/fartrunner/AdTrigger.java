/*
 * Callback by which the game asks the platform to show an ad.
 */
package com.lorlania.fartrunner;

public interface AdTrigger
{
  public void trigger();
}
