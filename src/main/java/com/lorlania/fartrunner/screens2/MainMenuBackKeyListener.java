/*
 * Handles keys on the main menu stage. On the back key it resets the sound manager and asks the
 * application to exit.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class MainMenuBackKeyListener extends InputListener
{		
	final MainMenuScreen owner;

	MainMenuBackKeyListener(MainMenuScreen mainmenuscreen)
	{
		super();
		owner = mainmenuscreen;
	}

	public final boolean keyDown(InputEvent event, int keycode)
	{
		if (keycode == Input.Keys.BACK)
		{
			// Sound is reset before exit so the manager is cleared when the menu closes the app.
			SoundManager.reset();
			Gdx.app.exit();
		}
		return true;
	}
}
