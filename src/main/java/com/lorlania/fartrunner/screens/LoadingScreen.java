/*
 * Shows a centred "Loading..." label over the level's background while the map for a row/column
 * level loads, then switches to a GameScreen for that level. The constructor runs init, which
 * starts the map load and queues a fade-in. The last step of that fade sets ready through
 * ReadyFlagTask. Each render draws the stage and polls the loader, and the switch happens only
 * once loading reports done and the fade has finished.
 */
package com.lorlania.fartrunner.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.ui.BaseScreen;
import com.lorlania.fartrunner.world.levels.GridPoint;

public final class LoadingScreen extends BaseScreen {
	Stage stage;
	/**
	 * Set to true only by ReadyFlagTask when the 0.2 s fade-in ends, so render cannot leave this
	 * screen before the label has fully appeared.
	 */
	public boolean ready = false;
	GridPoint level;
	
	public LoadingScreen(FartGame game, GridPoint level) {
		super(game, Assets.backgroundTextures[level.row],
				Color.BLACK, 0.2f);
		this.level = level;
		init();
	}

	@Override
	public final void hide() { }
	
	@Override
	public final void init() {
		Assets.loadMap(level.row, level.column);
		stage = new Stage();
		Label title = new Label("Loading...", Assets.skin);
		LabelStyle titleStyle = new LabelStyle();
		titleStyle.font = game.largeFont;
		title.setStyle(titleStyle);
		title.setColor(Color.WHITE);
		title.setAlignment(Align.center);
		title.setPosition(Gdx.graphics.getWidth() * 0.5f,
				Gdx.graphics.getHeight() * 0.5f, Align.center);
		stage.addActor(title);
		
		// The alpha(0) step hides the stage at once, so the first frame does not show the label at
		// full opacity before the fade starts.
		stage.addAction(Actions.sequence(
				Actions.alpha(0), 
				Actions.fadeIn(0.2f), 
				Actions.run(new ReadyFlagTask(this))));
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		stage.act();
		stage.draw();
		
		// Assets.updateLoading is evaluated first so it is polled on every frame, including during
		// the fade; testing ready first would stop all polling until the fade ended.
		if(Assets.updateLoading() && ready) {
			game.setScreen(new GameScreen(game, level));
			dispose();
		}
	}

	@Override
	public final void resize(int width, int height) { }

	@Override
	public final void pause() { }

	@Override
	public final void resume() { }

	
	@Override
	public final void show() { }

	@Override
	public final void dispose() {
		// Disposal of the base and the stage is posted to a later frame, because dispose is called
		// from inside render.
		super.dispose();
		Gdx.app.postRunnable(new StageDisposeTask(this));
	}
}
