/*
 * Turns the cells of a tiled map's layers into pooled 1x1 rectangles in tile coordinates and tests
 * a caller's rectangle against them. Each find method has collectRects fill that layer's hit array
 * for an inclusive cell range. It then returns the first match in row-by-row order, or null. Every
 * rectangle handed out is also kept in allRects, so a result stays valid only until freeRects
 * returns them all to rectPool.
 */
package com.lorlania.fartrunner.screens.play;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.lorlania.fartrunner.world.entities.MapRectangle;

import java.util.Iterator;

public final class TileGrid {
	public Pool<MapRectangle> rectPool = new TileRectPool(this);
	public TiledMapTileLayer pickupLayerCopy;
	/**
	 * Both dimensions stay -1 only until the constructor reads them from the map.
	 */
	public int width = -1;
	public int height = -1;
	public TiledMap map;
	
	private Array<MapRectangle> allRects = new Array<MapRectangle>();
	private Array<MapRectangle> layer0Hits = new Array<MapRectangle>();
	private Array<MapRectangle> layer1Hits = new Array<MapRectangle>();
	private Array<MapRectangle> layer4Hits = new Array<MapRectangle>();
	private Array<MapRectangle> layer5Hits = new Array<MapRectangle>();

	public TileGrid(TiledMap tiledMap) {
		this.map = tiledMap;
		// The map must carry integer "width" and "height" properties; a missing or non-integer
		// value makes the unboxing cast throw.
		this.width = (int) tiledMap.getProperties().get("width");
		this.height = (int) tiledMap.getProperties().get("height");
		copyPickupLayer();
	}
	
	private void copyPickupLayer() {
		// pickupLayerCopy copies layer 5's cells. The find methods read layers from the map
		// directly, not from this copy.
		TiledMapTileLayer pickupLayer = (TiledMapTileLayer) map.getLayers().get(5);
		pickupLayerCopy = new TiledMapTileLayer(pickupLayer.getWidth(), pickupLayer.getHeight(),
				(int) pickupLayer.getTileWidth(), (int) pickupLayer.getTileHeight());
	    for (int i = 0; i < pickupLayer.getWidth(); i++) {
	        for (int j = 0; j < pickupLayer.getHeight(); j++) {
	        	Cell cell = pickupLayer.getCell(i, j);
	            pickupLayerCopy.setCell(i, j, cell);
	        }
	    }
	}


	public final MapRectangle findHitOnLayer0(Rectangle myRect, int x, int y, int xMax, int yMax) {
		collectRects(x, y, xMax, yMax, layer0Hits, 0);
        for (Iterator<MapRectangle> iterator = layer0Hits.iterator(); iterator.hasNext();)
        {
        	MapRectangle tile = iterator.next();
		    // Rectangle.overlaps uses strict comparisons, so a rectangle that only touches a cell
		    // edge is not a hit.
		    if (myRect.overlaps(tile)) {
	    		return tile;
		    }
        }
	    return null;
	}
	
	public final MapRectangle findOverlapOnLayer1(MapRectangle me, int x, int y, int xMax, int yMax) {
		collectRects(x, y, xMax, yMax, layer1Hits, 1);
        for (Iterator<MapRectangle> iterator = layer1Hits.iterator(); iterator.hasNext();)
        {
        	MapRectangle tile = iterator.next();

    	    // rectangle intersection
    	    // the smallest x2 minus the largest x1
    	    float overlapLeft = Math.max(tile.getX(), me.getX());
    	    float overlapRight = Math.min(tile.getX() + tile.getWidth(), me.getX() + me.getWidth());
    	    float width = overlapRight - overlapLeft;
    	    // x coords don't overlap
    	    if (width <= 0) {
    		    continue;
    	    }
    	    // repeat for y coords
    	    float overlapDown = Math.max(tile.getY(), me.getY());
    	    float overlapUp = Math.min(tile.getY() + tile.getHeight(), me.getY() + me.getHeight());
    	    float height = overlapUp - overlapDown;
    	    if (height <= 0) {
    		    continue;
    	    }
    	    float overlapArea = width * height;
    	    // A minimum area of 0.015 tile units ignores slight corner contact. Example: me at
    	    // (0.1, 0.1) sized 1x1 against the tile at (1, 1) gives width 0.1 and height 0.1. The
    	    // area is 0.01, so the tile is skipped. The negated test also skips a NaN area.
    	    if (!(overlapArea >= 0.015f)) {
    		    continue;
    	    }
    	    // If we got this far, the rectangles overlap on both axis
    	    return tile;
        }
	    return null;
	}
	
	public final void freeRects() {
		// Every rectangle from every layer's hit array is released here, so all earlier find
		// results must no longer be in use.
		rectPool.freeAll(allRects);
		allRects.clear();
	}

	/**
	 * The array passed as pool is the output: it is cleared and refilled with one rectangle per
	 * non-null cell. Rows run from y to yMax and columns from x to xMax, both inclusive.
	 * Rectangles left from an earlier call are not freed here; they stay in allRects until
	 * freeRects.
	 */
	public final void collectRects(int x, int y, int xMax, int yMax, Array pool, int layer) {
		
		TiledMapTileLayer collisionLayer = (TiledMapTileLayer) map.getLayers().get(layer);
	    pool.clear();
	    for (int i = y; i <= yMax; i++) {
	    	for (int j = x; j <= xMax; j++) {
		        Cell cell = collisionLayer.getCell(j, i);
		        if (cell == null) {
		        	continue;
		        }
		
		        MapRectangle pooledTileRect = obtainRect();
		        pooledTileRect.clear();

		        TiledMapTile cellTile = cell.getTile();
		        if (cellTile != null) {
		        	pooledTileRect.properties = cellTile.getProperties();
		        }
		        // Cell (j, i) becomes a 1x1 rectangle at that tile position, so callers must pass
		        // rectangles in tile units as well.
		        pooledTileRect.set(j, i, 1f, 1f);
		        pool.add(pooledTileRect);
		    }
	    }
	}

	public final MapRectangle obtainRect() {
		// Registering each obtained rectangle in allRects is what lets freeRects return it to the
		// pool later.
		MapRectangle obtained = rectPool.obtain();
		allRects.add(obtained);
		return obtained;
	}

	public final MapRectangle findHitOnLayer4(Rectangle myRect, int x,
			int y, int xMax, int yMax) {
		collectRects(x, y, xMax, yMax, layer4Hits, 4);
        for (Iterator<MapRectangle> iterator = layer4Hits.iterator(); iterator.hasNext();)
        {
        	MapRectangle	item = iterator.next();
		    if (myRect.overlaps(item)) {
		    	return item;
		    }
        }
	    return null;
	}
	
	public final MapRectangle findHitOnLayer5(Rectangle myRect, int x, int y, int xMax, int yMax) {
		collectRects(x, y, xMax, yMax, layer5Hits, 5);
        for (Iterator<MapRectangle> iterator = layer5Hits.iterator(); iterator.hasNext();)
        {
        	MapRectangle tile = iterator.next();
		    if (myRect.overlaps(tile)) {
	    		return tile;
		    }
        }
	    return null;
	}
}
