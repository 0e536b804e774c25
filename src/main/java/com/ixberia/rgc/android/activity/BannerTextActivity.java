/*
 * Renders a banner text screen: the title goes in the navigation bar, the HTML body in a
 * transparent web view, and a local banner image can fire actions. An optional navigation button
 * opens a target screen. Subclasses can supply the screen by overriding loadScreen instead of
 * passing it in the intent.
 */
package com.ixberia.rgc.android.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import android.widget.Button;

import com.ixberia.rgc.android.R;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.*;

public class BannerTextActivity extends Activity {
	protected BannerTextScreen loadScreen() {
		// By default the screen comes from the 'screen' extra that GeneralHelper.openScreen puts
		// into the intent.
		return (BannerTextScreen) getIntent().getSerializableExtra("screen");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		BannerTextScreen screen = loadScreen();
		((TextView) findViewById(R.id.navbarTitle)).setText(screen.getTitle());
		WebView text = findViewById(R.id.webView);
		text.setBackgroundColor(Color.TRANSPARENT);
		// The HTML text is required; a missing htmlText makes this throw.
		text.loadData(screen.getHtmlText().getValue(), "text/html; charset=utf-8", null);
		ImageView banner = findViewById(R.id.banner_banner);
		// With no image the resource id is 0, which leaves the banner empty.
		banner.setImageResource(GeneralHelper.getLocalResId(screen.getImg() == null ? null : screen.getImg().getUrl()));
		if (screen.getBannerActions() != null) {
			// Each click starts every banner action's intent, in list order.
			banner.setOnClickListener(view -> screen.getBannerActions().getActions().forEach(action -> startActivity(action.getIntent())));
		}
		Button button = findViewById(R.id.navbarActionButton);
		if (screen.getButton() == null) {
			// GONE also frees the button's space in the layout.
			button.setVisibility(View.GONE);
		} else {
			button.setText(screen.getButton().getLabel());
			// The target is read at click time; a null target does nothing.
			button.setOnClickListener(view -> GeneralHelper.openScreen(this, screen.getButton().getTarget()));
		}
	}
}
