package com.ixberia.rgc.android.model;

import java.util.ArrayList;
import java.util.List;

public class MenuScreen extends Screen {
	private List<MenuItem> menuItems = new ArrayList<MenuItem>();

	public List<MenuItem> getMenuItems() {
		return menuItems;
	}
}
