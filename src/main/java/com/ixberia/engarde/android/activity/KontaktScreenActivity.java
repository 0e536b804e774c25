/*
 * Builds the contact tab in code as an icon menu with two rows, one for each contact content,
 * under a banner given as a local drawable URL.
 */
package com.ixberia.engarde.android.activity;

import com.ixberia.engarde.android.*;
import com.ixberia.rgc.android.activity.ListScreenActivity;
import com.ixberia.rgc.android.content.*;
import com.ixberia.rgc.android.model.Screen;

import java.util.Arrays;

public class KontaktScreenActivity extends ListScreenActivity {

	@Override
	protected Screen loadScreen() {
		// A missing content gives a row with no screen; its title is empty and tapping it opens
		// nothing.
		return new IconMenuScreen(getString(R.string.tabTitleFour), Arrays.asList(new ListItem(acc.getAppContents().get(EngardeApplication.ID_KONTAKT_AT), true),
				new ListItem(acc.getAppContents().get(EngardeApplication.ID_KONTAKT_DE), true)), "local://" + R.drawable.banner_contact);
	}
}
