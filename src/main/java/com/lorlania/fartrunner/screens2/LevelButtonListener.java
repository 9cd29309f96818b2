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

	/**
	 * Starts the clicked level through a LoadingScreen. Locked buttons never get this listener.
	 * The button's name must hold the level index, as set in LevelChooserScreen.init.
	 */
	public final void clicked(InputEvent inputevent, float f, float f1)
	{
		SoundManager.getInstance().play(0);
		Button b = (Button)inputevent.getListenerActor();
		
		LevelChooserScreen levelchooserscreen = owner;
		int i = Integer.parseInt(b.getName());
		LoadingScreen ls = new LoadingScreen(levelchooserscreen.game, new GridPoint(levelchooserscreen.worldIndex, i));			
		levelchooserscreen.game.setScreen(ls);
		levelchooserscreen.dispose();
	}
}
