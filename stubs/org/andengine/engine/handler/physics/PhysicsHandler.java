// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.engine.handler.physics;

/** Declared by the game, never used. */
public class PhysicsHandler {
}
