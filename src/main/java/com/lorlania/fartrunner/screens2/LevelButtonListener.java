/*
 * Starts the level picked on the chooser's grid. It reads the level index from the clicked
 * button's name and pairs it with the owner's world index. It then shows a loading screen for that
 * world and level, and disposes the chooser.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.world.levels.GridPoint;
import com.lorlania.fartrunner.screens.LoadingScreen;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class LevelButtonListener extends ClickListener
{
	final LevelChooserScreen owner;

	LevelButtonListener(LevelChooserScreen levelchooserscreen)
	{
		super();
		owner = levelchooserscreen;
	}

	public final void clicked(InputEvent event, float x, float y)
	{
		SoundManager.getInstance().play(0);
		Button b = (Button)event.getListenerActor();
		
		// The chooser names each level button with its zero-based index, so the third button is
		// named "2". Any non-numeric name would throw NumberFormatException here.
		int levelIndex = Integer.parseInt(b.getName());
		LoadingScreen ls = new LoadingScreen(owner.game, new GridPoint(owner.worldIndex, levelIndex));			
		owner.game.setScreen(ls);
		// Runs after setScreen, so the new screen is already current when the chooser's cleanup is
		// posted.
		owner.dispose();
	}
}
