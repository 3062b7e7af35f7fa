// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;

	public Font(final Typeface pTypeface) {
		this.mTypeface = pTypeface;
	}

	/** Nothing is drawn, so no glyphs are sent to a GPU. */
	public void load() {
	}
}
