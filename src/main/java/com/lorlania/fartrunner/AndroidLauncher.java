/*
 * Android entry point: builds the interstitial ad, reads the app version name, then starts libGDX
 * with a FartGame given itself as AdTrigger plus that version. Each trigger call posts an
 * AdRunnable, which shows the interstitial if it is loaded or starts loading it otherwise. The
 * pause, resume and destroy callbacks pass through to adView only when it is non-null.
 */
package com.lorlania.fartrunner;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements AdTrigger
{
  InterstitialAd interstitialAd;

  protected AdView adView;

  @Override
  public final void trigger()
  {
    try
    {
      AdRunnable runnable = new AdRunnable(this);
      // runOnUiThread posts the runnable so the ad work runs on the Android UI thread, whatever
      // thread calls trigger.
      runOnUiThread(runnable);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
    configuration.useAccelerometer = false;
    configuration.useCompass = false;

    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_unit_id_interstitial));
    // Stays empty if the package lookup fails.
    String version = "";
    try
    {
      version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }

    initialize(new FartGame(this, version), configuration);
  }

  @Override
  public void onDestroy()
  {
    if (adView != null)
    {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    if (adView != null)
    {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (adView != null)
    {
      adView.resume();
    }
  }
}
