/*
 * Checks AdTimer's 30 second gap without waiting: reflection moves the private lastShownTime into
 * the past.
 */
package com.lorlania.fartrunner;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;

public class AdTimerTest {

  @Test
  public void firesAgainOnlyOnceThirtySecondsHavePassed() throws Exception {
    int[] fired = {0};
    AdTimer timer = new AdTimer(() -> fired[0]++);
    timer.maybeShow();
    Field last = AdTimer.class.getDeclaredField("lastShownTime");
    last.setAccessible(true);
    // 29 seconds ago is inside the gap, so the count stays at 1.
    last.setLong(timer, System.currentTimeMillis() - 29000);
    timer.maybeShow();
    assertEquals(1, fired[0]);
    // 30001 ms clears the 30000 ms gap by one millisecond, so the action fires a second time.
    last.setLong(timer, System.currentTimeMillis() - 30001);
    timer.maybeShow();
    assertEquals(2, fired[0]);
    // A timer with a null action must not throw on its first show.
    new AdTimer(null).maybeShow();
  }
}
