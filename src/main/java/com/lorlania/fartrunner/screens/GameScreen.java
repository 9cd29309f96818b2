package com.lorlania.fartrunner.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.lorlania.fartrunner.FartGame;
import com.lorlania.fartrunner.game.screens.PlayScreen;
import com.lorlania.fartrunner.assets.Assets;
import com.lorlania.fartrunner.assets.Settings;
import com.lorlania.fartrunner.assets.sound.SoundManager;
import com.lorlania.fartrunner.world.Hazard;
import com.lorlania.fartrunner.world.LevelState;
import com.lorlania.fartrunner.world.LevelUtils;
import com.lorlania.fartrunner.world.entities.MapRectangle;
import com.lorlania.fartrunner.world.entities.Motion;
import com.lorlania.fartrunner.world.entities.Player;
import com.lorlania.fartrunner.world.entities.PlayerMode;
import com.lorlania.fartrunner.world.entities.StateSwitchMap;
import com.lorlania.fartrunner.world.levels.GridPoint;
import com.lorlania.fartrunner.world.levels.LevelCatalog;
import com.lorlania.fartrunner.world.levels.LevelInfo;
import com.lorlania.fartrunner.screens.play.GameOverlay;
import com.lorlania.fartrunner.screens.play.TileGrid;
import com.lorlania.fartrunner.ui.stage.HudStage;
import com.lorlania.fartrunner.util.ShapeUtils;
import com.lorlania.fartrunner.util.TimeRange;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one level and is its own input processor. The state moves from READY to RUNNING, then to
 * PAUSED, GAME_OVER or LEVEL_COMPLETE.
 */
public final class GameScreen extends PlayScreen implements InputProcessor{
    /**
     * the hud stage for this level.
     */
    GameOverlay hud;
    private Player player;
    private Texture playerSheet;
    Sprite backgroundSprite;
    ShapeRenderer shapeRenderer = new ShapeRenderer();

    /**
     * the hazard that chases the player.
     */
    Hazard hazard;

    /**
     * the tile map of the current level.
     */
    TileGrid levelMap;

    private OrthogonalTiledMapRenderer mapRenderer;

    private OrthographicCamera camera;

    Texture backgroundTexture;

    LevelInfo levelConfig;
    TimeRange timer;
    /**
     * the current gravity value for the player.
     */
    public float gravity = -2.5f;
    /**
     * the multiplier that defines how many pixels fit into one game unit.
     */
    float pixelsPerUnit = 64;
    long stateStartMillis;

    /**
     * Keyed by pointer 0 and 1. Touch handlers read entries without a null check, so both keys
     * must exist.
     */
    private Map<Integer, Motion> thrustTouches = new HashMap<Integer, Motion>();


