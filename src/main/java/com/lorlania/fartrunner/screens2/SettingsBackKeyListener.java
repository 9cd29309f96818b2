/*
 * Handles keys on the settings stage. On the back key it shows a new main menu and disposes the
 * settings screen.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SettingsBackKeyListener extends InputListener
{
	final SettingsScreen owner;

	SettingsBackKeyListener(SettingsScreen settingsscreen)
	{
		super();
		owner = settingsscreen;
	}

	public final boolean keyDown(InputEvent event, int keycode)
	{
		if (keycode == Input.Keys.BACK)
		{
			owner.game.setScreen(new MainMenuScreen(owner.game));
			owner.dispose();
		}
		// Returns true for all keys, so every key-down counts as handled.
		return true;
	}
}
