package com.lorlania.fartrunner.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/* Common game and preference settings */
public final class Settings {

  public static boolean isSoundEnabled() {
    Preferences prefs = Gdx.app.getPreferences("lorlania_rocketrunner");
    // Sound is on when the key has never been stored.
    return prefs.getBoolean("SOUND_ENABLED", true);
  }
  
  public static String levelKey(int worldId, int levelId) {
    // World 1, level 3 gives "W1L3".
    return "W" + worldId + "L" + levelId;
  }

  public static String lockedWorldKey(int worldId) {
    return "WLOCKED" + worldId;
  }
}
