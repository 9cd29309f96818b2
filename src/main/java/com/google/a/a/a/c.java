/*
 * Passes each ad callback on to the listener it was built with, mapping a, b, c and d to f, g, h
 * and i, and the error-code variant to b(int).
 */
package com.google.a.a.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.c.f;

final class c extends AdListener {

    private final a a;
    private final f b;

    public c(a adapter, f listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public final void a() {
        b.f();
    }

    @Override
    public final void a(int errorCode) {
        b.b(errorCode);
    }

    @Override
    public final void b() {
        b.g();
    }

    @Override
    public final void c() {
        b.h();
    }

    @Override
    public final void d() {
        b.i();
    }

}
