/*
 * Supplies reusable animated enemy sprites from one shared, lazily created pool; each comes from
 * ResourceManager.mEnemyTextureRegion and GameScene.vbom, both read at first allocation, so they
 * must be ready before the first obtain.
 */
package com.lanvenix.ROBORunner;

import android.util.Log;

import com.lanvenix.ROBORunner.Level.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<AnimatedSprite> {
	public static EnemyPool instance = null;
	
	public static EnemyPool sharedEnemyPool() {
		if (instance == null) instance = new EnemyPool();
		return instance;
	}

	
	private EnemyPool() {  }

	@Override
	protected AnimatedSprite onAllocatePoolItem()
	{
		AnimatedSprite enemy= new AnimatedSprite(0, 0,  ResourceManager.mEnemyTextureRegion , GameScene.vbom);
		enemy.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100}, 0, 10, true);
		return enemy;
	}

	@Override
	protected void onHandleObtainItem(AnimatedSprite pItem)
	{
		// reset() undoes the hidden, update-ignoring state left by onHandleRecycleItem so a reused
		// sprite is drawn and updated again.
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(AnimatedSprite pItem)
	{
		pItem.clearEntityModifiers();
		pItem.clearUpdateHandlers();
		pItem.setIgnoreUpdate(true);
		pItem.setVisible(false);
		Log.v("CityRampage", "EnemyPool onHandleRecycleItem()");
	}  
}
