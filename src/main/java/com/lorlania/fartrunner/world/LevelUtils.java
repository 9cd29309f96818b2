/*
 * Checks that a level index lies within LevelCatalog's bounds, 0 to count()-1.
 */
package com.lorlania.fartrunner.world;

import com.lorlania.fartrunner.world.levels.LevelCatalog;

public final class LevelUtils
{
  public static boolean isValidIndex(int index)
  {
    return index < LevelCatalog.count() && index >= 0;
  }
}
