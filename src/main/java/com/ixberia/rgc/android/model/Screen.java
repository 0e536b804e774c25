/*
 * Base of the screen models, holding the title; it is serializable so screens can be passed as
 * intent extras.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;

public class Screen implements Serializable {
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