    /**
     * Constructor. Initializes assets.
     * @param game the Game instance
     * @param levelPoint the level point to load
     */
    public GameScreen(FartGame game, GridPoint levelPoint) {
        super(game, levelPoint);

        levelConfig = LevelCatalog.get(levelPoint.row);
        gravity = levelConfig.gravity;

        Gdx.input.setInputProcessor(this);
        for(int i = 0; i<2; i++){
            thrustTouches.put(i, new Motion());
        }

        timer = new TimeRange();
        hud = new GameOverlay(this);

        //create sprites
        playerSheet = Assets.playerTexture;
        // Cells are 28x51 px, taken from row 0. Indices 0 to 7 are used below, so the row needs at
        // least eight frames.
        TextureRegion[] frames = TextureRegion.split(playerSheet, 28, 51)[0];
        // Frame size in world units: 28/64 = 0.4375 wide and 51/64 ≈ 0.797 high.
        float w = (1f/ pixelsPerUnit) * frames[0].getRegionWidth();
        float h = (1f/ pixelsPerUnit) * frames[0].getRegionHeight();
        player = new Player(w, h, levelConfig.runSpeed, levelConfig.jumpSpeed);

        player.idleAnimation = new Animation(0f,frames[0]);
        player.jumpAnimation = new Animation(0f,frames[1]);
        player.blinkAnimation = new Animation(0.15f,frames[2], frames[3], frames[4]);
        player.deathAnimation = new Animation(0f,frames[5]);
        player.landAnimation = new Animation(0f,frames[6]);
        player.fartAnimation = new Animation(0f,frames[7]);
        player.blinkAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        if(!Assets.isMapLoaded(level.row, level.column)){
            Assets.loadMap(level.row, level.column);
            // Blocks until every queued asset is loaded, so getMap below finds the map.
            Assets.manager.finishLoading();
        }
        TiledMap tiledMap = Assets.getMap(level.row, level.column);
        levelMap = new TileGrid(tiledMap);
        // Same 1/64 scale as the player, so map and player share world units.
        mapRenderer = new OrthogonalTiledMapRenderer(tiledMap, (1f/this.pixelsPerUnit));

        //background texture of this level
        this.backgroundTexture = Assets.backgroundTextures[levelPoint.row];

        //attach to game camera
        this.camera = new OrthographicCamera();
        // At 64 px per unit, this shows 1280x768 map pixels.
        this.camera.setToOrtho(false, 20, 12); //smaller first param == more zoomed in
        this.camera.update();

        backgroundSprite = new Sprite(backgroundTexture, 0, 0, backgroundTexture.getWidth(), backgroundTexture.getHeight());
        // 30 by 36 units, larger than the view so the scrolled and centered image covers it.
        backgroundSprite.setSize(camera.viewportWidth*1.5f, camera.viewportHeight*3f);

        hazard = new Hazard(camera, levelConfig.difficulty, Assets.creeperTextures[levelPoint.row]);
        hazard.reset();

        spawnPlayerAtStart();
        state = LevelState.READY;
    }

    private void spawnPlayerAtStart(){
        Array<Rectangle> playerStarts = new Array<Rectangle>();
        // The height property is read as an Integer. Each found rect overwrites the spawn, so the
        // last one wins, and with none the position is kept.
        levelMap.collectRects(0, 0, 10, (int)levelMap.map.getProperties().get("height"), playerStarts, 2);
        for(Rectangle r : playerStarts){
            this.player.position.set(r.x, r.y);
        }
    }

    private void recordElapsedTime(){
        // endMillis holds the run's duration, not a timestamp. stateStartMillis starts the delay
        // before the end dialogs appear.
        timer.endMillis = (System.currentTimeMillis()-timer.startMillis);
        SoundManager.getInstance().stopAll();
        stateStartMillis = System.currentTimeMillis();
    }


    @Override
    public final void startLevel() {
        /// Start or restart current world then switch active input processor to world
        SoundManager.getInstance().stopAll();
        SoundManager.getInstance().play(1);
        // Keeps the hazard's looping sound id for setAmbientVolume. It is -1 when sound is off.
        hazard.loopSoundId = !SoundManager.getInstance().enabled ? -1L : Assets.sounds[9].loop();

        /// if not the first pass, restore the removed tiles
        if(state != LevelState.READY){
            TiledMapTileLayer pickupLayer = (TiledMapTileLayer) levelMap.map.getLayers().get(5);
            for(int x = 0; x < levelMap.pickupLayerCopy.getWidth(); x++){
                for(int y = 0; y < levelMap.pickupLayerCopy.getHeight(); y++){
                    pickupLayer.setCell(x, y, levelMap.pickupLayerCopy.getCell(x, y));
                }
            }
        }

        player.reset();
        hazard.reset();

        spawnPlayerAtStart();
        Gdx.input.setInputProcessor(this);

        // Clears touches left over from the dialog so a held finger does not thrust on the first
        // frame.
        for(int i=0; i<2; i++){
            thrustTouches.get(i).moving = false;
        }

        state = LevelState.RUNNING;

        timer.startMillis = System.currentTimeMillis();
        // endMillis stays -1 while a run is in progress.
        timer.endMillis = -1;
    }


