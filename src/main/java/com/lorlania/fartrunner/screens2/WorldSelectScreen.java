/*
 * Builds a grid of world buttons on a stage drawn over the base screen's background, three per row
 * under a title, reading each world's lock flag from stored preferences. Clicking an unlocked
 * world plays a sound and switches to that world's level chooser, and the back key returns to the
 * main menu. Both switches call setScreen first and then dispose this screen.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.Settings;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.world.levels.LevelCatalog;
import com.lorlania.fartrunner.ui.BaseScreen;

/**
 * Lists every world as a button, three per row, and opens the level chooser for any
 * unlocked one.
 */
public final class WorldSelectScreen extends BaseScreen {

	/**
	 * Created by init, which the constructor calls, so it exists before render or resize run.
	 */
	Stage stage;

	public WorldSelectScreen(FartGame game) {
		super(game, Assets.backgroundTextures[2]);
		init();
	}

	@Override
	public final void init() {
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		// Returns true for every key, so the stage consumes all key-down events, not just BACK.
		stage.addListener(new InputListener() {
			@Override
			public final boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					game.setScreen(new MainMenuScreen(game));
					dispose();
				}
				return true;
			}
		});
		Skin skin = Assets.skin;
		Label title = new Label("Choose a World", skin);
		LabelStyle style = new LabelStyle();
		style.font = game.largeFont;
		title.setStyle(style);
		Table table = new Table();
		stage.addActor(table);
		table.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The table is as wide as the screen, so this x works out to 0.
		table.setPosition(
				(Gdx.graphics.getWidth() - table.getWidth()) / 2, 0);
		table.padBottom(20).padTop(20).padRight(30).padLeft(30).defaults()
				.spaceBottom(0);
		table.center();
		// The title row spans all three button columns.
		table.row().padBottom(50);
		table.add(title).colspan(3);
		// For example, 6 worlds give 2 rows and buttons one half of the table height wide.
		int numWorlds = LevelCatalog.count(), rows = numWorlds / 3;
		float buttonSide = table.getHeight() / rows;
		table.row().fill().expandX().expandY().padBottom(20).padTop(20)
				.padLeft(10).padRight(10);
		int startWorld = 0;
		int endWorld = numWorlds - 1;
		Preferences prefs = Gdx.app.getPreferences("lorlania_rocketrunner");
		// Indexed by absolute world number, so this only lines up while startWorld stays 0.
		boolean[] locked = new boolean[endWorld - startWorld + 1];
		for (int i = startWorld; i <= endWorld; i++) {
			// A world with no stored flag counts as locked.
			locked[i] = prefs.getBoolean(Settings.lockedWorldKey(i), true);
		}
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = game.mediumFont;
		for (int i = 0; i < numWorlds; i++) {
			final TextButton b = new TextButton("    World " + (i + 1) + "    \n"
					+ LevelCatalog.get(i).title + "\n", skin, "default");
			b.getLabel().setStyle(labelStyle);
			// The name carries the world index so the click handler can read it back with
			// parseInt.
			b.setName(String.valueOf(i));
			b.setWidth(buttonSide);
			boolean disabled = false;
			if (i == 0 || !locked[i]) {
				// first world is always unlocked
				b.setColor(0.85f, 0.85f, 0.85f, 0.7f);
				// Unlocked buttons get six spaces as their last line where locked ones get LOCKED.
				b.getLabel().setText(b.getLabel().getText() + "      ");
			} else {
				disabled = true;
				b.setColor(0.6f, 0.6f, 0.6f, 0.4f);
				b.setDisabled(true);
				b.getLabel().setText(b.getLabel().getText() + "LOCKED");
			}
			// Locked buttons are disabled and also get no click listener.
			if (!disabled) {
				b.addListener(new ClickListener() {
					@Override
					public final void clicked(InputEvent event, float x, float y) {
						SoundManager.getInstance().play(0);
						Button clicked = (Button) event.getListenerActor();
						int worldIndex = Integer.parseInt(clicked.getName());
						game.setScreen(new LevelChooserScreen(game, worldIndex));
						dispose();
					}
				});
			}
			table.add(b).fillX().expandX();
			// After every third button a new row with the same cell settings starts, so with 7
			// worlds the last row holds one button.
			if ((i + 1) % 3 == 0) {
				table.row().fill().expandX().expandY().padBottom(20)
						.padTop(20).padLeft(10).padRight(10);
			}
		}
	}

	@Override
	public final void dispose() {
		// Disposal is queued on the render thread, so the stage is not freed while the click or
		// key event that called dispose is still being handled.
		Gdx.app.postRunnable(new Runnable() {
			public final void run() {
				// The base dispose queues its own runnable, which frees the batch and shape
				// renderer separately from this stage.
				WorldSelectScreen.super.dispose();
				stage.dispose();
			}
		});
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		// Actions advance by the frame time read from Gdx.graphics rather than by the delta
		// argument.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		// Passing true recentres the camera on the new viewport.
		stage.getViewport().update(width, height, true);
	}
}
