/*
 * Gives screens a shared render base: each frame clears to a fixed light blue, draws the
 * background texture stretched to the screen size taken at construction, then blends a full-screen
 * overlay of the chosen colour and alpha on top. Subclasses extend render, init and dispose, while
 * the other lifecycle methods do nothing.
 */
package com.lorlania.fartrunner.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.util.ShapeUtils;

/**
 * A generic class for any screen that wants to behave reasonably.
 */
public class BaseScreen implements Screen {

	public FartGame game;
	Sprite sprite;
	protected Texture texture;
	public SpriteBatch batch;
	ShapeRenderer shapeRenderer;
	
	/**
	 * Replaced by the constructor argument in both constructors.
	 */
	Color overlayColor = Color.BLACK;
	float overlayAlpha;

	public BaseScreen(FartGame game, Texture background) {
		// An alpha of 0 makes the overlay invisible, though it is still drawn every frame.
		this(game, background, Color.BLACK, 0f);
	}

	public BaseScreen(FartGame game, Texture background, Color overlayColor,
			float overlayAlpha) {
		super();
		this.game = game;
		shapeRenderer = new ShapeRenderer();
		this.batch = new SpriteBatch();
		texture = background;
		sprite = new Sprite(background, 0, 0, background.getWidth(),
				background.getHeight());
		// Sized only here; resize does nothing, so the background keeps the screen size from
		// construction.
		sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		this.overlayColor = overlayColor;
		this.overlayAlpha = overlayAlpha;
	}

	public void init() {

	}

	@Override
	public void dispose() {
		// The shape renderer and batch are freed in a posted runnable on the render thread rather
		// than inside this call.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				shapeRenderer.dispose();
				batch.dispose();
			}
		});
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.37f, 0.71f, 1.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		sprite.draw(batch);
		batch.end();
		// Drawn after batch.end so the shape renderer does not run inside the sprite batch.
		ShapeUtils.drawOverlay(overlayColor.r, overlayColor.g, overlayColor.b,
				overlayAlpha, shapeRenderer);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}
}
