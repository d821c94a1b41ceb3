package com.game.zombie;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Each new zombie gets its own clone of the texture region, so a horizontal flip affects only that
 * zombie. It is attached to the scene's last child once, when allocated, and releasing only hides
 * it.
 */
public final class ZombiePool extends GenericPool{//guarantee that low-level objects do not allocate memory dynamically during runtime
	private TiledTextureRegion textureRegion;
	protected final ParticlyActivity activity;
	
	public ZombiePool(TiledTextureRegion trIn, ParticlyActivity activityIn){
		if(trIn == null){
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		
		this.textureRegion = trIn;
		activity = activityIn;
	}
	
	
	private ZombieSprite obtainZombie(){
		synchronized(this){
			// Every zombie is reset under the lock before it is handed out.
			ZombieSprite zombie = (ZombieSprite) super.obtainPoolItem();
			zombie.reset();
			return zombie;
		}
	}
	
	public final ZombieSprite obtain(final float x, final float y){
		final ZombieSprite zombie = this.obtainZombie();
		
		zombie.setIgnoreUpdate(false);
		zombie.setVisible(true);
		zombie.setPosition(x, y);
		
		//Make sure zombie is walking by default
		zombie.resumeWalking();
		// This only clears the flag. resumeWalking has already restored the walk animation if the
		// zombie was attacking.
		zombie.setAttacking(false);
		
		return zombie;
	}
	
	public final void recycle(ZombieSprite zombie){
		
		synchronized(this){
			//reset zombie values
			zombie.clearEntityModifiers();
			zombie.setVisible(false);
			zombie.setPosition(0, -700); //Put the zombie way off screen to avoid collisions
			zombie.setIgnoreUpdate(true);
			// Passing false only clears the flag. The hide branch does not run.
			zombie.setHidden(false);//remember to reset the hidden attribute
			
			super.recyclePoolItem(zombie);
		}
	}
	
	
	@Override
	public final Object obtainPoolItem(){
		// Routed through obtainZombie so that every obtain path resets the sprite.
		return this.obtainZombie();
	}
	
	@Override
	protected final Object onAllocatePoolItem(){
		ZombieSprite zombie = new ZombieSprite(textureRegion.clone());
		zombie.setCullingEnabled(true);
		activity.mainScene.getLastChild().attachChild(zombie);
		return zombie;
	}
	
	@Override
	public final void recyclePoolItem(final Object shape){
		// Routed through recycle so that every recycle path hides and parks the zombie.
		this.recycle((ZombieSprite) shape);
	}
}
