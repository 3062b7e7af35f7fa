/*
 * Runs one level of a side-scrolling runner. createScene builds a pause overlay, a Box2D world
 * whose contact listener drives the running and jump state, the HUD, the player, a parallax
 * background and two repeating spawn timers, then loads platforms and pickups from a level asset.
 * Every frame an update handler calls cleaner and clean, which walk the shared bullet,
 * ground-enemy and flying-enemy lists. They recycle items that fall behind or ahead, and they
 * apply collision scoring. The same handler then ends the level when the player drops below the
 * screen or reaches the camera's right bound. Touch-down jumps, and the HUD shoot button fires
 * pooled bullets; the player sprite is a static field read by every collision check.
 */
package com.lanvenix.ROBORunner.Level;

import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.BulletPool;
import com.lanvenix.ROBORunner.Enemy2Pool;
import com.lanvenix.ROBORunner.EnemyPool;
import com.lanvenix.ROBORunner.ResourceManager;
import com.lanvenix.ROBORunner.SceneManager;
import com.lanvenix.ROBORunner.SceneManager.SceneType;
import com.lanvenix.ROBORunner.Scenes.CoolDown;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.swarmconnect.SwarmLeaderboard;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.IModifier;
import org.xml.sax.Attributes;

/**
 * The scene is its own touch listener, registered in createScene, so that screen taps reach
 * onSceneTouchEvent.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
	/**
	 * Camera size in pixels; CAMERA_HEIGHT is also the y at which a falling player counts as lost,
	 * and the bottom edge the background is aligned to.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;


	/**
	 * Shown as a child scene when pause is pressed; its background is disabled so the frozen game
	 * stays visible behind the menu.
	 */
	private CameraScene pauseScene;
	Text pauseText;
	Text scoreText;

	// platform variables
	public Sprite platform;
	/**
	 * Attribute names read by the "entity" loader; the type value picks which sprite, if any body,
	 * and which pickup behaviour is built.
	 */
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1 = "platform1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2 = "platform2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN = "coin";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEAD = "head";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_OBJECT = "object";

	/**
	 * True while the player is airborne: set by jump() and endContact, cleared by beginContact, so
	 * a second jump is refused until the player touches a body again.
	 */
	private boolean jumping = false;
	ButtonSprite pauseButton;

	// physics
	PhysicsWorld mPhysicsWorld;
	PhysicsHandler mPhysicsHandler;
	Body mPlayerBody;
	Body mEnemyBody;

	// player
	public static AnimatedSprite mPlayer;

	// score
	int score = 0;

	// Spawning
	private TimerHandler spriteTimerHandler;
	/**
	 * Both spawn timers are kept as fields so that pause, quit and level end can unregister the
	 * same instances that were registered.
	 */
	private TimerHandler enemyTimerHandler;

	// declare linkedlist
	public LinkedList<Rectangle> bulletList;
	/**
	 * Ground enemies and flying enemies; each entry is borrowed from its pool, attached to this
	 * scene and visible until the cleaners remove and recycle it.
	 */
	public LinkedList<AnimatedSprite> enemyList;
	public LinkedList<AnimatedSprite> heliList;

	@Override
	public void createScene() {
		
		resourceManager.mGameMusic.play();
		
		pauseScene = new CameraScene(camera);
		pauseScene.setBackgroundEnabled(false);


		// pause menu items
		pauseText = new Text(276, 75, resourceManager.font3, "PAUSED", vbom);
		pauseText.setText("PAUSED");

		// Resume closes the overlay, restarts the engine and re-registers the two spawn timers
		// that pause unregistered.
		final ButtonSprite resumeButton = new ButtonSprite(315, 220, resourceManager.mPause2TextureRegion, vbom, new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				resourceManager.mClickSound.play();
				resourceManager.mGameMusic.play();
				clearChildScene();
				engine.start();
				engine.registerUpdateHandler(spriteTimerHandler);
				engine.registerUpdateHandler(enemyTimerHandler);
			}
		});
		// Quit stops the spawn timers, removes the HUD from the camera, empties the three lists,
		// shows an interstitial ad, then hands control to the scene manager.
		final ButtonSprite quitButton = new ButtonSprite(315, 320, resourceManager.mCompleteWindowMenuTextureRegion, vbom, new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				resourceManager.mClickSound.play();
				engine.unregisterUpdateHandler(spriteTimerHandler);
				engine.unregisterUpdateHandler(enemyTimerHandler);
				camera.setHUD(null);
				// removeAll with the list itself as argument removes every element, leaving the
				// list empty.
				bulletList.removeAll(bulletList);
				enemyList.removeAll(enemyList);
				heliList.removeAll(heliList);
				// show ad
				AdBuddiz.showAd(activity);
				SceneManager.getInstance().loadingOut();
			}
		});

		// attach items
		pauseScene.attachChild(pauseText);
		
		// Buttons need their touch areas registered on the pause scene itself; attaching them only
		// draws them.
		pauseScene.attachChild(resumeButton);
		pauseScene.registerTouchArea(resumeButton);
		
		pauseScene.attachChild(quitButton);
		pauseScene.registerTouchArea(quitButton);
		
		// create linked lists
		bulletList = new LinkedList<Rectangle>();
		enemyList = new LinkedList<AnimatedSprite>();
		heliList = new LinkedList<AnimatedSprite>();
		

		// Gravity is positive y because screen y grows downward here; the false argument turns off
		// body sleeping.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// Registered on this scene, not the engine, so the physics step stops whenever this
		// scene's updates are suspended, as in the pause overlay.
		registerUpdateHandler(mPhysicsWorld);
		mPhysicsWorld.setContactListener(contactListener());

		// creatHUD must come before any scoring because it creates scoreText, which addToScore
		// writes to; initPlayer needs the physics world made above.
		creatHUD();
		initPlayer();
		createBackground();

		this.setOnSceneTouchListener(this);
		// The spawn timers are registered on the engine rather than the scene, so suspending the
		// scene does not stop them; this is why every exit path unregisters them by hand.
		SpawnSprite();
		SpawnEnemy();

		// camera boundaries
		camera.setBounds(0, 0, 56 * 1000, CAMERA_HEIGHT);
		camera.setBoundsEnabled(true);

		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// call Cleaner()
				cleaner();
				clean();

				// Falling checks the sprite's top-left y: once it reaches 480 the player is below
				// the visible area and the game is over.
				if (GameScene2.mPlayer.getY() >= CAMERA_HEIGHT) {
					camera.setHUD(null);
					// Only the displayed text is reset; the score field keeps its value and is the
					// one submitted to the leaderboard next.
					scoreText.setText("Score:0");
					resourceManager.mGameMusic.pause();
					engine.unregisterUpdateHandler(spriteTimerHandler);
					engine.unregisterUpdateHandler(enemyTimerHandler);
					bulletList.removeAll(bulletList);
					enemyList.removeAll(enemyList);
					heliList.removeAll(heliList);
					SwarmLeaderboard.submitScore(13158, score);
					SceneManager.getInstance().createGameOverScene2();
					resourceManager.mGameOverSound.play();
				} else if (GameScene2.mPlayer.getX() >= camera.getBoundsWidth()) {
					addToScore(500);
					SwarmLeaderboard.submitScore(13158, score);
					camera.setHUD(null);
					resourceManager.mGameMusic.pause();
					engine.unregisterUpdateHandler(spriteTimerHandler);
					engine.unregisterUpdateHandler(enemyTimerHandler);
					bulletList.removeAll(bulletList);
					enemyList.removeAll(enemyList);
					heliList.removeAll(heliList);
					SceneManager.getInstance().createLevelCompleteScene2();
				}
			}
		});

		// The root "level" element returns this scene, so each entity returned by the loader below
		// is attached under it.
		final LevelLoader levelLoader = new LevelLoader();
		// maps
		levelLoader.setAssetBasePath("level/");
		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				final int levelWidth = SAXUtils.getIntAttributeOrThrow(pAttributes, "width");
				final int levelHeight = SAXUtils.getIntAttributeOrThrow(pAttributes, "height");
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				return GameScene2.this;
			}
		});
		// platforms
		levelLoader.registerEntityLoader("entity", new IEntityLoader() {
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				// All five attributes are required; a missing or non-integer value throws and
				// stops the load.
				final int platformX = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				final int platformY = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
				final int platformWidth = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int platformHeight = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_HEIGHT);
				final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);

				// Zero density, elasticity and friction; on static bodies density has no effect,
				// and zero friction lets the player slide along platforms without losing speed.
				final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
				final FixtureDef platformFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);

				// Head and coin pickups have no physics body; overlap with the player is polled
				// every frame, and setIgnoreUpdate stops further polling so each pickup scores
				// once (head 100, coin 50).
				if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEAD)) {
					platform = new Sprite(platformX, platformY, platformWidth, platformHeight, resourceManager.mHead1TextureRegion, vbom) {
						public void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							if (mPlayer.collidesWith(this)) {
								this.setVisible(false);
								// increase score
								addToScore(100);
								resourceManager.mCoinSound.play();
								this.setIgnoreUpdate(true);
							}
						}
					};

				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN)) {
					platform = new Sprite(platformX, platformY, platformWidth, platformHeight, resourceManager.mCoinTextureRegion, vbom) {
						public void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							if (mPlayer.collidesWith(this)) {
								this.setVisible(false);
								addToScore(50);
								resourceManager.mCoinSound.play();
								this.setIgnoreUpdate(true);
							}
						}
					};

				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_OBJECT)) {
					// Decoration only: no body and no collision check, so the player passes
					// through it.
					platform = new Sprite(platformX, platformY, platformWidth, platformHeight, resourceManager.mObjectTextureRegion, vbom) {
						public void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
						}
					};

				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2)) {
					platform = new Sprite(platformX, platformY, platformWidth, platformHeight, resourceManager.mPlatform2TextureRegion, vbom);
					// A static box body sized from the sprite; the connector keeps sprite and body
					// together, though a static body never moves.
					Body platformsBody = PhysicsFactory.createBoxBody(mPhysicsWorld, platform, BodyType.StaticBody, platformFixtureDef);
					platformsBody.setUserData("platform1");
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(platform, platformsBody, true, true));

				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1)) {
					platform = new Sprite(platformX, platformY, platformWidth, platformHeight, resourceManager.mPlatformTextureRegion, vbom);
					Body platformsBody = PhysicsFactory.createBoxBody(mPhysicsWorld, platform, BodyType.StaticBody, objectFixtureDef);
					platformsBody.setUserData("platform2");
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(platform, platformsBody, true, true));
				} else {
					// Any other type value throws IllegalArgumentException, stopping the load.
					throw new IllegalArgumentException();
				}
				// With culling on, sprites outside the camera are not drawn, which matters across
				// a 56000-pixel level.
				platform.setCullingEnabled(true);
				return platform;
			}
		});
		try {
			// An IOException is only logged, and the scene then runs with no level entities
			// loaded.
			levelLoader.loadLevelFromAsset(activity.getAssets(), "level2.lvl");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * The HUD is attached to the camera, so score and buttons stay fixed on screen while the
	 * camera chases the player.
	 */
	private void creatHUD() {
		HUD gamehud = new HUD();

		// create score text
		scoreText  = new Text(20, 0, resourceManager.font, "score:0123456789", vbom);
		scoreText.setText("Score:0");
		gamehud.attachChild(scoreText);

		final ButtonSprite shootButton = new ButtonSprite(0, 35, resourceManager.mShootTextureRegion, vbom, new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				shoot();
			}
		});
		final ButtonSprite pauseButton = new ButtonSprite(697, -50, resourceManager.mPauseTextureRegion, vbom, new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				resourceManager.mClickSound.play();
				// setChildScene with modal update and touch freezes this scene's updates,
				// including the physics step, and blocks its touches while still drawing it.
				setChildScene(pauseScene, false, true, true);
				resourceManager.mGameMusic.pause();
				// Engine-level timers are not frozen by the modal child scene, so they are removed
				// here and re-registered by resume.
				engine.unregisterUpdateHandler(spriteTimerHandler);
				engine.unregisterUpdateHandler(enemyTimerHandler);
			}
		});
		gamehud.attachChild(shootButton);
		gamehud.attachChild(pauseButton);
		pauseButton.setScale(0.5f);

		// attach touch area
		gamehud.registerTouchArea(pauseButton);
		gamehud.registerTouchArea(shootButton);
		camera.setHUD(gamehud);
	}

	/**
	 * Accepts negative amounts for hits, so the score can go below zero: from 0, one enemy
	 * collision shows "Score: -10".
	 */
	private void addToScore(int i) {
		score += i;
		scoreText.setText("Score: " + score);
		
	}

	private void createBackground() {
		// The background auto-scrolls at 5 units per second; with the -15 factor the sprite shifts
		// 75 pixels per second, and it is placed flush with the bottom edge.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-15.0f, new Sprite(0, CAMERA_HEIGHT - resourceManager.mBackground2TextureRegion.getHeight(),
				resourceManager.mBackground2TextureRegion, vbom)));
		setBackground(autoParallaxBackground);
	}

	/**
	 * Player starts at (0, 300) with density 1.1, no bounce and friction 0.6; the connector copies
	 * position but not rotation, so the sprite stays upright.
	 */
	private void initPlayer() {
		float PLAYER_Y = 300;
		mPlayer = new AnimatedSprite(0, PLAYER_Y, resourceManager.mPlayerTextureRegion, vbom);
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1.1f, 0, 0.6f);
		mPlayerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer, BodyType.DynamicBody, objectFixtureDef);
		mPlayer.setUserData("player");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mPlayer, mPlayerBody, true, false));
		camera.setChaseEntity(mPlayer);
		attachChild(mPlayer);

	}

	/**
	 * Loops frames 0 to 10 at 50 ms each and sets horizontal speed to 11 while keeping vertical
	 * speed. It is called from beginContact, so every landing restores full running speed.
	 */
	private void run() {
		mPlayer.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
		mPlayerBody.setLinearVelocity(new Vector2(11, mPlayerBody.getLinearVelocity().y));
	}

	/**
	 * The jumping flag guards against mid-air jumps. The upward speed is -8 because y grows
	 * downward, and horizontal speed is kept so the run continues through the jump.
	 */
	private void jump() {
		if (!jumping) {
			jumping = true;
			resourceManager.mJumpSound.play();
			mPlayer.animate(new long[] { 300, 0 }, 2, 3, true);
			mPlayerBody.setLinearVelocity(new Vector2(mPlayerBody.getLinearVelocity().x, -8));
		}
	}

	/**
	 * The callbacks fire for every fixture contact. Apart from the player, the only bodies are the
	 * level's static platforms, so in practice these mean landing on or leaving a platform.
	 */
	private ContactListener contactListener() {
		return new ContactListener() {

			@Override
			public void beginContact(Contact contact) {
				run();
				jumping = false;
			}

			@Override
			public void endContact(Contact contact) {
				jumping = true;

			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

		};
	}

	/**
	 * Handles the flying enemies. It synchronizes on this scene, like cleaner, and both are called
	 * one after the other from the per-frame update handler.
	 */
	public void clean() {
		synchronized (this) {
			// removes heli when player passes, collides, or is hit
			Iterator<AnimatedSprite> heliIterator = heliList.iterator();
			while (heliIterator.hasNext()) {
				final AnimatedSprite heli = heliIterator.next();

				// if heli has passed
				if (heli.getX() <= GameScene2.mPlayer.getX() - 200) {
					Enemy2Pool.sharedHeliPool().recyclePoolItem(heli);
					heli.setVisible(false);
					heliIterator.remove();
					continue;
				}
				// if heli collides
				else if (GameScene2.mPlayer.collidesWith(heli)) {
					resourceManager.mImpactSound.play();
					// Plays hit frames 11 and 12 once at 20 ms each; the listener then restores
					// the looping run cycle.
					GameScene2.mPlayer.animate(new long[] { 20, 20 }, 11, 12, false, new IAnimationListener() {

						@Override
						public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
							GameScene2.mPlayer.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
						}
					});
					heli.setVisible(false);
					Enemy2Pool.sharedHeliPool().recyclePoolItem(heli);
					addToScore(-10);
					heliIterator.remove();
					continue;
				}
				// if heli removed with bullet
				Iterator<Rectangle> bulletIterator = bulletList.iterator();
				while (bulletIterator.hasNext()) {
					final Rectangle box = bulletIterator.next();
					if (box.collidesWith(heli)) {
						resourceManager.mExplosionSound.play();
						addToScore(20);
						bulletIterator.remove();
						heliIterator.remove();
						// The delay modifier runs on this scene: at its start the enemy shows
						// explosion frames 11 to 24 at 7 ms each and moves 30 pixels right to y
						// 40, and at its end both items go back to their pools.
						registerEntityModifier(new DelayModifier(0.2f, new IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								heli.animate(new long[] { 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 }, 11, 24, true);
								heli.setPosition((heli.getX() + 30), 40);
								box.setVisible(false);
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								heli.setVisible(false);
								heli.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
								BulletPool.sharedBulletPool().recyclePoolItem(box);
								Enemy2Pool.sharedHeliPool().recyclePoolItem(heli);
							}
						}));
						// The enemy's iterator entry is already removed, so the search must stop;
						// a second remove on the same iterator would throw IllegalStateException.
						break;
					}
				}
			}
		}

	}

	/**
	 * Handles the ground enemies. Bullets are pruned first, so a bullet 450 or more pixels ahead
	 * of the player is recycled before any enemy is tested against it.
	 */
	public void cleaner() {
		synchronized (this) {
			// removes bullets that missed
			for (Iterator<Rectangle> bulletIterator = bulletList.iterator(); bulletIterator.hasNext();) {
				final Rectangle box = bulletIterator.next();
				if (box.getX() >= GameScene2.mPlayer.getX() + 450) {
					BulletPool.sharedBulletPool().recyclePoolItem(box);
					box.setVisible(false);
					bulletIterator.remove();
				}
			}
			// removes enemy when player passes, collides, or is hit
			Iterator<AnimatedSprite> enemyIterator = enemyList.iterator();
			while (enemyIterator.hasNext()) {
				final AnimatedSprite enemy = enemyIterator.next();

				// if enemy has passed
				if (enemy.getX() <= GameScene2.mPlayer.getX() - 200) {
					EnemyPool.sharedEnemyPool().recyclePoolItem(enemy);
					enemy.setVisible(false);
					enemyIterator.remove();
					continue;
				}
				// if enemy collides
				else if (GameScene2.mPlayer.collidesWith(enemy)) {
					resourceManager.mImpactSound.play();
					GameScene2.mPlayer.animate(new long[] { 20, 20 }, 11, 12, false, new IAnimationListener() {

						@Override
						public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
							GameScene2.mPlayer.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
						}
					});
					enemy.setVisible(false);
					EnemyPool.sharedEnemyPool().recyclePoolItem(enemy);
					addToScore(-10);
					enemyIterator.remove();
					continue;
				}
				// if box passes, bullet removed
				// if box collides with enemy
				Iterator<Rectangle> bulletIterator = bulletList.iterator();
				while (bulletIterator.hasNext()) {
					final Rectangle box = bulletIterator.next();
					// The same 450-pixel check runs inside the per-enemy bullet scan, so a bullet
					// that moved out of range is dropped here as well.
					if (box.getX() >= GameScene2.mPlayer.getX() + 450) {
						BulletPool.sharedBulletPool().recyclePoolItem(box);
						box.setVisible(false);
						bulletIterator.remove();
					} else if (box.collidesWith(enemy)) {
						resourceManager.mExplosionSound.play();
						addToScore(20);
						bulletIterator.remove();
						enemyIterator.remove();
						registerEntityModifier(new DelayModifier(0.2f, new IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								enemy.animate(new long[] { 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 }, 11, 24, true);
								// Shows the explosion frames and moves the enemy 30 pixels right
								// to y 100 while the 0.2 s delay runs.
								enemy.setPosition((enemy.getX() + 30), 100);
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Hiding, resetting the animation and recycling are posted with
								// runOnUpdateThread, so they run in a later update pass rather
								// than inside the modifier callback.
								engine.runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										enemy.setVisible(false);
										enemy.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
										box.setVisible(false);
										BulletPool.sharedBulletPool().recyclePoolItem(box);
										EnemyPool.sharedEnemyPool().recyclePoolItem(enemy);
									}
								});

							}
						}));
						break;
					}
				}
			}
		}

	}

	/**
	 * Every 8 seconds addObject adds a flying enemy; the handler repeats until it is unregistered.
	 */
	public void SpawnEnemy() {
		// HANDLE ENEMYSPAWN
		this.enemyTimerHandler = new TimerHandler(8f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				addObject();
			}
		});
		this.engine.registerUpdateHandler(enemyTimerHandler);
	}

	/**
	 * Every 6 seconds addTarget adds a ground enemy.
	 */
	public void SpawnSprite() {
		// HANDLE SPAWN
		this.spriteTimerHandler = new TimerHandler(6, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				addTarget();
			}
		});
		this.engine.registerUpdateHandler(spriteTimerHandler);
	}

	public void addTarget() {
		Random rand = new Random();
		// Spawns ahead of the player by 400 pixels plus the enemy texture width; nextInt(100)
		// gives 0 to 99, so y lies in 300 to 399.
		int x = (int) (GameScene2.mPlayer.getX() + 400 + ResourceManager.mEnemyTextureRegion.getWidth());
		int minY = 300;
		int maxY = 400;
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;

		// add enemy
		final AnimatedSprite enemy = EnemyPool.sharedEnemyPool().obtainPoolItem();
		enemy.setPosition(x, y);
		enemy.setVisible(true);
		// Pooled sprites may still have a parent from earlier use, and attaching an entity that
		// already has a parent throws, so it is detached first.
		enemy.detachSelf();
		this.attachChild(enemy);
		enemyList.add(enemy);
	}

	public void addObject() {
		Random rand = new Random();
		int x = (int) (GameScene2.mPlayer.getX() + 400 + ResourceManager.mEnemyTextureRegion.getWidth());
		int minY = 100;
		int maxY = 200;
		int rangeY = maxY - minY;
		// Flying enemies use the same x rule but y in 100 to 199.
		int y = rand.nextInt(rangeY) + minY;

		// add heli
		final AnimatedSprite heli = Enemy2Pool.sharedHeliPool().obtainPoolItem();
		heli.setPosition(x, y);
		heli.setVisible(true);
		heli.detachSelf();
		this.attachChild(heli);
		heliList.add(heli);
	}

	public void shoot() {

		// The shared cooldown gates the fire rate; a refused shot does nothing at all, not even
		// the sound.
		if (CoolDown.getSharedInstance().checkValidity()) {
			resourceManager.mShootSound.play();
			final Rectangle box = BulletPool.sharedBulletPool().obtainPoolItem();
			// The bullet starts 55 pixels right of and 25 pixels below the player's top-left
			// corner, then moves to player x + 900 over 1.1 s, both values taken when fired.
			box.setPosition(GameScene2.mPlayer.getX() + 55, GameScene2.mPlayer.getY() + 25);
			final MoveXModifier mod = new MoveXModifier(1.1f, box.getX(), GameScene2.mPlayer.getX() + 900);
			box.setVisible(true);
			box.detachSelf();
			this.attachChild(box);
			box.registerEntityModifier(mod);
			bulletList.add(box);

		}

	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.GAME2;
	}

	@Override
	public void dispose() {
	}

	/**
	 * Only ACTION_DOWN jumps, so holding a finger does not repeat the jump; returning true marks
	 * every touch as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// ACTION_DOWN -jump

		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
			jump();
		}
		return true;
	}
}
