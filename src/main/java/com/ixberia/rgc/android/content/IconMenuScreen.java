/*
 * Screen with a title, an item list and a banner URL, all set once by the constructor.
 */
package com.ixberia.rgc.android.content;

import com.ixberia.rgc.android.model.Screen;

import java.util.List;

public class IconMenuScreen extends Screen {
	private final List<ListItem> items;
	private final String bannerUrl;

	public IconMenuScreen(String title, List<ListItem> items, String bannerUrl) {
		setTitle(title);
		// Stores the caller's list, not a copy.
		this.items = items;
		this.bannerUrl = bannerUrl;
	}

	public List<ListItem> getItems() {
		return items;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}
}
