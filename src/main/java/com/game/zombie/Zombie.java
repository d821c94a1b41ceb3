package com.game.zombie;

import java.util.Random;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * An item that falls from the sky and is picked up by a touch: its type (0-9) and its lifetime.
 */
public final class Zombie extends Sprite {

	private int type;
	private Random random = new Random();
	private boolean faded = false;
	private boolean dead = false;
	/**
	 * nextInt(10) gives 0–9, so lifetime is 10000–19000 ms. It is fixed per instance and not
	 * rerolled when the item is reused.
	 */
	private long lifetime = (random.nextInt(10) + 10) * 1000; //10 to 19 seconds
	private long spawnTime = System.currentTimeMillis();

	// ===========================================================
	// Constructor
	// ===========================================================

	/**
	 * Constructor. Here the actual instance gets created.
	 * 
	 * @param tr
	 *            The textureregion to use with the sprite.
	 */
	public Zombie(TextureRegion tr) {
		// Create new items offscreen.
		super(0f, -580f, tr);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final boolean getDead() {
		return this.dead;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public final void startTimer() {
		// Restarts the clock only. Full alpha is restored because blinking may have left it at
		// 0.5.
		spawnTime = System.currentTimeMillis();
		this.setAlpha(1.0f);
	}

	public final void markAlive() {
		this.dead = false;
	}

	public final void kill() {
		this.dead = true;
		// Hides the item but does not return it to a pool.
		this.setVisible(false);
	}

	public final void updateLife() {
		
		// Sets dead once, and never clears it. Only markAlive() does that.
		if(System.currentTimeMillis() - spawnTime >= lifetime)
			this.dead = true;
		
		// Blink during the last three seconds of life.
		if (System.currentTimeMillis() - spawnTime >= (lifetime - 3000.0f)) {
			// Alpha toggles on each call, so the blink rate follows the call rate. With a lifetime
			// of 12000 ms, blinking starts at 9000 ms.
			if(!faded){
				this.setAlpha(0.5f);
				faded = true;
			}else{
				this.setAlpha(1.0f);
				faded = false;
			}
		}

	}

}
