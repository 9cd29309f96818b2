package com.lorlania.fartrunner.screens2;

final class SplashDisposeRunnable implements Runnable
{
	final SplashScreen owner;

	SplashDisposeRunnable(SplashScreen splashscreen)
	{
		super();
		owner = splashscreen;
	}

	/**
	 * Posted by SplashScreen.dispose. Frees the base resources and the background first, then the
	 * stage.
	 */
	public final void run()
	{
		owner.disposeBase();
		owner.stage.dispose();
	}
}
