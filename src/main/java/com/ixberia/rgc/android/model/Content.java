/*
 * One synchronised content: the connector id it is stored under, a version, and the screen it
 * shows.
 */
package com.ixberia.rgc.android.model;

import java.io.Serializable;

public class Content implements Serializable {
	/**
	 * Key for RGCApplication.addAppContent; contents that share an id overwrite each other in
	 * startup order.
	 */
	private String connectorId;
	private int version;
	private Screen screen;

	public String getConnectorId() {
		return connectorId;
	}

	public void setConnectorId(String connectorId) {
		this.connectorId = connectorId;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}
}
