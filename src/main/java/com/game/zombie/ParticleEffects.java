package com.game.zombie;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

//---about---
//This class is responsible for all particle effects required in the game.
//----------

public final class ParticleEffects {
	
	//Create once so it can be reused by all particle emitters
	private static ExpireModifier longExpire = new ExpireModifier(3.5f);//object will stay on screen for n seconds
	/**
	 * Both modifiers are static instances shared by every particle system that adds them.
	 */
	private static ExpireModifier shortExpire = new ExpireModifier(2.5f);//object will stay on screen for n seconds
	
	public static ParticleSystem createAngledBurst(float posXIn, float posYIn, TextureRegion texRegion, Scene gameScene, String angle, String strength){
		// angle is in degrees. A non-numeric string throws NumberFormatException, and null throws
		// NullPointerException.
		final double degrees = Double.parseDouble(angle);
		final float theta = (float) Math.toRadians(degrees);
		
		//Velocity related - Vx, Vy
		final double power = (Double.parseDouble(strength));
		// Strength 0 gives a force of 5, and strength 200 gives 5 + 10 = 15.
		final double force = 5 + (10*power/200);
		// Y is negated because screen y grows downward, so a positive angle aims up. For example,
		// angle 90 with strength 200 gives a Y velocity of -15 and an X velocity of about 0.
		final float initVelY = (float) (-1*(force*Math.sin(theta)));
		final float initVelX = (float) (force*Math.cos(theta));
		
		PointParticleEmitter particleEmitter = new PointParticleEmitter(posXIn, posYIn); //Emitter position
		ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 5, 10, 50, texRegion); //Emit 5 to 10 particles per second with a maximum of 50 particles
		
		//Using this blend function allows the particles to fade out the particles into the background (there is nothing behind it, so they fade out into black / transparent)
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Each particle starts within 5 units of the base velocity on each axis.
		particleSystem.addParticleInitializer(new VelocityInitializer(initVelX - 5, initVelX + 5, initVelY - 5, initVelY + 5));
		
		// The acceleration equals the base velocity, so particles keep speeding up in their launch
		// direction.
		particleSystem.addParticleInitializer(new AccelerationInitializer(initVelX, initVelY));
		// The range is centred on the negated angle. For example, angle 30 gives rotations between
		// -20 and -40.
		particleSystem.addParticleInitializer(new RotationInitializer(-1*(float) degrees + 10, -1*(float) degrees - 10));
		particleSystem.addParticleInitializer(new ColorInitializer(1.0f,0.0f,0.0f)); //Red particles
		
		// Expiry at 2.5 s matches the end of the scale, alpha and colour modifiers, so particles
		// finish fading just as they are removed.
		particleSystem.addParticleModifier(shortExpire); //Particles expire after [x] second
		
