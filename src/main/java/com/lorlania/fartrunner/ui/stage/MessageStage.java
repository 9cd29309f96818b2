/*
 * Builds a centered dialog stage: a large-font title, a wrapping medium-font message and up to two
 * buttons, laid out in a two-column table. The full constructor builds the dialog right away,
 * while the short one leaves the stage empty until showMessage is called. messageLabel is kept so
 * subclasses can rewrite the text after layout. Each buildDialog call adds a new table to the
 * stage.
 */
package com.lorlania.fartrunner.ui.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.lorlania.fartrunner.FartGame;

public class MessageStage extends Stage {
  Skin skin;
  FartGame fonts;
  Label messageLabel;
  
  public MessageStage(Skin skin, FartGame fonts) {
    this.skin = skin;
    this.fonts = fonts;
  } 

  
  public MessageStage(Skin skin, 
      String message, 
      String button1Text, 
      InputListener button1Listener,
      String button2Text,
      InputListener button2Listener,
      FartGame fonts) {
    this.skin = skin;
    this.fonts = fonts;
    
    // The message argument is passed as the title and the body is null, so with this constructor
    // the text is shown in the large font.
    buildDialog(message, null, button1Text, button1Listener, button2Text, button2Listener);
  }
  
  public void showMessage(String title, String message) {
    // Passes no button texts, so neither button block runs and the dialog has no buttons.
    buildDialog(title, message, null, null, null, null);
  }
  
  public final void buildDialog(String title, 
      String message, 
      String button1Text, 
      InputListener button1Listener,
      String button2Text,
      InputListener button2Listener) {
    /* Main title */
    Label titleLabel = new Label(title, skin);
    Label.LabelStyle lbs = new Label.LabelStyle();
    lbs.font = this.fonts.largeFont;
    titleLabel.setStyle(lbs);
    
    Table t = new Table();
    addActor(t);
    // Uses 80% of the screen width, centered: on a 1000-pixel screen the table is 800 wide at x =
    // 100.
    t.setSize(Gdx.graphics.getWidth() * .8f, Gdx.graphics.getHeight());
    t.setPosition((Gdx.graphics.getWidth()-t.getWidth())/2, 0);
    t.padBottom(20f).padTop(20f);
    
    t.defaults(); 
    t.center();
    // Spans both columns so the title stays centered above a row of two buttons.
    Cell<Label> titleCell = t.add(titleLabel).center();
    titleCell.colspan(2);

    t.row();
    
    Label.LabelStyle ms = new Label.LabelStyle();
    ms.font = this.fonts.mediumFont;

    /* Optional message label */
    this.messageLabel = new Label(message, skin);
    this.messageLabel.setStyle(ms);
    this.messageLabel.setAlignment(Align.center);
    this.messageLabel.setWrap(true);
    
    // Giving the cell the table's width makes the wrapping label break lines at the dialog width.
    Cell<Label> messageCell = t.add(this.messageLabel)
         .width(t.getWidth())
         .center(); 
    messageCell.colspan(2);

    // These row settings apply to the cells added after this call, the button row, so its buttons
    // are padded and stretched across the spare width.
    t.row().padLeft(40f).padRight(40f)
        .padTop(50f)
        .fill().expandX();
    
    Color color = new Color(.7f, .7f, .7f, .85f);
     
    // A lone button spans both columns to fill the row; when both are given, each takes one
    // column.
    if (button1Text != null) {
      TextButton button1 = new TextButton(button1Text, skin, "default");
      button1.getLabel().setStyle(ms);       
      
      button1.setColor(color);
      button1.addListener(button1Listener);
      button1.setHeight(100);
      button1.setWidth(t.getWidth());

      Cell<TextButton> button1Cell = t.add(button1);
      
      if (button2Text == null) {
        button1Cell.colspan(2);
      }
    }
    
    if (button2Text != null) {
      TextButton button2 = new TextButton(button2Text, skin, "default");
      button2.getLabel().setStyle(ms);       
 
      button2.setColor(color);
      button2.addListener(button2Listener);
      button2.setHeight(100);
      button2.setWidth(t.getWidth());
      
      Cell<TextButton> button2Cell = t.add(button2);
      
      if (button1Text == null) {
        button2Cell.colspan(2);
      }
    }
    
  }
}
