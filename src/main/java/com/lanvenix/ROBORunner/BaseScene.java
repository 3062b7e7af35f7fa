/*
 * Base for every game scene: the constructor copies the engine, activity, camera and vertex buffer
 * manager from the ResourceManager singleton, then builds the scene through createScene, so the
 * manager must be prepared before any scene is constructed.
 */
package com.lanvenix.ROBORunner;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected ResourceManager resourceManager;
	/**
	 * Static, so every scene shares one reference, and each new scene overwrites it.
	 */
	protected static VertexBufferObjectManager vbom;
	protected Engine engine;
	protected Activity activity;
	public BoundCamera camera;

	public BaseScene() {
		this.resourceManager = ResourceManager.getInstance();
		this.engine = resourceManager.engine;
		this.activity = resourceManager.activity;
		vbom = resourceManager.vbom;
		this.camera = resourceManager.camera;
		// Because this runs inside the superclass constructor, subclass field initializers have
		// not executed yet when createScene is called.
		this.createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void dispose();
}
