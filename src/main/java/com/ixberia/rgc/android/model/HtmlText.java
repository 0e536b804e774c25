/*
 * Holds the HTML string that BannerTextActivity loads into its web view as UTF-8.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;

public class HtmlText implements Serializable {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
