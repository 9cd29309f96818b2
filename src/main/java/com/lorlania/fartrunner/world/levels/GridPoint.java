/*
 * Mutable row and column pair for addressing a grid cell.
 */
package com.lorlania.fartrunner.world.levels;

public final class GridPoint
{
  public int row;
  public int column;

  public GridPoint(int row, int column)
  {
    this.row = row;
    this.column = column;
  }
}
