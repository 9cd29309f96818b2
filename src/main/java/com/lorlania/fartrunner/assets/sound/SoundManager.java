/*
 * Plays game sounds by integer id, where each id indexes both entries and Assets.sounds, so the
 * two arrays must stay in the same order. Assets.cacheTextures must have run before play,
 * setAmbientVolume or stopAll is used. A lazily created singleton reads the sound preference once
 * when it is constructed, and reset drops it so the next getInstance reads the setting again.
 */
package com.lorlania.fartrunner.assets.sound;

import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.Settings;

/* SoundManager - Central access point for playing all game sounds. */
public final class SoundManager {
  private static SoundManager instance;
  
  /**
   * The array index is the sound id used by play and by Assets.sounds.
   */
  public static SoundEntry[] entries = new SoundEntry[] {
    new SoundEntry("sounds/click.mp3", .5f),            // 0  
    new SoundEntry("sounds/fart.mp3", 1f),              // 1
    new SoundEntry("sounds/victory.mp3", .75f),         // 2
    new SoundEntry("sounds/gameover.mp3", 1f),          // 3 
    new SoundEntry("sounds/itempickup.mp3", .1f),       // 4
    new SoundEntry("sounds/wind.mp3", .75f),            // 5
    new SoundEntry("sounds/jump.mp3", .1f),             // 6
    new SoundEntry("sounds/fart.mp3", 1f),              // 7
    new SoundEntry("sounds/thrust.mp3", .6f),           // 8
    new SoundEntry("sounds/ambient.mp3", 1f),           // 9
    new SoundEntry("sounds/boing.mp3", 1f),             // 10
  };
  
  public boolean enabled = true;
  
  private SoundManager() {
    // Read only here, so a changed preference takes effect only after reset and a new getInstance.
    this.enabled = Settings.isSoundEnabled(); 
  }
  
  public static SoundManager getInstance() {
    if (instance == null) {
      return (instance = new SoundManager());
    } else {
      return instance;
    }
  }

  public long play(int soundId) {
    if (!this.enabled) {
      // Returns -1 without touching Assets.sounds, so nothing is played while sound is off.
      return -1;
    }
    
    final SoundEntry entry = entries[soundId];
    
    // Uses the entry's volume, so id 4 plays at 0.1. Returns the instance id from Sound.play,
    // which per-instance calls such as setVolume take.
    return Assets.sounds[soundId].play(entry.volume);
  }
  
  public static void setAmbientVolume(long id, float volume) {
    // Index 9 is the ambient entry, so id should be a value returned by play(9).
    Assets.sounds[9].setVolume(id, volume);
  }
  
  public static void stopAll() {
    for (int i=0; i<Assets.sounds.length; ++i) {
      Assets.sounds[i].stop();
    }
  }
  
  public static void reset() {
    instance = null;
  }
}
