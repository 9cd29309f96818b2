/*
 * Rate-limits an AdTrigger: maybeShow fires it only when more than the interval has passed since
 * the last firing.
 */
package com.lorlania.fartrunner;

/**
 * Fires the ad trigger at most once per interval.
 */
public final class AdTimer {

    private long intervalMillis;

    /**
     * Starting at 0 lets the first maybeShow call fire at once.
     */
    private long lastShownTime = 0;

    private AdTrigger listener;


    public AdTimer(AdTrigger listener) {
        this.listener = listener;
        intervalMillis = 30000;

    }

    public final void maybeShow() {
        if (listener != null) {
            if (System.currentTimeMillis() - lastShownTime > intervalMillis) {
                listener.trigger();
                lastShownTime = System.currentTimeMillis();
            }
        }
    }
}
