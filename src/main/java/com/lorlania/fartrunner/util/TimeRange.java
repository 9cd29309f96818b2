/*
 * Holds a start and end time in milliseconds, both starting at -1.
 */
package com.lorlania.fartrunner.util;

public final class TimeRange {
	public long startMillis = -1;
	public long endMillis = -1;
}
