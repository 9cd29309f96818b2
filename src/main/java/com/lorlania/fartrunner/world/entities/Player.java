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
  public float runSpeed = 10f;
  public final Vector2 position = new Vector2();
  public int state;
  public float stateTime;
  public boolean facingRight;
  public boolean grounded;
  public float fuel;
  public boolean puffing;

  public Animation<TextureRegion> fartAnimation;
  public Animation<TextureRegion> deathAnimation;
  public Animation<TextureRegion> idleAnimation;
  public Animation<TextureRegion> jumpAnimation;
  public Animation<TextureRegion> blinkAnimation;
  public Animation<TextureRegion> landAnimation;

  public long puffStartMillis;
  public boolean alive;

  public float width;
  public float height;
  public float jumpSpeed;
  public final Vector2 velocity;
  public long startTime;
  public float maxSpeed;
  public float midSpeed;
  public float highSpeed;

  public Player(float width, float height, float runSpeed, float jumpSpeed)
  {
    fuel = 0;
    puffStartMillis = 0;
    velocity = new Vector2();
    state = PlayerMode.RUNNING;
    stateTime = 0;
    facingRight = true;
    grounded = false;

    alive = true;

    this.width = width;
    this.height = height;
    this.runSpeed = runSpeed;
    this.jumpSpeed = jumpSpeed;
    // All scale with runSpeed: runSpeed 10 gives midSpeed 15, highSpeed 18, maxSpeed 20.
    this.midSpeed = this.runSpeed * 1.5f;
    this.highSpeed = this.runSpeed * 1.8f;
    this.maxSpeed = this.runSpeed * 2f;

    this.reset();
  }

  public final void reset()
  {
    // Restores runSpeed and full fuel of 80; boostsLeft and state are left unchanged.
    velocity.x = runSpeed;
    fuel = 80f;
    stateTime = 0;
    land();
    alive = true;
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
      // 0.9 of jumpSpeed. With none left, nothing happens.
      boolean farJump = this.boostsLeft == 2;

      if (farJump)
      {
        this.velocity.y = jumpSpeed;
        this.state = PlayerMode.HIGH_JUMP;
        SoundManager.getInstance().play(6);
      }
      else
      {
        this.velocity.y = jumpSpeed * 0.9f;
        this.state = PlayerMode.MID_JUMP;
        SoundManager.getInstance().play(7);
      }
      this.grounded = false;
      this.boostsLeft--;
    }
  }

  /**
   * Sets the horizontal velocity, clamped between 0 and maxSpeed.
   */
  public final void setSpeedX(float x)
  {
    if (x < 0f)
    {
      this.velocity.x = 0;
    }
    else if (x <= this.maxSpeed)
    {
      this.velocity.x = x;
    }
    else
    {
      this.velocity.x = this.maxSpeed;
    }
  }

  public final void land()
  {
    // Clears puffing and the puff start time but leaves state and grounded as they are.
    this.puffing = false;
    this.puffStartMillis = 0;
    this.velocity.y = 0;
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
      // Speeds up by 70 %, clamped at maxSpeed: speed 10 becomes 17, then 20 when maxSpeed is 20. At
      // speed 0 it stays 0.
      this.setSpeedX(this.velocity.x * 1.7f);
    }

    return success;
  }
}
