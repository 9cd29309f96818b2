/*
 * Draws a filled rectangle over the whole screen in the given colour and alpha.
 */
package com.lorlania.fartrunner.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public final class ShapeUtils {
	public static void drawOverlay(float r, float g, float b, float a,
			ShapeRenderer shapeRenderer) {
		// Blending must be on for the alpha to show: with these factors, black at alpha 0.5 halves
		// every pixel's colour. It is switched off again afterwards.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.rect(0f, 0f, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
}
