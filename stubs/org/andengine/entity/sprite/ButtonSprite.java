// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.scene.Scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Pressed by a touch down on it; a touch up while pressed clicks it. */
public class ButtonSprite extends Sprite implements ITouchArea {
	private final OnClickListener mOnClickListener;
	private boolean mPressed;

	public ButtonSprite(final float pX, final float pY, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mOnClickListener = pOnClickListener;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Cancels and moves off it keep it pressed here, but AndEngine releases it then.
		if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			this.mPressed = true;
		} else if (pTouchEvent.getAction() == TouchEvent.ACTION_UP && this.mPressed) {
			this.mPressed = false;
			this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface OnClickListener {
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
