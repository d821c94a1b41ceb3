/*
 * Tiles one shape horizontally across the camera width, shifted by speedX times the parallax
 * offset; the vertical shift is zero, because offsetY and speedY are fixed at zero.
 */
package com.game.zombie;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;

public final class ScrollingLayer {
	private final float offsetY;
	final float speedX;
	final float speedY;
	final Shape shape;

	public ScrollingLayer(float speedX, Shape shape) {
		this.offsetY = 0.0F;
		this.speedX = speedX;
		this.speedY = 0.0F;
		this.shape = shape;
	}

	public final void draw(GL10 gl, float parallaxX, float parallaxY, Camera camera) {
		gl.glPushMatrix();
		float cam = camera.getWidth();
		float width = this.shape.getWidthScaled();
		// Java's % keeps the dividend's sign, and the loop then moves x into (-width, 0]. E.g.
		// width 300, speedX 0.5, parallaxX 700: 350 % 300 = 50, so x = -250, and copies are drawn
		// at -250, 50, 350 and 650 for an 800-wide camera.
		float x = this.speedX * parallaxX % width;
		while (x > 0f) {
			x -= width;
		}
		gl.glTranslatef(x, this.offsetY + this.speedY * parallaxY, 0f);
		do {
			this.shape.onDraw(gl, camera);
			gl.glTranslatef(width, 0.0F, 0.0F);
			x += width;
		} while (x < cam);
		gl.glPopMatrix();
	}
}
