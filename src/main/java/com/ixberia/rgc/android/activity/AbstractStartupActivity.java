/*
 * Startup flow: show a synchronising message and fetch contents on a background thread. Then, on
 * the main thread, store the contents in the application, let the subclass add static contents and
 * react to the response, start the main activity, and close.
 */
package com.ixberia.rgc.android.activity;

import android.app.Activity;
import android.content.*;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.ixberia.rgc.android.*;
import com.ixberia.rgc.android.model.*;
import com.ixberia.rgc.android.synch.Synchronizer;

public abstract class AbstractStartupActivity extends Activity {
	protected RGCApplication acc;

	/**
	 * Runs after the synchronised contents are stored, so it can add entries or replace them by
	 * id.
	 */
	protected abstract void loadStaticContents();

	/**
	 * Empty by default. It runs after static contents are loaded and before the main activity
	 * starts.
	 */
	public void synchronizerTaskPostExecuteHook(SynchResp synchResp) {
	}

	protected void startupMethod(RGCApplication application, SharedPreferences preferences, TextView welcomeText, View progress) {
		acc = application;
		welcomeText.setText(R.string.synchronising);
		new AsyncTask<Void, Void, SynchResp>() {
			@Override
			protected SynchResp doInBackground(Void... params) {
				// Network and disk work happen here, off the main thread.
				return Synchronizer.synchronize(preferences);
			}

			@Override
			protected void onPostExecute(SynchResp synchResp) {
				for (Content content : synchResp.getContents()) {
					acc.addAppContent(content.getConnectorId(), content);
				}
				loadStaticContents();
				synchronizerTaskPostExecuteHook(synchResp);
				startActivity(new Intent(AbstractStartupActivity.this, acc.getMainClass()));
				// Finishing removes the startup screen from the back stack, so Back does not
				// return to it.
				finish();
			}
		}.execute();
	}
}
