/*
 * Runnable that sets the ready flag of the SplashScreen it was built with and touches no other
 * state.
 */
package com.lorlania.fartrunner.screens2;

final class MarkReadyRunnable implements Runnable
{	
	final SplashScreen owner;

	MarkReadyRunnable(SplashScreen splashscreen)
	{
		super();
		owner = splashscreen;
	}

	/**
	 * Last step of the splash fade sequence. It lets render leave the splash screen.
	 */
	public final void run()
	{
		owner.ready = true;
	}
}
