package com.ixberia.rgc.android;

import android.app.Application;

import com.ixberia.rgc.android.model.Content;

import java.util.HashMap;
import java.util.Map;

public abstract class RGCApplication extends Application {
	public static final String PREFERENCES = "rgc";
	public static String WEBSERVICE_URL;

	private final Map<String, Content> appContents = new HashMap<String, Content>();

	public Map<String, Content> getAppContents() {
		return appContents;
	}

	public void addAppContent(String id, Content content) {
		appContents.put(id, content);
	}

	/** The activity opened after start-up. */
	public abstract Class<?> getMainClass();

	/** The root activity of each tab, by the startClass extra. */
	public abstract Class<?>[] getStartClasses();
}
