/*
 * Base tab host that caches the TabHost and Resources in onCreate for subclasses that build tabs.
 * It declares the tab change listener but leaves onTabChanged for subclasses to implement.
 */
package com.ixberia.rgc.android.activity;

import android.app.TabActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;

public abstract class AbstractTabHostActivity extends TabActivity implements OnTabChangeListener {
	protected TabHost tabHost;
	protected Resources res;
	protected int oldTab;
	protected View oldView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = getTabHost();
		res = getResources();
	}
}
