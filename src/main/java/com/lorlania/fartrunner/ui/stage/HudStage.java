/*
 * Builds a heads-up display once, at construction: a full-screen table anchored to the top left
 * with a gas row and a time row. The gas bar and time label are public so game code can update
 * them while playing, and the caption labels never change. Fonts come from the FartGame passed in,
 * and all text is drawn in mid grey.
 */
package com.lorlania.fartrunner.ui.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.lorlania.fartrunner.FartGame;

public final class HudStage extends Stage {
  Skin skin;
  public ProgressBar gasBar;
  public Label timeLabel;
  
  public HudStage(Skin skin, FartGame fonts) {
    this.skin = skin;
    
    // build HUD elements
    Table t = new Table(); 
    // Sized to the whole screen so the top-left anchor is the screen's top-left corner; the size
    // is read only at construction.
    t.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    t.setPosition(0, 0);
    t.padBottom(20f).padTop(20f).padLeft(20f);
    t.defaults().spaceBottom(0);
    t.top().left();

    
    Color hudFontColor = new Color(.5f,.5f,.5f, 1f); 
    Label.LabelStyle s = new Label.LabelStyle();
    s.font = fonts.smallFont;
    
    Label gasLabel = new Label("Gas: ", skin);    
    // Swaps in a style holding only the small font, which replaces the skin's label style.
    gasLabel.setStyle(s);
    gasLabel.setColor(hudFontColor);
    gasLabel.pack();
    
    // Ranges from 0 to 80 in steps of 1, and starts at 80 so the bar begins full.
    gasBar = new ProgressBar(0, 80, 1, false, skin);
    gasBar.setValue(80);

    Label timeCaptionLabel = new Label("Time: ", skin);
    timeCaptionLabel.setStyle(s);
    timeCaptionLabel.setColor(hudFontColor);
    
    timeLabel = new Label("0.0", skin);
    timeLabel.setStyle(s);
    timeLabel.setColor(hudFontColor); 
    
    t.add(gasLabel);
    t.add(gasBar);
    t.row();
    t.add(timeCaptionLabel);
    // Left-aligned so the changing text stays flush with the caption as its width changes.
    t.add(timeLabel).left();   
    
    addActor(t);
  }
}
