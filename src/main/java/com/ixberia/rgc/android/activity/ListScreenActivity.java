package com.ixberia.rgc.android.activity;

import android.os.Bundle;

import com.ixberia.rgc.android.content.IconMenuScreen;
import com.ixberia.rgc.android.content.ListItem;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.MenuItem;
import com.ixberia.rgc.android.model.MenuScreen;
import com.ixberia.rgc.android.model.Screen;

/** Shows the IconMenuScreen or MenuScreen of the "screen" extra. */
public class ListScreenActivity extends AbstractRootListScreenActivity {
	private Screen screen;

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
		screen = (Screen) getIntent().getSerializableExtra("screen");
		showList(screen.getTitle(), GeneralHelper.getLocalResId(screen instanceof IconMenuScreen ? ((IconMenuScreen) screen).getBannerUrl() : null));
	}
}
