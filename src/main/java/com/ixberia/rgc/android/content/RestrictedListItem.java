/*
 * A list row that asks for an access code in a dialog before opening its screen. A wrong code
 * shows a short toast, and nothing opens.
 */
package com.ixberia.rgc.android.content;

import android.app.*;
import android.widget.*;

import com.ixberia.rgc.android.R;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.Screen;

public class RestrictedListItem extends ListItem {
	private final String code;

	public RestrictedListItem(Screen screen, String code) {
		// No icon and no explicit title, so the row shows the screen's title.
		super(screen, 0, true);
		this.code = code;
	}

	@Override
	public void open(Activity activity) {
		EditText input = new EditText(activity);
		// The dialog is attached to the outermost parent activity, which for a screen inside a
		// tab's activity group is the tab host.
		new AlertDialog.Builder(GeneralHelper.getTopActivity(activity))
				.setTitle(R.string.access_code)
				.setView(input)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					// The match is exact and case-sensitive; an empty entry matches only an empty
					// code.
					if (code.equals(input.getText().toString())) {
						GeneralHelper.openScreen(activity, screen);
					} else {
						Toast.makeText(activity, R.string.wrong_code, Toast.LENGTH_SHORT).show();
					}
				})
				.show();
	}
}
