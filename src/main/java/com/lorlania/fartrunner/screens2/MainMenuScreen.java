/*
 * Builds the main menu: a faint version label, the title and logo images, and play and settings
 * buttons. Their listeners hold this screen as owner to switch screens and dispose it. The logo
 * and title textures are created here and freed in the posted dispose runnable, together with the
 * stage.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.ui.BaseScreen;

public final class MainMenuScreen extends BaseScreen
{
	Stage stage;
	/**
	 * Created in init and owned by this screen. MainMenuDisposeRunnable disposes both textures.
	 */
	Texture logoTexture;
	Texture titleTexture;
	
	public MainMenuScreen(FartGame g)
	{			
		super(g, Assets.backgroundTextures[0]); 
		init();
	}


	@Override
	public void init()
	{
		stage = new Stage();
		final Skin skin = Assets.skin;			
		// Version label drawn at the bottom-left corner at 20% alpha and 0.8 font scale.
		final Label label = new Label(" v" + game.version, skin);
		final Label.LabelStyle style = new Label.LabelStyle();
		style.font = game.mediumFont;
		label.pack();
		label.setStyle(style);
		label.setColor(1, 1, 1, .2f);
		label.setFontScale(.8f);
		label.setPosition(0, 0);		
		stage.addActor(label);
		
		
		Gdx.input.setCatchBackKey(true);		
		// Called only for its effect; the returned instance is not kept.
		SoundManager.getInstance();
		stage.addListener(new MainMenuBackKeyListener(this));
		
		logoTexture = new Texture(Gdx.files.internal("logo.png"));
		titleTexture = new Texture(Gdx.files.internal("title.png"));
		final Image logo = new Image(logoTexture);
		final Image title = new Image(titleTexture);
		
		float logoMaxWidth = Gdx.graphics.getWidth()*.5f;
		// Scales down, keeping aspect ratio, only when wider than half the screen. An 800x400 logo
		// on a 1000 px screen becomes 500 wide and (400/800)*500 = 250 high.
		if (logo.getWidth() > logoMaxWidth)
			logo.setSize(logoMaxWidth, (logo.getHeight()/logo.getWidth()) * logoMaxWidth);
		
		float titleMaxWidth = Gdx.graphics.getWidth()*.9f;
		if (title.getWidth() > titleMaxWidth)
			title.setSize(titleMaxWidth, (title.getHeight()/title.getWidth()) * titleMaxWidth);
		
		
		Gdx.input.setInputProcessor(stage);			
			
		// Centres the title horizontally, with its top 20 px below the screen's top edge.
		title.setPosition( (Gdx.graphics.getWidth()-title.getWidth())/2, (Gdx.graphics.getHeight()-title.getHeight())-20);
		stage.addActor(title);
		
		// Places the logo directly under the title, shifted 20 px left of centre.
		logo.setPosition((Gdx.graphics.getWidth()-logo.getWidth())/2 - 20,  title.getY() - logo.getHeight() + 0);
		stage.addActor(logo);
		
		Table table = new Table();
		stage.addActor(table);
		table.padBottom(10).padTop(10);
		table.defaults().spaceBottom(0).padLeft(60).padRight(60);
		table.center();
		
		
		table.row().fill().expandX().expandY().padBottom(20);
		
		
		final Color c0 = new Color(.7f,.7f,.7f, .85f); 
		
		
		Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = game.largeFont;
		lstyle.fontColor = Color.WHITE;
				  
		final TextButton b1 = new TextButton("   p l a y   ", skin, "default");
		b1.addListener(new PlayButtonListener(this));
		b1.getLabel().setStyle(lstyle);
		b1.setColor(c0);		
		table.add(b1);		
		table.row().fill().expandX().expandY().padBottom(0);
		

		final TextButton b2 = new TextButton("    s e t t i n g s    ", skin, "default");
		b2.addListener(new SettingsButtonListener(this));
		b2.getLabel().setStyle(lstyle);
		b2.setColor(c0);
		table.add(b2);
		
		
		// Packing first sizes the table to its two buttons, so the centring on the next line uses
		// the packed width.
		table.pack();
		table.setPosition( (Gdx.graphics.getWidth()-table.getWidth())/2 , 0);
		
	}
		
	void disposeBase()
	{
		super.dispose();
	}

	public void dispose()
	{
		// Deferred so the stage is not freed while a button or key listener is still running
		// inside it.
		Gdx.app.postRunnable(new MainMenuDisposeRunnable(this));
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
	public void show()
	{
	}
	
	public void render(float dt)
	{		
		super.render(dt);
		// Uses Gdx.graphics delta, not dt, to advance the stage.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();		
	}

	public void resize(int width, int height)
	{
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume()
	{
	}

	
}
