package com.ixberia.engarde.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixberia.engarde.android.EngardeApplication;
import com.ixberia.engarde.android.R;
import com.ixberia.rgc.android.activity.AbstractRootListScreenActivity;
import com.ixberia.rgc.android.content.ListItem;
import com.ixberia.rgc.android.model.MenuItem;
import com.ixberia.rgc.android.model.MenuScreen;

public class BlogScreenActivity extends AbstractRootListScreenActivity {

	@Override
	protected void loadMenuItems() {
		// Throws if the app contents lack ID_BLOG; from onCreate this lands in the catch below.
		MenuScreen blogScreen = (MenuScreen) acc.getAppContents().get(EngardeApplication.ID_BLOG).getScreen();
		for (MenuItem aModel : blogScreen.getMenuItems()) {
			listItems.add(new ListItem(aModel, true));
		}
		iconMenuListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			showList(getString(R.string.tabTitleThree), R.drawable.banner_blog);
		} catch (Exception e) {
			Log.e("RGC BlogScreenActivity", "Error ocured on build!", e);
			startActivity(new Intent(this, StartupActivity.class));
		}
	}
}
