/*
 * An action that opens the system contact insert screen, prefilled with a name, phone number and
 * email address.
 */
package com.ixberia.rgc.android.content;

import android.content.Intent;
import android.provider.ContactsContract.Intents.Insert;
import android.provider.ContactsContract.RawContacts;

import com.ixberia.rgc.android.model.Action;

public class ContactAction extends Action {
	private String name;
	private String phone;
	private String email;
	private int icon;

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	@Override
	public Intent getIntent() {
		// The raw contacts content type directs the insert intent at creating a contact; unset
		// fields are passed as null extras.
		return new Intent(Insert.ACTION).setType(RawContacts.CONTENT_TYPE).putExtra(Insert.NAME, name)
				.putExtra(Insert.PHONE, phone).putExtra(Insert.EMAIL, email);
	}
}
