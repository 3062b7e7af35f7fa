// Stand-in for AndEngine (GLES2 branch): only what ROBORunner calls; nothing is drawn.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public abstract class RectangularShape extends Entity {
	private final float mWidth;
	private final float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/**
	 * Compares unscaled, unrotated boxes at their local positions; AndEngine checks the shapes'
	 * transformed corners, so scale and rotation count there.
	 */
	public boolean collidesWith(final RectangularShape pOther) {
		return this.getX() < pOther.getX() + pOther.getWidth() && pOther.getX() < this.getX() + this.mWidth
				&& this.getY() < pOther.getY() + pOther.getHeight() && pOther.getY() < this.getY() + this.mHeight;
	}

	/** Whether the point lies inside the shape, scaled about its centre. */
	public boolean contains(final float pX, final float pY) {
		final float halfWidth = this.mWidth * this.getScale() / 2;
		final float halfHeight = this.mHeight * this.getScale() / 2;
		final float centerX = this.getX() + this.mWidth / 2;
		final float centerY = this.getY() + this.mHeight / 2;
		return pX >= centerX - halfWidth && pX < centerX + halfWidth && pY >= centerY - halfHeight && pY < centerY + halfHeight;
	}
}
