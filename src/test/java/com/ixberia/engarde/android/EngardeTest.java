/*
 * Robolectric tests that drive the app end to end. Each test first makes sure the content server
 * process is reachable and background tasks run inline. It then runs startup, opens tabs, clicks
 * rows, enters codes in dialogs, and checks the started intents, shown texts and banners. Request
 * counts come from the server's log file, and downloaded files are checked under the app directory
 * on external storage. The shadow classes at the end let the real tab host and activity group code
 * run.
 */
package com.ixberia.engarde.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.*;

import com.ixberia.engarde.android.activity.*;
import com.ixberia.rgc.android.quiz.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.Socket;
import java.nio.file.*;
import java.util.Locale;

/** The app's jobs as it joins itself, against stubs/StubServer.java on port 8089. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { EngardeTest.RealTabActivity.class, EngardeTest.RealActivityGroup.class, EngardeTest.RealTabHost.class, EngardeTest.RealTabSpec.class, EngardeTest.NoSandbox.class })
public class EngardeTest {
	// The server's output; each contents request appears in it as a '/rgc/contents' path.
	static final File LOG = new File("target/stub.log");
	// Static, so the process is started at most once per run unless a test stops it.
	static Process server;
	TabHostActivity tabs;

	// With up false, it stops the process and forgets it. With up true, it polls the port up to
	// 100 times, 100 ms apart, starting the process after the first refused connection. It returns
	// after about 10 s even if the port never opens.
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
					server = new ProcessBuilder("java", "stubs/StubServer.java").redirectOutput(LOG).start();
					// The hook ends the server process when the test JVM exits.
					Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
				}
				Thread.sleep(100);
			}
		}
	}

	@Before
	public void startServer() throws Exception {
		server(true);
		// doInBackground now runs inline, and idle() then delivers onPostExecute on the main
		// looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static int contentRequests() throws Exception {
		// split gives n + 1 pieces for n matches inside the text, so the result is one more than
		// the request count; callers only compare differences.
		return Files.readString(LOG.toPath()).split("/rgc/contents").length;
	}

	static EngardeApplication app() {
		return (EngardeApplication) RuntimeEnvironment.getApplication();
	}

	static Path appFile(String name) {
		// Matches the directory name that EngardeApplication sets.
		return Path.of(Environment.getExternalStorageDirectory().getPath(), "engarde", name);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent start() {
		// setup runs onCreate through onResume, which starts the sync; idle then runs the
		// completion that starts the main activity.
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		idle();
		// The intent that startup fired last; Robolectric records it but does not launch it.
		return shadowOf(startup).getNextStartedActivity();
	}

	Activity tab(int n) throws Exception {
		if (tabs == null) {
			// The tab host is built once per test from startup's intent and then reused.
			tabs = (TabHostActivity) open(start());
		}
		tabs.getTabHost().setCurrentTab(n);
		// Each tab's content is an ActivityGroup; the screen under test is the child activity it
		// started.
		return ((ActivityGroup) tabs.getLocalActivityManager().getCurrentActivity()).getLocalActivityManager().getCurrentActivity();
	}

	static Intent click(Activity screen, int n) {
		((ListView) screen.findViewById(android.R.id.list)).performItemClick(null, n, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	static Activity open(Intent intent) throws Exception {
		// Builds the activity named by the intent, since started activities are only recorded.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	static String html(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadData().data;
	}

	static void enterCode(String code) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		// Clicking OK runs the code check; idle processes what it posts.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void startSynchronisesOnceAndAfterALanguageChange() throws Exception {
		// A baseline, because the log keeps growing across tests.
		int requests = contentRequests();
		assertEquals(TabHostActivity.class.getName(), start().getComponent().getClassName());
		assertEquals(requests + 1, contentRequests());
		for (String id : new String[] { "ueberengarde", "kontakt_de", "quiz_master" }) {
			assertNotNull(id, app().getAppContents().get(id));
		}
		// With the in-memory map cleared, the next start must refill it from the cached JSON
		// without a new request.
		app().getAppContents().clear();
		start();
		assertEquals(requests + 1, contentRequests());
		assertNotNull(app().getAppContents().get("ueberengarde"));
		// Changing the language is expected to cause exactly one more request.
		Locale.setDefault(Locale.GERMANY);
		start();
		assertEquals(requests + 2, contentRequests());
	}

	@Test
	public void startDownloadsTheQuizzesAndTheHookReplacesOtherSizesKeepsTheSameSizeAndSkipsMissing() throws Exception {
		start();
		String stub = Files.readString(Path.of("stubs/quiz/TRAINING_1.xml"));
		assertEquals(stub, Files.readString(appFile("TRAINING_1.xml")));
		assertFalse(Files.exists(appFile("TRAINING_1_temp.xml")));
		assertFalse(Files.exists(appFile("TRAINING_3.xml")));
		// Swapping one single-byte character for another changes the content but keeps the byte
		// length.
		String same = stub.replace('a', 'b');
		Files.writeString(appFile("TRAINING_1.xml"), same);
		Files.writeString(appFile("TRAINING_2.xml"), "old");
		Files.writeString(appFile("TRAINING_4.xml"), "old");
		start();
		assertEquals(same, Files.readString(appFile("TRAINING_1.xml")));
		assertEquals(Files.readString(Path.of("stubs/quiz/TRAINING_2.xml")), Files.readString(appFile("TRAINING_2.xml")));
		assertEquals("old", Files.readString(appFile("TRAINING_4.xml")));
	}

	static int rows(Activity screen) {
		return ((ListView) screen.findViewById(android.R.id.list)).getCount();
	}

	@Test
	public void theTabHostHighlightsTheCurrentTabAndBlogShowsItsRows() throws Exception {
		// Tab 2 is the blog, whose content gives two rows.
		assertEquals(2, rows(tab(2)));
		// Five tabs, one for each start class.
		assertEquals(5, tabs.getTabWidget().getTabCount());
		CheckedTextView current = tabs.getTabWidget().getChildAt(2).findViewById(R.id.tabsText);
		CheckedTextView other = tabs.getTabWidget().getChildAt(0).findViewById(R.id.tabsText);
		assertEquals("Blog", current.getText().toString());
		assertTrue(current.isChecked());
		assertFalse(other.isChecked());
		assertEquals(tabs.getColor(R.color.TABBAR_TEXT_HI_COLOR), current.getCurrentTextColor());
		assertEquals(tabs.getColor(R.color.TABBAR_TEXT_LO_COLOR), other.getCurrentTextColor());
	}

	@Test
	public void theRestrictedRowOpensOnlyWithTheAccessCode() throws Exception {
		Activity trainings = tab(0);
		// Each attempt opens the code dialog, so no activity starts from the click itself; the
		// first two codes fail and the last one opens the screen.
		for (String code : new String[] { "", "g2422", "g2421" }) {
			assertNull(click(trainings, 0));
			enterCode(code);
		}
		// The latest toast is still the one from the second, failed attempt.
		assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
		Activity presenting = open(shadowOf(trainings).getNextStartedActivity());
		assertEquals(3, rows(presenting));
		// Row 1 of that screen leads to a five-row list; row 3 of the trainings list opens without
		// a code.
		assertEquals(5, rows(open(click(presenting, 1))));
		assertEquals(2, rows(open(click(trainings, 3))));
	}

	@Test
	public void theAboutTabOpensItsRows() throws Exception {
		assertEquals("Practice first", html(open(click(tab(1), 1))));
	}

	@Test
	public void theContactTabOpensTheContactActions() throws Exception {
		Activity austria = open(click(tab(3), 0));
		assertTrue(html(austria).contains("Tel.: +436621234567"));
		ImageView banner = austria.findViewById(R.id.banner_banner);
		// The banner shows the drawable id that the Austrian contact's content names.
		assertEquals(2130837714, shadowOf(banner.getDrawable()).getCreatedFromResId());
		banner.performClick();
		assertEquals("https://maps.example/?q=Salzburg", shadowOf(austria).getNextStartedActivity().getDataString());
		austria.findViewById(R.id.navbarActionButton).performClick();
		// The navigation button opens an action dialog, and its first item opens the dialer.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("tel:+436621234567", shadowOf(austria).getNextStartedActivity().getDataString());
	}

	@Test
	public void theSettingsTabShowsVersionAndRegistration() throws Exception {
		assertTrue(html(tab(4)).matches(".*App-Version: 1.0.*Not registered.*"));
	}

	@Test
	public void withoutContentsRowsOpenNothingAndAboutFallsBack() throws Exception {
		// With the server stopped before the first start, the sync fails and this test has no
		// contents.
		server(false);
		assertNull(click(tab(0), 1));
		tab(1);
		// The about tab is expected to send the user back through startup when its content is
		// missing.
		assertTrue(shadowOf((Activity) tabs).getNextStartedActivity().getComponent().getClassName().endsWith("StartupActivity"));
	}

	/** The quiz's text, banner and first row. */
	static String shown(Activity quiz) {
		ListView rows = quiz.findViewById(android.R.id.list);
		// Builds 'title|banner id|first row', with an empty last part when there are no rows.
		return ((TextView) quiz.findViewById(R.id.navbarTitle)).getText() + "|"
				+ shadowOf(((ImageView) quiz.findViewById(R.id.banner_banner)).getDrawable()).getCreatedFromResId() + "|"
				+ (rows.getCount() > 0 ? rows.getItemAtPosition(0) : "");
	}

	static Activity quiz(String file) throws Exception {
		// Flags false and no setAutoStart, so the start view shows first; the summary banner stays
		// 0.
		QuizStartScreen screen = new QuizStartScreen(new File(file), false, false, false, "Quiz", "Go");
		screen.setRidSplash(R.drawable.splash);
		screen.setRidSelectCategoryBanner(R.drawable.banner_quiz_start);
		return open(new Intent(app(), QuizActivity.class).putExtra("screen", screen));
	}

	@Test
	public void thePresentingQuizRunsFromTheTrainingsTab() throws Exception {
		Activity trainings = tab(0);
		click(trainings, 0);
		enterCode("g2421");
		// The correct code opens the screen; its first row starts the quiz on the category list.
		Activity quiz = open(click(open(shadowOf(trainings).getNextStartedActivity()), 0));
		assertEquals("Training quiz|" + R.drawable.banner_quiz_start + "|Closing", shown(quiz));
		// Picks the second category, then answers its first question with row 0, which is right.
		click(quiz, 1);
		click(quiz, 0);
		assertEquals("Right: Name the goal|" + R.drawable.banner_quiz_start + "|Next", shown(quiz));
		// Next, then a wrong first choice on question two.
		click(quiz, 0);
		click(quiz, 0);
		assertTrue(shown(quiz).startsWith("Wrong. Right is: Keep it|"));
		// Next after the last question shows the summary, which has no rows.
		click(quiz, 0);
		assertEquals("1 of 2 right|" + R.drawable.banner_quiz_summary + "|", shown(quiz));
	}

	@Test
	public void withoutAutoStartOrSortingTheStartViewAndFileOrderShowAndAMissingFileCloses() throws Exception {
		Activity quiz = quiz("stubs/quiz/TRAINING_1.xml");
		assertEquals("Quiz|" + R.drawable.splash + "|Go", shown(quiz));
		click(quiz, 0);
		// Without sorting, the first category is the first one in the file.
		assertTrue(shown(quiz).endsWith("|Openers"));
		// A missing file finishes the activity already in onCreate.
		assertTrue(quiz("missing.xml").isFinishing());
		assertEquals("No quiz yet", ShadowToast.getTextOfLatestToast());
	}

	// Test set-up: shadows that let the real tab host and activity group code run.
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// On API 34 and above, reports every intent as an ordinary activity intent, so embedded
	// activities start normally.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
