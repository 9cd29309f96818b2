/*
 * Int constants 1 to 9 for Player.state; because they start at 1, a mode m reads
 * StateSwitchMap.caseIndex[m - 1], and 0 matches no mode.
 */
package com.lorlania.fartrunner.world.entities;

/**
 * The player's states, held by Player.state; StateSwitchMap picks the animation of each.
 */
public final class PlayerMode
{
  public static final int RUNNING = 1;
  public static final int HIGH_JUMP = 2;
  public static final int MID_JUMP = 3;
  public static final int FARTING = 4;
  public static final int FALLING = 5;
  public static final int AIRBORNE = 6;
  public static final int STANDING = 7;
  public static final int MOVING = 8;
  public static final int PUFFING = 9;
}
