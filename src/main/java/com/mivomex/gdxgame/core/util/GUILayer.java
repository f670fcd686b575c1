/*
 * Layer order; GStage keeps one group per constant.
 */
package com.mivomex.gdxgame.core.util;

/** Stage layers, drawn bottom to top. */
public enum GUILayer {
	bottom, map, ui, top
}
