/*
 * Returns from settings to a new main menu when the back button is clicked. It logs the press and
 * plays sound 0, then disposes the settings screen.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class SettingsBackButtonListener extends ClickListener
{
	final SettingsScreen owner;

	SettingsBackButtonListener(SettingsScreen settingsscreen)
	{
		super();
		owner = settingsscreen;
	}

	public final void clicked(InputEvent event, float x, float y)
	{
		System.out.println("Back");
		SoundManager.getInstance().play(0);
		owner.game.setScreen(new MainMenuScreen(owner.game));
		// Runs after setScreen, and the actual freeing is deferred by SettingsScreen.dispose.
		owner.dispose();
	}
}
