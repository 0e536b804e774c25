package com.ixberia.rgc.android.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixberia.rgc.android.activity.BannerTextActivity;
import com.ixberia.rgc.android.activity.ListScreenActivity;
import com.ixberia.rgc.android.model.Action;
import com.ixberia.rgc.android.model.ActionScreen;
import com.ixberia.rgc.android.model.BannerTextScreen;
import com.ixberia.rgc.android.model.Screen;
import com.ixberia.rgc.android.quiz.QuizActivity;
import com.ixberia.rgc.android.quiz.QuizStartScreen;

import java.text.DateFormat;
import java.util.List;

public class GeneralHelper {
	/** The time of the last synchronisation, 0 for none; the synchronizer reads it from the preferences. */
	public static long lastSync;

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getLastSyncDateString() {
		return lastSync == 0 ? "-" : DateFormat.getDateTimeInstance().format(lastSync);
	}

	/** The drawable id N of the url "local://N"; 0 for none. */
	public static int getLocalResId(String url) {
		return url == null ? 0 : Integer.parseInt(url.substring(8));
	}

	/** The outermost parent, on which a dialog opens: an embedded activity has no window of its own. */
	public static Activity getTopActivity(Activity activity) {
		return activity.getParent() == null ? activity : getTopActivity(activity.getParent());
	}

	/** Opens a screen where its kind is shown; null opens nothing. */
	public static void openScreen(final Activity activity, Screen screen) {
		if (screen instanceof ActionScreen) {
			final List<Action> actions = ((ActionScreen) screen).getActions();
			String[] labels = new String[actions.size()];
			for (int i = 0; i < labels.length; i++) {
				labels[i] = actions.get(i).getLabel();
			}
			new AlertDialog.Builder(getTopActivity(activity)).setTitle(screen.getTitle())
					.setItems(labels, (dialog, which) -> activity.startActivity(actions.get(which).getIntent())).show();
		} else if (screen != null) {
			activity.startActivity(new Intent(activity, screen instanceof BannerTextScreen ? BannerTextActivity.class
					: screen instanceof QuizStartScreen ? QuizActivity.class : ListScreenActivity.class).putExtra("screen", screen));
		}
	}
}
