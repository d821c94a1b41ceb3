package com.game.zombie;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Pool for the items of one type.
 */
public final class ZombiePool2 extends GenericPool {

	private TextureRegion region;

	public ZombiePool2(TextureRegion region_, ParticlyActivity activity_) {
		// Every zombie this pool allocates is built from this region, so a null region is rejected
		// here. The activity is not checked.
		if (region_ == null)
			throw new IllegalArgumentException(
					"The texture region must not be NULL");

		region = region_;
		activity = activity_;
	}

	private Zombie obtainZombie() {
		Zombie zombie;

		// Obtain and reset hold the same lock as recycle, so handing out a zombie and
		// returning one never interleave.
		synchronized (this) {
			zombie = (Zombie) super.obtainPoolItem(); // Get zombie from pool.
			zombie.reset();
		}

		return zombie;
	}
	
	public final Zombie obtain(float x) {
		Zombie zombie = obtainZombie();
		
		// Undoes recycle's hidden, non-updating state. startTimer restarts the zombie's
		// lifetime.
		zombie.setIgnoreUpdate(false);
		zombie.setVisible(true);
		zombie.setPosition(x, -100f);
		zombie.startTimer();
		return zombie;
	}

	public final void recycle(Zombie z) {
		synchronized (this) {
			z.clearEntityModifiers();
			z.setVisible(false);
			z.setPosition(0f, -700);
			z.setIgnoreUpdate(true);
			// Clears dead so the next spawn starts alive.
			z.markAlive();
			super.recyclePoolItem(z);
		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
		Zombie zombie = new Zombie(region);
		zombie.setCullingEnabled(true);
		// Registration and attaching happen only on allocation. Recycled zombies stay in the
		// scene, parked hidden at y = -700.
		activity.mainScene.registerTouchArea(zombie);
		activity.mainScene.getFirstChild().attachChild(zombie);
		return zombie;
	}

	@Override
	public final Object obtainPoolItem() {
		// Routed through obtainZombie so every obtain also resets the zombie.
		return obtainZombie();
	}

	@Override
	public final void recyclePoolItem(Object pItem) {		
		recycle((Zombie)pItem);
	}
	
    protected final ParticlyActivity activity;

}
