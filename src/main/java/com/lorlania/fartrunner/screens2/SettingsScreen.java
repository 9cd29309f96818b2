/*
 * Shows the settings page: a centred title, a sound checkbox and a back button. It catches the
 * back key so it returns to the main menu rather than leaving the app. The checkbox and back
 * controls act through listener classes that hold this screen as owner. Disposal is posted as a
 * runnable, so the stage survives the listener call that asks for it.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.Settings;
import com.lorlania.fartrunner.ui.BaseScreen;

public final class SettingsScreen extends BaseScreen
{
	Stage stage;
	
	public SettingsScreen(FartGame g)
	{	
		// Always uses background texture index 2, so the array must hold at least three entries.
		super(g, Assets.backgroundTextures[2]);
		init();
	}
	
	@Override
	public void init()
	{
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		
		Gdx.input.setCatchBackKey(true);
		// With back-key catching on, this listener receives the back key and returns to a new main
		// menu.
		stage.addListener(new SettingsBackKeyListener(this));
		
		float buttonHeight = 10f;
		final Skin skin = Assets.skin;
		
		Label.LabelStyle style1 = new Label.LabelStyle();
		style1.font = game.largeFont;

		
		Label nameLabel = new Label("Settings", skin);
		nameLabel.setStyle(style1);
		nameLabel.pack();
		// Packing first gives the label its real size, so it can be centred horizontally 20 px
		// below the top edge.
		nameLabel.setPosition( (Gdx.graphics.getWidth() - nameLabel.getWidth()) / 2, Gdx.graphics.getHeight()-nameLabel.getHeight()-20);
		stage.addActor(nameLabel);
		
		
		Table table = new Table();
		stage.addActor(table);
		
		// The table spans 80% of the width and the height below the title, centred by the next
		// line.
		table.setSize(Gdx.graphics.getWidth()*.8f, Gdx.graphics.getHeight()-nameLabel.getHeight());
		table.setPosition((Gdx.graphics.getWidth()-table.getWidth())/2, 0);
		table.padBottom(20).padTop(20);
		table.defaults().spaceBottom(0);
		table.center();
		
		
		
		
		table.row().fill().expand().padTop(20);
		
		
		CheckBox soundBox = new CheckBox(" Sound enabled", skin);
		Label.LabelStyle stylel = new Label.LabelStyle();
		stylel.font = game.mediumFont;
		soundBox.getLabel().setStyle(stylel);
		// The box starts in the saved sound state. Clicks are saved by SoundCheckListener.
		soundBox.setChecked(Settings.isSoundEnabled());
		soundBox.addListener(new SoundCheckListener(this, soundBox));
		
		soundBox.getLabel().getHeight();
		
		final TextButton b1 = new TextButton("Back", skin);
		b1.getLabel().setStyle(stylel);
		b1.setColor(.7f, .7f, .7f, .85f);
		b1.addListener(new SettingsBackButtonListener(this));
		table.add(soundBox);
		// The second row holds the back button, with larger padding below it than above, and 50 px
		// of side padding.
		table.row().fill().padTop(buttonHeight*2).padBottom(buttonHeight*5).padLeft(50f).padRight(50f);
		table.add(b1).bottom();
	}
	
	
	void disposeBase()
	{
		super.dispose();
	}
	
	public void dispose()
	{
		// Deferred so the stage is not freed while one of its listeners is still running.
		Gdx.app.postRunnable(new SettingsDisposeRunnable(this));
	}
	
	public void render(float dt)
	{		
		super.render(dt);	
		
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();	
	}
	

	public void resize(int width, int height)
	{		
		stage.getViewport().update(width, height, true);
	}
}
