/*
 * Shows a fixed completion message over a background image, with one button that leads back to the
 * main menu. init builds the dialog and routes all input to it, render draws the base screen and
 * then the dialog, and dispose hands the screen to a task posted to the application thread.
 */
package com.lorlania.fartrunner.screens;

import com.badlogic.gdx.Gdx;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.ui.stage.MessageStage;
import com.lorlania.fartrunner.ui.BaseScreen;

public final class LevelCompleteScreen extends BaseScreen {
    MessageStage dialog;

    public LevelCompleteScreen(FartGame game) {
        super(game, Assets.backgroundTextures[2]);
        this.init();
    }

    /**
     * Gives code in the same package a way to reach the base dispose, which superDispose keeps
     * private.
     */
    static void callSuperDispose(LevelCompleteScreen screen) {
        screen.superDispose();
    }

    @Override
    public final void init() {
        //completion screen with a button back to the main menu
        String headline = "Great job!", msg = "Whew! You made it back alive...thanks to your awesome gassiness! It's a good thing you like beans.";
        dialog = new MessageStage(Assets.skin, game);
        dialog.buildDialog(headline, msg, "Main Menu", new MainMenuTouchListener(this), null, null);
        Gdx.input.setInputProcessor(dialog);
    }

    @Override
    public final void dispose() {
        // postRunnable runs the task on the application thread at a later frame, not inside this
        // call.
        Gdx.app.postRunnable(new LevelCompleteDisposeTask(this));
    }

    @Override
    public final void render(float multiplier) {
        super.render(multiplier);
        dialog.act(Gdx.graphics.getDeltaTime());
        dialog.draw();
    }

    @Override
    public final void resize(int w, int h) {
        // The true flag recenters the stage camera on the new size.
        dialog.getViewport().update(w, h, true);
    }

    private void superDispose() {
        super.dispose();
    }
}
