/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. */
package com.google.android.gms.ads;

public final class AdView {
    /**
     * These bodies are empty here; the SDK pauses, resumes and destroys the ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
