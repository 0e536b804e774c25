package com.ixberia.engarde.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.ixberia.engarde.android.activity.StartupActivity;
import com.ixberia.engarde.android.activity.TabHostActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.net.Socket;
import java.nio.file.Files;

/** Runs the app against the stand-in server (stubs/StubServer.java) on port 8089. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final File LOG = new File("target/stub.log");
	static Process server;

	static void server(boolean up) throws Exception {
		if (!up && server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
		for (int i = 0; up && i < 100; i++) {
			try (Socket socket = new Socket("localhost", 8089)) {
				return;
			} catch (IOException e) {
				if (server == null) {
					server = new ProcessBuilder("java", "stubs/StubServer.java").redirectOutput(Redirect.appendTo(LOG)).start();
					Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
				}
				Thread.sleep(100);
			}
		}
	}

	static long contentRequests() throws Exception {
		return Files.readAllLines(LOG.toPath()).stream().filter(line -> line.contains("/rgc/contents")).count();
	}

	static EngardeApplication app() {
		return (EngardeApplication) RuntimeEnvironment.getApplication();
	}

	static File appFile(String name) {
		return new File(new File(Environment.getExternalStorageDirectory(), "engarde"), name);
	}

	@Before
	public void startServer() throws Exception {
		server(true);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the app as its launcher does; returns the Intent that start-up ends with. */
	static Intent start() {
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		idle();
		return shadowOf(startup).getNextStartedActivity();
	}

	TabHostActivity tabs;

	/** The root screen of tab n, as the tab host shows it. */
	Activity tab(int n) throws Exception {
		if (tabs == null) {
			tabs = Robolectric.buildActivity(TabHostActivity.class, start()).setup().get();
		}
		tabs.getTabHost().setCurrentTab(n);
		return ((ActivityGroup) tabs.getLocalActivityManager().getCurrentActivity()).getLocalActivityManager().getCurrentActivity();
	}

	/** Clicks row n of a list screen; returns the Intent that it starts. */
	static Intent click(Activity screen, int n) {
		ListView list = screen.findViewById(android.R.id.list);
		list.performItemClick(null, n, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Launches the activity that an Intent names. */
	static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	static String html(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadData().data;
	}

	static void enterCode(String code) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}
}
