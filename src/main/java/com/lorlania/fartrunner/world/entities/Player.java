package com.lorlania.fartrunner.world.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.lorlania.fartrunner.assets.sound.SoundManager;

public final class Player
{
  public static int PUFF_COST = 1;
  public static int MAX_PUFF_LEVEL = 2;

  public int boostsLeft = 0;
  public float baseX = 10f;
  public final Vector2 offset = new Vector2();
  public int state;
  public float verticalSpeed;
  public boolean active;
  public boolean grounded;
  public float fuel;
  public boolean puffing;

  public Animation<TextureRegion> fartAnimation;
  public Animation<TextureRegion> deathAnimation;
  public Animation<TextureRegion> idleAnimation;
  public Animation<TextureRegion> jumpAnimation;
  public Animation<TextureRegion> blinkAnimation;
  public Animation<TextureRegion> landAnimation;

  public long elapsedTime;
  public boolean ready;

  public float startX;
  public float startY;
  public float jumpHeight;
  public final Vector2 position;
  public long startTime;
  public float maxX;
  public float midHeight;
  public float highHeight;

  public Player(float startX, float startY, float baseX, float jumpHeight)
  {
    fuel = 0;
    elapsedTime = 0;
    position = new Vector2();
    state = PlayerMode.RUNNING;
    verticalSpeed = 0;
    active = true;
    grounded = false;

    ready = true;

    this.startX = startX;
    this.startY = startY;
    this.baseX = baseX;
    this.jumpHeight = jumpHeight;
    // All scale with baseX: baseX 10 gives midHeight 15, highHeight 18, maxX 20.
    this.midHeight = this.baseX * 1.5f;
    this.highHeight = this.baseX * 1.8f;
    this.maxX = this.baseX * 2f;

    this.reset();
  }

  public final void reset()
  {
    // Restores baseX and full fuel of 80; boostsLeft and state are left unchanged.
    position.x = baseX;
    fuel = 80f;
    verticalSpeed = 0;
    land();
    ready = true;
  }

  public final void addFuel(float pickupFuelPoints)
  {
    // Fuel is capped at 80, the same value reset restores.
    if (this.fuel + pickupFuelPoints <= 80f)
      this.fuel += pickupFuelPoints;
    else
      this.fuel = 80f;
  }

  public final void jump()
  {
    if (this.boostsLeft > 0)
    {
      // Only exactly two remaining boosts give a full-height jump; any other positive count gives
      // 0.9 of jumpHeight. With none left, nothing happens.
      boolean farJump = this.boostsLeft == 2;

      if (farJump)
      {
        this.position.y = jumpHeight;
        this.state = PlayerMode.HIGH_JUMP;
        SoundManager.getInstance().play2(6);
      }
      else
      {
        this.position.y = jumpHeight * 0.9f;
        this.state = PlayerMode.MID_JUMP;
        SoundManager.getInstance().play2(7);
      }
      this.grounded = false;
      this.boostsLeft--;
    }
  }

  /**
   * Sets the horizontal position, clamped between 0 and maxX.
   */
  public final void setX(float x)
  {
    if (x < 0f)
    {
      this.position.x = 0;
    }
    else if (x <= this.maxX)
    {
      this.position.x = x;
    }
    else
    {
      this.position.x = this.maxX;
    }
  }

  public final void land()
  {
    // Clears puffing and elapsed time but leaves state and grounded as they are.
    this.puffing = false;
    this.elapsedTime = 0;
    this.position.y = 0;
  }

  /**
   * @return whether there was enough fuel to fart
   */
  public final boolean tryFart()
  {
    boolean success = false;
    float newFuel = this.fuel - PUFF_COST;
    // Fuel may reach exactly 0; a cost that would go below fails and changes nothing.
    if (newFuel < 0f)
    {
      success = false;
    }
    else
    {
      this.fuel = newFuel;
      this.state = PlayerMode.FARTING;
      success = true;
    }

    if (success)
    {
      // Moves right by 70 %, clamped at maxX: x 10 becomes 17, then 20 when maxX is 20. At x 0 it
      // stays 0.
      this.setX(this.position.x * 1.7f);
    }

    return success;
  }
}
