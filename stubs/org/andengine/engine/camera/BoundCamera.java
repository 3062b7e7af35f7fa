// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	public float getBoundsWidth() {
		return this.mBoundsXMax - this.mBoundsXMin;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (this.mBoundsEnabled) {
			// With bounds narrower than the view, this aligns the left and top edges; AndEngine's
			// BoundCamera centres on the bounds instead.
			super.setCenter(Math.max(this.mBoundsXMin + this.getWidth() / 2, Math.min(pCenterX, this.mBoundsXMax - this.getWidth() / 2)),
					Math.max(this.mBoundsYMin + this.getHeight() / 2, Math.min(pCenterY, this.mBoundsYMax - this.getHeight() / 2)));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}
}
