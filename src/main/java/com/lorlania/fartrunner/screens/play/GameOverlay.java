/*
 * Builds all of a play screen's overlay stages (HUD, death, finish, start and pause dialogs) and
 * wires their buttons to the listeners in this package, which reach back through screen. The
 * finish dialog's second button depends on whether a next level exists: within the current row,
 * else the first level of the next row.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.world.LevelUtils;
import com.lorlania.fartrunner.world.levels.GridPoint;
import com.lorlania.fartrunner.world.levels.LevelCatalog;
import com.lorlania.fartrunner.game.screens.PlayScreen;
import com.lorlania.fartrunner.ui.stage.HudStage;
import com.lorlania.fartrunner.ui.stage.MessageStage;
import com.lorlania.fartrunner.ui.stage.ResultStage;
import com.lorlania.fartrunner.ui.stage.TutorialStage;

public final class GameOverlay {
	public ResultStage finishDialog;
	public ResultStage deathDialog;
	public TutorialStage startDialog;
	public MessageStage pauseDialog;
	public HudStage hudStage;
	public PlayScreen screen;

	public GameOverlay(PlayScreen screen2) {
		this.screen = screen2;
		
		Skin skin = Assets.skin;
		// Used as the death dialog's second button label, which restarts the same level.
		String btnName = "Restart";
		hudStage = new HudStage(skin, screen2.game);
		deathDialog = new ResultStage(skin,
				"You are dead.",
				"Main Menu", new MainMenuClickListener(this),
				btnName, new RestartClickListener(this),
				screen2.game);
		GridPoint level = screen2.level;
		GridPoint nextLevel = null;

		// Example: at row 1, column 2 of a row with levelCount 3, 2 + 1 < 3 is false, so the next
		// row is tried and nextLevel becomes (2, 0) when row 2 passes LevelUtils.isValidIndex.
		boolean canNext = level.column + 1 < LevelCatalog.get(level.row).levelCount;
		if (canNext) {
			nextLevel = new GridPoint(level.row, level.column + 1);
		} else {
			if (LevelUtils.isValidIndex(level.row + 1)) {
				nextLevel = new GridPoint(level.row + 1, 0); // first level of next area
			}
		}
		// nextLevel stays null only after the last level of the last row. The finish dialog then leads
		// to LevelCompleteScreen.
		boolean hasNextLevel = nextLevel != null;
		String finishedBtnStr = hasNextLevel ? "Continue" : "Now what?";
		ClickListener continueClickListener;
		if (hasNextLevel) {
			continueClickListener = new ContinueClickListener(this, nextLevel);
		} else {
			continueClickListener = new LevelCompleteClickListener(this);
		}
		finishDialog = new ResultStage(skin, "You made it!", "Main Menu",
				new FinishMainMenuClickListener(this), finishedBtnStr, continueClickListener,
				screen2.game);
		startDialog = new TutorialStage(skin, screen2.game);
		// Columns are zero-based, so column 0 is shown as "Level 1".
		startDialog.showMessage("Level " + (screen2.level.column + 1), "Touch anywhere to start");
		pauseDialog = new MessageStage(skin, screen2.game);
		pauseDialog.showMessage("PAUSED", "Touch anywhere to resume");
	}
}
