/*
 * Scene2d listener bound to one LevelCompleteScreen. On touch-down it reaches the game through
 * that screen, so the screen's game field must be set before any touch arrives.
 */
package com.lorlania.fartrunner.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.screens2.MainMenuScreen;

/**
 * Ends the level complete screen on any touch: plays the click sound, opens the main menu, then
 * disposes this screen.
 */
final class MainMenuTouchListener extends InputListener {
	final LevelCompleteScreen screen;
	
	MainMenuTouchListener(LevelCompleteScreen owner) {
		screen = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		SoundManager.getInstance().play(0);
		screen.game.setScreen(new MainMenuScreen(screen.game));
		// Disposed only after setScreen has hidden it, so the game never holds a freed screen as
		// its current one.
		screen.dispose();
		// Returning true marks the touch as handled.
		return true;
	}
}
