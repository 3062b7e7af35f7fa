/*
 * Shows only the splash logo, centered by halving the difference between camera and region sizes;
 * back is ignored, so BackKeyTest still finds SPLASH after pressing it.
 */
package com.lanvenix.ROBORunner.Scenes;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.SceneManager;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

    @Override
    public void createScene() {
        final Sprite logo = new Sprite((camera.getWidth() - resourceManager.mSplashLogoRegion.getWidth()) / 2, (camera.getHeight() - resourceManager.mSplashLogoRegion.getHeight()) / 2, resourceManager.mSplashLogoRegion, vbom);

        attachChild(logo);
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        // The type SceneManager reports while the logo shows, as BackKeyTest reads it.
        return SceneManager.SceneType.SPLASH;
    }

    @Override
    public void dispose() {
    }
}
