/*
 * Opens a new settings screen from the main menu when clicked. It plays sound 0, then disposes the
 * menu, which frees its textures and stage later.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class SettingsButtonListener extends ClickListener
{	
	final MainMenuScreen owner;

	SettingsButtonListener(MainMenuScreen mainmenuscreen)
	{
		super();
		owner = mainmenuscreen;
	}

	public final void clicked(InputEvent event, float x, float y)
	{
		SoundManager.getInstance().play(0);
		owner.game.setScreen(new SettingsScreen(owner.game));
		owner.dispose();
	}
}
