/*
 * End-to-end level tests on the shared GameHarness window. play opens a level through
 * LoadingScreen and starts the run with a right-half touch. The tests then move the runner, the
 * hazard or the fuel by hand on the render thread and wait for the game to react. GameScreen's
 * private player is read by reflection, and map layer 5 holds the pickups. All tests share one
 * game and its preferences, so each seeds the saved values it depends on.
 */
package com.lorlania.fartrunner.screens;

import static com.lorlania.fartrunner.GameHarness.click;
import static com.lorlania.fartrunner.GameHarness.find;
import static com.lorlania.fartrunner.GameHarness.onGl;
import static com.lorlania.fartrunner.GameHarness.prefs;
import static com.lorlania.fartrunner.GameHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lorlania.fartrunner.AdTimer;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.GameHarness;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.screens2.MainMenuScreen;
import com.lorlania.fartrunner.world.LevelState;
import com.lorlania.fartrunner.world.entities.Player;
import com.lorlania.fartrunner.world.levels.GridPoint;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class LevelTest {
  static FartGame game;

  @BeforeClass
  public static void startGame() throws Exception {
    game = GameHarness.start();
  }

  /** Opens a level the way Continue does and starts the run with a touch. */
  static GameScreen play(int world, int level) throws Exception {
    onGl(() -> {
      Screen left = game.getScreen();
      game.setScreen(new LoadingScreen(game, new GridPoint(world, level)));
      // Disposed only after setScreen has hidden it, so nothing draws a freed screen.
      left.dispose();
      return null;
    });
    // LoadingScreen gives way to GameScreen in a later frame, so this waits for the switch.
    waitUntil(() -> game.getScreen() instanceof GameScreen);
    GameScreen screen = (GameScreen) game.getScreen();
    assertEquals(LevelState.READY, screen.state);
    // A level waits in READY until the first touch; 0.75 of the window width is in the right half.
    touch(.75f);
    assertEquals(LevelState.RUNNING, screen.state);
    return screen;
  }

  /**
   * Touches 100 pixels below the top at a fraction of the window width; both events go to whatever
   * processor the current screen set.
   */
  static void touch(float xFraction) throws Exception {
    onGl(() -> {
      int x = (int) (Gdx.graphics.getWidth() * xFraction);
      Gdx.input.getInputProcessor().touchDown(x, 100, 0, 0);
      return Gdx.input.getInputProcessor().touchUp(x, 100, 0, 0);
    });
  }

  static Player player(GameScreen screen) throws Exception {
    Field field = GameScreen.class.getDeclaredField("player");
    field.setAccessible(true);
    // The returned object is the live Player that the screen keeps updating, so later reads see
    // its current state.
    return (Player) field.get(screen);
  }

  static TiledMapTileLayer pickups(GameScreen screen) {
    // The cast fails if layer 5 is not a tile layer.
    return (TiledMapTileLayer) screen.levelMap.map.getLayers().get(5);
  }

  /** Moves the runner onto the flat end of the map, so that it finishes. */
  static void runToTheEnd(GameScreen screen) throws Exception {
    Player player = player(screen);
    // Width minus 3 tiles along and 2 up puts the runner near the right edge; the game then
    // reaches LEVEL_COMPLETE on its own.
    onGl(() -> player.position.set(screen.levelMap.width - 3, 2));
    waitUntil(() -> screen.state == LevelState.LEVEL_COMPLETE);
    // The finish dialog takes the input after the state change, so clicks reach it only once this
    // holds.
    waitUntil(() -> Gdx.input.getInputProcessor() == screen.hud.finishDialog);
  }

  @Test
  public void theHazardKillsAndRestartBringsThePickupsBack() throws Exception {
    int[] ads = {0};
    List<Float> volumes = new ArrayList<>();
    onGl(() -> {
      // Counts each ad the timer fires, instead of showing one.
      game.adTimer = new AdTimer(() -> ads[0]++);
      // Sound 9 becomes a proxy that records each volume passed to setVolume and answers 5 to
      // loop, so the test can follow that looping sound.
      return Assets.sounds[9] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
          new Class<?>[] {Sound.class}, (proxy, method, args) -> {
            if (method.getName().equals("setVolume")) {
              volumes.add((Float) args[1]);
            }
            return method.getName().equals("loop") ? 5L : null;
          });
    });
    GameScreen screen = play(0, 0);
    Player player = player(screen);
    // The pickup at column 8, row 2 must be taken first, so the restart can show it coming back.
    waitUntil(() -> pickups(screen).getCell(8, 2) == null);
    // Puts the hazard 0.1 tiles behind the runner, which ends the run.
    onGl(() -> screen.hazard.position.x = player.position.x - .1f);
    waitUntil(() -> screen.state == LevelState.GAME_OVER);
    // The volume set last on sound 9 is above the first one set, so the screen raised it during
    // the run.
    assertTrue(volumes.get(volumes.size() - 1) > volumes.get(0));

    waitUntil(() -> Gdx.input.getInputProcessor() == screen.hud.deathDialog);
    assertNotNull(find(Label.class, "You are dead."));
    assertNotNull(find(Label.class, "Distance: "));
    // The pause gives the death handling time to run the ad timer; one death fires exactly one ad.
    Thread.sleep(300);
    assertEquals(1, ads[0]);

    // Restart reuses this GameScreen and Player: the run resumes at once, the taken pickup is back
    // and the runner is near the start.
    click(find(TextButton.class, "Restart"));
    assertEquals(LevelState.RUNNING, screen.state);
    assertNotNull(pickups(screen).getCell(8, 2));
    assertTrue(player.position.x < 3);
  }

  @Test
  public void theLeftHalfThrustsAndTheRightHalfJumps() throws Exception {
    Player player = player(play(0, 0));
    // Waits for boostsLeft to reach 2, so the jump below has a boost to spend.
    waitUntil(() -> player.boostsLeft == 2);
    // All touches and checks run in one render-thread task, so no frame changes speed or fuel
    // between them.
    onGl(() -> {
      // x 10 is in the left half: one fart takes 1 from the full tank of 80 and brings the speed
      // to 17.
      Gdx.input.getInputProcessor().touchDown(10, 100, 0, 0);
      assertEquals(79f, player.fuel, .5f);
      assertEquals(17f, player.velocity.x, 1e-4f);
      Gdx.input.getInputProcessor().touchUp(10, 100, 0, 0);
      // The default desktop window is 640 pixels wide, so x 500 is in the right half; the jump
      // spends one boost and sets an upward speed of 30.
      Gdx.input.getInputProcessor().touchDown(500, 100, 0, 0);
      assertEquals(1, player.boostsLeft);
      assertEquals(30f, player.velocity.y, 0f);
      return Gdx.input.getInputProcessor().touchUp(500, 100, 0, 0);
    });
  }

  @Test
  public void aRefuelPickupAddsGasAndVanishes() throws Exception {
    GameScreen screen = play(0, 0);
    Player player = player(screen);
    // Drops fuel to 10, so the pickup's gain shows below the cap of 80.
    onGl(() -> player.fuel = 10);
    waitUntil(() -> pickups(screen).getCell(8, 2) == null);
    // At least 40 was added: from 10, only the pickup can reach 50.
    assertTrue(player.fuel >= 50);
    // The HUD gas bar catches up on a later frame, so it is polled and not read once.
    waitUntil(() -> screen.hud.hudStage.gasBar.getValue() >= 50);
  }

  @Test
  public void pauseShowsPausedAndATouchResumes() throws Exception {
    GameScreen screen = play(0, 1);
    onGl(() -> {
      // Calls pause directly on the render thread, as the backend does when the app is paused.
      game.pause();
      return null;
    });
    assertEquals(LevelState.PAUSED, screen.state);
    // Any touch resumes; 0.25 of the width is in the left half.
    touch(.25f);
    assertEquals(LevelState.RUNNING, screen.state);
  }

  @Test
  public void finishingSavesTheTimeUnlocksTheNextWorldAndContinueOpensIt() throws Exception {
    // Seeds a slow best time for world 0 level 5 and locks world 1, so finishing must beat the
    // time and unlock the world; keys read W<world>L<level>, both counted from 0.
    prefs().putLong("W0L5", 999999).putBoolean("WLOCKED1", true);
    prefs().flush();
    GameScreen screen = play(0, 5);
    runToTheEnd(screen);
    // The best time dropped below the seed, so a faster time overwrites the old one.
    assertTrue(prefs().getLong("W0L5", -1) < 999999);
    assertFalse(prefs().getBoolean("WLOCKED1", true));
    // A time that beats the saved one shows this label.
    assertNotNull(find(Label.class, "New high score!"));

    click(find(TextButton.class, "Continue"));
    // Continue leads to a new GameScreen, not to the one just finished.
    waitUntil(() -> game.getScreen() instanceof GameScreen && game.getScreen() != screen);
    // GridPoint keeps the world in row and the level in column, so world 0 level 5 is followed by
    // world 1 level 0.
    GridPoint next = ((GameScreen) game.getScreen()).level;
    assertEquals(1, next.row);
    assertEquals(0, next.column);
  }

  @Test
  public void theLastLevelLeadsToTheGreatJobScreen() throws Exception {
    // -1 means no saved time, so finishing must store a time but show no new-high-score label.
    prefs().putLong("W2L5", -1);
    prefs().flush();
    GameScreen screen = play(2, 5);
    runToTheEnd(screen);
    assertTrue(prefs().getLong("W2L5", -1) >= 0);
    assertNotNull(find(Label.class, "Time: "));
    assertNull(find(Label.class, "New high score!"));

    // With no next level, the finish dialog offers "Now what?", which leads to
    // LevelCompleteScreen.
    click(find(TextButton.class, "Now what?"));
    waitUntil(() -> game.getScreen() instanceof LevelCompleteScreen);
    assertNotNull(find(Label.class, "Great job!"));
    // Any touch ends LevelCompleteScreen; touching its Main Menu button is one such touch.
    click(find(TextButton.class, "Main Menu"));
    waitUntil(() -> game.getScreen() instanceof MainMenuScreen);
  }
}
