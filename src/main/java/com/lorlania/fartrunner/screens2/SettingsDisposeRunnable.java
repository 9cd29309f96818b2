/*
 * Deferred cleanup posted by the settings screen's dispose. It frees the base resources and then
 * the stage.
 */
package com.lorlania.fartrunner.screens2;

final class SettingsDisposeRunnable implements Runnable
{
	final SettingsScreen owner;

	SettingsDisposeRunnable(SettingsScreen settingsscreen)
	{
		super();
		owner = settingsscreen;
	}

	public final void run()
	{
		owner.disposeBase();
		owner.stage.dispose();
	}
}
