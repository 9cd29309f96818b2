/*
 * Builds an LWJGL3 configuration capped at 60 frames a second and runs FartGame in it; the
 * Lwjgl3Application constructor runs the game loop and returns only when the window closes.
 */
package com.lorlania.fartrunner;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game on the desktop with ads off; args[0] is the version the main menu shows.
 */
public final class DesktopLauncher
{
  public static void main(String[] args)
  {
    Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
    // GameScreen adds gravity once a frame, so it runs at a phone's 60 frames a second.
    configuration.setForegroundFPS(60);
    // With no arguments, args[0] throws before any window opens.
    new Lwjgl3Application(new FartGame(null, args[0]), configuration);
  }
}
