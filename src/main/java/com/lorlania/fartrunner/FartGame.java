/*
 * libGDX game root holding the shared AdTimer, version string and three fonts used by screens.
 * create builds all fonts once from one TrueType file, scaled to screen width, then opens the
 * SplashScreen; dispose frees the fonts after the base Game cleanup.
 */
package com.lorlania.fartrunner;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.lorlania.fartrunner.screens2.SplashScreen;

public final class FartGame extends Game
{

  public AdTimer adTimer;
  public String version;
  public BitmapFont largeFont;
  public BitmapFont mediumFont;
  public BitmapFont smallFont;

  /**
   * adTrigger gets ad requests through AdTimer; a null trigger turns ads off.
   */
  public FartGame(AdTrigger adTrigger, String version)
  {
    adTimer = new AdTimer(adTrigger);
    this.version = version;
  }

  @Override
  public final void create()
  {
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/ComicRelief.ttf"));
    FreeTypeFontGenerator.FreeTypeFontParameter
            parameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
    // Scale fonts down on screens narrower than 1000 pixels
    float fontRatio = 1f;
    if (Gdx.graphics.getWidth() < 1000)
    {
      // Linear from 0.1 at width 0 up to 1.0 at width 1000: a 500-pixel screen gives 0.5 * 0.9 +
      // 0.1 = 0.55, so the large font is 38 pixels.
      fontRatio = (Gdx.graphics.getWidth() / 1000f) * 0.9f + 0.1f;
    }

    generator.generateData(parameters);

    // Sizes are truncated to int; at ratio 1 they are 70, 40 and 30.
    parameters.size = (int) (70f * fontRatio);
    largeFont = generator.generateFont(parameters);
    largeFont.setColor(Color.WHITE);

    parameters.size = (int) (40f * fontRatio);
    mediumFont = generator.generateFont(parameters);
    mediumFont.setColor(Color.WHITE);

    parameters.size = (int) (30f * fontRatio);
    smallFont = generator.generateFont(parameters);
    // The small font is black, unlike the two white ones.
    smallFont.setColor(Color.BLACK);
    generator.dispose();

    this.setScreen(new SplashScreen(this));
  }

  @Override
  public final void dispose()
  {
    super.dispose();
    largeFont.dispose();
    mediumFont.dispose();
    smallFont.dispose();
  }

  @Override
  public final void render()
  {
    super.render();

  }
}
