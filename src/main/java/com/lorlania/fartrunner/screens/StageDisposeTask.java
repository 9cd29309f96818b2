/*
 * Disposes the owning loading screen's stage from a runnable posted for a later frame.
 */
package com.lorlania.fartrunner.screens;

final class StageDisposeTask implements Runnable {
	final LoadingScreen owner;
	
	StageDisposeTask(LoadingScreen loadingScreen) {
		owner = loadingScreen;
	}

	@Override
	public final void run() {
		owner.stage.dispose();
	}
}
