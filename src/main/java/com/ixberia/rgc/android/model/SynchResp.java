/*
 * Result of a sync: the contents Gson reads from the JSON, and an empty list when nothing was
 * read.
 */
package com.ixberia.rgc.android.model;

import java.util.*;

public class SynchResp {
	private List<Content> contents = new ArrayList<>();

	public List<Content> getContents() {
		return contents;
	}
}
