/*
 * Plain mutable holder for x and y deltas and a moving flag.
 */
package com.lorlania.fartrunner.world.entities;

public final class Motion
{
  public float dx = 0, dy = 0;
  public boolean moving = false;
}
