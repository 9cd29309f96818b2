package com.lorlania.fartrunner.assets.sound;

public final class SoundEntry {
  public String path;
  public float volume;
  
  /**
   * vol is passed to Sound.play, expected between 0 and 1.
   */
  public SoundEntry(String p, float vol) {
    path = p;
    volume = vol;
  }
}
