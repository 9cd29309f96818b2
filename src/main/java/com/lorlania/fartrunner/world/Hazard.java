/*
 * Hazard sprite tied to a camera, sized to the viewport width and 1.5 times its height; reset
 * returns it to its start position.
 */
package com.lorlania.fartrunner.world;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public final class Hazard
{
  public Vector2 position;
  public float speed;
  public Sprite sprite;
  public Camera camera;
  public long loopSoundId = -1;

  public Hazard(Camera camera, float speed, Texture texture)
  {
    this.camera = camera;
    this.position = new Vector2();
    this.speed = speed;

    this.sprite = new Sprite(texture, 0, 0, texture.getWidth(), texture.getHeight());
    this.sprite.setSize(this.camera.viewportWidth, this.camera.viewportHeight * 1.5f);

    this.reset();
  }

  public final void reset()
  {
    // Starts near the left edge: with viewport width 20, x is -8.
    position.x = -this.camera.viewportWidth / 2f + 2f;
    position.y = 0;
  }
}
