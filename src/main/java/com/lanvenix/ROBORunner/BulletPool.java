/*
 * Recycles small 6×6 Rectangle entities through one lazily created shared pool: allocation builds
 * a new rectangle, obtaining resets it, and recycling strips its modifiers and handlers and hides
 * it until reused.
 */
package com.lanvenix.ROBORunner;

import android.util.Log;

import com.lanvenix.ROBORunner.Level.GameScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.pool.GenericPool;

public class BulletPool extends GenericPool<Rectangle> {
	public static BulletPool instance = null;
	
	public static BulletPool sharedBulletPool() {
		if (instance == null) instance = new BulletPool();
		return instance;
	}

	GameScene gameScene;

	private BulletPool() {  }

	@Override
	protected Rectangle onAllocatePoolItem()
	{
		// GameScene.vbom must already be set when the first rectangle is allocated, since it is
		// read at that moment.
		return new Rectangle(0,0,6,6,  GameScene.vbom);
	}

	@Override
	protected void onHandleObtainItem(Rectangle pItem)
	{
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(Rectangle pItem)
	{
		pItem.clearEntityModifiers();
		pItem.clearUpdateHandlers();
		pItem.setIgnoreUpdate(true);
		pItem.setVisible(false);
		Log.v("CityRampage", "BulletPool onHandleRecycleItem()");
		
	}  
}
