/*
 * Keeps one shared store of the game's textures, fonts, sounds and music, grouped by the screen
 * that uses them. prepareManager must run first to hand the instance the engine, activity, camera
 * and vertex buffer manager, because every load method reads the activity for its texture, font,
 * sound or music manager. Each texture loader builds one or more bitmap atlases, places image
 * assets at fixed pixel offsets, keeps the regions in public fields for scenes to read, and then
 * uploads the atlas. Unload methods exist only for the splash, menu, level and loading atlases.
 * Audio files are loaded one at a time, so a file that fails is logged and skipped.
 */
package com.lanvenix.ROBORunner;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

import android.graphics.Color;

/**
 * Used as a singleton through getInstance; the only instance is built when the class is first
 * loaded.
 */
public class ResourceManager 
{
	//---------------------------------------------
	// INSTANCE
	//---------------------------------------------
	
	private static final ResourceManager INSTANCE = new ResourceManager();
	/**
	 * Context fields set by prepareManager; they stay null until it runs, so a load call made
	 * earlier fails on this.activity.
	 */
	public Engine engine;
	public MainActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;
	
	//---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	//---------------------------------------------
	
	public TextureRegion mMenuPlayTextureRegion;
	public TextureRegion mMenuRateTextureRegion;
	public TextureRegion mMenuOptionTextureRegion;
	public TextureRegion mSplashLogoRegion;
	public TextureRegion mNextLevelTextureRegion;
	public TextureRegion mGameOverRestartTextureRegion;
	public TextureRegion mGameOverHighScoreRegion;
	public TextureRegion mLevelCompleteWindowRegion;
	public TextureRegion mGameOverWindowRegion;
	public TextureRegion mCompleteWindowRetryTextureRegion;
	public TextureRegion mCompleteWindowMenuTextureRegion;
	public TextureRegion mPauseTextureRegion;
	public TextureRegion mShootTextureRegion;
	public TextureRegion mPause2TextureRegion;
	public TextureRegion mBackground2TextureRegion;
	public TextureRegion mBackground3TextureRegion;
	
	/**
	 * Tiled region split into 5 columns by 4 rows in loadLoadingResources.
	 */
	public TiledTextureRegion mLoadingTextureRegion;
	
	public TextureRegion mLevel1Region;
	public TextureRegion mLevel2Region;
	public TextureRegion mLevel3Region;
	
	public TiledTextureRegion mPlayerTextureRegion;
	/**
	 * Static, unlike the player region beside it, so it is reachable without the instance; each
	 * loadGameResources call replaces it.
	 */
	public static TiledTextureRegion mEnemyTextureRegion;
	public TextureRegion mPlatformTextureRegion;
	public TextureRegion mPlatform2TextureRegion;
	public TextureRegion mObjectTextureRegion;
	public TextureRegion mCoinTextureRegion;
	public TextureRegion mHead1TextureRegion;
	public TextureRegion mPlatform3TextureRegion;
	
public TextureRegion mLayerFront;
public TextureRegion mLayerBack;
public TextureRegion mlayerMid;
	
	//---------------------------------------------
	// FONTS & TEXTS
	//---------------------------------------------

	public Font font;
	public Font font2;
	public Font font3;
	public Font font4;
	
	public Text titleText, scoreText, dieText;
	
	//---------------------------------------------
	// SOUNDS AND MUSIC
	//---------------------------------------------
	
	public Sound mCoinSound;
	public Sound mGameOverSound;
	public Sound mExplosionSound;
	public Sound mShootSound;
	public Sound mImpactSound;
	public Sound mJumpSound;
	public Sound mClickSound;
	
	public Music mGameMusic;
	public Music mGameMusic2;
	public Music mMusic;
	public Music mGameMusic3;
	
	//---------------------------------------------
	// TEXTURES
	//---------------------------------------------

