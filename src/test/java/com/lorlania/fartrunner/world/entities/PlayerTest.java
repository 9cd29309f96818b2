/*
 * Unit tests for Player's movement rules with no game running. Each test gets a fresh Player,
 * because JUnit makes a new instance for every test method. Gdx.app is a proxy, so any preference
 * lookup reads false and SoundManager stays silent.
 */
package com.lorlania.fartrunner.world.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import java.lang.reflect.Proxy;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerTest {
  final Player player = new Player(.4375f, .8f, 10f, 30f);

  /** No game runs here: the preferences answer false, so SoundManager plays nothing. */
  @BeforeClass
  public static void soundOff() {
    // One proxy acts as both Application and Preferences: getPreferences returns the proxy itself,
    // and every other call answers false.
    Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
        new Class<?>[] {Application.class, Preferences.class},
        (proxy, method, args) -> method.getName().equals("getPreferences") ? proxy : false);
  }

  @Test
  public void jumpUsesTwoBoostsTheSecondShorter() {
    player.boostsLeft = 2;
    player.grounded = true;
    player.jump();
    assertEquals(30f, player.velocity.y, 0f);
    assertEquals(PlayerMode.HIGH_JUMP, player.state);
    assertFalse(player.grounded);
    // The second jump gives 27, which is 0.9 of 30. With both boosts spent, a third jump changes
    // nothing, so the -5 set by hand stays.
    player.jump();
    assertEquals(27f, player.velocity.y, 1e-4f);
    assertEquals(PlayerMode.MID_JUMP, player.state);
    player.velocity.y = -5f;
    player.jump();
    assertEquals(-5f, player.velocity.y, 0f);
    assertEquals(0, player.boostsLeft);
  }

  @Test
  public void tryFartCostsGasAndSpeedsUpWithinMaxSpeed() {
    // One fart at 1 fuel uses it all and brings the speed to 17; at 0 fuel it fails and the speed
    // holds; at 5 fuel it succeeds but the speed stops at the cap of 20.
    player.fuel = 1f;
    assertTrue(player.tryFart());
    assertEquals(0f, player.fuel, 0f);
    assertEquals(17f, player.velocity.x, 1e-4f);
    assertEquals(PlayerMode.FARTING, player.state);
    assertFalse(player.tryFart());
    assertEquals(17f, player.velocity.x, 1e-4f);
    player.fuel = 5f;
    assertTrue(player.tryFart());
    assertEquals(20f, player.velocity.x, 0f);
  }

  @Test
  public void setSpeedXKeepsSpeedBetweenZeroAndMaxSpeed() {
    player.setSpeedX(-3f);
    assertEquals(0f, player.velocity.x, 0f);
    player.setSpeedX(12f);
    assertEquals(12f, player.velocity.x, 0f);
    player.setSpeedX(25f);
    assertEquals(20f, player.velocity.x, 0f);
  }

  @Test
  public void addFuelStopsAtAFullTank() {
    // 30 + 40 = 70 fits; a second 40 would make 110, so fuel stops at the full tank of 80.
    player.fuel = 30f;
    player.addFuel(40f);
    assertEquals(70f, player.fuel, 0f);
    player.addFuel(40f);
    assertEquals(80f, player.fuel, 0f);
  }
}
