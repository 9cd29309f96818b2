/*
 * A single lookup table that turns a PlayerMode into an animation case.
 */
package com.lorlania.fartrunner.world.entities;

/**
 * Indexed by PlayerMode - 1; gives the animation case that GameScreen.render draws: 1 idle,
 * 2 blink, 3 jump, 4 fart, 5 death, 6 land.
 */
public final class StateSwitchMap
{
  /**
   * Nine entries, one for each mode from 1 to 9. For example, FALLING is 5, so caseIndex[4] gives
   * 5, the death case; a mode outside 1 to 9 throws.
   */
  public static final int[] caseIndex = new int[] {
    1, // RUNNING
    3, // HIGH_JUMP
    6, // MID_JUMP
    4, // FARTING
    5, // FALLING
    3, // AIRBORNE
    1, // STANDING
    2, // MOVING
    4, // PUFFING
  };
}
