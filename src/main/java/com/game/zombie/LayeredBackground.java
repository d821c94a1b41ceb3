/*
 * Background that clears to black through its colour base and then draws every added scrolling
 * layer, each with the same shared offset that setOffset stores.
 */
package com.game.zombie;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;

//=========================================================
//Class for backgrounds
//=========================================================
public final class LayeredBackground extends ColorBackground {
	// constructor
	public LayeredBackground() {
		super(0, 0, 0);
	}

	// instance vars
	private int layerCount;
	private final ArrayList layers = new ArrayList();
	protected float offsetX;
	protected float offsetY;

	// setOffset()
	public final void setOffset(float offsetx, float offsety) {
		this.offsetX = offsetx;
		this.offsetY = offsety;
	}

	// addLayer()
	public final void addLayer(ScrollingLayer layer) {
		this.layers.add(layer);

		// layers is private and only addLayer changes it, so layerCount always equals its size.
		this.layerCount++;
	}

	// onDraw()
	@Override
	public final void onDraw(GL10 gl, Camera camera) {
		super.onDraw(gl, camera);

		// Layers draw in the order they were added, so each later layer is drawn over the earlier
		// ones.
		for (int i = 0; i < this.layerCount; i++) {
			ScrollingLayer layer = (ScrollingLayer) this.layers.get(i);
			layer.draw(gl, this.offsetX, this.offsetY, camera);
		}
	}
}
