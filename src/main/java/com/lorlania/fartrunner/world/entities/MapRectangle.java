/*
 * Rectangle carrying optional map properties; getProperty returns null when none are attached.
 */
package com.lorlania.fartrunner.world.entities;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.math.Rectangle;

public final class MapRectangle extends Rectangle
{
  public MapProperties properties;

  public final Object getProperty(String propName)
  {
    if (properties == null)
    {
      return null;
    }
    else
    {
      return this.properties.get(propName);
    }
  }

  /**
   * Sets x, y, width and height all to -1.
   */
  public final void clear()
  {
    set(-1, -1, -1, -1);
  }
}
