/*
 * Base for list screens. It inflates the shared screen layout, keeps the application reference,
 * and offers one click listener that opens whichever list item was tapped.
 */
package com.ixberia.rgc.android.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;

import com.ixberia.rgc.android.*;
import com.ixberia.rgc.android.components.IconMenuListAdapter;
import com.ixberia.rgc.android.content.ListItem;

import java.util.List;

public abstract class AbstractRootListScreenActivity extends ListActivity {
	protected RGCApplication acc;
	protected List<ListItem> listItems;
	protected IconMenuListAdapter iconMenuListAdapter;
	/**
	 * Reads listItems when the click happens and indexes it by row position, so the list must
	 * match the adapter's rows.
	 */
	protected OnItemClickListener almightyOnItemClickListener = (parent, view, position, id) -> listItems.get(position).open(this);

	/**
	 * ListScreenActivity calls this from onCreate to fill listItems before it sets the adapter.
	 */
	protected abstract void loadMenuItems();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		acc = (RGCApplication) getApplication();
	}
}
