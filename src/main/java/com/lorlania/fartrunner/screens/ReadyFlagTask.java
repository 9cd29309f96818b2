/*
 * Sets the owning loading screen's ready flag when the stage's fade-in sequence runs it.
 */
package com.lorlania.fartrunner.screens;

final class ReadyFlagTask implements Runnable {
	final LoadingScreen owner;

	ReadyFlagTask(LoadingScreen loadingScreen) {
		owner = loadingScreen;
	}

	@Override
	public final void run() {
		owner.ready = true;
	}
}
