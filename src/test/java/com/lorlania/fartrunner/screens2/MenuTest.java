/*
 * End-to-end menu tests on the shared GameHarness window. They seed preferences, open a screen,
 * click buttons found by their text and wait for the next screen. They cover the version label,
 * the sound switch and how SoundManager obeys it, which worlds and levels the saved flags lock,
 * and that leaving the menus frees their textures. Button texts such as "p l a y" are matched as
 * the screens spell them.
 */
package com.lorlania.fartrunner.screens2;

import static com.lorlania.fartrunner.GameHarness.click;
import static com.lorlania.fartrunner.GameHarness.find;
import static com.lorlania.fartrunner.GameHarness.onGl;
import static com.lorlania.fartrunner.GameHarness.openMainMenu;
import static com.lorlania.fartrunner.GameHarness.prefs;
import static com.lorlania.fartrunner.GameHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.GameHarness;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.screens.GameScreen;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
  static FartGame game;

  @BeforeClass
  public static void startGame() throws Exception {
    game = GameHarness.start();
  }

  @Test
  public void startReachesTheMainMenuWithTheVersion() throws Exception {
    // GameHarness passes 9.9, which the main menu shows after " v".
    assertNotNull(find(Label.class, " v9.9"));
    assertNotNull(find(TextButton.class, "p l a y"));
  }

  @Test
  public void settingsSaveTheSoundSwitchAndSoundManagerFollowsIt() throws Exception {
    List<Float> volumes = new ArrayList<>();
    // Sound 4 becomes a proxy that records the first argument of every call and returns 7 as the
    // sound id, so the test can see each time it plays.
    onGl(() -> Assets.sounds[4] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
        new Class<?>[] {Sound.class}, (proxy, method, args) -> {
          volumes.add((Float) args[0]);
          return 7L;
        }));
    openMainMenu();
    click(find(TextButton.class, "s e t t i n g s"));
    waitUntil(() -> game.getScreen() instanceof SettingsScreen);
    CheckBox box = find(CheckBox.class, "Sound enabled");
    // Sound is on before this test, and the test turns it on again before it ends.
    assertTrue(box.isChecked());

    click(box);
    // The switch is saved at once, before the screen closes.
    assertFalse(prefs().getBoolean("SOUND_ENABLED", true));
    // With sound off, play returns -1 and never calls the sound.
    assertEquals(-1L, (long) onGl(() -> SoundManager.getInstance().play(4)));
    click(box);
    assertTrue(prefs().getBoolean("SOUND_ENABLED", false));
    assertEquals(7L, (long) onGl(() -> SoundManager.getInstance().play(4)));
    // With sound on, play hands back the sound's id 7; the one recorded call shows it played at
    // volume 0.1.
    assertEquals(List.of(.1f), volumes);

    click(find(TextButton.class, "Back"));
    waitUntil(() -> game.getScreen() instanceof MainMenuScreen);
    click(find(TextButton.class, "s e t t i n g s"));
    waitUntil(() -> game.getScreen() instanceof SettingsScreen);
    // The Android back key also leaves settings; it goes straight to the screen's input processor.
    onGl(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
    waitUntil(() -> game.getScreen() instanceof MainMenuScreen);
  }

  @Test
  public void worldSelectOpensAWorldOnlyOnceItsFlagIsSavedFalse() throws Exception {
    // WLOCKEDn says whether world n, counted from 0, is locked; "World 3" is index 2 and stays
    // locked.
    prefs().putBoolean("WLOCKED1", false).putBoolean("WLOCKED2", true);
    prefs().flush();
    openMainMenu();
    click(find(TextButton.class, "p l a y"));
    waitUntil(() -> game.getScreen() instanceof WorldSelectScreen);
    TextButton locked = find(TextButton.class, "World 3");
    assertTrue(locked.isDisabled());
    // A locked world's button reads its name, a line break, then LOCKED.
    assertTrue(locked.getText().toString().contains("The Rainbow\nLOCKED"));

    click(find(TextButton.class, "World 2"));
    waitUntil(() -> game.getScreen() instanceof LevelChooserScreen);
    // The "World 2" button opens world index 1.
    assertEquals(1, ((LevelChooserScreen) game.getScreen()).worldIndex);
  }

  @Test
  public void levelChooserShowsTimesPlayAndLockedAndArrowsFollowTheFlags() throws Exception {
    // W0L0 holds 12345 ms, shown as 12.345s; W0L1 at -1 has no time and shows PLAY; Level 3, with
    // no time seeded here, is locked.
    prefs().putLong("W0L0", 12345).putLong("W0L1", -1).putBoolean("WLOCKED1", true);
    prefs().flush();
    onGl(() -> {
      game.setScreen(new LevelChooserScreen(game, 0));
      return null;
    });
    assertTrue(find(TextButton.class, "Level 1").getText().toString().endsWith("12.345s"));
    assertTrue(find(TextButton.class, "Level 2").getText().toString().endsWith("PLAY"));
    assertTrue(find(TextButton.class, "Level 3").isDisabled());
    assertTrue(find(TextButton.class, "Level 3").getText().toString().endsWith("LOCKED"));
    // "<" is disabled because world 0 is the first; ">" stays disabled while WLOCKED1 is true.
    assertTrue(find(TextButton.class, " < ").isDisabled());
    assertTrue(find(TextButton.class, " > ").isDisabled());
    click(find(TextButton.class, "Level 2"));
    waitUntil(() -> game.getScreen() instanceof GameScreen);
    // "Level 2" is column 1, since levels count from 0.
    assertEquals(1, ((GameScreen) game.getScreen()).level.column);

    // Unlocking world 1 enables ">", which moves the chooser to world index 1, titled The Cave.
    prefs().putBoolean("WLOCKED1", false);
    prefs().flush();
    onGl(() -> {
      game.setScreen(new LevelChooserScreen(game, 0));
      return null;
    });
    click(find(TextButton.class, " > "));
    waitUntil(() -> ((LevelChooserScreen) game.getScreen()).worldIndex == 1);
    assertFalse(find(TextButton.class, " < ").isDisabled());
    assertNotNull(find(Label.class, "The Cave"));
  }

  @Test
  public void leavingTheMenusFreesTheirTextures() throws Exception {
    prefs().putBoolean("WLOCKED1", false);
    prefs().flush();
    openMainMenu();
    click(find(TextButton.class, "s e t t i n g s"));
    click(find(TextButton.class, "Back"));
    waitUntil(() -> game.getScreen() instanceof MainMenuScreen);
    int textures = onGl(Texture::getNumManagedTextures);

    // None of these clicks waits for a screen change, because each click's setScreen runs within
    // the same render-thread task. The path goes from the main menu to world select, to world 0's
    // level chooser and on to world 1's, and two back keys return to the main menu.
    click(find(TextButton.class, "p l a y"));
    click(find(TextButton.class, "World 1"));
    click(find(TextButton.class, " > "));
    onGl(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
    onGl(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
    waitUntil(() -> game.getScreen() instanceof MainMenuScreen);
    // Every texture those screens made must be freed on the way out, so the managed count returns
    // to the baseline.
    assertEquals(textures, (int) onGl(Texture::getNumManagedTextures));
  }
}
