package com.ixberia.engarde.android.activity;

import android.os.Bundle;

import com.ixberia.engarde.android.*;
import com.ixberia.rgc.android.activity.AbstractRootListScreenActivity;
import com.ixberia.rgc.android.content.ListItem;

public class KontaktScreenActivity extends AbstractRootListScreenActivity {

	@Override
	protected void loadMenuItems() {
		listItems.add(new ListItem(acc.getAppContents().get(EngardeApplication.ID_KONTAKT_AT), true));
		listItems.add(new ListItem(acc.getAppContents().get(EngardeApplication.ID_KONTAKT_DE), true));
		iconMenuListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(getString(R.string.tabTitleFour), R.drawable.banner_contact);
	}
}
