/*
 * Supplies the rectangles that TileGrid's rectPool hands out. Pool.obtain reuses freed ones and
 * calls newObject only when none are free.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.utils.Pool;
import com.lorlania.fartrunner.world.entities.MapRectangle;

final class TileRectPool extends Pool<MapRectangle> {
	final TileGrid grid;
	
	TileRectPool(TileGrid tileGrid) {
		grid = tileGrid;
	}

	@Override
	protected final MapRectangle newObject() {
		return new MapRectangle();
	}
}
