package com.ixberia.engarde.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.*;

import com.ixberia.engarde.android.activity.*;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.net.Socket;
import java.nio.file.Files;

/** Runs the app as it joins itself, against stubs/StubServer.java on port 8089. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final File LOG = new File("target/stub.log");
	static Process server;
	TabHostActivity tabs;

	static void server(boolean up) throws Exception {
		if (!up && server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
		for (int i = 0; up && i < 100; i++) {
			try (Socket socket = new Socket("localhost", 8089)) {
				return;
			} catch (Exception e) {
				if (server == null) {
					server = new ProcessBuilder("java", "stubs/StubServer.java").redirectOutput(Redirect.appendTo(LOG)).start();
					Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
				}
				Thread.sleep(100);
			}
		}
	}

	@Before
	public void startServer() throws Exception {
		server(true);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static int contentRequests() throws Exception {
		return Files.readString(LOG.toPath()).split("/rgc/contents").length;
	}

	static EngardeApplication app() {
		return (EngardeApplication) RuntimeEnvironment.getApplication();
	}

	static File appFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), "engarde/" + name);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent start() {
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		idle();
		return shadowOf(startup).getNextStartedActivity();
	}

	/** The root screen of tab n in the tab host that start-up opens. */
	Activity tab(int n) throws Exception {
		if (tabs == null) {
			tabs = (TabHostActivity) open(start());
		}
		tabs.getTabHost().setCurrentTab(n);
		return ((ActivityGroup) tabs.getLocalActivityManager().getCurrentActivity()).getLocalActivityManager().getCurrentActivity();
	}

	static Intent click(Activity screen, int n) {
		((ListView) screen.findViewById(android.R.id.list)).performItemClick(null, n, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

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
