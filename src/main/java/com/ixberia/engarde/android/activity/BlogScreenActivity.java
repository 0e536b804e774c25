/*
 * Shows the blog content's screen as a list, or an empty menu when that content has not been
 * synchronised.
 */
package com.ixberia.engarde.android.activity;

import com.ixberia.engarde.android.EngardeApplication;
import com.ixberia.rgc.android.activity.ListScreenActivity;
import com.ixberia.rgc.android.model.*;

public class BlogScreenActivity extends ListScreenActivity {

	@Override
	protected Screen loadScreen() {
		// an empty list until the blog content is synchronised
		Content blog = acc.getAppContents().get(EngardeApplication.ID_BLOG);
		// A fresh MenuScreen has no items and no title, so the list is empty.
		return blog == null ? new MenuScreen() : blog.getScreen();
	}
}
