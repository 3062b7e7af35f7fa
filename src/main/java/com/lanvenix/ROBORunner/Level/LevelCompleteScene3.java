/*
 * Builds a level-complete screen from a window sprite, a title text and three buttons. Each
 * button's handler plays the click sound and then acts: next calls the scene manager's
 * loadingInLevel2, retry calls its loadingInLevel3, and high scores opens a Swarm leaderboard. The
 * buttons are attached and registered as touch areas, and the camera is set to follow the window
 * sprite.
 */
package com.lanvenix.ROBORunner.Level;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.SceneManager;
import com.swarmconnect.SwarmLeaderboard;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class LevelCompleteScene3 extends BaseScene {
    private Text completeText;

    @Override
    public void createScene() {
        setBackground(new Background(Color.BLACK));
        final Sprite background = new Sprite(0, 0, resourceManager.mLevelCompleteWindowRegion, vbom);

        // Attached before the text and buttons so that they are drawn over the window.
        attachChild(background);

        completeText = new Text(100, 70, resourceManager.font3, "LEVEL COMPLETE", vbom);
        completeText.setText("LEVEL COMPLETE");

        // The three buttons share y 400: retry is at x 50, high scores at 300 and next at 550,
        // left to right.
        final ButtonSprite nextButton = new ButtonSprite(550, 400, resourceManager.mNextLevelTextureRegion, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                SceneManager.getInstance().loadingInLevel2();
            }
        });

        final ButtonSprite highScoresButton = new ButtonSprite(300, 400, resourceManager.mGameOverHighScoreRegion, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                SwarmLeaderboard.showLeaderboard(13166);
            }
        });
        final ButtonSprite retryLevelButton = new ButtonSprite(50, 400, resourceManager.mCompleteWindowRetryTextureRegion, vbom, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                resourceManager.mClickSound.play();
                SceneManager.getInstance().loadingInLevel3();
            }
        });

        attachChild(completeText);
        attachChild(highScoresButton);
        attachChild(retryLevelButton);
        attachChild(nextButton);

        // A button gets its clicks only once it is registered; attaching it only puts it in the
        // scene.
        registerTouchArea(highScoresButton);
        registerTouchArea(retryLevelButton);
        registerTouchArea(nextButton);

        camera.setChaseEntity(background);
        // Turns off the black Background set at the start, so it is not drawn under the window
        // sprite.
        setBackgroundEnabled(false);
    }

    /**
     * Back presses are ignored, so the player leaves this screen only through its buttons.
     */
    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.LEVELCOMPLETE3;
    }

    @Override
    public void dispose() {
    }
}
