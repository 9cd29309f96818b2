/*
 * Saves the sound checkbox's state whenever it is clicked. It writes the value to the preferences,
 * flushes it to storage, and applies it at once to the running sound manager.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class SoundCheckListener extends ClickListener
{
	final SettingsScreen owner;
	final CheckBox checkBox; 
	
	SoundCheckListener(SettingsScreen settingsscreen, CheckBox cb)
	{
		super();
		owner = settingsscreen;
		checkBox = cb;
	}

	public final void clicked(InputEvent event, float x, float y)
	{
		// The checkbox registers its own click handling at construction, before this listener, so
		// this already reads the toggled state.
		boolean b = checkBox.isChecked();
		final Preferences prefs = Gdx.app.getPreferences("lorlania_rocketrunner");
		prefs.putBoolean("SOUND_ENABLED", b);
		// Without flush the new value would not reach storage and could be lost on exit.
		prefs.flush();
		// Sets the flag on the live sound manager, so the change applies without a restart.
		SoundManager.getInstance().enabled = b;
	}
}
