/*
 * Shows floating text notices on the top layer of the stage.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

public class MyHit {
	/** A short message in the top layer that rises n px and fades out. */
	public static void hint(String text, Color color, int n) {
		Label label = new Label(text, new Label.LabelStyle(MyAssets.font, new Color(color)));
		label.setAlignment(Align.center);
		// Full stage width and 40 px tall from y 340, so the text starts centred on the stage's
		// middle line.
		label.setBounds(0, 340, GStage.WIDTH, 40);
		label.setTouchable(Touchable.disabled);
		// The fade starts after 1 s and lasts 0.5 s, so it ends with the 1.5 s rise; then the
		// label removes itself.
		label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, -n, 1.5f), Actions.delay(1f, Actions.fadeOut(0.5f))), Actions.removeActor()));
		// The top layer keeps acting during a pause, so the notice still moves.
		GStage.addToUILayer(GUILayer.top, label);
	}
}