		particleSystem.addParticleModifier(new ScaleModifier(.5f, 1.0f, 0, 2.5f)); //Particles grow from 50% of their initial scale to 100% of their initial scale in [x] seconds
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0, 2.5f)); //change from 100% alpha to 0% alpha in (x) seconds
		particleSystem.addParticleModifier(new ColorModifier(1, 1, 0, 1, 0, 1, 0, 2.5f)); //changes from red to white in (x) seconds

		// The scene must already have a child, because the effect is attached to its last child.
		gameScene.getLastChild().attachChild(particleSystem); //Attaches the particles to the last child of the given scene

		return particleSystem;
	}
	
	public static ParticleSystem createGlow(float posXIn, float posYIn, TextureRegion texRegion, Scene gameScene, boolean glowable){
		//Particles appear towards the centre of the emitter and move to the outside
		CircleOutlineParticleEmitter particleEmitter = new CircleOutlineParticleEmitter(posXIn, posYIn, 0.7f); //Emitter position & radius
		ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 5, 5, 20, texRegion); //Emit 5 particles per second with a maximum of 20 particles
		// The outline radius is 0.7 and the spread factor is 12, so each particle starts at a
		// speed of about 8.4 away from the centre.
		particleSystem.addParticleInitializer(new SpreadInitializer(particleEmitter));
		
		//Using this blend function allows the particles to fade out the particles into the background (kind of like a spotlight + shock wave).
		//There is nothing behind it, so they fade out into black / transparent
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		particleSystem.addParticleInitializer(new AccelerationInitializer(2f, 2f));
		particleSystem.addParticleInitializer(new RotationInitializer(-20, 20));
		particleSystem.addParticleInitializer(new ColorInitializer(1.0f,1.0f,0.0f)); //yellow particles
		
		particleSystem.addParticleModifier(new ScaleModifier(0.5f, 1f, 0, 3.5f)); //Particles grow from 50% of their initial scale to 100% of their initial scale in [x] seconds
		particleSystem.addParticleModifier(longExpire); //Particles expire after [x] second
		particleSystem.addParticleModifier(new ColorModifier(1, 1, 1, 0.5f, 0, 0 ,0, 3.5f)); //changes from yellow to orange in (x) seconds
		// The fade-out runs from 2 s to 3.5 s and ends exactly when longExpire removes the
		// particle.
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 2, 3.5f)); //change from 100% alpha to 0% alpha in (x) seconds
		// This fade-in covers 0-1 s and does not overlap the 2-3.5 s fade-out.
		particleSystem.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 0, 1)); //Make the particles appear over (x) seconds - appear only once
		
		// When glowable is false, the system is still built and returned but is never attached.
		// The caller must attach it for it to draw.
		particleSystem.setVisible(glowable);
		
		//Only attach the effect to the scene when it is visible
		if (glowable == true){
			gameScene.getLastChild().attachChild(particleSystem);
		}
	
		return particleSystem;
	}
	
	public static void createBurstOutward(float posXIn, float posYIn, TextureRegion texRegion, Scene gameScene){
		CircleOutlineParticleEmitter particleEmitter = new CircleOutlineParticleEmitter(posXIn, posYIn, 0.5f); //Emitter position & radius
		ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 10, 30, 100, texRegion); //Emit 10 to 30 particles per second with a maximum of 100 particles
		// The radius is 0.5 and the burst factor is 20, so every particle starts at a speed of 10
		// outward.
		particleSystem.addParticleInitializer(new BurstInitializer(particleEmitter));
		
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		particleSystem.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		particleSystem.addParticleInitializer(new RotationInitializer(0, 360));
		particleSystem.addParticleInitializer(new ColorInitializer(1.0f,1.0f,0.0f));
		
		particleSystem.addParticleModifier(longExpire); //Particles expire after [x] second
		particleSystem.addParticleModifier(new ColorModifier(0, 0, 1, 0, 0.5f, 1 ,0, 3.5f)); //changes from teal to blue in (x) seconds
		// The fade-out starts at 2 s and ends at the 3.5 s expiry.
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 2, 3.5f)); //change from 100% alpha to 0% alpha in (x) seconds
	
		gameScene.getLastChild().attachChild(particleSystem); //Attaches the particles to the last child of the given scene
	}
	 
	public static ParticleSystem createInwardSparkle(float posXIn, float posYIn, TextureRegion texRegion, Scene gameScene){
		//Particles appear inside the emitter and move towards its centre
		CircleParticleEmitter particleEmitter = new CircleParticleEmitter(posXIn, posYIn, 5f); //Emitter position & radius
		ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 10, 20, 50, texRegion); //Emit 10 to 20 particles per second with a maximum of 50 particles
		// Particles spawn anywhere inside the radius 5. With a pull factor of 5, one at the edge
		// starts at speed 25 toward the centre, and one near the centre barely moves.
		particleSystem.addParticleInitializer(new CenterPullInitializer(particleEmitter));
		
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		particleSystem.addParticleInitializer(new RotationInitializer(0, 360));
		particleSystem.addParticleInitializer(new ColorInitializer(0.0f,1.0f,0.0f)); //Green particles
		
		particleSystem.addParticleModifier(new ScaleModifier(1f, .5f, 0, 2.5f)); //Particles shrink from 100% of their initial scale to 50% of their initial scale in [x] seconds
		particleSystem.addParticleModifier(shortExpire);
		particleSystem.addParticleModifier(new ColorModifier(0, 0, 1, 1, 0, 0.5f, 0, 2.5f)); //changes from green to teal in (x) seconds
		// The fade-out runs from 2 s to the 2.5 s expiry.
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 2, 2.5f)); //change from 100% alpha to 0% alpha in (x) seconds

		gameScene.getLastChild().attachChild(particleSystem); //Attaches the particles to the last child of the given scene
		
		return particleSystem;
	}
	
		
}
