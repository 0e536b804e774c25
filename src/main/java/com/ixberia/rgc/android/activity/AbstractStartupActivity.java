package com.ixberia.rgc.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.ixberia.rgc.android.R;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.model.Content;
import com.ixberia.rgc.android.model.SynchResp;
import com.ixberia.rgc.android.synch.Synchronizer;

public abstract class AbstractStartupActivity extends Activity {
	protected RGCApplication acc;

	protected abstract void loadStaticContents();

	public void synchronizerTaskPostExecuteHook(SynchResp synchResp) {
	}

	/** Synchronises, registers the contents and opens the application's main class. */
	protected void startupMethod(RGCApplication application, final SharedPreferences preferences, TextView welcomeText, View progress) {
		acc = application;
		welcomeText.setText(R.string.synchronising);
		if (progress != null) {
			progress.setVisibility(View.VISIBLE);
		}
		new AsyncTask<Void, Void, SynchResp>() {
			@Override
			protected SynchResp doInBackground(Void... params) {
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
				finish();
			}
		}.execute();
	}
}
