/*
 * Holds static, shared caches over one libGDX AssetManager, loading in two phases. The load
 * methods only queue paths, updateLoading is then polled until it returns true, and only after
 * that do cacheTextures and cacheSkin pull the finished objects into the static fields. Maps are
 * handled one at a time by world and level, and all four map methods use the same path builder.
 * clearAll disposes everything held by the manager and nulls the caches, so the next cache call
 * fetches fresh objects.
 */
package com.lorlania.fartrunner.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.lorlania.fartrunner.world.levels.LevelCatalog;
import com.lorlania.fartrunner.assets.sound.SoundManager;

/* Assets - contains resource caches */
public final class Assets {
  // Asset manager
  public static AssetManager manager = new AssetManager();      
  
  // Skin
  public static Skin skin = null;
  
  // Textures
  public static Texture playerTexture = null;
  /**
   * Each index below LevelCatalog.count() gets one entry, filled by cacheTextures from the
   * matching numbered file.
   */
  public static Texture[] backgroundTextures = null;
  public static Texture[] creeperTextures = null;
 
  // Sounds
  public static Sound[] sounds = null; 
  
  /* Queue the textures for loading; cacheTextures() fetches them later. */ 
  public static void loadTextures() {
    // The manager keys assets by path, so this string must match the one fetched in cacheTextures.
    manager.load("player_anim.png", Texture.class);
    
    // load all background & creeper textures
    for (int i=0; i<=2; ++i) {
      manager.load("backgrounds/background" + i + ".png", Texture.class);
      manager.load("creeper/creeper" + i + ".png", Texture.class);
    }
  }
  
  public static void loadSounds() {
    // load sounds
    for (int i=0; i<SoundManager.entries.length; ++i) {
      manager.load(SoundManager.entries[i].path, Sound.class);
    }
  }
  
  public static void loadSkin() {
    manager.load("data/uiskin.json", Skin.class);
  }

  public static void cacheSkin() {
    // The null guard makes repeat calls cheap; clearAll resets it so a fresh skin is fetched after
    // a reload.
    if (Assets.skin == null) {
      Assets.skin = manager.get("data/uiskin.json", Skin.class);
    }
  }

  /* Queue a map for loading. */
  public static void loadMap(int worldId, int levelId) {
    // Registers a TMX loader that resolves internal files before queuing, and replaces the
    // TiledMap loader again on every call.
    manager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
    
    // For example, world 1 level 3 queues "maps/world1/level3.tmx".
    manager.load(mapPath(worldId, levelId), TiledMap.class);
  }
  
  public static TiledMap getMap(int worldId, int levelId) {
    // AssetManager.get throws if the map has not finished loading, so check isMapLoaded or finish
    // polling updateLoading first.
    TiledMap map = manager.get(mapPath(worldId, levelId));
    return map;
  }
  
  public static void unloadMap(int worldId, int levelId) {
    manager.unload(mapPath(worldId, levelId));
  }

  public static boolean isMapLoaded(int worldId, int levelId) {
    return manager.isLoaded(mapPath(worldId, levelId));
  }

  /* Returns true if loading has finished */
  public static boolean updateLoading() {
    // Each call advances the queue by a slice of work, so it has to be called repeatedly, for
    // example once per frame, until it returns true.
    return manager.update();
  }
  
  /*
   * Cache the skin, all textures and sounds for quick access.  Call me after
   * you've loaded them via the methods above.
   */
  public static void cacheTextures() {
    cacheSkin();
    
    // cache player animation
    if (playerTexture == null) {
      playerTexture = manager.get("player_anim.png", Texture.class);
    }
    
    // cache all background & creeper textures
    if (backgroundTextures == null) {
      // Sized from LevelCatalog.count(), not from how many files loadTextures queued.
      backgroundTextures = new Texture[LevelCatalog.count()];
      for (int i=0; i<backgroundTextures.length; ++i) {
        backgroundTextures[i] = manager.get("backgrounds/background" + i + ".png", Texture.class);
        // Repeat along x lets a wide region tile the background horizontally, while clamping on y
        // keeps it from wrapping top to bottom.
        backgroundTextures[i].setWrap(Texture.TextureWrap.Repeat,
                                      Texture.TextureWrap.ClampToEdge);
      }
    }
    
    if (creeperTextures == null) {
      creeperTextures = new Texture[LevelCatalog.count()];
      for (int i=0; i<creeperTextures.length; ++i) {
        creeperTextures[i] = manager.get("creeper/creeper" + i + ".png", Texture.class);
      }
    }
    
    // Sounds are cached together with the textures, so loadSounds must also have completed before
    // this is called.
    cacheSounds();
  }
  
  public static void clearAll() {
    // clear() unloads and disposes every managed asset, so the cached references are nulled to
    // make the guards fetch again.
    manager.clear();
    skin = null;
    playerTexture = null;
    backgroundTextures = null;
    sounds = null;
    creeperTextures = null;
  }
  
  private static void cacheSounds() {
    // cache sounds
    if (sounds == null) {
      sounds = new Sound[SoundManager.entries.length];
      for (int i=0; i<SoundManager.entries.length; ++i) {
        sounds[i] = manager.get(SoundManager.entries[i].path, Sound.class); 
      }
    }
  }
  
  private static String mapPath(int worldId, int levelId) {
    return "maps/world" + worldId + "/level" + levelId + ".tmx";
  }
}
