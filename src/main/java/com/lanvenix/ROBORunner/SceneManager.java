/*
 * Holds the one scene manager that switches the engine between screens and records which one is
 * showing. Create methods build a new scene, some of them loading or unloading ResourceManager
 * assets first, and pass it to setScene, which sets it on the engine and updates the current scene
 * and type. The loading methods show the loading scene at once and use a one-shot engine timer to
 * build the next scene a few seconds later. Because of this, createLoadingScene must run before
 * any of them.
 */
package com.lanvenix.ROBORunner;

import com.lanvenix.ROBORunner.Level.GameOverScene;
import com.lanvenix.ROBORunner.Level.GameOverScene2;
import com.lanvenix.ROBORunner.Level.GameOverScene3;
import com.lanvenix.ROBORunner.Level.GameScene;
import com.lanvenix.ROBORunner.Level.GameScene2;
import com.lanvenix.ROBORunner.Level.GameScene3;
import com.lanvenix.ROBORunner.Level.LevelCompleteScene;
import com.lanvenix.ROBORunner.Level.LevelCompleteScene2;
import com.lanvenix.ROBORunner.Level.LevelCompleteScene3;
import com.lanvenix.ROBORunner.Scenes.LevelScene;
import com.lanvenix.ROBORunner.Scenes.LoadingScene;
import com.lanvenix.ROBORunner.Scenes.MainMenuScene;
import com.lanvenix.ROBORunner.Scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
    public enum SceneType {
        SPLASH,
        MENU,
        GAME,
        GAME2,
        GAME3,
        LOADING,
        LEVEL,
        GAMEOVER,
        GAMEOVER2,
        GAMEOVER3,
        LEVELCOMPLETE,
        LEVELCOMPLETE2,
        LEVELCOMPLETE3
    }

    /**
     * Created when the class loads; the engine field below is read at that moment, so
     * ResourceManager must already hold the engine before the first getInstance call, or engine
     * stays null.
     */
    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Starts as SPLASH because createSplashScene sets currentScene without going through setScene.
     */
    private SceneType currentSceneType = SceneType.SPLASH;

    /**
     * Each scene field is null until its create method runs, and each later call to that method
     * replaces it with a new instance.
     */
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameScene;
    private BaseScene gameScene2;
    private BaseScene gameScene3;
    private BaseScene loadingScene;
    private BaseScene levelScene;
    private BaseScene gameOverScene;
    private BaseScene gameOverScene2;
    private BaseScene gameOverScene3;
    private BaseScene levelCompleteScene;
    private BaseScene levelCompleteScene2;
    private BaseScene levelCompleteScene3;

    private Engine engine = ResourceManager.getInstance().engine;
    private BaseScene currentScene;

    /**
     * The engine receives the scene first, then the bookkeeping updates; with a null scene,
     * getSceneType throws NullPointerException after engine.setScene has already been called.
     */
    public void setScene(BaseScene scene) {
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * Only switches to scenes that already exist: for example, setScene(SceneType.GAME2) before
     * createGameScene2 passes null to setScene(BaseScene).
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
            case SPLASH:
                setScene(splashScene);
                break;
            case MENU:
                setScene(menuScene);
                break;
            case GAME:
                setScene(gameScene);
                break;
            case GAME2:
                setScene(gameScene2);
                break;
            case GAME3:
                setScene(gameScene3);
                break;
            case LOADING:
                setScene(loadingScene);
                break;
            case LEVEL:
                setScene(levelScene);
                break;
            case GAMEOVER:
                setScene(gameOverScene);
                break;
            case GAMEOVER2:
                setScene(gameOverScene2);
                break;
            case GAMEOVER3:
                setScene(gameOverScene3);
                break;
            case LEVELCOMPLETE:
                setScene(levelCompleteScene);
                break;
            case LEVELCOMPLETE2:
                setScene(levelCompleteScene2);
                break;
            case LEVELCOMPLETE3:
                setScene(levelCompleteScene3);
                break;
            default:
                break;
        }
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    /**
     * The scene goes to AndEngine's creation callback instead of engine.setScene, which is how the
     * engine takes its first scene; currentSceneType keeps its SPLASH default.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourceManager.getInstance().loadSplashResources();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public void createMainMenuScene() {
        ResourceManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        setScene(menuScene);
    }

    /**
     * The level-select assets are loaded before the splash and menu assets are released.
     */
    public void createLevelScene() {
        ResourceManager.getInstance().loadLevelResources();
        ResourceManager.getInstance().unloadSplashResources();
        ResourceManager.getInstance().unloadMenuResources();
        levelScene = new LevelScene();
        setScene(levelScene);
    }

    /**
     * Only builds the scene and does not show it; every loading method switches to this instance.
     */
    public void createLoadingScene() {
        loadingScene = new LoadingScene();
    }

    /**
     * Unlike the level two and three variants, this one loads no game resources before the timer.
     */
    public void loadingInLevel1() {
        setScene(loadingScene);
        // The timer fires once on the engine's update thread after four seconds; the callback
        // removes its own handler and then builds the scene.
        engine.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler timerHandler) {
                engine.unregisterUpdateHandler(timerHandler);
                SceneManager.getInstance().createGameScene();
            }
        }));
    }

    public void loadingInLevel2() {
        setScene(loadingScene);
        // Loading runs on the calling thread before the timer is registered, so the four seconds
        // count from when loading ends.
        ResourceManager.getInstance().loadGame2Resources();
        engine.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler timerHandler) {
                engine.unregisterUpdateHandler(timerHandler);
                SceneManager.getInstance().createGameScene2();
            }
        }));
    }

    public void loadingInLevel3() {
        setScene(loadingScene);
        ResourceManager.getInstance().loadGame3Resources();
        engine.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler timerHandler) {
                engine.unregisterUpdateHandler(timerHandler);
                SceneManager.getInstance().createGameScene3();
            }
        }));
    }

    /**
     * The menu buttons of the game-over and level-complete screens go through this path, which has
     * a three-second delay.
     */
    public void loadingOut() {
        setScene(loadingScene);
        engine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler timerHandler) {
                engine.unregisterUpdateHandler(timerHandler);
                SceneManager.getInstance().createMainMenuScene();
            }
        }));
    }

    /**
     * Same pattern, leading to the level-select scene after three seconds.
     */
    public void loadingLevels() {
        setScene(loadingScene);
        engine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler timerHandler) {
                engine.unregisterUpdateHandler(timerHandler);
                SceneManager.getInstance().createLevelScene();
            }
        }));
    }

    public void createGameScene() {
        // Level-select assets are freed before the game scene is built, so returning to level
        // select needs createLevelScene to load them again.
        ResourceManager.getInstance().unloadLevelResources();
        gameScene = new GameScene();
        setScene(gameScene);
    }

    public void createGameScene2() {
        ResourceManager.getInstance().unloadLevelResources();
        gameScene2 = new GameScene2();
        setScene(gameScene2);
    }

    public void createGameScene3() {
        ResourceManager.getInstance().unloadLevelResources();
        gameScene3 = new GameScene3();
        setScene(gameScene3);
    }

    /**
     * The game-over and level-complete builders load nothing, so they rely on assets already held
     * by ResourceManager.
     */
    public void createGameOverScene() {
        gameOverScene = new GameOverScene();
        setScene(gameOverScene);
    }

    public void createGameOverScene2() {
        gameOverScene2 = new GameOverScene2();
        setScene(gameOverScene2);
    }

    public void createGameOverScene3() {
        gameOverScene3 = new GameOverScene3();
        setScene(gameOverScene3);
    }

    public void createLevelCompleteScene() {
        levelCompleteScene = new LevelCompleteScene();
        setScene(levelCompleteScene);
    }

    public void createLevelCompleteScene3() {
        levelCompleteScene3 = new LevelCompleteScene3();
        setScene(levelCompleteScene3);
    }

    public void createLevelCompleteScene2() {
        levelCompleteScene2 = new LevelCompleteScene2();
        setScene(levelCompleteScene2);
    }
}
