/*
 * Serializable holder for one image URL, null until setUrl is called.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
