/*
 * An action that opens the dialer with an international number stored as a long.
 */
package com.ixberia.rgc.android.model;

import android.content.Intent;
import android.net.Uri;

public class CallAction extends Action {
	private long phone;

	public void setPhone(long phone) {
		this.phone = phone;
	}

	@Override
	public Intent getIntent() {
		// For example, 4312345 gives 'tel:+4312345'; a long cannot hold leading zeros.
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + phone));
	}
}
