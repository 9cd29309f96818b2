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

	/**
	 * Opens world selection, then disposes the menu. The dispose itself waits until the next
	 * frame.
	 */
	public final void clicked(InputEvent inputevent, float f, float f1)
	{
		SoundManager.getInstance().play(0);
		MainMenuScreen mainmenuscreen = owner;
		mainmenuscreen.game.setScreen(new WorldSelectScreen(mainmenuscreen.game));
		mainmenuscreen.dispose();
	}
}
