/*
 * Adapts list items to the platform's icon-and-text row layout. The base adapter writes each
 * item's toString, which is its title, into text1, and this class sets the icon from the item's
 * local resource URL.
 */
package com.ixberia.rgc.android.components;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.ixberia.rgc.android.content.ListItem;
import com.ixberia.rgc.android.helpers.GeneralHelper;

import java.util.List;

public class IconMenuListAdapter extends ArrayAdapter<ListItem> {
	public IconMenuListAdapter(Context context, List<ListItem> items) {
		super(context, android.R.layout.activity_list_item, android.R.id.text1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((ImageView) row.findViewById(android.R.id.icon)).setImageResource(GeneralHelper.getLocalResId(getItem(position).getIconUrl()));
		return row;
	}
}
