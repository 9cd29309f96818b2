/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. */
package com.google.android.gms.ads.c;

/** A mediation listener that com.google.a.a.a.c forwards to. */
public interface f {
    void b(int errorCode);

    void f();

    void g();

    void h();

    void i();
}
