package com.ixberia.engarde.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.ixberia.engarde.android.activity.TabHostActivity;
import com.ixberia.rgc.android.quiz.*;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.util.Locale;

/** The jobs of start-up, the tabs and the quiz, then the rules that they rest on. */
public class EngardeTest extends AppTest {
	static String read(String name) throws Exception {
		return Files.readString(appFile(name).toPath());
	}

	@Test
	public void startSynchronisesOnceAndAfterALanguageChange() throws Exception {
		int requests = contentRequests();
		assertEquals(TabHostActivity.class.getName(), start().getComponent().getClassName());
		assertEquals(requests + 1, contentRequests());
		for (String id : new String[] { "ueberengarde", "blog", "kontakt_de", "setting", "quiz_master" }) {
			assertNotNull(id, app().getAppContents().get(id));
		}
		app().getAppContents().clear();
		start();
		assertEquals(requests + 1, contentRequests());
		assertNotNull(app().getAppContents().get("ueberengarde"));
		Locale.setDefault(Locale.GERMANY);
		start();
		assertEquals(requests + 2, contentRequests());
	}

	@Test
	public void startDownloadsTheQuizzesAndTheHookReplacesOtherSizesKeepsTheSameSizeAndSkipsMissing() throws Exception {
		start();
		for (int i = 1; i <= 2; i++) {
			assertEquals(Files.readString(Path.of("stubs/quiz/TRAINING_" + i + ".xml")), read("TRAINING_" + i + ".xml"));
			assertFalse(appFile("TRAINING_" + i + "_temp.xml").exists());
		}
		assertFalse(appFile("TRAINING_3.xml").exists());
		String same = read("TRAINING_1.xml").replace('a', 'b');
		Files.writeString(appFile("TRAINING_1.xml").toPath(), same);
		Files.writeString(appFile("TRAINING_2.xml").toPath(), "old");
		Files.writeString(appFile("TRAINING_4.xml").toPath(), "old");
		start();
		assertEquals(same, read("TRAINING_1.xml"));
		assertEquals(Files.readString(Path.of("stubs/quiz/TRAINING_2.xml")), read("TRAINING_2.xml"));
		assertEquals("old", read("TRAINING_4.xml"));
	}

	static int rows(Activity screen) {
		return ((ListView) screen.findViewById(android.R.id.list)).getCount();
	}

	@Test
	public void theTabHostHighlightsTheCurrentTabAndBlogShowsItsRows() throws Exception {
		assertEquals(2, rows(tab(2)));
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
		for (String code : new String[] { "", "g2422", "g2421" }) {
			assertNull(click(trainings, 0));
			enterCode(code);
		}
		assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
		Activity presenting = open(shadowOf(trainings).getNextStartedActivity());
		assertEquals(3, rows(presenting));
		assertEquals(5, rows(open(click(presenting, 1))));
		assertEquals(2, rows(open(click(trainings, 3))));
	}

	@Test
	public void theAboutTabOpensItsRows() throws Exception {
		assertEquals("Practice first.", html(open(click(tab(1), 1))));
	}

	@Test
	public void theContactTabOpensTheContactActions() throws Exception {
		Activity austria = open(click(tab(3), 0));
		assertTrue(html(austria).contains("Tel.: +436621234567"));
		ImageView banner = austria.findViewById(R.id.banner_banner);
		assertEquals(2130837714, shadowOf(banner.getDrawable()).getCreatedFromResId());
		banner.performClick();
		assertEquals("https://maps.example/?q=Salzburg", shadowOf(austria).getNextStartedActivity().getDataString());
		austria.findViewById(R.id.navbarActionButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("tel:+436621234567", shadowOf(austria).getNextStartedActivity().getDataString());
	}

	@Test
	public void theSettingsTabShowsVersionAndRegistration() throws Exception {
		assertTrue(html(tab(4)).matches(".*App-Version: 1.0.*Not registered.*"));
	}

	@Test
	public void withoutContentsRowsOpenNothingAndAboutFallsBack() throws Exception {
		server(false);
		assertNull(click(tab(0), 1));
		tab(1);
		assertTrue(shadowOf((Activity) tabs).getNextStartedActivity().getComponent().getClassName().endsWith("StartupActivity"));
	}

	/** The quiz's text, banner and first row. */
	static String shown(Activity quiz) {
		ListView rows = quiz.findViewById(android.R.id.list);
		return ((TextView) quiz.findViewById(R.id.navbarTitle)).getText() + "|"
				+ shadowOf(((ImageView) quiz.findViewById(R.id.banner_banner)).getDrawable()).getCreatedFromResId() + "|"
				+ (rows.getCount() > 0 ? rows.getItemAtPosition(0) : "");
	}

	static Activity quiz(String file) throws Exception {
		QuizStartScreen screen = new QuizStartScreen(new File(file), false, false, false, "Quiz", "Go");
		screen.setRidSplash(R.drawable.splash);
		return open(new Intent(app(), QuizActivity.class).putExtra("screen", screen));
	}

	@Test
	public void thePresentingQuizRunsFromTheTrainingsTab() throws Exception {
		Activity trainings = tab(0);
		click(trainings, 0);
		enterCode("g2421");
		Activity quiz = open(click(open(shadowOf(trainings).getNextStartedActivity()), 0));
		assertEquals("Training quiz|" + R.drawable.banner_quiz_start + "|Closing", shown(quiz));
		click(quiz, 1);
		click(quiz, 0);
		assertEquals("Right: Name the goal|" + R.drawable.banner_quiz_start + "|Next", shown(quiz));
		click(quiz, 0);
		click(quiz, 0);
		assertTrue(shown(quiz).startsWith("Wrong. Right is: Keep it|"));
		click(quiz, 0);
		assertEquals("1 of 2 right|" + R.drawable.banner_quiz_summary + "|", shown(quiz));
	}

	@Test
	public void withoutAutoStartOrSortingTheStartViewAndFileOrderShowAndAMissingFileCloses() throws Exception {
		Activity quiz = quiz("stubs/quiz/TRAINING_1.xml");
		assertEquals("Quiz|" + R.drawable.splash + "|Go", shown(quiz));
		click(quiz, 0);
		assertTrue(shown(quiz).endsWith("|Openers"));
		assertTrue(quiz("missing.xml").isFinishing());
		assertEquals("Quiz not available yet", ShadowToast.getTextOfLatestToast());
	}
}
