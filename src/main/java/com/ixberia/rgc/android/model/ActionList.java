/*
 * A serializable holder for a banner's click actions; the list starts empty and is filled through
 * the getter.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;
import java.util.*;

public class ActionList implements Serializable {
	private final List<Action> actions = new ArrayList<>();

	public List<Action> getActions() {
		return actions;
	}
}
