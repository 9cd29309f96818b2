/*
 * Disposes one LevelCompleteScreen in two steps: first the screen's inherited dispose through
 * callSuperDispose, then its dialog.
 */
package com.lorlania.fartrunner.screens;

/**
 * Frees the screen's own resources first, then disposes its dialog.
 */
final class LevelCompleteDisposeTask implements Runnable {
	final LevelCompleteScreen screen;
	
	LevelCompleteDisposeTask(LevelCompleteScreen owner) {
		screen = owner;
	}

	@Override
	public final void run() {
		LevelCompleteScreen.callSuperDispose(screen);
		screen.dialog.dispose();
	}
}
