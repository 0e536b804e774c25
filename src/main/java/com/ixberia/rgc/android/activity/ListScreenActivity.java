package com.ixberia.rgc.android.activity;

import android.os.Bundle;

import com.ixberia.rgc.android.content.*;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.*;

public class ListScreenActivity extends AbstractRootListScreenActivity {
	private Screen screen;

	protected Screen loadScreen() {
		return (Screen) getIntent().getSerializableExtra("screen");
	}

	@Override
	protected void loadMenuItems() {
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
		screen = loadScreen();
		showList(screen.getTitle(), GeneralHelper.getLocalResId(screen instanceof IconMenuScreen ? ((IconMenuScreen) screen).getBannerUrl() : null));
	}
}
