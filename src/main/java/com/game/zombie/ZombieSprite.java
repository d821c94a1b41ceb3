/*
 * Animated zombie whose hidden, walking, running and attacking flags choose both its animation
 * frames and how far move() shifts it. Frames 0 to 5 form the walk cycle and frames 6 to 8 the
 * attack cycle, and setAttacking and resumeWalking switch between them while keeping the flags
 * consistent. turnLeft and turnRight change direction and facingLeft together by flipping the
 * texture region. move() is throttled by wall-clock time to at most one step per 50 ms.
 */
package com.game.zombie;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class ZombieSprite extends AnimatedSprite{
	
	
	private boolean hidden = false;
	private boolean running = false;
	private boolean walking = true;
	private boolean attacking = false;
	private boolean enabled = true;
	/**
	 * This is the distance moved per step in move(), and animateWalk derives its frame delay as
	 * 550/speed, so speed 4 gives 137 ms.
	 */
	private float speed = 2.0f;//baseline speed
	private float direction = 1;
	private Random random = new Random();
	private long startTime = 0;
	private final long lifetime = 20000;
	private float health = 100.0f;
	private boolean facingLeft = true;
	private int kind = 1;
	private long lastMoveTime = System.currentTimeMillis();
		
	private Vector2 spawnPoint;
	
	
	//-----------------------------------------------------------------------
	//Constructor
	
	public ZombieSprite(TiledTextureRegion texture){
		
		super(0, -580, texture);
		
		// facingLeft starts true, so a new zombie always gets direction -1 and an unflipped
		// texture.
		if (facingLeft == true){
			direction = -1;
		}
		else{
			direction = 1;
			this.getTextureRegion().setFlippedHorizontal(true);
		}
		
		//NOTE: facingLeft and direction must be synchronised
		//direction: -1 to the left, 1 to the right
		
		spawnPoint = new Vector2(0, -580);
		
		//start with a walking animation
		animate(new long[]{90,90,90,90,90,90}, 0, 5, true); 
	}
	
	//-----------------------------------------------------------------------
	public final void turnLeft(){
		direction = -1;
		
		//face the zombie directly left
		if (facingLeft == false){
			this.getTextureRegion().setFlippedHorizontal(false);
		}
		facingLeft = true;
	}
	
	//-----------------------------------------------------------------------
	public final void setHealth(float healthIn){
		health = healthIn;
	}
	
	//-----------------------------------------------------------------------
	public final void setKind(int kindIn){
		kind = kindIn;
	}
	
	//-----------------------------------------------------------------------
	public final void setHidden(boolean hiddenIn){
		hidden = hiddenIn;

		
		// Hiding clears every movement flag so move() stops shifting the zombie, freezes it on
		// frame 0 and parks it at (5000, -200). Unhiding only clears the flag, so resumeWalking is
		// needed to move again.
		if (hidden == true){
			attacking = false;
			walking = false;
			running = false;
			
			stopAnimation(0);
			this.setVisible(false);
			this.setPosition(5000, -200);
		}
	}
	
	//-----------------------------------------------------------------------
	public final void turnRight(){
		direction = 1;
		
		//face the zombie directly right
		if (facingLeft == true){
			this.getTextureRegion().setFlippedHorizontal(true);
		}
		facingLeft = false;
	}
	
	//-----------------------------------------------------------------------
	public final void setSpeed(float speedIn){
		speed = speedIn;
	}
	
	//-----------------------------------------------------------------------
	public final void setAttacking(boolean attackingIn){
		attacking = attackingIn;
		
		if (attacking == true){
			// Only a walking zombie switches to attack frames 6 to 8; otherwise the flag is set
			// but the animation and other flags stay as they are.
			if(walking == true){
				//Switch to attack animation		
				animate(new long[]{100,100,100}, 6, 8, true);
				walking = false;
				running = false;
			}
		}
	}
	
	//-----------------------------------------------------------------------
	public final float getHealth(){
		return health;
	}
	
	//-----------------------------------------------------------------------
	public final int getKind(){
		return kind;
	}
	
	//-----------------------------------------------------------------------
	public final void animateWalk(){
		//animate walking speed according to how fast the zombie is moving
		//"static" speed is 2.0f which gives an animation delay of 275
		int animationDelay = (int) (550/speed);
		
		//start with a walking animation
		animate(new long[]{animationDelay,animationDelay,animationDelay,animationDelay,animationDelay,animationDelay}, 0, 5, true); 
	}
	
	//-----------------------------------------------------------------------
	public final boolean isHidden(){
		return hidden;
	}
	
	//-----------------------------------------------------------------------
	public final boolean isAttacking(){
		return attacking;
	}
	
	//-----------------------------------------------------------------------
	public final void resumeWalking(){
		walking = true;
		// Only leaving an attack restarts the walk frames, at a fixed 100 ms rather than
		// animateWalk's speed-based delay.
		if(attacking == true){
			animate(new long[]{100,100,100,100,100,100}, 0, 5, true);
			attacking = false;
			running = false;
		}
	}
	
	//-----------------------------------------------------------------------
	public final void move(){
		float x = this.getX();
		float y = this.getY();
		
		//Start with milliseconds per step
		long minLagTime = 50;
		long timePassed = System.currentTimeMillis() - lastMoveTime;
		
		// Calls within 50 ms of the last step do nothing, so at speed 2 a walking zombie covers at
		// most about 40 units per second.
		if (timePassed >= minLagTime){
			lastMoveTime = System.currentTimeMillis();
			
			// Walking takes priority, and running doubles the step: at speed 2 facing left, x
			// changes by -4.
			if (walking == true){
				this.setPosition(x + direction*speed, y);
			}
			else if (running == true){
				this.setPosition(x + 2*direction*speed, y);
			}
		}
		
		
	}
	
	
	
}
