/*
 * Fixed table of three level worlds; get indexes the array directly, so indices outside 0 to
 * count()-1 throw, which LevelUtils.isValidIndex checks.
 */
package com.lorlania.fartrunner.world.levels;

import com.badlogic.gdx.graphics.Color;

public final class LevelCatalog
{
  /**
   * Arguments are title, description, difficulty, sky colour, then ground colour.
   */
  private static final LevelInfo[] levels = new LevelInfo[]
          {
                  new LevelInfo("The Tsunami", "Can you outrun the tsunami?", 1.07f, new Color(.37f, .71f, 1f, 1f), new Color(.0f, .5f, .7f, 0.7f)),
                  new LevelInfo("The Cave", "", 1.05f, new Color(0.227451f, 0.137255f, 0.054902f, 1), new Color(.0f, .0f, .0f, 0.5f)),
                  new LevelInfo("The Rainbow", "", 1.05f, new Color(0.1333333f, .0f, 0.28627452f, 1), new Color(.0f, .0f, .0f, 0.5f))
          };

  public static int count()
  {
    return levels.length;
  }

  public static LevelInfo get(int index)
  {
    return levels[index];
  }
}
