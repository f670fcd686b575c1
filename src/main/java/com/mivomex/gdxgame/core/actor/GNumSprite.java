/*
 * Shows a decimal number by drawing one cell of a strip image for each character, with an anchor
 * choosing which corner, or the centre, sits at the actor's position. runNum sets a target, and
 * act steps the shown value toward it frame by frame, resizing the actor through setNum.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/** A number drawn from a strip image: cells 0..9, then the special character when one is given. */
public class GNumSprite extends Actor {
	private final TextureRegion[] cells;
	private final String special;
	private final int spacing;
	private final int anchor;
	private String num;
	private int shown, target;

	public GNumSprite(int id, int num, int spacing, byte anchor) {
		this(id, "" + num, null, spacing, anchor);
		// Only this constructor sets shown and target; after the String constructor both are 0.
		shown = target = num;
	}

	public GNumSprite(int id, String num, String special, int spacing, int anchor) {
		TextureRegion strip = MyAssetsTools.getRegion(id);
		int n = special == null ? 10 : 11;
		// Integer division: a 225 px strip with no special cell gives ten cells of 22 px, and the
		// last 5 px are unused.
		int w = strip.getRegionWidth() / n;
		cells = new TextureRegion[n];
		for (int i = 0; i < n; i++) {
			cells[i] = new TextureRegion(strip.getTexture(), i * w, 0, w, strip.getRegionHeight());
			// Regions cut from the texture are not flipped, so each one is flipped for the y-down
			// stage.
			cells[i].flip(false, true);
		}
		this.special = special;
		this.spacing = spacing;
		this.anchor = anchor;
		setTouchable(Touchable.disabled);
		setNum(num);
	}

	public void setNum(String num) {
		this.num = num;
		setSize(getNumImageWidth(), cells[0].getRegionHeight());
	}

	/** The shown number runs to the value over a few frames. */
	public void runNum(int value) {
		target = value;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (shown != target) {
			// A step of an eighth of the gap, at least 1 and never past the target: going from 0
			// to 100, the shown value runs 12, 23, 32 and so on, slowing to 1 per frame within 16
			// of the target.
			int step = Math.max(1, Math.abs(target - shown) / 8);
			shown += shown < target ? Math.min(step, target - shown) : -Math.min(step, shown - target);
			setNum("" + shown);
		}
	}

	public float getNumImageWidth() {
		// Every character takes the width of cell 0: "123" with 22 px cells and spacing 2 is 3 ×
		// 24 − 2 = 70 px.
		return num.length() * (cells[0].getRegionWidth() + spacing) - spacing;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float w = getNumImageWidth(), h = getHeight();
		float x = getX(), y = getY();
		// Anchor 4 centres the number on the position, 2 puts the top-right corner there and 3 the
		// bottom-right; any other value leaves it top-left.
		if (anchor == 4) {
			x -= w / 2;
			y -= h / 2;
		} else if (anchor == 2 || anchor == 3) {
			x -= w;
			if (anchor == 3) {
				y -= h;
			}
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		for (int i = 0; i < num.length(); i++) {
			char ch = num.charAt(i);
			TextureRegion cell = null;
			if (ch >= '0' && ch <= '9') {
				cell = cells[ch - '0'];
			} else if (special != null && special.indexOf(ch) >= 0) {
				cell = cells[10];
			}
			if (cell != null) {
				batch.draw(cell, x, y, cell.getRegionWidth() * getScaleX(), h * getScaleY());
			}
			// A character with no cell still takes a digit's width, which leaves a gap.
			x += (cell == null ? cells[0].getRegionWidth() : cell.getRegionWidth()) + spacing;
		}
		batch.setColor(Color.WHITE);
	}
}
