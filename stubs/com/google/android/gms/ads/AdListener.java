/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. */
package com.google.android.gms.ads;

/** The ad callbacks, under the SDK's short names; each does nothing unless overridden. */
public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