    @Override
    public final void refreshHud() {
        game.adTimer.maybeShow();
    }

    @Override
    public final void dispose() {
        levelMap.map.dispose();
        levelMap.freeRects();
        levelMap.rectPool.clear();
        levelMap.width = -1;
        levelMap.height = -1;
        mapRenderer.dispose();
        shapeRenderer.dispose();
        hud.startDialog.dispose();
        hud.pauseDialog.dispose();
        hud.finishDialog.dispose();
        hud.deathDialog.dispose();
        hud.hudStage.dispose();
        Assets.unloadMap(level.row, level.column);
        SoundManager.getInstance().stopAll();
        SoundManager.getInstance().reset();
    }

    @Override
    public final void hide() {

    }

    @Override
    public final void pause() {
        // Only a running level pauses, so the end dialogs are never replaced by the pause dialog.
        if(state == LevelState.RUNNING)
            state = LevelState.PAUSED;
    }

    @Override
    public final void render(float v) {

        Color c = levelConfig.skyColor;
        Gdx.gl.glClearColor(c.r,c.g,c.b,c.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);



        float deltaTime = Gdx.graphics.getDeltaTime();
        // With a 20-unit viewport, viewportOffsetX is about 6.67 and viewportOffsetY about 3.33.
        // The camera center sits 3.33 ahead of the player, so the player stays a third of the way
        // across. The clamps meet this smoothly at both map ends.
        float viewportOffsetX = camera.viewportWidth/3;
        float viewportOffsetY = camera.viewportWidth/2-viewportOffsetX;

        /// keep the camera inside the map horizontally, otherwise follow the player
        if(player.position.x < viewportOffsetX){
            camera.position.x = camera.viewportWidth/2;
        }
        else if (player.position.x > levelMap.width - camera.viewportWidth/2 - viewportOffsetY) {
            camera.position.x = levelMap.width - camera.viewportWidth/2;
        }
        else {
            camera.position.x = viewportOffsetY + player.position.x;
        }

        if(player.position.y > camera.viewportHeight*0.5f){
            // Above half height (6 units) this reduces to centering on player.position.y. Below it,
            // the view stays on the map floor.
            camera.position.y = camera.viewportHeight/2 + player.position.y - camera.viewportHeight*0.5f;
        }
        else {
            camera.position.y = camera.viewportHeight/2;
        }
        camera.update();

        //render map...
        mapRenderer.setView(camera);
        //render the background first
        Batch spriteBatch = mapRenderer.getBatch();
        spriteBatch.begin();

        //scroll the background texture horizontally with the camera by changing 'U'
        float bgSpeed = 2.0f;  //multiplier: change this to get more variance
        // pry runs about 0..1 across the map. Halfway, for example, U is 1.0 and U2 is 2.0, which
        // shows one texture width shifted by twice the camera's share of the map.
        float pry = camera.position.x/ levelMap.width;

        backgroundSprite.setU(pry*bgSpeed);
        backgroundSprite.setU2(1 + pry*bgSpeed);
        backgroundSprite.setCenter(camera.position.x, camera.viewportHeight/2);
        backgroundSprite.draw(spriteBatch);
        spriteBatch.end();

        mapRenderer.render();
        //...then render player on top of everything
        TextureRegion frame = null;
        // player.state is 1-based here. An index with no matching case leaves frame null for the
        // draw below.
        switch (StateSwitchMap.caseIndex[player.state - 1]) {
            case 1:
                // stateTime gains deltaTime each running frame, so it serves as the animation
                // clock. The 0f single-frame animations always return their one frame.
                frame = player.idleAnimation.getKeyFrame(player.stateTime);
                break;
            case 2:
                frame = player.blinkAnimation.getKeyFrame(player.stateTime);
                break;
            case 3:
                frame = player.jumpAnimation.getKeyFrame(player.stateTime);
                break;
            case 4:
                frame = player.fartAnimation.getKeyFrame(player.stateTime);
                break;
            case 5:
                frame = player.deathAnimation.getKeyFrame(player.stateTime);
                break;
            case 6:
                frame = player.landAnimation.getKeyFrame(player.stateTime);
                break;
        }
        Batch b = mapRenderer.getBatch();
        b.begin();
        if(player.facingRight){
            b.draw(frame, player.position.x, player.position.y, player.width, player.height);
        }
        else {
            // An inactive player is mirrored: x is shifted by the width and drawn with negative
            // width.
            b.draw(frame, player.position.x + player.width, player.position.y, -player.width, player.height);
        }
        b.end();

        //...then render creeper on top of everything
        spriteBatch = mapRenderer.getBatch();
        spriteBatch.begin();
        hazard.sprite.draw(spriteBatch);
        // Centered after drawing, so the new position shows next frame.
        hazard.sprite.setCenter(hazard.position.x-camera.viewportWidth/2, camera.position.y);
        spriteBatch.end();

        //render hud
        hud.hudStage.draw();


        if(state != LevelState.RUNNING){
            shapeRenderer.setProjectionMatrix(camera.combined);
            ShapeUtils.drawOverlay(0.f, 0.f, 0.f, 0.5f, shapeRenderer);
            GameOverlay overlay = hud;
            long elapsedMillis = System.currentTimeMillis()-stateStartMillis;
            int overlayState = overlay.screen.state;
            //show the dialog that fits the current state, the end dialogs after a short delay
            if(overlayState == LevelState.GAME_OVER){
                // From 800 ms after death, each frame redraws the dialog, hands it input and ticks
                // the ad timer via refreshHud.
                if(elapsedMillis > 800L){
                    overlay.deathDialog.draw();
                    Gdx.input.setInputProcessor(overlay.deathDialog);
                    overlay.screen.refreshHud();
                }
            }
            else if(overlayState == LevelState.LEVEL_COMPLETE){
                if(elapsedMillis > 500L){
                    overlay.finishDialog.draw();
                    Gdx.input.setInputProcessor(overlay.finishDialog);
                    overlay.screen.refreshHud();
                }
            }
            else if(overlayState == LevelState.READY){
                overlay.startDialog.draw();
            }
            else if(overlayState == LevelState.PAUSED){
                overlay.pauseDialog.draw();
            }
        }
        else {
            if(!player.alive){
                recordElapsedTime();
                SoundManager.getInstance().play(3);
                hud.deathDialog.updateResult(player.position.x+1, timer.endMillis, false);
                state = LevelState.GAME_OVER;
            }
            else if((player.position.x >= levelMap.width-1)){
                player.position.x = levelMap.width-1;
                player.velocity.x = 0;
                System.out.println("Win!");
                recordElapsedTime();
                SoundManager.getInstance().play(2);
                // Checked before the write below, so a first clear saves a time but is not
                // reported as a new record.
                boolean hadHighScore = Gdx.app.getPreferences("lorlania_rocketrunner")
                        .getLong(Settings.levelKey(level.row, level.column), -1L) != -1L;
                long finishMillis = timer.endMillis;
                Preferences preferences = Gdx.app.getPreferences("lorlania_rocketrunner");
                String scoreKey = Settings.levelKey(level.row, level.column);
                long bestMillis = preferences.getLong(scoreKey, -1L);
                boolean newHighScore;
                // A lower time wins, and an equal time is not a record. -1 means no stored time.
                if(bestMillis >= 0L && finishMillis >= bestMillis){
                    newHighScore = false;
                }
                else {
                    preferences.putLong(scoreKey, finishMillis);
                    preferences.flush();
                    newHighScore = true;
                }
                hud.finishDialog.updateResult(player.position.x+1, timer.endMillis, hadHighScore && newHighScore);
                //unlock the next world if they just finished the last level of this one
                if(level.column == LevelCatalog.get(level.row).levelCount-1){
                    int nextRow = level.row+1;
                    if(LevelUtils.isValidIndex(nextRow)){
                        Preferences unlockPreferences = Gdx.app.getPreferences("lorlania_rocketrunner");
                        unlockPreferences.putBoolean(Settings.lockedWorldKey(nextRow), false);
                        unlockPreferences.flush();
                    }
                }
                state = LevelState.LEVEL_COMPLETE;
            }
            else if(deltaTime != 0){

                ////MOVEMENT

                player.velocity.add(0, gravity);
                player.stateTime += deltaTime;

                //scale to this frame's step
                player.velocity.scl(deltaTime);

                //regulate speed
                if(player.velocity.x > +0.985f){
                    player.velocity.x = +0.985f;
                }
                else if(player.velocity.x < -0.985f){
                    player.velocity.x = -0.985f;
                }
                if(player.velocity.y > +0.985f){
                    player.velocity.y = +0.985f;
                }
                else if(player.velocity.y < -0.985f){
                    player.velocity.y = -0.985f;
                }

                ////COLLISION DETECTION

                //we will translate the rect to perform collision resolution
                MapRectangle rect = levelMap.obtainRect();
                rect.clear();
                rect.set(player.position.x, player.position.y, player.width, player.height);

                //tile column just ahead of the player's front edge, spanning its height
                int left = (int)(player.position.x+player.width+player.velocity.x);
                int bottom = (int)player.position.y;
                int top = (int)(player.position.y+player.height);
                MapRectangle tileRect = null;

                //handle forward movement
                rect.x += player.velocity.x;
                tileRect = levelMap.findHitOnLayer0(rect, left, bottom, left, top);

                //handle point and topographical hits
                rect.y += player.velocity.y;
                // Hazard, surface and pickup layers are checked at the forward cell after both
                // steps.
                MapRectangle hitDeadlyTarget = levelMap.findOverlapOnLayer1(rect, left, bottom, left, top);
                MapRectangle hitSurfaceTarget = levelMap.findHitOnLayer4(rect, left, bottom, left, top);
                MapRectangle hitPickupTarget = levelMap.findHitOnLayer5(rect, left, bottom, left, top);

                //translate back to original position
                rect.x = player.position.x;
                rect.y = player.position.y;

                //set/reset line coords, since we translated some above
                // determine the leading edge of the player's current motion, and use that to determine which tile line to check for grounded status.
                if(player.velocity.y > 0){
                    bottom = (int)(player.position.y+player.height+player.velocity.y);
                    top = bottom;
                }
                else{
                    bottom = (int)(player.position.y+player.velocity.y);
                    top = bottom;
                }
                left = (int)(player.position.x);
                int right = (int)(player.position.x+player.width);

                //handle vertical movement
                rect.y += player.velocity.y;

                MapRectangle fallingTarget = levelMap.findHitOnLayer0(rect, left, bottom, right, top);

                //also apply the horizontal step
                rect.x += player.velocity.x;

                //fill in any secondary targets if we don't already have a match.
                if(hitDeadlyTarget == null)
                    hitDeadlyTarget = levelMap.findOverlapOnLayer1(rect, left, bottom, right, top);
                if(hitSurfaceTarget == null)
                    hitSurfaceTarget = levelMap.findHitOnLayer4(rect, left, bottom, right, top);
                if(hitPickupTarget == null)
                    hitPickupTarget = levelMap.findHitOnLayer5(rect, left, bottom, right, top);

                //if overlapped point tile, or player vertex breaches level margin
                if(hitDeadlyTarget != null || (rect.getY()+rect.getHeight() < 0.f)){
                    player.alive = false;
                }
                //if hardtarget and target have same and non-null coordinates, hardtarget is moot (we're just colliding with our own floor)
                if(tileRect != null && fallingTarget != null && tileRect.x == fallingTarget.x && tileRect.y == fallingTarget.y){
                    tileRect = null;
                }

                ////RESOLVE COLLISIONS
                //update the grounded flag if the player struck the floor.
                if(fallingTarget != null){
                    if(player.velocity.y > 0){
                        this.player.position.y = fallingTarget.y - player.height;
                    }
                    else{
                        this.player.position.y = fallingTarget.y + fallingTarget.height;
                        this.player.grounded = true;
                        // Marks the player as eligible to jump again, with two boosts.
                        this.player.startTime = -1000;  //make sure we're seen as eligible to jump
                        this.player.boostsLeft = 2;
                    }
                    player.velocity.y = 0;
                }
                //hit wall
                if(tileRect != null){
                    if(player.velocity.x > 0){
                        this.player.position.x = tileRect.getX() - player.width;
                    }
                    //if the player hit an object, stop applying movement.
                    player.velocity.x = 0;
                }
                //the hazard caught up with the player
                if(hazard.position.x >= player.position.x) {
                    this.player.alive = false;
                }

                //// UPDATE GAMEOBJECT

                //update the player position before positioning the camera.
                this.player.position.add(player.velocity);
                //set the player back to its original movement per-second vector. the deltatime multiplier was used for collision detection mainly.
                this.player.velocity.scl(1/deltaTime);

                //update animation for next frame
                if (!player.grounded) {
                    if(player.boostsLeft <= 0){
                        player.state = PlayerMode.FALLING;
                    }
                    else {
                        player.state = PlayerMode.AIRBORNE;
                    }
                }
                else {
                    if (player.velocity.x == 0){
                        player.state = PlayerMode.STANDING;
                    }
                    else {
                        player.state = PlayerMode.MOVING;
                    }
                }

                //run the player at a fixed speed forward after input translation
                this.player.velocity.x = player.runSpeed;

                boolean thruster = false;
                for(int i=0;i<2; i++ ){
                    Motion me = thrustTouches.get(i);
                    if(me != null && me.moving){
                        // dx is the touch's screen x. A finger held on the left half fires tryFart
                        // every frame, in addition to the one-shot in touchDown.
                        float pct = (me.dx/Gdx.graphics.getWidth());
                        if(pct >= 0 && pct <= 0.5){
                            thruster = true;
                            break;
                        }
                    }
                }
                if(thruster || Gdx.input.isKeyPressed(Input.Keys.DPAD_RIGHT))
                    player.tryFart();

                //let player coast at top of rocket, and constant speed
                if(player.puffing){
                    // For 500 ms after puffStartMillis, y velocity is held at -gravity, which cancels
                    // the next frame's gravity add so the player coasts.
                    final long puffTimeMillis = 500L;
                    long millis = TimeUtils.millis();
                    if(millis - player.puffStartMillis < puffTimeMillis){
                        player.setSpeedX(player.highSpeed);
                        player.velocity.y = -gravity;
                        player.state = PlayerMode.PUFFING;
                    }
                    else{
                        player.land();
                    }
                }

                //// RESOLVE TILE COLLISION EVENTS

                //respond to collision with tile
                if(hitPickupTarget != null){
                    String associatedEvent = (String) hitPickupTarget.getProperty("function");
                    if("refuel".equals(associatedEvent)){
                        player.addFuel(40.0f);
                    }
                    //remove the tile anyway, so it won't trigger twice
                    ((TiledMapTileLayer) levelMap.map.getLayers().get(5)).setCell((int) hitPickupTarget.x, (int) hitPickupTarget.y, null);
                    SoundManager.getInstance().play(4);
                }
                if(hitSurfaceTarget != null){
                    String associatedEvent = (String) hitSurfaceTarget.getProperty("function");
                    if("wind".equals(associatedEvent)){
                        player.position.y = hitSurfaceTarget.getY();
                        if(!player.puffing){
                            SoundManager.getInstance().play(5);
                        }
                        player.puffing = true;
                        player.puffStartMillis = TimeUtils.millis();
                        player.velocity.x = player.highSpeed;  //immediately set forward speed to max possible, same as launching.
                    }
                    else if("bounce".equals(associatedEvent)){
                        player.position.x = hitSurfaceTarget.getX();
                        SoundManager.getInstance().play(10);
                        player.grounded = false;
                        player.boostsLeft = 0;
                        //bounce player up at double jump speed.
                        player.velocity.y = (player.jumpSpeed*2);
                        //increase forward speed by 50%
                        player.velocity.x = player.velocity.x * 1.5f;
                        player.state = PlayerMode.FALLING;
                    }
                    else if("slow".equals(associatedEvent)){
                        //decrease forward speed by 50%
                        player.velocity.x = player.velocity.x * 0.5f;
                    }
                }

                // refill the gas gauge by some small amount each second
                player.addFuel(5 * deltaTime);

                /// finally, release the rect that we obtained to check collisions with
                levelMap.freeRects();
            }

            //advance the hazard and scale its loop volume by its distance to the player
            float maxStep = 1f;
            // The hazard moves speed*runSpeed per second but at most one unit per frame. This also
            // runs on the frame a run ends.
            float scrollRate = hazard.speed * player.runSpeed * deltaTime;
            if(scrollRate > maxStep){ scrollRate = maxStep; }
            hazard.position.x += scrollRate;
            float distanceFromHazard = player.position.x - hazard.position.x;
            // With a half viewport of 10, a gap of 10 gives 0.1, a gap of 0 gives 1.2 and a gap of
            // 20 gives -1.0. No clamp is applied.
            float volume = (hazard.camera.viewportWidth/2) - distanceFromHazard;
            volume = volume/(hazard.camera.viewportWidth/2);
            volume = 0.1f + (volume*1.1f);

            SoundManager.setAmbientVolume(hazard.loopSoundId, volume);

            //hud display
            long elapsedTime = 0L;
            // The timer shows 0 until startMillis has been stamped with a positive time.
            if(timer.startMillis > 0){
                elapsedTime = (System.currentTimeMillis()-timer.startMillis);
            }
            HudStage hudStage = hud.hudStage;
            hudStage.gasBar.setValue(player.fuel);
            // Truncated to tenths: 12345 ms shows as 12.3.
            hudStage.timeLabel.setText(String.valueOf((int) (elapsedTime / 1000.0f * 10.0f) / 10.0f));
        }
    }

