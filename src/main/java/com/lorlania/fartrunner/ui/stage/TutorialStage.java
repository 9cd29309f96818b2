/*
 * Shows the tutorial: MessageStage draws the usual title and message dialog, then a second table
 * fills the bottom half of the screen with control hints. The left column says to hold to rocket
 * forward and the right says to tap to jump, matching the sides of the screen. The stage stays
 * empty until showMessage is called.
 */
package com.lorlania.fartrunner.ui.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.lorlania.fartrunner.FartGame;

public final class TutorialStage extends MessageStage {
  
  public TutorialStage(Skin skin, FartGame fonts) {
    super(skin, fonts);
  }
  
  @Override
  public final void showMessage(String title, String message) {
    // Builds the dialog first, so the hint table is added afterwards and drawn on top of it.
    super.showMessage(title, message);
    
    Table t = new Table();
    // Half the screen height starting at y = 0, which covers the bottom half.
    t.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/2);
    t.setPosition(0, 0);
    t.padBottom(30f).padTop(30f).padLeft(20f).padRight(20f);
    t.defaults().spaceBottom(0);
    t.center().bottom();

    Label.LabelStyle ls = new Label.LabelStyle();
    ls.font = this.fonts.mediumFont;
    
    // These row settings apply only to the cells added in this row.
    t.row().expandX().center();
    Label holdLabel = new Label("HOLD HERE", skin);    
    holdLabel.setStyle(ls);
    holdLabel.pack();
    holdLabel.setPosition(0, 0);
    
    Label tapLabel = new Label("TAP HERE", skin);    
    tapLabel.setStyle(ls);
    tapLabel.pack();
    
    // expandX on both cells splits the spare width, pushing the two labels to opposite edges.
    t.add(holdLabel).left().expandX();
    t.add(tapLabel).align(Align.right).expandX();
    
    t.row().expandX().center();
    Label rocketLabel = new Label("to rocket forward", skin);    
    rocketLabel.setStyle(ls);
    rocketLabel.pack();
    rocketLabel.setPosition(0, 0);
    
    Label jumpLabel = new Label("to jump + double-jump", skin);    
    jumpLabel.setStyle(ls);
    jumpLabel.pack();
    
    t.add(rocketLabel).left().expandX();
    t.add(jumpLabel).right().expandX();   
    
    this.addActor(t);
  }
}
