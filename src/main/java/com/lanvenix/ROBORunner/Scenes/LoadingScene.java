/*
 * Shows a looping animation centered in the camera while the game waits on the scene being loaded.
 */
package com.lanvenix.ROBORunner.Scenes;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class LoadingScene extends BaseScene {

    @Override
    public void createScene() {
        // Centering subtracts the region's size from the camera's and halves it, giving the
        // top-left corner.
        final AnimatedSprite loading = new AnimatedSprite((camera.getWidth() - resourceManager.mLoadingTextureRegion.getWidth()) / 2, (camera.getHeight() - resourceManager.mLoadingTextureRegion.getHeight()) / 2, resourceManager.mLoadingTextureRegion, vbom);

        // Twenty frames of 50 ms make one second per loop; the array length must equal the tile
        // count from 0 to 19.
        final long[] frameDurations = new long[20];
        for (int i = 0; i < frameDurations.length; i++) {
            frameDurations[i] = 50;
        }
        loading.animate(frameDurations, 0, 19, true);

        attachChild(loading);
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.LOADING;
    }

    @Override
    public void dispose() {
    }
}
