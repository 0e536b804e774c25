/*
 * Hosts one embedded activity for a tab. It reads the startClass index from its intent, takes that
 * class from the application's start classes, and shows the child's window as its own content.
 */
package com.ixberia.rgc.android.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.ixberia.rgc.android.RGCApplication;

public class ActivityStack extends ActivityGroup {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra defaults to 0, the first start class; an index past the end of the array
		// throws.
		Class<?> startClass = ((RGCApplication) getApplication()).getStartClasses()[getIntent().getIntExtra("startClass", 0)];
		setContentView(getLocalActivityManager().startActivity(startClass.getName(), new Intent(this, startClass)).getDecorView());
	}
}
