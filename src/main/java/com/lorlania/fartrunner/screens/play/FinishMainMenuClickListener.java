/*
 * ClickListener that reaches the play screen through its GameOverlay: a click plays sound 0,
 * switches overlay.screen.game to a new MainMenuScreen and then frees the play screen.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.screens2.MainMenuScreen;

/**
 * Attached to the finish dialog's "Main Menu" button and acts exactly like MainMenuClickListener.
 */
final class FinishMainMenuClickListener extends ClickListener {
	final GameOverlay overlay;

	FinishMainMenuClickListener(GameOverlay owner) {
		overlay = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundManager.getInstance().play(0);
		overlay.screen.game.setScreen(new MainMenuScreen(overlay.screen.game));
		// Runs after setScreen has hidden the play screen, so disposal never frees the screen the
		// game is still rendering.
		overlay.screen.dispose();
	}
}
