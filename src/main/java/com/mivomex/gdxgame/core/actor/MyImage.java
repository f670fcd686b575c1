/*
 * An actor that draws one cached image by id. It draws the whole image or a cropped part of its
 * texture set by setClipArea, mirrors it when flipX is set, and tints it by the actor's colour and
 * the parent's alpha. The anchor given at construction turns every two-argument setPosition into a
 * top-left position.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/** An image by id. Anchor 0 top-left, 2 top-right, 3 bottom-right, 4 centre. */
public class MyImage extends Actor {
	private final TextureRegion region;
	private TextureRegion clip;
	private boolean flipX;
	private boolean canDrawOutside;
	private final int anchor;

	public MyImage(int id) {
		this(id, 0, 0, 0);
	}

	public MyImage(int id, float x, float y, int anchor) {
		region = MyAssetsTools.getRegion(id);
		setSize(region.getRegionWidth(), region.getRegionHeight());
		// The size is set before the anchor is applied, because setPosition offsets by that size.
		this.anchor = anchor;
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	/** Places the point named by the anchor the image was made with. */
	@Override
	public void setPosition(float x, float y) {
		// A 100x40 image with anchor 4 placed at (640, 360) gets its top-left at (590, 340). setX,
		// setY and moveBy are not overridden, so they move the top-left corner directly.
		switch (anchor) {
		case 2:
			x -= getWidth();
			break;
		case 3:
			x -= getWidth();
			y -= getHeight();
			break;
		case 4:
			x -= getWidth() / 2;
			y -= getHeight() / 2;
			break;
		default:
			break;
		}
		super.setPosition(x, y);
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	/** Draws only this part of the texture (pixels, y from the top); the actor keeps its size. */
	public void setClipArea(float texX, float texY, float w, float h) {
		// For the flipped region, regionY is its bottom row, so this gives its top row in texture
		// pixels.
		int top = region.getRegionY() - region.getRegionHeight();
		if (!canDrawOutside) {
			// Keeps the crop inside the region's right and bottom edges: texX 150 with a 200 px
			// wide region at x 0 limits w to 50. The flag is read only here, so set it before
			// calling.
			w = Math.min(w, region.getRegionX() + region.getRegionWidth() - texX);
			h = Math.min(h, top + region.getRegionHeight() - texY);
		}
		// Coordinates are cut to whole pixels, and a negative size becomes 0.
		clip = new TextureRegion(region.getTexture(), (int) texX, (int) texY, (int) Math.max(0, w), (int) Math.max(0, h));
		clip.flip(false, true);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion r = clip != null ? clip : region;
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// The drawn size comes from the region, not from the actor's size, so setSize does not
		// stretch the image.
		float w = r.getRegionWidth(), h = r.getRegionHeight();
		if (flipX) {
			// A negative width draws the region mirrored back from the right edge, so it covers
			// the same box; the origin x is negated to match.
			batch.draw(r, getX() + w, getY(), -getOriginX(), getOriginY(), -w, h, getScaleX(), getScaleY(), getRotation());
		} else {
			batch.draw(r, getX(), getY(), getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(), getRotation());
		}
		batch.setColor(Color.WHITE);
	}
}
