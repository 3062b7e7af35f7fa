/*
 * Game entry activity that sets up a fixed landscape 800 by 480 engine with music, sound and
 * multitouch, then drives startup in order. onCreateResources prepares the ResourceManager
 * singleton and loads fonts, audio and pause assets. onCreateScene hands the engine a splash scene
 * through SceneManager. onPopulateScene schedules a delayed step that loads the remaining assets
 * and moves to the main menu. Later, pause and resume toggle Swarm activity, and the back key is
 * routed to whichever scene is current.
 */
package com.lanvenix.ROBORunner;

import android.view.KeyEvent;
import android.widget.Toast;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.swarmconnect.Swarm;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	protected static final int CAMERA_WIDTH = 800;
	protected static final int CAMERA_HEIGHT = 480;
	BoundCamera mCamera;
	ResourceManager resourceManager;
	Scene scene;
	SceneManager sceneManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// World coordinates span 0 to 800 by 0 to 480, and RatioResolutionPolicy keeps that 5:3
		// ratio on any screen by letterboxing.
		mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// set some audio options
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// enable MultiTouch
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// Multitouch is requested either way; these checks only warn the user with a toast when
		// the device lacks it or cannot tell fingers apart.
		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {
			} else {
				Toast.makeText(
						this,
						"MultiTouch detected, but your device has problems distinguishing between fingers.\n\nControls are placed at different vertical locations.",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(
					this,
					"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)",
					Toast.LENGTH_LONG).show();
		}

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// This must come first, because every later load call and every BaseScene constructor
		// reads the engine, camera and vertex buffer manager from this singleton.
		ResourceManager.prepareManager(mEngine, this, mCamera,
				getVertexBufferObjectManager());
		resourceManager = ResourceManager.getInstance();
		
		// cache ads
		AdBuddiz.cacheAds(this);
		

		// create fonts for all scenes
		ResourceManager.getInstance().loadFonts();

		// create sounds and music for game
		ResourceManager.getInstance().loadSounds();
		ResourceManager.getInstance().loadMusic();
		
		// create pause resources
		ResourceManager.getInstance().loadPauseResources();

		// The loads above run synchronously, so the engine only moves on to onCreateScene after
		// all of them have finished.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// create the splash scene
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		
		 Swarm.init(this, 0, "YOUR_SWARM_APP_KEY");
		 Swarm.setActive(this);



	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// After 4.5 seconds of engine updates, while the splash scene is showing, the timer
		// unregisters itself so it fires only once. It then loads the loading-screen assets before
		// creating that scene, loads the game assets, and switches to the main menu.
		mEngine.registerUpdateHandler(new TimerHandler(4.5f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourceManager.getInstance().loadLoadingResources();
						// create the loading scene
						SceneManager.getInstance().createLoadingScene();
						// create game resources
						ResourceManager.getInstance().loadGameOverResources();
						ResourceManager.getInstance()
								.loadLevelCompleteResources();
						ResourceManager.getInstance().loadGameResources();

						// change the scene.
						SceneManager.getInstance().createMainMenuScene();
					}
				}));

		// Population finishes at once; the timer above fires later on the update thread.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onPause() {
		super.onPause();
		 // Paired with setActive in onResume, so Swarm is active only while the activity is in the
		 // foreground.
		 Swarm.setInactive(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		 Swarm.setActive(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean Handled = false;

		// A back press is passed to the current scene and reported as handled, so the activity's
		// default back behaviour never runs. Every other key returns false and is left to the
		// system.
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			Handled = true;
		} else if (pKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
		
		} else if (pKeyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			

			switch (pEvent.getAction()) {
			case KeyEvent.ACTION_DOWN:
			
				

			}
		}
		return Handled;
	}

}
