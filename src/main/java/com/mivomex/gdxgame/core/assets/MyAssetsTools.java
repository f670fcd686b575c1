/*
 * Loads image/id.png once for each id and hands every caller the same flipped region.
 */
package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;

public class MyAssetsTools {
	private static final IntMap<TextureRegion> regions = new IntMap<>();

	/** The image image/id.png, cached, flipped for the y-down stage. */
	public static TextureRegion getRegion(int id) {
		// The region is shared: callers that need a changed copy, as GNumSprite and MyImage do,
		// build new regions from its texture instead of altering this one.
		TextureRegion region = regions.get(id);
		if (region == null) {
			region = new TextureRegion(new Texture(Gdx.files.internal("image/" + id + ".png")));
			region.flip(false, true);
			regions.put(id, region);
		}
		return region;
	}
}
