/*
 * Handles the finish dialog's Continue button. It plays sound 0, then opens a LoadingScreen for
 * the stored next level, which starts that map's load at construction. After that it disposes the
 * current play screen.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.world.levels.GridPoint;
import com.lorlania.fartrunner.screens.LoadingScreen;

final class ContinueClickListener extends ClickListener {
	final GameOverlay overlay;
	final GridPoint level;

	ContinueClickListener(GameOverlay owner, GridPoint tmp) {
		overlay = owner;
		level = tmp;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundManager.getInstance().play(0);
		// The new screen is built and set before the old one is disposed, so the game always has a
		// live screen.
		overlay.screen.game.setScreen(new LoadingScreen(overlay.screen.game, level));
		overlay.screen.dispose();
	}
}
