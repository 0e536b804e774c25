/*
 * A titled menu entry that points at the screen it opens. It has no setters, so Gson fills its
 * fields directly.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;

public class MenuItem implements Serializable {
	private String title;
	private Screen screen;

	public String getTitle() {
		return title;
	}

	public Screen getScreen() {
		return screen;
	}
}
