/*
 * ClickListener held by a GameOverlay; a click switches overlay.screen.game to a new
 * LevelCompleteScreen and then frees the play screen.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.screens.LevelCompleteScreen;

/**
 * Used only when no next level exists. It opens LevelCompleteScreen, then disposes the play
 * screen.
 */
final class LevelCompleteClickListener extends ClickListener {
	final GameOverlay overlay;

	LevelCompleteClickListener(GameOverlay owner) {
		overlay = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundManager.getInstance().play(0);
		overlay.screen.game.setScreen(new LevelCompleteScreen(overlay.screen.game));
		// Disposed last: setScreen has already hidden the play screen, and the new screen was
		// built from the game alone.
		overlay.screen.dispose();
	}
}
