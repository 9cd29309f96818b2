/*
 * Unit tests for TileGrid on a hand-built map of ten by twelve tiles, with six layers of 64-pixel
 * tiles, an empty cell on layer 1 at (3, 2) and a refuel pickup on layer 5 at (4, 2). They check
 * how far a box must overlap a layer 1 tile to count, that a pickup hit carries its tile's
 * properties, and that freeRects returns every pooled rectangle.
 */
package com.lorlania.fartrunner.screens.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.math.Rectangle;
import com.lorlania.fartrunner.world.entities.MapRectangle;
import org.junit.Test;

public class TileGridTest {
  final TileGrid grid;

  public TileGridTest() {
    TiledMap map = new TiledMap();
    map.getProperties().put("width", 10);
    map.getProperties().put("height", 12);
    for (int i = 0; i < 6; i++) {
      map.getLayers().add(new TiledMapTileLayer(10, 12, 64, 64));
    }
    StaticTiledMapTile pickup = new StaticTiledMapTile(new TextureRegion());
    pickup.getProperties().put("function", "refuel");
    // A cell with no tile still counts as filled on layer 1, as the overlap test below finds it.
    layer(map, 1).setCell(3, 2, new Cell());
    layer(map, 5).setCell(4, 2, new Cell().setTile(pickup));
    grid = new TileGrid(map);
  }

  static TiledMapTileLayer layer(TiledMap map, int index) {
    return (TiledMapTileLayer) map.getLayers().get(index);
  }

  @Test
  public void deadlyTilesCountFromAnOverlapOf0015() {
    MapRectangle graze = new MapRectangle();
    // With 0.1 of its width inside column 3, a height of 0.1 gives an overlap area of 0.01 and no
    // hit, while 0.2 gives 0.02 and the tile at x 3.
    graze.set(2.9f, 2f, .2f, .1f);
    assertNull(grid.findOverlapOnLayer1(graze, 2, 2, 3, 2));
    graze.height = .2f;
    assertEquals(3f, grid.findOverlapOnLayer1(graze, 2, 2, 3, 2).x, 0f);
  }

  @Test
  public void pickupsCarryTheirTileFunction() {
    // The box runs from x 3.8 to about 4.24 and reaches into column 4, where the pickup lies; the
    // box from 3 to about 3.44 below stays in column 3 and finds nothing.
    MapRectangle hit = grid.findHitOnLayer5(new Rectangle(3.8f, 2f, .4375f, .8f), 3, 2, 4, 2);
    assertEquals("refuel", hit.getProperty("function"));
    assertNull(grid.findHitOnLayer5(new Rectangle(3f, 2f, .4375f, .8f), 3, 2, 3, 2));
  }

  @Test
  public void freeRectsHandsEveryRectangleBackToThePool() {
    // One rectangle from obtainRect and one from the pickup hit stay in use until freeRects, which
    // leaves 2 free; two obtains take both out again, and freeRects restores 2.
    grid.obtainRect();
    grid.findHitOnLayer5(new Rectangle(3.8f, 2f, .4375f, .8f), 3, 2, 4, 2);
    grid.freeRects();
    assertEquals(2, grid.rectPool.getFree());
    grid.obtainRect();
    grid.obtainRect();
    assertEquals(0, grid.rectPool.getFree());
    grid.freeRects();
    assertEquals(2, grid.rectPool.getFree());
  }
}
