/*
 * Shows the main menu with its music playing and three buttons, after recentering the camera. Play
 * pauses the music and moves on to level select through SceneManager, rate opens the game's store
 * page by its package name, and options toggles the music on and off; back finishes the activity,
 * as BackKeyTest checks.
 */
package com.lanvenix.ROBORunner.Scenes;

import android.content.Intent;
import android.net.Uri;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.SceneManager;

import org.andengine.entity.sprite.ButtonSprite;

public class MainMenuScene extends BaseScene {

    @Override
    public void createScene() {
        // after a game the camera still chases the player
        camera.setChaseEntity(null);
        camera.setCenter(camera.getWidth() / 2, camera.getHeight() / 2);

        // Runs on every creation of the menu, so coming back from a level starts the menu music
        // again.
        resourceManager.mMusic.play();

        // Host.PLAY taps (400, 187), inside this button whose top-left is at (272, 150); RATE and
        // OPTIONS sit 100 px lower each.
        final ButtonSprite playButton = new ButtonSprite(272, 150, resourceManager.mMenuPlayTextureRegion, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                resourceManager.mMusic.pause();
                SceneManager.getInstance().loadingLevels();
            }
        });

        final ButtonSprite rateButton = new ButtonSprite(272, 250, resourceManager.mMenuRateTextureRegion, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            }
        });

        final ButtonSprite optionsButton = new ButtonSprite(272, 350, resourceManager.mMenuOptionTextureRegion, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                // Toggles by the music's current state, so each press flips the effect of the one
                // before.
                if (resourceManager.mMusic.isPlaying()) {
                    resourceManager.mMusic.pause();
                } else {
                    resourceManager.mMusic.play();
                }
            }
        });

        attachChild(playButton);
        attachChild(rateButton);
        attachChild(optionsButton);

        registerTouchArea(playButton);
        registerTouchArea(rateButton);
        registerTouchArea(optionsButton);
    }

    @Override
    public void onBackKeyPressed() {
        activity.finish();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.MENU;
    }

    @Override
    public void dispose() {
    }
}
