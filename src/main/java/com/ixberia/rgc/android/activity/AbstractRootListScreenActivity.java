package com.ixberia.rgc.android.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.*;

import com.ixberia.rgc.android.*;
import com.ixberia.rgc.android.components.IconMenuListAdapter;
import com.ixberia.rgc.android.content.ListItem;

import java.util.*;

public abstract class AbstractRootListScreenActivity extends ListActivity {
	protected RGCApplication acc;
	protected List<ListItem> listItems;
	protected IconMenuListAdapter iconMenuListAdapter;
	protected OnItemClickListener almightyOnItemClickListener = (parent, view, position, id) -> listItems.get(position).open(this);

	protected abstract void loadMenuItems();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		acc = (RGCApplication) getApplication();
	}

	protected void showList(String title, int bannerRid) {
		((TextView) findViewById(R.id.navbarTitle)).setText(title);
		((ImageView) findViewById(R.id.banner_banner)).setImageResource(bannerRid);
		findViewById(R.id.navbarActionButton).setVisibility(View.GONE);
		listItems = new ArrayList<ListItem>();
		iconMenuListAdapter = new IconMenuListAdapter(this, listItems);
		loadMenuItems();
		setListAdapter(iconMenuListAdapter);
		getListView().setOnItemClickListener(almightyOnItemClickListener);
	}
}
