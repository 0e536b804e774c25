/*
 * Base application that owns the in-memory map of synchronised contents, keyed by connector id.
 * Startup fills it and the screen activities read from it.
 */
package com.ixberia.rgc.android;

import android.app.Application;

import com.ixberia.rgc.android.model.Content;

import java.util.*;

public abstract class RGCApplication extends Application {
	public static final String PREFERENCES = "rgc";
	/**
	 * Static and not final: it must be assigned before Synchronizer appends request paths to it.
	 */
	public static String WEBSERVICE_URL;

	private final Map<String, Content> appContents = new HashMap<>();

	public Map<String, Content> getAppContents() {
		return appContents;
	}

	public void addAppContent(String id, Content content) {
		// A later content with the same id replaces the earlier one.
		appContents.put(id, content);
	}

	public abstract Class<?> getMainClass();

	public abstract Class<?>[] getStartClasses();
}
