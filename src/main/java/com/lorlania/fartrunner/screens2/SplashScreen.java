package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.ui.BaseScreen;

/**
 * Loads assets while showing progress, then opens the main menu.
 */
public final class SplashScreen extends BaseScreen
{	
	Label loadingLabel;
	public boolean ready = false;

	Stage stage;

	public SplashScreen(FartGame game)
	{
		super(game, new Texture(Gdx.files.internal("backgrounds/background2.png")), Color.BLACK, .2f); 
		init();
	}	
	

	@Override
	public void init()
	{
		batch.dispose();
		batch = new SpriteBatch();
		
		Assets.clearAll();
		Assets.loadSkin();
		// Blocks until the skin is loaded, because the label below uses Assets.skin straight away.
		Assets.manager.finishLoading();

		Assets.cacheSkin();
		
		stage = new Stage();

		// Show loading text.
		loadingLabel = new Label("Loading...", Assets.skin);
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = game.largeFont;
		loadingLabel.setStyle(style);
		
		loadingLabel.setColor(Color.WHITE);
		loadingLabel.setAlignment(Align.center);						
		loadingLabel.setPosition(Gdx.graphics.getWidth() * .5f ,Gdx.graphics.getHeight() * .5f, Align.center);
		
		stage.addActor(loadingLabel);
		// A 0.75 s fade-in plus a 0.5 s delay means ready turns true no earlier than 1.25
		// s. The splash therefore stays up at least that long, even when loading is quick.
		stage.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(.75f), Actions.delay(.5f), Actions.run(new MarkReadyRunnable(this))));
		
		// Add all textures to the loading queue and begin loading them.
		Assets.loadTextures();
		Assets.loadSounds();
	}

	void disposeBase()
	{
		super.dispose();
		texture.dispose();
	}

	public void dispose()
	{
		Gdx.app.postRunnable(new SplashDisposeRunnable(this));
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void render(float delta)
	{	
		super.render(delta);
		stage.act();
		stage.draw();

		// Determine if we've finished loading.
		boolean doneLoading = Assets.updateLoading();

		// Update the progress label.
		int progress = (int)(100.0f*Assets.manager.getProgress());
		loadingLabel.setText("Loading resources..." + progress + "%");

		if(doneLoading)
		{
			loadingLabel.setText("Please wait...");

			// Leaves only when the manager has finished and the fade sequence has run.
			if(ready)
			{
				loadingLabel.setText("...");
								
				Assets.cacheTextures();
				
				game.setScreen(new MainMenuScreen(game));				
				
				// Deferred. The stage, the base and the background are freed on the next frame.
				dispose();
			}
		}

	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void show()
	{
	}

	
}