	BitmapTextureAtlas mSplashLogoTexture;
	BitmapTextureAtlas mMenuTexture;
	BitmapTextureAtlas fontTextureAtlas;
	private BitmapTextureAtlas mPlayerTextureAtlas;
	private BitmapTextureAtlas mPlatformBitmapTextureAtlas;
	private BitmapTextureAtlas mLevelTextureAtlas;
	private BitmapTextureAtlas mLoadingTextureAtlas;
	private BitmapTextureAtlas mGameOver2Texture;
	private BitmapTextureAtlas mLevelTexture;
	private BitmapTextureAtlas mPauseTexture;
	private BitmapTextureAtlas mShootTexture;
	private BitmapTextureAtlas mPause2Texture;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture2;	
	public BitmapTextureAtlas mLevelWonTexture;
	private BitmapTextureAtlas mLevelCompleteWindowTexture;
	private BitmapTextureAtlas mGameOverWindowTexture;
    private BitmapTextureAtlas mBackground2BitmapTextureAtlas;
    private BitmapTextureAtlas mBackground3BitmapTextureAtlas;
	
	
	//---------------------------------------------
	// LOADING SPLASH TEXTURES
	//---------------------------------------------
	
	public void loadSplashResources() {
		// The asset base path is held by the factory rather than by one atlas, so it also applies
		// to later loaders that do not set it themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mSplashLogoTexture 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				269,
				240,
				TextureOptions.DEFAULT);
		
