/*
 * Serializable settings for one quiz, which QuizActivity reads directly through package-private
 * fields. They cover the XML source (a file or a raw resource id), drawable ids for the splash,
 * category and summary banners, the in and out animations around answer feedback, and the start
 * label. Two flags decide whether to skip the start view and whether to sort categories by name.
 */
package com.ixberia.rgc.android.quiz;

import com.ixberia.rgc.android.model.Screen;

import java.io.File;

public class QuizStartScreen extends Screen {
	File file;
	String startLabel;
	/**
	 * Resource ids stay 0 until their setters run.
	 */
	int rawResId, ridSummaryBanner, ridSelectCategoryBanner, ridSplash, animRidIn, animRidOut;
	boolean autoStart, sortByName;

	/**
	 * With a null file, QuizActivity opens rawResId instead.
	 */
	public QuizStartScreen(File file, boolean a, boolean b, boolean c, String title, String startLabel) {
		this.file = file;
		setTitle(title);
		this.startLabel = startLabel;
	}

	public QuizStartScreen(int rawResId, boolean a, boolean b, boolean c, String title, String startLabel) {
		// Delegates with no file, so the raw resource is used.
		this((File) null, a, b, c, title, startLabel);
		this.rawResId = rawResId;
	}

	public void setRidSummaryBanner(int ridSummaryBanner) {
		this.ridSummaryBanner = ridSummaryBanner;
	}

	public void setRidSelectCategoryBanner(int ridSelectCategoryBanner) {
		this.ridSelectCategoryBanner = ridSelectCategoryBanner;
	}

	public void setRidSplash(int ridSplash) {
		this.ridSplash = ridSplash;
	}

	/**
	 * True skips the start view and opens the category list directly.
	 */
	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	/**
	 * The in animation plays when the feedback view appears; the out animation plays when it gives
	 * way to the next question.
	 */
	public void setAnimRidQuestionFeedbackTransition(int animRidIn, int animRidOut) {
		this.animRidIn = animRidIn;
		this.animRidOut = animRidOut;
	}

	/**
	 * True sorts categories by name; false keeps the file order.
	 */
	public void setSortByName(boolean sortByName) {
		this.sortByName = sortByName;
	}
}
