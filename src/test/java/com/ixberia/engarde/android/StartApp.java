package com.ixberia.engarde.android;

import android.widget.*;

import org.junit.Test;

/** Starts the app against the stand-in server and prints what the tab host shows. */
public class StartApp extends EngardeTest {
	@Test
	public void run() throws Exception {
		ListView rows = tab(0).findViewById(android.R.id.list);
		for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
			System.out.println("tab " + ((TextView) tabs.getTabWidget().getChildAt(i).findViewById(R.id.tabsText)).getText());
		}
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("row " + rows.getItemAtPosition(i));
		}
	}
}
