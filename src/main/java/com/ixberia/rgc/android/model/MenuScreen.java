/*
 * A screen listing titled menu items; ListScreenActivity turns each one into a row.
 */
package com.ixberia.rgc.android.model;

import java.util.*;

public class MenuScreen extends Screen {
	private List<MenuItem> menuItems = new ArrayList<>();

	public List<MenuItem> getMenuItems() {
		return menuItems;
	}
}
