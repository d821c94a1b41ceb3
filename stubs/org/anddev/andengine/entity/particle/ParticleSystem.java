// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * While spawning is on, adds particles at the emitter's places at a rate picked each update
 * between the minimum and maximum (particles per second), never holding more than the maximum
 * count alive. Each new particle is set up by the initializers and then the modifiers; each
 * update moves the particles, runs the modifiers over them and drops the dead ones. The particles
 * are kept by the system, not attached as children.
 */
public class ParticleSystem extends Entity {

	private final IParticleEmitter mParticleEmitter;
	private final float mMinRate;
	private final float mMaxRate;
	private final int mMaxParticles;
	private final TextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private final float[] mPosition = new float[2];
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pMinRate, final float pMaxRate,
			final int pMaxParticles, final TextureRegion pTextureRegion) {
		super(0, 0);
		this.mParticleEmitter = pParticleEmitter;
		this.mMinRate = pMinRate;
		this.mMaxRate = pMaxRate;
		this.mMaxParticles = pMaxParticles;
		this.mTextureRegion = pTextureRegion;
	}

	public IParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	/** Kept as state only: nothing draws. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/** Besides the entity's own reset, drops every particle, so the system starts afresh. */
	@Override
	public void reset() {
		super.reset();
		this.mParticles.clear();
		this.mParticlesDueToSpawn = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final ArrayList<Particle> particles = this.mParticles;
		for (int i = particles.size() - 1; i >= 0; i--) {
			final Particle particle = particles.get(i);
			particle.onUpdateParticle(pSecondsElapsed);
			for (int j = 0; j < this.mParticleModifiers.size(); j++) {
				this.mParticleModifiers.get(j).onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				particles.remove(i);
			}
		}
		if (this.mParticlesSpawnEnabled) {
			this.mParticlesDueToSpawn += pSecondsElapsed * Particle.random(this.mMinRate, this.mMaxRate);
			while (this.mParticlesDueToSpawn >= 1) {
				this.mParticlesDueToSpawn--;
				if (particles.size() < this.mMaxParticles) {
					this.spawnParticle();
				}
			}
		} else {
			this.mParticlesDueToSpawn = 0;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mPosition);
		final Particle particle = new Particle(this.mPosition[0], this.mPosition[1], this.mTextureRegion);
		for (int i = 0; i < this.mParticleInitializers.size(); i++) {
			this.mParticleInitializers.get(i).onInitializeParticle(particle);
		}
		for (int i = 0; i < this.mParticleModifiers.size(); i++) {
			this.mParticleModifiers.get(i).onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
	}
}
