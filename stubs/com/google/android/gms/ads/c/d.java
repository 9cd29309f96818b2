/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. */
package com.google.android.gms.ads.c;

/** A mediation listener that com.google.a.a.a.b forwards to. */
public interface d {
    void a();

    void a(int errorCode);

    void b();

    void c();

    void d();

    void e();
}
