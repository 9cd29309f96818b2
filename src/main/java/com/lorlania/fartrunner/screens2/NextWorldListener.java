/*
 * Moves the level chooser to the world after the current one. The chooser attaches this listener
 * only when that world exists and is unlocked.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class NextWorldListener extends InputListener
{		
	final LevelChooserScreen owner;

	NextWorldListener(LevelChooserScreen levelchooserscreen)
	{
		super();
		owner = levelchooserscreen;
	}

	/**
	 * Acts on touch down, not on a full click. It plays sound 0 and returns true to claim the
	 * touch.
	 */
	public final boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		SoundManager.getInstance().play(0);
		owner.loadWorld(owner.worldIndex + 1);
		return true;
	}
}
