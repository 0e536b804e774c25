package com.ixberia.rgc.android.model;

import java.util.*;

public class ActionScreen extends Screen {
	private final List<Action> actions = new ArrayList<Action>();

	public List<Action> getActions() {
		return actions;
	}
}
