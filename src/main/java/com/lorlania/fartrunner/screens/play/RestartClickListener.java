/*
 * Handles the death dialog's Restart button. It plays sound 0 and reruns the same play screen's
 * init, without switching or disposing screens.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.sound.SoundManager;

final class RestartClickListener extends ClickListener {
	final GameOverlay overlay;
	
	RestartClickListener(GameOverlay owner) {
		overlay = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundManager.getInstance().play(0);
		overlay.screen.init();
	}
}
