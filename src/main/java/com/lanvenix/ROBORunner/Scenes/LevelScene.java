/*
 * Lists the three levels once the camera has been freed from whatever it was chasing and
 * recentered on the screen's middle. Each button plays the click sound and asks SceneManager to
 * load its level; back leaves through loadingOut, which BackKeyTest shows passing through LOADING
 * to the menu.
 */
package com.lanvenix.ROBORunner.Scenes;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.SceneManager;

import org.andengine.entity.sprite.ButtonSprite;

public class LevelScene extends BaseScene {

    @Override
    public void createScene() {
        // Dropping the chase entity first keeps the camera from moving the view back onto it after
        // the recentering below.
        camera.setChaseEntity(null);
        camera.setCenter(camera.getWidth() / 2, camera.getHeight() / 2);

        // Buttons sit 250 px apart along y 140; Levels taps them at (150, 240), (400, 240) and
        // (650, 240), so moving one means moving those points too.
        final ButtonSprite level1Button = new ButtonSprite(50, 140, resourceManager.mLevel1Region, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                SceneManager.getInstance().loadingInLevel1();
            }
        });

        final ButtonSprite level2Button = new ButtonSprite(300, 140, resourceManager.mLevel2Region, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                SceneManager.getInstance().loadingInLevel2();
            }
        });

        final ButtonSprite level3Button = new ButtonSprite(550, 140, resourceManager.mLevel3Region, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                SceneManager.getInstance().loadingInLevel3();
            }
        });

        attachChild(level1Button);
        attachChild(level2Button);
        attachChild(level3Button);

        // Registration is what lets the buttons receive touches.
        registerTouchArea(level1Button);
        registerTouchArea(level2Button);
        registerTouchArea(level3Button);
    }

    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().loadingOut();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.LEVEL;
    }

    @Override
    public void dispose() {
    }
}
