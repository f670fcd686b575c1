/*
 * An actor that animates a Spine skeleton. Skeleton data, with its atlas, is loaded once per id
 * and shared. Each actor owns its own Skeleton and AnimationState, so actors of the same id move
 * independently. act advances the animation time, and draw poses the skeleton, places it at the
 * actor and renders it with one shared renderer.
 */
package com.mivomex.gdxgame.core.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntMap;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/** A Spine skeleton spine/id.json with its atlas spine/id.atlas, drawn at the actor's position and scale. */
public class SpineActor extends Actor {
	private static final IntMap<SkeletonData> cache = new IntMap<>();
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	private final Skeleton skeleton;
	private final AnimationState state;
	private boolean flipX;

	public SpineActor(int id) {
		SkeletonData data = cache.get(id);
		if (data == null) {
			TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("spine/" + id + ".atlas"));
			data = new SkeletonJson(atlas).readSkeletonData(Gdx.files.internal("spine/" + id + ".json"));
			cache.put(id, data);
		}
		skeleton = new Skeleton(data);
		// Each actor gets a new AnimationStateData, so setDefaultMix changes only this actor's
		// blending.
		state = new AnimationState(new AnimationStateData(data));
	}

	/** Ends the track's current animation first, so listeners hear its end before the new start. */
	public void setAnimation(int track, String name, boolean loop) {
		if (state.getCurrent(track) != null) {
			state.clearTrack(track);
		}
		state.setAnimation(track, name, loop);
	}

	public void addStateListener(AnimationState.AnimationStateListener listener) {
		state.addListener(listener);
	}

	public void setDefaultMix(float mix) {
		state.getData().setDefaultMix(mix);
	}

	public AnimationState getAnimationState() {
		return state;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Time advances only here, so while the layer is paused the pose freezes, though it is
		// still drawn.
		state.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Each draw applies the current animation, then sets position, scale and flip.
		// updateWorldTransform must come after these steps, or the bones would be drawn with the
		// last frame's transforms.
		state.apply(skeleton);
		skeleton.setPosition(getX(), getY());
		skeleton.getRootBone().setScale(getScaleX(), getScaleY());
		// The y flip matches the y-down stage.
		skeleton.setFlip(flipX, true);
		// Only alpha is taken from the actor; its r, g, b and rotation are not applied.
		skeleton.getColor().a = getColor().a * parentAlpha;
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}
}
