package com.lorlania.fartrunner.world.levels;

import com.badlogic.gdx.graphics.Color;

public final class LevelInfo
{
  public String title;

  public float difficulty;
  public Color skyColor;
  Color groundColor;
  public int spawnCount;
  public float spawnInterval;
  public float scrollSpeed;
  public float gravity;

  String description;

  /**
   * Creates a new level.
   */
  public LevelInfo(String title, String description, float difficulty, Color skyColor, Color groundColor)
  {
    this.title = title;
    this.description = description;
    // Every level shares these spawn, scroll and gravity values; only title, description,
    // difficulty and colours vary.
    spawnCount = 6;
    spawnInterval = 10f;
    scrollSpeed = 30f;
    this.gravity = -2.5f;
    this.difficulty = difficulty;
    this.skyColor = skyColor;
    this.groundColor = groundColor;
  }
}