		// Placed at the atlas origin; the 269 by 240 atlas bounds how large the image can be.
		this.mSplashLogoRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mSplashLogoTexture,
				this.activity, 
				"logo.png",
				0, 
				0);
		// Uploads the atlas; the region above can be drawn only after this.
		this.mSplashLogoTexture.load();
	}
	
	public void unloadSplashResources() {
		// Frees the splash atlas, but mSplashLogoRegion still refers to it, so it must not be
		// drawn again unless loadSplashResources runs again.
		this.mSplashLogoTexture.unload();
	}
	
	
	
	//---------------------------------------------
	// MENU TEXTURES
	//---------------------------------------------
	
	public void loadMenuResources() {
		// Depends on the "gfx/" base path set by an earlier loader, as the menu images are named
		// without a folder.
		this.mMenuTexture 	= new BitmapTextureAtlas(this.activity.getTextureManager(), 256, 300,TextureOptions.DEFAULT);
		// The three buttons are stacked in one column, at y 0, 75 and 200; each image must fit
		// above the next offset, and options must fit in the last 100 rows of the 300-pixel atlas.
		this.mMenuPlayTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(	this.mMenuTexture,this.activity,	"play.png",0,0);
		this.mMenuRateTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(	this.mMenuTexture,this.activity,	"rate.png",0,75);
		this.mMenuOptionTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(	this.mMenuTexture,this.activity,	"options.png",0,200);
		
		this.mMenuTexture.load();
	}
	
	public void unloadMenuResources() {
		this.mMenuTexture.unload();
	}
	
	//---------------------------------------------
	// LEVEL TEXTURES
	//---------------------------------------------
	
	public void loadLevelResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mLevelTexture 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				250,//adjust accordingly 
				1020,
				TextureOptions.DEFAULT);
		
		// Three slots 340 pixels high at y 0, 340 and 680, which adds up to the atlas height of
		// 1020. The first region is taken from level4.png, not level1.png.
		this.mLevel1Region 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelTexture,
				this.activity, 
				"level4.png",
				0, 
				0);
		this.mLevel2Region 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelTexture,
				this.activity, 
				"level2.png",
				0, 
				340);		
		this.mLevel3Region 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelTexture,
				this.activity, 
				"level3.png",
				0, 
				680);		
		
		this.mLevelTexture.load();
	}
	
	public void unloadLevelResources() {
		this.mLevelTexture.unload();
	}

	
	//---------------------------------------------
	// LOADING TEXTURES
	//---------------------------------------------
	
	public void loadLoadingResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mLoadingTextureAtlas 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				480, 
				376,
				TextureOptions.DEFAULT);
		
		// The sheet is cut into 5 columns and 4 rows, 20 frames in all, to be played as an
		// animation.
		this.mLoadingTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mLoadingTextureAtlas,
				this.activity, 
				"loading.png", 
				0, 
				0, 
				5, 
				4);
				
		this.mLoadingTextureAtlas.load();
	}
	
	public void unloadLoadingResources() {
		this.mLoadingTextureAtlas.unload();
	}

	
	
	//---------------------------------------------
	// GAME TEXTURES
	//---------------------------------------------
	
	public void loadGameResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
        // PLAYER 
		
		this.mPlayerTextureAtlas 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				360, 
				720,
				TextureOptions.DEFAULT);

		// Player frames from a 5 by 5 grid, 25 frames, in the top half starting at y 0.
		this.mPlayerTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mPlayerTextureAtlas, 
				this.activity, 
				"manRun3.png", 
				0, 
				0, 
				5, 
				5); // 5x5
		
		// Enemy frames start at y 360, so the player sheet above must be no taller than 360
		// pixels, or the two would overlap.
		mEnemyTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mPlayerTextureAtlas, 
				this.activity, 
				"manRun2.png", 
				0, 
				360, 
				5, 
				5); // 5x5
		
		// Only the player atlas is uploaded here; every other atlas in this method gets its own
		// load call further down.
		this.mPlayerTextureAtlas.load();
		
		// PLATFORM
		
		this.mPlatformBitmapTextureAtlas 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				48,
				192);

		this.mPlatformTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mPlatformBitmapTextureAtlas,
				this.activity, 
				"platform.png",
				0, 
				0);
		
		this.mPlatform2TextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mPlatformBitmapTextureAtlas,
				this.activity, 
				"platform2.png",
				0, 
				48);
		
		// Slots at y 0, 48, 96 and 144; the region named for objects is taken from sign.png and
		// the third platform region from object.png.
		this.mObjectTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mPlatformBitmapTextureAtlas,
				this.activity, 
				"sign.png",
				0, 
				96);
		this.mPlatform3TextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mPlatformBitmapTextureAtlas,
				this.activity, 
				"object.png",
				0, 
				144);
		
		
		this.mPlatformBitmapTextureAtlas.load();
		
	
		// FACE
		
		this.mLevelTextureAtlas 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				32,//adjust accordingly 
				64,
				TextureOptions.DEFAULT);
		
		this.mCoinTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelTextureAtlas,
				this.activity, 
				"coin.png",
				0, 
				0);
		// The red coin image is stored in the field named for a head.
		this.mHead1TextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelTextureAtlas,
				this.activity, 
				"coinRed.png",
				0, 
				32);
		
		
		this.mLevelTextureAtlas.load();
		
		
		// AUTO PARALLAX BACKGROUND
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 640, 480);					
		// The front layer gets its own 640 by 480 atlas.
		this.mLayerFront 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this.activity,	"fog2.png", 0, 0);
		
		// Back and middle layers share a 1024 by 1024 atlas: the city image at the top, the fog at
		// y 480, so the city image must be no taller than 480 pixels.
		this.mAutoParallaxBackgroundTexture2 = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024);					
		this.mLayerBack 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture2, this.activity,	"pixelcity.jpg", 0, 0);
		this.mlayerMid= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture2, this.activity,	"fog.png", 0, 480);
		
	
		// Both parallax atlases must be uploaded before a background built from these regions is
		// drawn.
		this.mAutoParallaxBackgroundTexture.load();
		this.mAutoParallaxBackgroundTexture2.load();
		

		
	}
	/**
	 * Loads one full-screen background for a later level into its own 600 by 450 atlas, using the
	 * base path set earlier. Calling it again builds and uploads a new atlas without unloading the
	 * old one.
	 */
	public void loadGame2Resources()
	{	    	this.mBackground2BitmapTextureAtlas = new BitmapTextureAtlas(this.activity.getTextureManager(), 600, 450);
        this.mBackground2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackground2BitmapTextureAtlas, this.activity, "level2.jpg", 0, 0);
        this.mBackground2BitmapTextureAtlas.load();
	
	}
	/**
	 * Same pattern as loadGame2Resources with an 800 by 480 atlas and level.jpg.
	 */
	public void loadGame3Resources()
	{	    	this.mBackground3BitmapTextureAtlas = new BitmapTextureAtlas(this.activity.getTextureManager(), 800, 480);
		this.mBackground3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackground3BitmapTextureAtlas, this.activity, "level.jpg", 0, 0);
       this.mBackground3BitmapTextureAtlas.load(); 
		}
	public void loadGameOverResources() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// A 200 by 225 atlas holding three 75-pixel button slots at y 0, 75 and 150.
		this.mGameOver2Texture 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				200,//adjust accordingly 
				225,
				TextureOptions.DEFAULT);
		
		this.mNextLevelTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mGameOver2Texture,
				this.activity, 
				"next.png",
				0, 
				0);
		
		this.mGameOverHighScoreRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mGameOver2Texture,
				this.activity, 
				"highScores.png",
				0, 
				75);
		
		this.mGameOverRestartTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mGameOver2Texture,
				this.activity, 
				"retry.png",
				0, 
				150);
		
		// GAME OVER WINDOW
			this.mGameOverWindowTexture 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				800,
				480, TextureOptions.DEFAULT);
		
		this.mGameOverWindowRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mGameOverWindowTexture, this.activity, "gameover.jpg", 0, 0);
		// Both game over atlases must be uploaded before the scene draws them; the order between
		// them does not matter.
		this.mGameOverWindowTexture.load();
		
		this.mGameOver2Texture.load();
	
	
	}
	
	
	public void loadPauseResources() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// PAUSE WINDOW
		this.mPauseTexture 	= new BitmapTextureAtlas(this.activity.getTextureManager(), 256, 200, TextureOptions.DEFAULT);
		// The file is named with an upper-case extension; asset names are matched exactly, so the
		// case must match the file in the package.
		this.mPauseTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPauseTexture,this.activity,"pause.PNG",0,0);
		
				
		this.mShootTexture 	= new BitmapTextureAtlas(this.activity.getTextureManager(),75,440, TextureOptions.DEFAULT);
		this.mShootTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mShootTexture,this.activity,"shoot.png",0,0);
		
		this.mPause2Texture 	= new BitmapTextureAtlas(this.activity.getTextureManager(),256, 200, TextureOptions.DEFAULT);
			this.mPause2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPause2Texture,this.activity, "resume.png",0,0);
		
		this.mShootTexture.load();
		this.mPauseTexture.load();
		this.mPause2Texture.load();
		
	}
	
	
	
	
	
	
	/**
	 * Builds the level complete screen: an 800 by 480 background and a 200 by 250 atlas for two
	 * buttons. It relies on the "gfx/" base path set by an earlier loader.
	 */
	public void loadLevelCompleteResources() {
		
		
		this.mLevelCompleteWindowTexture 	= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				800,
				480,
				TextureOptions.DEFAULT);
		
		this.mLevelCompleteWindowRegion 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelCompleteWindowTexture,
				this.activity, 
				"levelComplete.jpg",
				0, 
				0);
	
	
	// Level Complete Buttons
	    this.mLevelWonTexture		= new BitmapTextureAtlas(
				this.activity.getTextureManager(),
				200,
				250,
				TextureOptions.DEFAULT);
	    
		// retry.png is decoded here a second time into this atlas, so these buttons do not depend
		// on the game over atlas being loaded.
		this.mCompleteWindowRetryTextureRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelWonTexture,
				this.activity, 
				"retry.png",
				0, 
				0);		
		
		// The menu button sits at y 100 below the retry button, so the retry image must be no
		// taller than 100 pixels.
		this.mCompleteWindowMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mLevelWonTexture,
				this.activity, 
				"menu.png",
				0, 
				100);	
	    this.mLevelWonTexture.load();		
	
	    this.mLevelCompleteWindowTexture.load();		
	
	}
	
	
	
	
	//---------------------------------------------
	// MUSIC
	//---------------------------------------------
	
	public void loadMusic(){
	    // Music paths are resolved against "mfx/", separately from the texture base path.
	    MusicFactory.setAssetBasePath("mfx/");
	    // Each track is in its own try block so that an IOException only logs and skips that
	    // track; its field then keeps its previous value, null on the first call, and setLooping
	    // is not reached.
	    try {
	        // Looping is set once here, so every play of these tracks repeats until it is stopped.
	        mMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "thepact9.wav");
	        mMusic.setLooping(true);
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        mGameMusic3 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "gameMusic3.wav");
	        mGameMusic3.setLooping(true);
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        mGameMusic2 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "level1.wav");
	        mGameMusic2.setLooping(true);
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        mGameMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "game1Theme.mp3");
	        mGameMusic.setLooping(true);
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	}
	
	public void loadSounds(){
	    // Sounds use the same "mfx/" folder but have their own factory base path, which must be
	    // set separately from MusicFactory's.
	    SoundFactory.setAssetBasePath("mfx/");
	    // As with music, each effect loads in its own try block; a failed file leaves its field
	    // unset, so callers should expect null before playing it.
	    try {
	        this.mCoinSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coin.mp3");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        this.mGameOverSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "game_over.ogg");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        this.mExplosionSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "explosion.wav");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }

	    try {
	        this.mShootSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "laserblast-01.wav");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        this.mImpactSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "impact.mp3");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        this.mJumpSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "jump.wav");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    try {
	        this.mClickSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "button.wav");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    
	}

	public void loadFonts()
	{	
		// Fonts are read from the asset root through getAssets, so the "gfx/" base path does not
		// apply; the paths start with "font/".
		this.fontTextureAtlas = new BitmapTextureAtlas(this.activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each call creates a 256 by 256 texture for its own glyphs; the two boolean and colour
		// arguments turn on anti-aliasing and draw white glyphs, so colour can be applied later
		// per text.
		this.font = FontFactory.createFromAsset(this.activity.getFontManager(), this.activity.getTextureManager(), 256, 256, this.activity.getAssets(), "font/font1.ttf", 36, true, Color.WHITE);
		// Uploads the font texture; a Text built with this font draws nothing until this has run.
		this.font.load();
	
		// Sizes 86 and 90 in the next three fonts render far larger glyphs than the 36 above on
		// the same 256 by 256 texture, so long strings with many different characters can run out
		// of space.
		this.font2 = FontFactory.createFromAsset(this.activity.getFontManager(), this.activity.getTextureManager(), 256, 256, this.activity.getAssets(), "font/font2.ttf", 86, true, Color.WHITE);
		this.font2.load();
				
		this.font3 = FontFactory.createFromAsset(this.activity.getFontManager(), this.activity.getTextureManager(), 256, 256, this.activity.getAssets(), "font/font3.ttf", 86, true, Color.WHITE);
		this.font3.load();
		
		this.font4 = FontFactory.createFromAsset(this.activity.getFontManager(), this.activity.getTextureManager(), 256, 256, this.activity.getAssets(), "font/font4.otf", 90, true, Color.WHITE);
		this.font4.load();

	}
	
	
	//---------------------------------------------
	// INIT/INSTANCE FUNCTIONS
	//---------------------------------------------
	
	public static void prepareManager(Engine engine, MainActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
		// Fills the fields of the single shared instance; it must run once, before any load
		// method, usually when the activity sets up its engine.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
		
	
	/**
	 * Always returns the same instance created with the class, so all scenes read the same loaded
	 * resources.
	 */
	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	
	
}
