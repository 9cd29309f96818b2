/*
 * Handles keys on the level chooser stage. On the back key it opens a new world select screen on
 * the owner's game, then disposes the chooser.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BackKeyListener extends InputListener
{
	final LevelChooserScreen owner;

	BackKeyListener(LevelChooserScreen levelchooserscreen)
	{
		super();
		owner =  levelchooserscreen;
	}

	public final boolean keyDown(InputEvent event, int keycode)
	{
		if (keycode == Input.Keys.BACK)
		{
			owner.game.setScreen(new WorldSelectScreen(owner.game));
			owner.dispose();
		}
		// Returns true for every key, not just back, so each key-down is marked as handled.
		return true;
	}
}
