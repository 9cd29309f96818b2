/*
 * Shows one world's levels as a grid of buttons under a header with previous and next world
 * arrows. Saved preferences decide which levels show a time, which can be played and which are
 * locked, and whether the next world can be opened. Listener classes hold the screen as owner and
 * call back into its game, worldIndex, loadWorld and dispose. Disposal is always posted as a
 * runnable, so the stage outlives the listener call that asked for it.
 */
package com.lorlania.fartrunner.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.world.LevelUtils;
import com.lorlania.fartrunner.world.levels.LevelCatalog;
import com.lorlania.fartrunner.world.levels.LevelInfo;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.Settings;
import com.lorlania.fartrunner.ui.BaseScreen;
import com.lorlania.fartrunner.ui.ScaledTextButton;

public final class LevelChooserScreen extends BaseScreen
{
	/**
	 * Index of the shown world. The world arrows read it to load the neighbouring world, and level
	 * buttons read it to build the level's grid point.
	 */
	public int worldIndex = 0;
	
	Stage stage;
	
	public LevelChooserScreen(FartGame g, int worldIdx)
	{			
		// worldIdx indexes the background texture array, so it must be a valid array index before
		// anything else runs.
		super(g, Assets.backgroundTextures[worldIdx], Color.BLACK, .4f);
		worldIndex = worldIdx;
		init();
		System.out.println("level chooser for world " + worldIndex);
	}
	
