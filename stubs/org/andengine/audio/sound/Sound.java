// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.audio.sound;

/** No sound is played. */
public class Sound {
	public void play() {
	}
}