    //### below here contains life cycle and InputProcessor method overrides ####

    @Override
    public final void resize(int width, int height) {}

    @Override
    public final void resume() {}

    @Override
    public final void show() {}

    @Override
    public final boolean keyDown(int keycode) {
        if(state == LevelState.RUNNING){
            switch(keycode){
                case Input.Keys.DPAD_UP:
                    player.jump();
                    break;
                case Input.Keys.DPAD_RIGHT:
                    // Sound plays only on a successful thrust. Holding the key keeps calling
                    // tryFart from render.
                    if(player.tryFart()){
                        SoundManager.getInstance().play(8);
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int i) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        // Left half of the screen thrusts, right half jumps.
        if(state == LevelState.RUNNING){   //left half thrusts forward, right half jumps
            float xp = (x/(float)Gdx.graphics.getWidth());
            if(xp < 0.5){
                System.out.println("thrust forward");
                if(player.tryFart()){
                    SoundManager.getInstance().play(8);
                }
            }
            else{
                player.jump();
            }
        }
        else if (state != LevelState.READY) {   //overlay is showing
            if(state == LevelState.PAUSED){
                state = LevelState.RUNNING;
            }
        }
        else{   //if start level dialog, start the game
            startLevel();
        }
        // Only two pointers are tracked for held thrust, and others are ignored.
        if(pointer < 2){
            Motion motion = thrustTouches.get(pointer);
            motion.dx = x;
            motion.dy = y;
            motion.moving = true;
        }
        return true;
    }

    @Override
    public final boolean touchDragged(int i1, int i2, int i3) {
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        if(pointer < 2){
            Motion motion = thrustTouches.get(pointer);
            motion.dx = -1;
            motion.dy = -1;
            motion.moving = false;
        }
        return true;
    }
}
