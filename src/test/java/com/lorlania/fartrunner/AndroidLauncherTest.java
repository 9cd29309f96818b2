/*
 * Robolectric test that builds AndroidLauncher through its lifecycle and checks the FartGame it
 * starts. It checks the version passed in, that the ad timer's first show leaves the interstitial
 * loaded, that a second show within the gap does not use the ad up, and that trigger then does.
 */
package com.lorlania.fartrunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

  /** Robolectric has no EGL, so libGDX's OpenGL ES 2.0 check answers yes here. */
  @Implements(AndroidGraphics.class)
  public static class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
      return true;
    }
  }

  @Test
  public void onCreateStartsTheGameWhoseAdTimerLoadsThenShowsTheInterstitial() {
    ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    AndroidLauncher launcher = controller.get();
    FartGame game = (FartGame) launcher.getApplicationListener();
    // The Android launcher passes 1.0, where the desktop takes the version from args[0].
    assertEquals("1.0", game.version);

    game.adTimer.maybeShow();
    assertTrue(launcher.interstitialAd.isLoaded());
    // This call comes right after the first one, inside the 30 second gap, so the ad must stay
    // loaded.
    game.adTimer.maybeShow();
    assertTrue(launcher.interstitialAd.isLoaded());
    // trigger uses up the loaded interstitial, so isLoaded turns false.
    launcher.trigger();
    assertFalse(launcher.interstitialAd.isLoaded());

    // Runs the rest of the lifecycle, so the launcher's pause, resume and destroy handling must
    // run without error.
    controller.pause().resume().pause().stop().destroy();
  }
}
