package com.lorlania.fartrunner.screens2;

final class MainMenuDisposeRunnable implements Runnable
{
	final MainMenuScreen owner;

	MainMenuDisposeRunnable(MainMenuScreen mainmenuscreen)
	{
		super();
		owner = mainmenuscreen;
	}

	/**
	 * Posted by MainMenuScreen.dispose. Frees the base resources first, then the stage and the
	 * logo and title textures.
	 */
	public final void run()
	{
		owner.disposeBase();
		owner.stage.dispose();
		owner.logoTexture.dispose();
		owner.titleTexture.dispose();
	}
}
