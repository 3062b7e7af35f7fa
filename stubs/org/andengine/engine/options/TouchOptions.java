// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.engine.options;

/** Touches come one at a time from the activity, so the option is taken and not kept. */
public class TouchOptions {
	public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
	}
}
