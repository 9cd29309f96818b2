/*
 * Deferred cleanup posted by the level chooser's dispose. It frees the base screen resources, then
 * the stage.
 */
package com.lorlania.fartrunner.screens2;

final class LevelChooserDisposeRunnable implements Runnable
{
	final LevelChooserScreen owner;

	LevelChooserDisposeRunnable(LevelChooserScreen levelchooserscreen)
	{
		super();
		owner = levelchooserscreen;
	}

	public final void run()
	{
		owner.disposeBase();
		owner.stage.dispose();
	}
}