	@Override
	public void init()
	{
		stage = new Stage();
		// The stage takes over all input, so the back key and button listeners below receive
		// events.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new BackKeyListener(this));
		
		float buttonHeight = 10f;
		final Skin skin = Assets.skin;
		final LevelInfo li = LevelCatalog.get(worldIndex);
		
		// Create a table that fills the screen.
		Table headerTable = new Table();
		stage.addActor(headerTable);
		headerTable.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		headerTable.setPosition(0, 0);
		headerTable.padBottom(20).padTop(20);
		headerTable.padLeft(20).padRight(20);
		headerTable.defaults().spaceBottom(0);
		
		final Color disabledColor = new Color(.7f, .7f, .7f, .3f);
		final Color activeColor = new Color(.7f, .7f, .7f, .7f);
		
		ScaledTextButton prevButton = new ScaledTextButton( " < ", skin, "default");
		// The previous arrow is live only when worldIndex - 1 is a valid world. For world 0 that
		// is index -1, so the arrow is greyed out and gets no listener.
		if (!LevelUtils.isValidIndex(worldIndex - 1  ))
		{
			prevButton.setColor(disabledColor);
			prevButton.setDisabled(true);
		}
		else
		{
			prevButton.setColor(activeColor);
			prevButton.addListener(new PreviousWorldListener(this));
		}
		
		ScaledTextButton nextButton = new ScaledTextButton( " > ", skin, "default");
		if (LevelUtils.isValidIndex((worldIndex + 1) ) )
		{
			int checkWorldIndex = worldIndex + 1;
			Preferences prefs = Gdx.app.getPreferences("lorlania_rocketrunner"); 
			// A missing lock key defaults to true, so a world with no saved flag is treated as
			// locked and the next arrow stays disabled.
			boolean wlocked = prefs.getBoolean(Settings.lockedWorldKey(checkWorldIndex), true);
			if (!wlocked)
			{
				nextButton.setColor(activeColor);
				nextButton.addListener(new NextWorldListener(this));
			}
			else
			{
				nextButton.setColor(disabledColor);
				nextButton.setDisabled(true);
			}
		}
		else
		{
			nextButton.setColor(disabledColor);
			nextButton.setDisabled(true);
		}
		
		Label worldNameLabel = new Label(li.title, skin);
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = game.largeFont;
		worldNameLabel.setStyle(style);
		
		
		headerTable.row().expandX();
		headerTable.add(prevButton).left();
		headerTable.add(worldNameLabel);
		headerTable.add(nextButton).right();
		headerTable.top();
				
		// TABLE FOR BUTTON GRID
		Table table = new Table();
		stage.addActor(table);
		// The grid takes 80% of the screen width and the height left below the world title, and is
		// centred horizontally by the next line.
		table.setSize(0.8f*Gdx.graphics.getWidth(), Gdx.graphics.getHeight()-worldNameLabel.getHeight());
		table.setPosition((Gdx.graphics.getWidth() - table.getWidth()) / 2, 0);
		table.padBottom(buttonHeight*2).padTop(buttonHeight*2);
		table.defaults().spaceBottom(0);
		table.center();
		
		
		final int cols = 3;
		final int rows = li.levelCount/cols;
		// Integer division by 3 columns: 9 levels give 3 rows, and each square button side is the
		// table height divided by 3.
		final float bs = table.getHeight()/rows;
		
		int minLevel = 0;
	    int maxLevel = 0 + li.levelCount;			
	    int minWorld = worldIndex;		    
	    int maxWorld = worldIndex;
	    
	    final Preferences prefs = Gdx.app.getPreferences("lorlania_rocketrunner");
	    // Holds one saved time per level, -1 when none is stored. Each inner array has levelCount
	    // + 1 entries, but the button loop reads only the first levelCount.
	    long s[][] = new long [maxWorld-minWorld+1][maxLevel-minLevel+1];
	    for (int w = 0; w < (maxWorld-minWorld+1); w++)
	    {
	   	    for (int i = 0; i < (maxLevel-minLevel+1); i++)
	   	    {	   		    
	   		    int chooseWorld = w+minWorld;
	   		    int chooseLevel = i+minLevel;
	   		    String chooseWorldLevelKey = Settings.levelKey(chooseWorld, chooseLevel);
	   		    s[w][i] = prefs.getLong(chooseWorldLevelKey, -1);   		    	
	   	    }	   	    	
	    }
		
		table.row().fill().expandX().expandY().pad(15);
		
				
		Label.LabelStyle style1 = new Label.LabelStyle();
		style1.font = game.mediumFont;
		
		for (int i = 0 ; i < li.levelCount; i++)
		{		
			final TextButton b =  new TextButton(" Level " + (i+1) + " \n ", skin, "default"); 
			b.getLabel().setStyle(style1);
			b.setName("" + i);
			b.setWidth(bs);
			b.setHeight(bs);
			boolean locked = false;
			// A stored value of 0 or more means the level has a saved time. The value is divided
			// by 1000 and shown with an "s", so 12345 shows as 12.345s.
			if (s[0][i] >= 0)
			{
				b.setColor(0, 1, .45f, .70f);
				b.getLabel().setText("" + b.getLabel().getText() + "" + (s[0][i]/1000f) + "s");					
			}
			else
			{
				// A level with no time is playable only if it is the first level or the level
				// before it has a time. Otherwise it is disabled and gets no click listener.
				if (i == 0 || (i > 0 && s[0][i-1] >= 0))
				{
					b.setColor(0, .55f, 1, .85f);
					b.getLabel().setText(b.getLabel().getText() + "PLAY");
				}
				else
				{
					locked = true;
					b.setColor(.6f, .6f, .6f , .5f);
					b.setDisabled(true);
					b.getLabel().setText(b.getLabel().getText() + "LOCKED");
				}
			}
				
			if (!locked)
				b.addListener(new LevelButtonListener(this));
			
			table.add(b);
			// Starts a new row after every third button, matching the 3 columns used to size the
			// buttons.
			if ( (i+1) % 3 == 0)
				table.row().fill().expandX().expandY().pad(15);
		}
		

	}
	
	public void loadWorld(int w)
	{
		System.out.println("loading world: " + w);
		// The new chooser's constructor sets itself as input processor before this screen's
		// cleanup is posted.
		game.setScreen(new LevelChooserScreen(game, w));
		dispose();
	}
	
	void disposeBase()
	{
		super.dispose();
	}
	
	public void dispose()
	{
		// Frees nothing now. The runnable runs later, so a listener calling dispose from inside
		// stage input handling does not destroy the stage under itself.
		Gdx.app.postRunnable(new LevelChooserDisposeRunnable(this));
	}
	
	public void render(float dt)
	{		
		super.render(dt);		
		
		// Advances the stage with the frame delta from Gdx.graphics, not the dt passed in.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();	
	}
	

	public void resize(int width, int height)
	{		
		// Passing true centres the camera, so the layout stays anchored at the bottom-left after a
		// resize.
		stage.getViewport().update(width, height, true);
	}
}
