package com.ixberia.rgc.android.helpers;

import android.app.*;
import android.content.*;

import com.ixberia.rgc.android.activity.*;
import com.ixberia.rgc.android.model.*;
import com.ixberia.rgc.android.quiz.*;

import java.text.DateFormat;
import java.util.List;

public class GeneralHelper {
	/**
	 * Milliseconds since the epoch, set by Synchronizer from preferences; 0 means no sync has been
	 * recorded.
	 */
	public static long lastSync;

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Any lookup failure gives an empty string instead of an exception.
			return "";
		}
	}

	public static String getLastSyncDateString() {
		// Uses the default locale's date and time style.
		return lastSync == 0 ? "-" : DateFormat.getDateTimeInstance().format(lastSync);
	}

	// "local://N" is the drawable with id N
	public static int getLocalResId(String url) {
		return url == null ? 0 : Integer.parseInt(url.substring(8));
	}

	public static Activity getTopActivity(Activity activity) {
		// Recurses until an activity has no parent; for a screen inside a tab group, that is the
		// tab activity.
		return activity.getParent() == null ? activity : getTopActivity(activity.getParent());
	}

	public static void openScreen(Activity activity, Screen screen) {
		// Action screens open no activity. The dialog lists the action labels, and a choice starts
		// that action's intent.
		if (screen instanceof ActionScreen) {
			List<Action> actions = ((ActionScreen) screen).getActions();
			new AlertDialog.Builder(getTopActivity(activity)).setTitle(screen.getTitle())
					.setItems(actions.stream().map(Action::getLabel).toArray(String[]::new), (dialog, which) -> activity.startActivity(actions.get(which).getIntent())).show();
		} else if (screen != null) {
			// BannerTextScreen goes to BannerTextActivity, QuizStartScreen to QuizActivity, and
			// anything else to ListScreenActivity. The screen travels as a serialized extra; a
			// null screen does nothing.
			activity.startActivity(new Intent(activity, screen instanceof BannerTextScreen ? BannerTextActivity.class
					: screen instanceof QuizStartScreen ? QuizActivity.class : ListScreenActivity.class).putExtra("screen", screen));
		}
	}
}
