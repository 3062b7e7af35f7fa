// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public boolean isFinished();

	/**
	 * AndEngine returns float.
	 */
	public void onUpdate(float pSecondsElapsed, T pItem);
}
