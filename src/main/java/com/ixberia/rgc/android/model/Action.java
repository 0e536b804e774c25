/*
 * Base for a labelled operation that becomes an Intent when chosen. It is serializable so it can
 * travel inside screens passed between activities.
 */
package com.ixberia.rgc.android.model;

import android.content.Intent;

import java.io.Serializable;

public abstract class Action implements Serializable {
	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public abstract Intent getIntent();
}
