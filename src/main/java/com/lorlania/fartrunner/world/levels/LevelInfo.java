package com.lorlania.fartrunner.world.levels;

import com.badlogic.gdx.graphics.Color;

public final class LevelInfo
{
  public String title;

  public float difficulty;
  public Color skyColor;
  Color groundColor;
  public int levelCount;
  public float runSpeed;
  public float jumpSpeed;
  public float gravity;

  String description;

  /**
   * Creates a new level.
   */
  public LevelInfo(String title, String description, float difficulty, Color skyColor, Color groundColor)
  {
    this.title = title;
    this.description = description;
    // Every world shares these level count, speed and gravity values; only title, description,
    // difficulty and colours vary.
    levelCount = 6;
    runSpeed = 10f;
    jumpSpeed = 30f;
    this.gravity = -2.5f;
    this.difficulty = difficulty;
    this.skyColor = skyColor;
    this.groundColor = groundColor;
  }
}
