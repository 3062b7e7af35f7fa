/*
 * Builds the game-over screen: a background window, a "GAME OVER" label and three buttons for
 * retry, leaderboard and back-to-menu. createScene attaches everything and registers the buttons
 * as touch areas; each click listener first plays the shared click sound, then acts. Navigation
 * goes through the SceneManager singleton, which can identify this scene through getSceneType.
 */
package com.lanvenix.ROBORunner.Level;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.SceneManager;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.swarmconnect.SwarmLeaderboard;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class GameOverScene extends BaseScene {

    private Text dieText;

    @Override
    public void createScene() {
        final Sprite background = new Sprite(0, 0, resourceManager.mGameOverWindowRegion, vbom);

        attachChild(background);

        dieText = new Text(350, 75, resourceManager.font2, "GAME OVER", vbom);
        dieText.setText("GAME OVER");

        // The menu button shows an ad before asking the scene manager to leave via loadingOut.
        final ButtonSprite menuButton = new ButtonSprite(455, 400, resourceManager.mCompleteWindowMenuTextureRegion, vbom, new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            resourceManager.mClickSound.play();
            AdBuddiz.showAd(activity);
            SceneManager.getInstance().loadingOut();
        }
    });

        final ButtonSprite highScoresButton = new ButtonSprite(455, 300, resourceManager.mGameOverHighScoreRegion, vbom, new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            resourceManager.mClickSound.play();
            SwarmLeaderboard.showLeaderboard(13480);
            }
        });
        final ButtonSprite retryLevelButton = new ButtonSprite(455, 200, resourceManager.mGameOverRestartTextureRegion, vbom, new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            resourceManager.mClickSound.play();
            // Retry always reloads level 1, whatever level was being played.
            SceneManager.getInstance().loadingInLevel1();
        }
    });

        attachChild(highScoresButton);
        attachChild(retryLevelButton);
        attachChild(menuButton);
        // Attached last, so the label draws above the background and buttons.
        attachChild(dieText);

        // Attaching alone only draws the buttons; without registration their listeners never
        // receive touches.
        registerTouchArea(highScoresButton);
        registerTouchArea(retryLevelButton);
        registerTouchArea(menuButton);

        // The camera follows the background sprite, keeping the window in view.
        camera.setChaseEntity(background);
        // The scene skips drawing its own background fill.
        setBackgroundEnabled(false);
    }

    /**
     * The back key is ignored, so the player must leave through a button.
     */
    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.GAMEOVER;
    }

    @Override
    public void dispose() {

    }
}
