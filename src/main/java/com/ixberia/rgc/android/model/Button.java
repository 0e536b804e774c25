/*
 * A navigation button: its label, and the screen it opens through GeneralHelper.openScreen.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;

public class Button implements Serializable {
	private String label;
	/**
	 * A null target makes the click do nothing.
	 */
	private Screen target;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Screen getTarget() {
		return target;
	}

	public void setTarget(Screen target) {
		this.target = target;
	}
}
