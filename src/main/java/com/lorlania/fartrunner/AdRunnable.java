package com.lorlania.fartrunner;

import com.google.android.gms.ads.AdRequest;

/**
 * Shows the interstitial if it is loaded, otherwise starts loading it.
 */
final class AdRunnable implements Runnable
{
  private final AndroidLauncher launcher;

  AdRunnable(AndroidLauncher launcher)
  {
    this.launcher = launcher;
  }

  @Override
  public final void run()
  {
    // When nothing is loaded yet, this call only starts loading; a later trigger shows it.
    if (launcher.interstitialAd.isLoaded())
    {
      launcher.interstitialAd.show();
    }
    else
    {
      // Listed test devices receive test ads instead of live ones.
      AdRequest adRequest = new AdRequest.Builder()
              .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
              .addTestDevice("9936C14267AA58D62A559533B35AA48A")
              .build();

      //Start loading the ad in the background.
      launcher.interstitialAd.loadAd(adRequest);
    }
  }
}
