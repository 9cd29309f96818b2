/*
 * Shows a run's results in the MessageStage dialog layout, rewriting the message label with the
 * distance and time after the stage is built.
 */
package com.lorlania.fartrunner.ui.stage;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.lorlania.fartrunner.FartGame;

public final class ResultStage extends MessageStage {
  
  public ResultStage(Skin skin, 
      String message, 
      String button1Text, 
      InputListener button1Listener,
      String button2Text,
      InputListener button2Listener,
      FartGame fonts) {
    super(skin, message, button1Text, button1Listener, button2Text, button2Listener, fonts);
  }

  public final void updateResult(float dist, float time, boolean isHighscore) {
    // Truncates toward zero to three decimals: 12.34567 becomes 12345, then 12.345.
    float distance = (int)(1000.0f * dist) / 1000.0f;
    String resultsText = "Distance: " + distance + "m\n" + 
        "Time: " + time/1000.0f + "s";
    if (isHighscore) {
      resultsText += "\n" + "New high score!";
    }
    this.messageLabel.setText(resultsText);
    // Invalidate so the table lays out again for the new text height.
    this.messageLabel.invalidate();
  }
}
