package com.lorlania.fartrunner.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class ScaledTextButton extends TextButton {

	public ScaledTextButton(String text, Skin skin, String styleName) {
		super(text, skin, styleName);
		// on screens narrower than 1000 px the font shrinks with the width, down to 40%
		float scale = Gdx.graphics.getWidth() / 1000f;
		// For example, width 600 scales the font by 0.6; width 300 gives 0.3, clamped to 0.4.
		if (Gdx.graphics.getWidth() < 1000f) {
			float fontScale = getLabel().getFontScaleX();
			if (scale < 0.4f) {
				fontScale *= 0.4f;
			} else {
				fontScale *= scale;
			}
			getLabel().setFontScale(fontScale);
		}
	}

}
