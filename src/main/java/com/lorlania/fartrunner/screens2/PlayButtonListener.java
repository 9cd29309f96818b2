/*
 * Opens the world select screen from the main menu when play is clicked. It plays sound 0 first,
 * then disposes the menu.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class PlayButtonListener extends ClickListener
{	
	final MainMenuScreen owner;

	PlayButtonListener(MainMenuScreen mainmenuscreen)
	{
		super();
		owner = mainmenuscreen;
	}

	public final void clicked(InputEvent event, float x, float y)
	{
		SoundManager.getInstance().play(0);
		owner.game.setScreen(new WorldSelectScreen(owner.game));
		// The menu is disposed after the new screen is set, and its freeing is deferred by its own
		// dispose.
		owner.dispose();
	}
}
