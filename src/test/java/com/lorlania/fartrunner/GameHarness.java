/*
 * Test helper shared by LevelTest and MenuTest. start launches the desktop game once per JVM on a
 * daemon thread, because Lwjgl3Application blocks its caller. Every later access goes through
 * onGl, which posts a task to the render thread and waits for its result. waitUntil polls a
 * condition the same way, and find and click walk and touch the stage that holds the input. The
 * static game field is shared state: all tests see one game and one preferences file, so each test
 * opens the screen it needs.
 */
package com.lorlania.fartrunner;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.math.Vector2;
import com.lorlania.fartrunner.screens2.MainMenuScreen;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as DesktopLauncher does, in a real window, with its preferences in a temporary
 * home folder, and drives it on its render thread.
 */
public final class GameHarness {
  public static FartGame game;

  /**
   * Static and synchronized together with the null check, so two test classes that start at once
   * still launch one window.
   */
  public static synchronized FartGame start() throws Exception {
    if (game == null) {
      // Set before the launcher runs, so preferences the desktop backend writes under the home
      // folder land in a fresh temporary folder.
      System.setProperty("user.home", Files.createTempDirectory("fartrunner").toString());
      Thread thread = new Thread(() -> DesktopLauncher.main(new String[] {"9.9"}));
      // Daemon, so the open window does not keep the JVM alive once the tests finish.
      thread.setDaemon(true);
      thread.start();
      // Gdx.app is set once the application starts; the loop polls every 50 ms and fails after 30
      // seconds.
      long end = System.currentTimeMillis() + 30000;
      while (Gdx.app == null) {
        assertTrue("the game did not start", System.currentTimeMillis() < end);
        Thread.sleep(50);
      }
      game = (FartGame) onGl(() -> Gdx.app.getApplicationListener());
      // start returns only once the game has reached MainMenuScreen.
      waitUntil(() -> game.getScreen() instanceof MainMenuScreen);
    }
    return game;
  }

  /** Runs task on the render thread between two frames and returns its result. */
  public static <T> T onGl(Callable<T> task) throws Exception {
    CompletableFuture<T> result = new CompletableFuture<>();
    // postRunnable runs the task before the next frame on the render thread; any Throwable is
    // handed back through the future. This must not be called from the render thread itself,
    // because the task could never run while that thread waits.
    Gdx.app.postRunnable(() -> {
      try {
        result.complete(task.call());
      } catch (Throwable e) {
        result.completeExceptionally(e);
      }
    });
    // get wraps a task's failure in ExecutionException and throws TimeoutException if no frame
    // runs the task within 30 seconds.
    return result.get(30, TimeUnit.SECONDS);
  }

  /**
   * Each check runs on the render thread between frames; it polls every 20 ms plus one frame and
   * fails the test after 30 seconds.
   */
  public static void waitUntil(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 30000;
    while (!onGl(condition)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  public static Preferences prefs() {
    // The preferences name the game reads, so tests can seed saved values and inspect them.
    return Gdx.app.getPreferences("lorlania_rocketrunner");
  }

  public static void openMainMenu() throws Exception {
    onGl(() -> {
      game.setScreen(new MainMenuScreen(game));
      return null;
    });
  }

  /** The first actor of the given type on the stage that has the input, whose text holds text. */
  public static <T extends Actor> T find(Class<T> type, String text) throws Exception {
    // The cast to Stage throws ClassCastException if the current screen has set some other input
    // processor.
    return onGl(() -> find(((Stage) Gdx.input.getInputProcessor()).getRoot(), type, text));
  }

  /**
   * Depth-first in child order, so the first match wins. A TextButton, and so a CheckBox, matches
   * on its text; other actors match on toString, which for a Label includes its text.
   */
  private static <T extends Actor> T find(Actor actor, Class<T> type, String text) {
    if (type.isInstance(actor) && String.valueOf(actor instanceof TextButton
        ? ((TextButton) actor).getText() : actor.toString()).contains(text)) {
      return type.cast(actor);
    }
    if (actor instanceof Group) {
      for (Actor child : ((Group) actor).getChildren()) {
        T found = find(child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Touches the middle of actor through the input processor the game has set. */
  public static void click(Actor actor) throws Exception {
    onGl(() -> {
      // localToScreenCoordinates gives y measured down from the top, which is the system input
      // processors take.
      Vector2 p = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
      InputProcessor input = Gdx.input.getInputProcessor();
      // A down and an up at the same point, on pointer 0 with button 0 (left), make a full click
      // for scene2d ClickListeners.
      input.touchDown((int) p.x, (int) p.y, 0, 0);
      input.touchUp((int) p.x, (int) p.y, 0, 0);
      return null;
    });
  }
}
