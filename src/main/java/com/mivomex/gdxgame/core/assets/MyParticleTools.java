/*
 * Loads each particle effect file once per set and id and keeps it as a prototype, then plays
 * copies of it in scene2d groups. create copies the prototype, starts it and wraps it in a
 * throwaway actor that updates it, draws it and removes itself when the effect completes.
 */
package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntMap;

/** Particle effects: UI ones (particle/ui/id.p) and game ones (particle/ga/id.p). */
public class MyParticleTools {
	/**
	 * The two maps are separate, so the same id in the two sets names two different effects.
	 */
	private static final IntMap<Effect> ui = new IntMap<>(), ga = new IntMap<>();

	public static Effect getUIp(int id) {
		return get(ui, "ui", id);
	}

	public static Effect getGAp(int id) {
		return get(ga, "ga", id);
	}

	private static Effect get(IntMap<Effect> map, String dir, int id) {
		Effect effect = map.get(id);
		if (effect == null) {
			ParticleEffect prototype = new ParticleEffect();
			// The second argument is the directory the effect's image files are read from.
			prototype.load(Gdx.files.internal("particle/" + dir + "/" + id + ".p"), Gdx.files.internal("particle"));
			effect = new Effect(prototype);
			map.put(id, effect);
		}
		return effect;
	}

	public static class Effect {
		private final ParticleEffect prototype;

		Effect(ParticleEffect prototype) {
			this.prototype = prototype;
		}

		/** Adds one playing instance at (x, y); it removes itself when done. */
		public void create(float x, float y, Group parent) {
			// One copy per call, so several instances of the same effect run independently.
			final ParticleEffect effect = new ParticleEffect(prototype);
			effect.setPosition(x, y);
			effect.start();
			parent.addActor(new Actor() {
				@Override
				public void act(float delta) {
					super.act(delta);
					// Updated only while the parent acts, so an effect in a paused layer freezes.
					effect.update(delta);
					if (effect.isComplete()) {
						remove();
					}
				}

				@Override
				public void draw(Batch batch, float parentAlpha) {
					// Draws at the effect's own position under the batch's current transform; the
					// actor's position is not used.
					effect.draw(batch);
				}
			});
		}
	}
}
