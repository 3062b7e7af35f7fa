/*
 * Keeps one lazily created shared pool of looping animated enemy sprites built from
 * ResourceManager.mEnemyTextureRegion; AndEngine's GenericPool allocates on demand, resets each
 * sprite on obtain, and on recycle strips modifiers and handlers, stops updates and hides it.
 */
package com.lanvenix.ROBORunner;

import android.util.Log;

import com.lanvenix.ROBORunner.Level.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;

public class Enemy2Pool extends GenericPool<AnimatedSprite> {
	public static Enemy2Pool instance = null;
	
	public static Enemy2Pool sharedHeliPool() {
		if (instance == null) instance = new Enemy2Pool();
		return instance;
	}

	
	private Enemy2Pool() {  }

	@Override
	protected AnimatedSprite onAllocatePoolItem()
	{
		AnimatedSprite Heli= new AnimatedSprite(0, 0,  ResourceManager.mEnemyTextureRegion , GameScene.vbom);
		// Eleven 100 ms durations cover frames 0 through 10, so one loop takes 1100 ms.
		Heli.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100}, 0, 10, true);
		return Heli;
	}

	@Override
	protected void onHandleObtainItem(AnimatedSprite pItem)
	{
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(AnimatedSprite pItem)
	{
		pItem.clearEntityModifiers();
		pItem.clearUpdateHandlers();
		pItem.setIgnoreUpdate(true);
		pItem.setVisible(false);
		Log.v("CityRampage", "heliPool onHandleRecycleItem()");

	}  
}
