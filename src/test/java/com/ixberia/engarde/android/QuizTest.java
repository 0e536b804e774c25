package com.ixberia.engarde.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixberia.rgc.android.quiz.QuizActivity;
import com.ixberia.rgc.android.quiz.QuizStartScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class QuizTest extends AppTest {
	static String text(Activity quiz) {
		return ((TextView) quiz.findViewById(R.id.navbarTitle)).getText().toString();
	}

	static Object row(Activity quiz, int n) {
		return ((ListView) quiz.findViewById(android.R.id.list)).getItemAtPosition(n);
	}

	static int banner(Activity quiz) {
		return shadowOf(((ImageView) quiz.findViewById(R.id.banner_banner)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void thePresentingQuizRunsFromTheTrainingsTab() throws Exception {
		Activity trainings = tab(0);
		click(trainings, 0);
		enterCode("g2421");
		Activity quiz = open(click(open(shadowOf(trainings).getNextStartedActivity()), 0));
		assertEquals(R.drawable.banner_quiz_start, banner(quiz));
		assertEquals("Closing", row(quiz, 0));
		click(quiz, 1);
		assertEquals("The first minute?", text(quiz));
		click(quiz, 0);
		assertEquals("Right: Name the goal", text(quiz));
		click(quiz, 0);
		click(quiz, 0);
		assertEquals("Wrong. Right is: Keep it", text(quiz));
		click(quiz, 0);
		assertEquals("1 of 2 right", text(quiz));
		assertEquals(R.drawable.banner_quiz_summary, banner(quiz));
	}

	@Test
	public void aQuizShowsItsStartViewAndFileOrderAndAMissingFileCloses() throws Exception {
		QuizStartScreen screen = new QuizStartScreen(new File("stubs/quiz/TRAINING_1.xml"), false, false, false, "Quiz", "Go");
		screen.setRidSplash(R.drawable.splash);
		Activity quiz = open(new Intent(app(), QuizActivity.class).putExtra("screen", screen));
		assertEquals(R.drawable.splash, banner(quiz));
		assertEquals("Go", row(quiz, 0));
		click(quiz, 0);
		assertEquals("Openers", row(quiz, 0));
		screen = new QuizStartScreen(new File("missing.xml"), false, false, false, "Quiz", "Go");
		quiz = open(new Intent(app(), QuizActivity.class).putExtra("screen", screen));
		assertEquals("Quiz not available yet", ShadowToast.getTextOfLatestToast());
		assertTrue(quiz.isFinishing());
	}
}
