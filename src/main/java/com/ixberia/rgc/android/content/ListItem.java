/*
 * A list row tied to a screen. Its text is an explicit title or else the screen's title, its icon
 * comes from an optional local URL, and a tap opens the screen through GeneralHelper. Every public
 * constructor ends in the private three-argument one.
 */
package com.ixberia.rgc.android.content;

import android.app.Activity;

import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.*;

import java.io.Serializable;

public class ListItem implements Serializable {
	private String title;
	protected final Screen screen;
	private final String iconUrl;

	public ListItem(Screen screen, int type, boolean enabled) {
		this(screen, null, null);
	}

	public ListItem(Content content, int type, boolean enabled, String iconUrl) {
		// A null content gives a row with no screen.
		this(content == null ? null : content.getScreen(), null, iconUrl);
	}

	public ListItem(Content content, boolean enabled) {
		this(content, 0, enabled, null);
	}

	public ListItem(MenuItem menuItem, boolean enabled) {
		// The menu item's own title takes precedence over its screen's title.
		this(menuItem.getScreen(), menuItem.getTitle(), null);
	}

	private ListItem(Screen screen, String title, String iconUrl) {
		this.screen = screen;
		this.title = title;
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		// An explicit title wins, then the screen's title; with no screen the result is an empty
		// string.
		return title != null ? title : screen != null ? screen.getTitle() : "";
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// ArrayAdapter shows toString, so this is the text of the row.
		return getTitle();
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void open(Activity activity) {
		// A null screen opens nothing; GeneralHelper ignores it.
		GeneralHelper.openScreen(activity, screen);
	}
}
