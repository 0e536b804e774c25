/*
 * Builds the about screen: onCreate sets the navbar title and banner, hides the action button,
 * binds a new list and adapter to the ListView, then fills the list from the menu screen stored in
 * the application under the about-screen ID. Any exception during setup is logged and the startup
 * activity is started instead.
 */
package com.ixberia.engarde.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixberia.engarde.android.EngardeApplication;
import com.ixberia.engarde.android.R;
import com.ixberia.rgc.android.activity.AbstractRootListScreenActivity;
import com.ixberia.rgc.android.components.IconMenuListAdapter;
import com.ixberia.rgc.android.content.ListItem;
import com.ixberia.rgc.android.model.MenuItem;
import com.ixberia.rgc.android.model.MenuScreen;

import java.util.ArrayList;

public class UeberScreenActivity extends AbstractRootListScreenActivity {

	@Override
	protected void loadMenuItems() {
		// The cast requires the application context to be an EngardeApplication; a
		// ClassCastException here is caught by onCreate's handler.
		EngardeApplication theApplication = (EngardeApplication) getApplicationContext();
		MenuScreen theMenuScreen = (MenuScreen) theApplication
				.getAppContents().get(EngardeApplication.ID_UEBERENGARDE)
				.getScreen();
		for (MenuItem aModel : theMenuScreen.getMenuItems()) {
			// Each menu model becomes one list row, in the menu screen's order.
			listItems.add(new ListItem(aModel, true));
		}
		iconMenuListAdapter.notifyDataSetChanged();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			TextView txtTitleView = findViewById(R.id.navbarTitle);
			txtTitleView.setText(getString(R.string.engarde));
			ImageView imgView = findViewById(R.id.banner_banner);
			imgView.setImageResource(R.drawable.banner_about);
			View bt = findViewById(R.id.navbarActionButton);
			bt.setVisibility(View.GONE);
			// The list and adapter must exist before loadMenuItems runs, since it adds to
			// listItems and notifies iconMenuListAdapter.
			listItems = new ArrayList<ListItem>();
			iconMenuListAdapter = new IconMenuListAdapter(this, listItems);
			ListView lv = getListView();
			lv.setAdapter(iconMenuListAdapter);
			loadMenuItems();
			lv.setTextFilterEnabled(true);
			lv.setOnItemClickListener(almightyOnItemClickListener);
		} catch (Exception e) {
			Log.e("RGC TrainingsScreenActivity", "Error ocured on build!", e);
			// This activity is not finished here, so it stays on the back stack.
			startActivity(new Intent(UeberScreenActivity.this,
					StartupActivity.class));
		}
	}
	
}
