/*
 * Int constants 0 to 4 for PlayScreen.state; READY is 0, the value an int field holds before
 * anything sets it.
 */
package com.lorlania.fartrunner.world;

/**
 * The states of a level, held by PlayScreen.state.
 */
public final class LevelState
{
  public static final int READY = 0;
  public static final int RUNNING = 1;
  public static final int PAUSED = 2;
  public static final int GAME_OVER = 3;
  public static final int LEVEL_COMPLETE = 4;
}
