/*
 * Passes each ad callback it receives straight to the listener it was built with, along with any
 * error code; the adapter is stored but not read here.
 */
package com.google.a.a.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.c.d;

final class b extends AdListener {

    private final a a;
    private final d b;

    public b(a adapter, d listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public final void a() {
        b.a();
    }

    @Override
    public final void a(int errorCode) {
        b.a(errorCode);
    }

    @Override
    public final void b() {
        // The listener's e() runs before its b() on this callback.
        b.e();
        b.b();
    }

    @Override
    public final void c() {
        b.c();
    }

    @Override
    public final void d() {
        b.d();
    }

}
