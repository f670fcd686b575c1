/*
 * A group whose children are drawn through a scissor rectangle, made from the clip set by setClip
 * and turned into screen pixels with the stage's batch transform.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/** Draws its children only inside a rectangle of its parent's coordinates. */
public class GClipGroup extends Group {
	private final Rectangle clip = new Rectangle();
	private final Rectangle scissor = new Rectangle();

	public void setClip(float x, float y, float w, float h) {
		clip.set(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushes the sprites queued before this group, so the scissor does not cut them.
		batch.flush();
		getStage().calculateScissors(clip, scissor);
		// An empty scissor area makes pushScissors return false, and then no child is drawn.
		if (ScissorStack.pushScissors(scissor)) {
			super.draw(batch, parentAlpha);
			// The clipped children must be flushed while the scissor is still on.
			batch.flush();
			ScissorStack.popScissors();
		}
	}
}
