/*
 * A screen with no activity of its own; GeneralHelper shows it as a dialog of its actions.
 */
package com.ixberia.rgc.android.model;

import java.util.*;

public class ActionScreen extends Screen {
	private final List<Action> actions = new ArrayList<>();

	public List<Action> getActions() {
		return actions;
	}
}
