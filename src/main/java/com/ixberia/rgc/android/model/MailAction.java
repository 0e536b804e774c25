/*
 * An action that opens a mail app addressed to one recipient, with the subject prefilled.
 */
package com.ixberia.rgc.android.model;

import android.content.Intent;
import android.net.Uri;

public class MailAction extends Action {
	private String to;
	private String subject;

	public void setTo(String to) {
		this.to = to;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@Override
	public Intent getIntent() {
		// Only the subject is URI-encoded, so 'a b' becomes 'a%20b'; the address is inserted as
		// given.
		return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to + "?subject=" + Uri.encode(subject)));
	}
}
