/*
 * Shows the settings content as a banner text screen, taken from the application's content map
 * instead of the launching intent.
 */
package com.ixberia.engarde.android.activity;

import com.ixberia.engarde.android.EngardeApplication;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.activity.BannerTextActivity;
import com.ixberia.rgc.android.model.BannerTextScreen;

public class SettingsScreenActivity extends BannerTextActivity {

	@Override
	protected BannerTextScreen loadScreen() {
		// Requires the settings content to exist and to hold a BannerTextScreen; otherwise this
		// line throws.
		return (BannerTextScreen) ((RGCApplication) getApplication()).getAppContents().get(EngardeApplication.ID_SETTING).getScreen();
	}
}
