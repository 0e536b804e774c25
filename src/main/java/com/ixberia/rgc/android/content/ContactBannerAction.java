/*
 * An action that opens a URL in whichever app handles viewing it.
 */
package com.ixberia.rgc.android.content;

import android.content.Intent;
import android.net.Uri;

import com.ixberia.rgc.android.model.Action;

public class ContactBannerAction extends Action {
	private String url;

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public Intent getIntent() {
		// The URL is parsed when the intent is requested, so setUrl must run first.
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}
}
