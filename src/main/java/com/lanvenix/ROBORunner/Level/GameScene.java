/*
 * Runs one side-scrolling level in which a physics-driven player runs right across static
 * platforms loaded from a level asset, jumps on touch, and fires pooled bullets from a HUD button.
 * Two repeating engine timers spawn pooled ground and airborne enemies ahead of the player. A
 * per-frame handler then culls what fell behind, settles bullet and player hits against the score,
 * and ends the level on a fall below the screen or on reaching the right camera bound. The jumping
 * flag is shared by the touch handler and the physics contact listener. Pause, quit and both level
 * endings unregister the spawn timers, and resume registers them again.
 */
package com.lanvenix.ROBORunner.Level;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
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
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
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
 * Acts as its own scene touch listener, so a touch-down on the scene requests a jump.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

	/**
	 * True while airborne. jump() acts only when it is false and sets it at once, so a second tap
	 * before any contact ends does nothing; contacts reset it.
	 */
	private boolean jumping = false;
	PhysicsHandler mPhysicsHandler;
	Body mPlayerBody, mEnemyBody;
	/**
	 * Live pooled bullets, ground enemies and airborne enemies, walked every frame by cleaner()
	 * and clean(); removals there are paired with a recycle to the matching pool, sometimes
	 * deferred until a short explosion animation ends.
	 */
	public LinkedList<Rectangle> bulletList;
	public LinkedList<AnimatedSprite> enemyList;
	public LinkedList<AnimatedSprite> heliList;
	PhysicsWorld mPhysicsWorld;
	ButtonSprite pauseButton;
	/**
	 * Holds whichever entity the level loader built last; it is overwritten for each entity tag.
	 */
	public Sprite platform;

	Text scoreText, pauseText;
	/**
	 * Can go below zero, because every player hit subtracts 10.
	 */
	int score = 0;

	/**
	 * Both timers are registered on the engine rather than on this scene, so a modal child scene
	 * does not stop them; every pause or exit path unregisters them by hand.
	 */
	private TimerHandler spriteTimerHandler;
	private TimerHandler enemyTimerHandler;
	private CameraScene pauseScene;

	/**
	 * The camera bounds are 80 screens wide, 800 * 80 = 64000 pixels, and reaching that width is
	 * the level-complete test.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	/**
	 * Values of the entity type attribute, matched with String.equals; any other value makes the
	 * entity loader throw.
	 */
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1 = "platform1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2 = "platform2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN = "coin";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEAD = "head";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_OBJECT = "object";

	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	/**
	 * Static, so the spawn methods read it as GameScene.mPlayer; each createScene replaces it.
	 */
	public static AnimatedSprite mPlayer;

	@Override
	public void createScene() {

		// Play Music
		resourceManager.mGameMusic2.play();

		// pause scene
		pauseScene = new CameraScene(camera);
		// With its background off, the frozen level stays visible behind the pause overlay.
		pauseScene.setBackgroundEnabled(false);

		pauseText = new Text(276, 75, resourceManager.font3, "PAUSED", vbom);

		pauseText.setText("PAUSED");

		ButtonSprite resumeButton = new ButtonSprite(315, 220,
				resourceManager.mPause2TextureRegion, vbom,
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						resourceManager.mClickSound.play();
						resourceManager.mGameMusic2.play();

						// Drops the pause overlay so this scene's updates run again, then restores
						// the two timers that the pause button unregistered.
						clearChildScene();
						engine.start();
						engine.registerUpdateHandler(spriteTimerHandler);
						engine.registerUpdateHandler(enemyTimerHandler);

					}
				});

		ButtonSprite quitButton = new ButtonSprite(315, 320,
				resourceManager.mCompleteWindowMenuTextureRegion, vbom,
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						resourceManager.mClickSound.play();

						// Stops spawning before leaving, because the engine-level timers would
						// otherwise keep attaching enemies to this scene.
						engine.unregisterUpdateHandler(spriteTimerHandler);
						engine.unregisterUpdateHandler(enemyTimerHandler);

						// The camera is shared with other scenes, so the game HUD is removed
						// before switching.
						camera.setHUD(null);

						bulletList.removeAll(bulletList);
						enemyList.removeAll(enemyList);
						heliList.removeAll(heliList);

						// Show Ad
						AdBuddiz.showAd(activity);

						SceneManager.getInstance().loadingOut();

					}
				});

		pauseScene.attachChild(pauseText);
		pauseScene.attachChild(resumeButton);
		pauseScene.registerTouchArea(resumeButton);
		pauseScene.attachChild(quitButton);
		pauseScene.registerTouchArea(quitButton);

		bulletList = new LinkedList<Rectangle>();
		enemyList = new LinkedList<AnimatedSprite>();
		heliList = new LinkedList<AnimatedSprite>();

		// Gravity points along +y because screen y grows downward here; the false flag disallows
		// body sleeping.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		// Registered on the scene rather than the engine, so the physics step halts while the
		// modal pause scene is shown.
		this.registerUpdateHandler(mPhysicsWorld);
		mPhysicsWorld.setContactListener(contactListener());

		creatHUD();
		initPlayer();
		createBackground();

		this.setOnSceneTouchListener(this);

		SpawnSprite();
		SpawnEnemy();

		// Limits the chasing camera to 0..64000 horizontally and one screen height vertically.
		camera.setBounds(0, 0, CAMERA_WIDTH * 80, CAMERA_HEIGHT * 1);

		camera.setBoundsEnabled(true);

		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Cleanup and hit checks run before the end-of-level tests in each frame.
				cleaner();
				clean();

				// A top-left y of 480 or more means the player has dropped fully below the visible
				// screen.
				if (mPlayer.getY() >= CAMERA_HEIGHT) {

					camera.setHUD(null);
					SwarmLeaderboard.submitScore(13480, score);
					scoreText.setText("Score:0");
					resourceManager.mGameMusic2.pause();

					engine.unregisterUpdateHandler(spriteTimerHandler);
					engine.unregisterUpdateHandler(enemyTimerHandler);
					bulletList.removeAll(bulletList);
					enemyList.removeAll(enemyList);
					heliList.removeAll(heliList);

					SceneManager.getInstance().createGameOverScene();
					resourceManager.mGameOverSound.play();

				} else if (mPlayer.getX() >= camera.getBoundsWidth()) {

					addToScore(500);
					SwarmLeaderboard.submitScore(13480, score);
					camera.setHUD(null);

					resourceManager.mGameMusic2.pause();

					engine.unregisterUpdateHandler(spriteTimerHandler);
					engine.unregisterUpdateHandler(enemyTimerHandler);

					bulletList.removeAll(bulletList);
					enemyList.removeAll(enemyList);
					heliList.removeAll(heliList);

					SceneManager.getInstance().createLevelCompleteScene();

				}

			}
		});

		// Reads level/level3.lvl from the assets; each tag is handled by the loader registered for
		// its name.
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");

		// The root tag requires integer width and height attributes and returns the scene itself,
		// so each entity loaded under it is attached to this scene.
		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

					}
				});

				return GameScene.this;
			}
		});

		// Every entity needs integer x, y, width and height plus a type; SAXUtils throws if any is
		// missing or not parseable.
		levelLoader.registerEntityLoader(TAG_ENTITY,
				new IEntityLoader() {

					@Override
					public IEntity onLoadEntity(String pEntityName,
							Attributes pAttributes) {

						final int x = SAXUtils.getIntAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_X);
						final int y = SAXUtils.getIntAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
						final int width = SAXUtils.getIntAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_WIDTH);
						final int height = SAXUtils.getIntAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_HEIGHT);
						final String type = SAXUtils.getAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);

						// Box2D mixes friction as the square root of the product, so the player's
						// 0.6 times this 0 gives 0, and standing on a platform never slows the run
						// velocity.
						final FixtureDef groundFixtureDef = PhysicsFactory
								.createFixtureDef(0, 0, 0);

						if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEAD)) {
							platform = new Sprite(x, y, width, height,
									resourceManager.mHead1TextureRegion, vbom) {

								@Override
								public void onManagedUpdate(
										float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// Pickups use a per-frame bounding-box overlap with the player
									// rather than physics; once hit they hide and stop updating,
									// so each scores only once, here 100.
									if (mPlayer.collidesWith(this)) {

										this.setVisible(false);
										addToScore(100);
										resourceManager.mCoinSound.play();
										this.setIgnoreUpdate(true);

									}
								}
							};

						}

						else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN)) {
							platform = new Sprite(x, y, width, height,
									resourceManager.mCoinTextureRegion,
									vbom) {

								@Override
								public void onManagedUpdate(
										float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (mPlayer.collidesWith(this)) {

										this.setVisible(false);
										// Coins are worth 50 under the same collect-once rule.
										addToScore(50);
										resourceManager.mCoinSound.play();
										this.setIgnoreUpdate(true);

									}
								}
							};

						}

						else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_OBJECT)) {
							// Objects get no body and no hit test, so they are scenery only.
							platform = new Sprite(x, y, width, height,
									resourceManager.mObjectTextureRegion, vbom) {

								@Override
								public void onManagedUpdate(
										float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

								}
							};

						}

						else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2)) {
							platform = new Sprite(x, y, width, height,
									resourceManager.mPlatformTextureRegion,
									vbom);

							// Platforms become static box bodies matching the sprite's rectangle;
							// the connector keeps sprite and body aligned.
							final Body platformsBody = PhysicsFactory
									.createBoxBody(mPhysicsWorld, platform,
											BodyDef.BodyType.StaticBody, groundFixtureDef);
							platformsBody.setUserData("platform1");
							mPhysicsWorld
									.registerPhysicsConnector(new PhysicsConnector(
											platform, platformsBody, true, true));

						}

						else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1)) {
							platform = new Sprite(x, y, width, height,
									resourceManager.mPlatform2TextureRegion,
									vbom);

							final Body platformsBody = PhysicsFactory
									.createBoxBody(mPhysicsWorld, platform,
											BodyDef.BodyType.StaticBody, groundFixtureDef);
							platformsBody.setUserData("platform2");
							mPhysicsWorld
									.registerPhysicsConnector(new PhysicsConnector(
											platform, platformsBody, true, true));

						} else {
							throw new IllegalArgumentException();

						}

						// With a level 64000 pixels wide, culling skips drawing entities outside
						// the camera.
						platform.setCullingEnabled(true);
						return platform;

					}
				});

		try {
			// On an IOException the error is only logged; with no platforms the player falls below
			// the screen and the game-over branch fires.
			levelLoader.loadLevelFromAsset(activity.getAssets(), "level3.lvl");

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * A HUD is drawn in screen space, so score and buttons stay fixed while the camera chases the
	 * player.
	 */
	private void creatHUD() {

		final HUD gamehud = new HUD();
		// AndEngine sizes a Text's glyph buffer from its initial string, here 16 characters;
		// "Score: " takes 7, leaving 9 for the digits and any minus sign.
		scoreText = new Text(20, 0, resourceManager.font,
				"score:0123456789", vbom);

		scoreText.setText("Score:0");
		gamehud.attachChild(scoreText);

		ButtonSprite shootButton = new ButtonSprite(0, 35,
				resourceManager.mShootTextureRegion, vbom,
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						shoot();
					}
				});

		ButtonSprite pauseButton = new ButtonSprite(697, -50,
				resourceManager.mPauseTextureRegion, vbom,
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						resourceManager.mClickSound.play();
						// Updates and touches of this scene are suspended while the overlay shows
						// (draw is not), freezing physics and the frame handler; the engine timers
						// keep running, hence the two unregister calls.
						setChildScene(pauseScene, false, true, true);
						resourceManager.mGameMusic2.pause();

						engine.unregisterUpdateHandler(spriteTimerHandler);
						engine.unregisterUpdateHandler(enemyTimerHandler);

					}
				});

		gamehud.attachChild(shootButton);
		gamehud.attachChild(pauseButton);

		pauseButton.setScale(0.5f);

		gamehud.registerTouchArea(pauseButton);
		gamehud.registerTouchArea(shootButton);

		camera.setHUD(gamehud);
	}

	/**
	 * Negative points subtract, as the player-hit paths do with -10.
	 */
	private void addToScore(int pPoints) {
		score += pPoints;
		scoreText.setText("Score: " + score);
	}

	/**
	 * Black clear color, with parallax advancing 5 units per second; the factors -0.5, -5 and -10
	 * make the front layer scroll fastest.
	 */
	private void createBackground() {
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);

		// The back layer is placed so its bottom edge lines up with the bottom of the screen.
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
						-0.5f, new Sprite(0, CAMERA_HEIGHT
								- resourceManager.mLayerBack.getHeight(),
								resourceManager.mLayerBack,

								vbom)));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5,
						new Sprite(0, 300, resourceManager.mlayerMid, vbom)));

		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
						-10, new Sprite(0, 0, resourceManager.mLayerFront, vbom)));

		this.setBackground(autoParallaxBackground);
	}

	/**
	 * The player starts at (0, 100) with no horizontal speed; it drops onto the first platform,
	 * and that first contact starts the run.
	 */
	private void initPlayer() {
		float y = 100;

		final float x = 0;

		mPlayer = new AnimatedSprite(x, y, resourceManager.mPlayerTextureRegion,
				vbom);

		// Density 1.1, elasticity 0 so landings do not bounce, friction 0.6.
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1.1f, 0, 0.6f);
		mPlayerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer,
				BodyDef.BodyType.DynamicBody, fixtureDef);

		mPlayer.setUserData("player");
		// Only position is copied from the body, so the sprite stays upright whatever the body's
		// angle.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				mPlayer, mPlayerBody, true, false));

		// The camera follows the player, clamped by the bounds set in createScene.
		camera.setChaseEntity(mPlayer);

		attachChild(mPlayer);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.GAME;
	}

	@Override
	public void dispose() {

	}

	/**
	 * Treats every contact as ground: a begun contact restarts the run and clears the jumping
	 * flag, and an ended contact marks the player airborne.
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

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {

		// Only ACTION_DOWN jumps, so holding or moving a finger does not repeat it; returning true
		// consumes the event.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

			jump();
		}

		return true;
	}

	/**
	 * Eleven 50 ms durations cover frames 0 through 10 and loop; the durations array length must
	 * equal the frame span. The x speed is 11 m/s, about 352 px/s at AndEngine's default 32 pixels
	 * per meter, while the current vertical speed is kept.
	 */
	private void run() {
		
		mPlayer.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
		mPlayerBody.setLinearVelocity(new Vector2(11, mPlayerBody.getLinearVelocity().y));
	}

	private void jump() {

		// Setting the flag before moving blocks a second jump until a contact begins again.
		if (jumping == false) {

			jumping = true;
			resourceManager.mJumpSound.play();
			// Frames 2 and 3 with durations 300 ms and 0 ms, looped while airborne; -8 m/s sends
			// the body upward because y grows downward.
			mPlayer.animate(new long[] { 300, 0 }, 2, 3, true);

			mPlayerBody.setLinearVelocity(new Vector2(mPlayerBody.getLinearVelocity().x, -8));

		}
	}

	/**
	 * Per-frame pass over airborne enemies with three outcomes per enemy: recycled once 200 px
	 * behind the player, recycled with -10 and a hit animation when touching the player, or
	 * checked against the bullets.
	 */
	public void clean() {

		// Takes the scene's lock, the same lock cleaner() takes.
		synchronized (this) {
			final Iterator<AnimatedSprite> heliIterator = heliList.iterator();

			while (heliIterator.hasNext()) {
				final AnimatedSprite heli = heliIterator.next();

				if ((heli.getX() <= mPlayer.getX() - 200)) {

					Enemy2Pool.sharedHeliPool().recyclePoolItem(heli);
					heli.setVisible(false);
					heliIterator.remove();
					continue;

				} else if (mPlayer.collidesWith(heli)) {
					resourceManager.mImpactSound.play();
					
					

					// Frames 11 and 12 at 20 ms each play once; when they finish, the listener
					// restarts the looping run animation.
					mPlayer.animate(new long[] { 20, 20 }, 11, 12, false,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex, int pNewFrameIndex) {

								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {
									mPlayer.animate(new long[] { 50, 50, 50,
											50, 50, 50, 50, 50, 50, 50, 50 }, 0,
											10, true);
								}
							});
					
					heli.setVisible(false);
					Enemy2Pool.sharedHeliPool().recyclePoolItem(heli);
					addToScore(-10);
					heliIterator.remove();
					continue;
					
				}

				Iterator<Rectangle> bulletIterator = bulletList.iterator();
				while (bulletIterator.hasNext()) {
					final Rectangle box = bulletIterator.next();

					// Only the first bullet that overlaps the enemy counts (break): +20, and both
					// leave their lists at once so no later pass can hit them again.
					if (box.collidesWith(heli)) {
						resourceManager.mExplosionSound.play();
						
						addToScore(20);
						bulletIterator.remove();
						heliIterator.remove();
						// The delay runs 0.2 s on the scene: its start plays explosion frames 11
						// to 24 (14 durations) and moves the enemy 30 px right to y = 40, and its
						// end hides the enemy, resets the run animation and returns both items to
						// their pools.
						registerEntityModifier(new DelayModifier(0.2f,
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										heli.animate(new long[] { 7, 7, 7, 7,
												7, 7, 7, 7, 7, 7, 7, 7, 7, 7 },
												11, 24, true);
										heli.setPosition(heli.getX() + 30, 40);
										box.setVisible(false);

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										heli.setVisible(false);
										heli.animate(
												new long[] { 50, 50, 50, 50,
														50, 50, 50, 50, 50, 50,
														50 }, 0, 10, true);
										
										BulletPool.sharedBulletPool().recyclePoolItem(box);
										Enemy2Pool.sharedHeliPool().recyclePoolItem(heli);

									}
								}));
						break;
					}
				}
			}
		}
	}

	/**
	 * Does for bullets and ground enemies what clean() does for airborne ones: first it recycles
	 * any bullet 450 px or more ahead of the player.
	 */
	public void cleaner() {

		synchronized (this) {
			for (Iterator<Rectangle> bulletIterator = bulletList.iterator(); bulletIterator.hasNext();) {
				final Rectangle box = bulletIterator.next();
				if (box.getX() >= (mPlayer.getX() + 450)) {
					BulletPool.sharedBulletPool().recyclePoolItem(box);
					box.setVisible(false);
					bulletIterator.remove();
				}
			}

			final Iterator<AnimatedSprite> enemyIterator = enemyList.iterator();

			while (enemyIterator.hasNext()) {
				final AnimatedSprite enemy = enemyIterator.next();

				// An enemy 200 px behind the player, e.g. at x 800 when the player is at 1000, is
				// recycled and hidden.
				if ((enemy.getX() <= mPlayer.getX() - 200)) {

					EnemyPool.sharedEnemyPool().recyclePoolItem(enemy);
					enemy.setVisible(false);
					enemyIterator.remove();
					continue;

				} else if (mPlayer.collidesWith(enemy)) {
					resourceManager.mImpactSound.play();
					
					mPlayer.animate(new long[] { 20, 20 }, 11, 12, false, new AnimatedSprite.IAnimationListener() {

						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
							

						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							mPlayer.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, 0, 10, true);
						}
					});
					enemy.setVisible(false);
					EnemyPool.sharedEnemyPool().recyclePoolItem(enemy);
					addToScore(-10);
					enemyIterator.remove();
					continue;
					
				}

				Iterator<Rectangle> bulletIterator = bulletList.iterator();
				while (bulletIterator.hasNext()) {
					final Rectangle box = bulletIterator.next();

					// Far bullets are culled in this inner loop too, so bullets fired since the
					// first loop are also caught.
					if (box.getX() >= (mPlayer.getX() + 450)) {
						BulletPool.sharedBulletPool().recyclePoolItem(box);
						box.setVisible(false);
						bulletIterator.remove();

					}

					else if (box.collidesWith(enemy)) {
						resourceManager.mExplosionSound.play();
					
						addToScore(20);
						bulletIterator.remove();
						enemyIterator.remove();
						// Same delayed explosion as in clean(), but the enemy drops to y = 100 and
						// the final hide and recycle are posted to the update thread.
						registerEntityModifier(new DelayModifier(0.2f,
								new IEntityModifier.IEntityModifierListener() {
                              
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										enemy.animate(new long[] { 7, 7, 7, 7,
												7, 7, 7, 7, 7, 7, 7, 7, 7, 7 },
												11, 24, true);
										enemy.setPosition(enemy.getX() + 30,
												100);

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

										engine.runOnUpdateThread(new Runnable() {

											@Override
											public void run() {

												enemy.setVisible(false);

												enemy.animate(
														new long[] { 50, 50,
																50, 50, 50, 50,
																50, 50, 50, 50,
																50 }, 0, 10,
														true);
												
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
	 * Every 5 s, repeating, this timer spawns an airborne enemy through addObject().
	 */
	public void SpawnEnemy() {
		enemyTimerHandler = new TimerHandler(5f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						addObject();

					}
				});
		engine.registerUpdateHandler(enemyTimerHandler);
	}

	/**
	 * Every 3 s, repeating, this timer spawns a ground enemy through addTarget().
	 */
	public void SpawnSprite() {
		spriteTimerHandler = new TimerHandler(3f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						addTarget();

					}
				});
		engine.registerUpdateHandler(spriteTimerHandler);
	}

	/**
	 * Spawns 400 px plus one enemy texture width ahead of the player, e.g. player at 1000 with a
	 * 100 px texture gives x = 1500.
	 */
	public void addTarget() {
		Random rand = new Random();

		int x = (int) (mPlayer.getX() + 400 + ResourceManager.mEnemyTextureRegion
				.getWidth());
		int minY = 300;
		int maxY = 400;
		int rangeY = maxY - minY;
		// nextInt excludes its bound, so y lies in 300..399.
		int y = rand.nextInt(rangeY) + minY;

		AnimatedSprite enemy = EnemyPool.sharedEnemyPool().obtainPoolItem();

		enemy.setPosition(x, y);
		enemy.setVisible(true);
		// A pooled sprite may still belong to a parent from an earlier use, and AndEngine's
		// attachChild throws if the entity already has one.
		enemy.detachSelf();
		attachChild(enemy);

		enemyList.add(enemy);

	}

	/**
	 * Same placement rule as addTarget(), but higher on the screen: y in 100..199.
	 */
	public void addObject() {
		Random rand = new Random();

		int x = (int) (GameScene.mPlayer.getX() + 400 + ResourceManager.mEnemyTextureRegion
				.getWidth());
		int minY = 100;
		int maxY = 200;
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;

		AnimatedSprite heli = Enemy2Pool.sharedHeliPool().obtainPoolItem();

		heli.setPosition(x, y);
		heli.setVisible(true);
		heli.detachSelf();
		attachChild(heli);

		heliList.add(heli);

	}

	/**
	 * Fires only when the cooldown check passes, so rapid taps on the shoot button are
	 * rate-limited.
	 */
	public void shoot() {

		if (CoolDown.getSharedInstance().checkValidity()) {

			resourceManager.mShootSound.play();

			Rectangle box = BulletPool.sharedBulletPool().obtainPoolItem();

			// The bullet starts 55 px right of and 25 px below the player's top-left corner.
			box.setPosition(mPlayer.getX() + 55, mPlayer.getY() + 25);

			// Slides the bullet to the player's x plus 900 as it was when fired, over 1.1 s;
			// cleaner() recycles it sooner if it gets 450 px ahead of the player.
			final MoveXModifier mod = new MoveXModifier(1.1f, (box.getX()),
					(mPlayer.getX() + 900));

			box.setVisible(true);
			box.detachSelf();

			this.attachChild(box);

			box.registerEntityModifier(mod);
			// Listing the bullet is what makes the hit tests in clean() and cleaner() see it.
			bulletList.add(box);
		}
	}

}
