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

	/**
	 * BACK returns to the main menu, the same as the Back button. All keys are consumed by
	 * returning true.
	 */
	public final boolean keyDown(InputEvent inputevent, int i)
	{
		if (i == Input.Keys.BACK)
		{
			SettingsScreen settingsscreen = owner;
			settingsscreen.game.setScreen(new MainMenuScreen(settingsscreen.game));
			settingsscreen.dispose();
		}
		return true;
	}
}
