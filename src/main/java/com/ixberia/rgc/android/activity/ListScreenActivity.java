/*
 * Shows a screen as a tappable list. The screen comes from loadScreen, its title and optional
 * banner fill the header, and its rows become ListItems shown by the shared icon adapter. An
 * IconMenuScreen supplies ready-made ListItems; any other screen is treated as a MenuScreen, and
 * its menu items are wrapped.
 */
package com.ixberia.rgc.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.ixberia.rgc.android.R;
import com.ixberia.rgc.android.components.IconMenuListAdapter;
import com.ixberia.rgc.android.content.*;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.*;

import java.util.ArrayList;

public class ListScreenActivity extends AbstractRootListScreenActivity {
	private Screen screen;

	protected Screen loadScreen() {
		return (Screen) getIntent().getSerializableExtra("screen");
	}

	@Override
	protected void loadMenuItems() {
		// Any screen that is not an IconMenuScreen must be a MenuScreen, or the cast throws.
		if (screen instanceof IconMenuScreen) {
			listItems.addAll(((IconMenuScreen) screen).getItems());
		} else {
			for (MenuItem item : ((MenuScreen) screen).getMenuItems()) {
				listItems.add(new ListItem(item, true));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so subclasses that override loadScreen can already use acc.
		screen = loadScreen();
		((TextView) findViewById(R.id.navbarTitle)).setText(screen.getTitle());
		((ImageView) findViewById(R.id.banner_banner)).setImageResource(GeneralHelper.getLocalResId(screen instanceof IconMenuScreen ? ((IconMenuScreen) screen).getBannerUrl() : null));
		findViewById(R.id.navbarActionButton).setVisibility(View.GONE);
		// The adapter keeps this list, so rows that loadMenuItems adds before setListAdapter
		// appear without a change notification.
		listItems = new ArrayList<>();
		iconMenuListAdapter = new IconMenuListAdapter(this, listItems);
		loadMenuItems();
		setListAdapter(iconMenuListAdapter);
		getListView().setOnItemClickListener(almightyOnItemClickListener);
	}
}
