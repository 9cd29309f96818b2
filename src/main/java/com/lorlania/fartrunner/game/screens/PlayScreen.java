/*
 * Base for screens that play a level. A subclass supplies startLevel and refreshHud, and init only
 * delegates to startLevel, so restarting a level runs whatever setup the subclass puts there.
 */
package com.lorlania.fartrunner.game.screens;

import com.badlogic.gdx.Screen;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.world.levels.GridPoint;

/**
 * A screen that plays one level. state holds one of the LevelState constants.
 */
public abstract class PlayScreen implements Screen {
	public FartGame game;
	public GridPoint level;
	/**
	 * Starts at 0, which is LevelState.READY, until a subclass sets it.
	 */
	public int state;

	public PlayScreen(FartGame game, GridPoint level) {
		this.game = game;
		this.level = level;
	}

	/**
	 * Starts the level again.
	 */
	public void init() {
		startLevel();
	}

	public abstract void startLevel();

	/**
	 * Called on every frame that an end dialog shows.
	 */
	public abstract void refreshHud();
}
