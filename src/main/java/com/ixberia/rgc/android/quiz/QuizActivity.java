/*
 * Runs a multiple-choice quiz from an XML file or raw resource. onCreate parses categories,
 * questions and answers into a map, then shows either a start view or the category list. Picking a
 * category runs its questions in order, shows feedback after each answer, and shows a summary with
 * the right count after the last one. Every view is drawn by show, which swaps the banner, text
 * and rows and replaces the click handler, so each callback leads into the next view.
 */
package com.ixberia.rgc.android.quiz;

import static android.view.animation.AnimationUtils.loadAnimation;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.*;

import com.ixberia.rgc.android.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.*;
import java.util.*;
import java.util.function.IntConsumer;

public class QuizActivity extends ListActivity {
	private QuizStartScreen screen;
	/** Category name -> questions, each its text, the right answer, then the answers. */
	private Map<String, List<List<String>>> categories;
	/**
	 * Right answers in the current run; reset to 0 whenever a category is picked.
	 */
	private int rightCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		findViewById(R.id.navbarActionButton).setVisibility(View.GONE);
		screen = (QuizStartScreen) getIntent().getSerializableExtra("screen");
		// TreeMap orders categories by name; LinkedHashMap keeps the order in which they appear in
		// the file.
		categories = screen.sortByName ? new TreeMap<>() : new LinkedHashMap<>();
		// A file, when given, takes precedence over the raw resource id.
		try (InputStream in = screen.file != null ? new FileInputStream(screen.file) : getResources().openRawResource(screen.rawResId)) {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser detect it from the document.
			parser.setInput(in, null);
			List<List<String>> questions = null;
			List<String> question = null;
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				// Only start tags matter; end tags and text map to an empty name and are skipped.
				String tag = parser.getEventType() == XmlPullParser.START_TAG ? parser.getName() : "";
				if (tag.equals("category")) {
					// Later questions go into this list until the next category starts. A repeated
					// category name replaces the earlier list in the map.
					categories.put(parser.getAttributeValue(null, "name"), questions = new ArrayList<>());
				} else if (tag.equals("question")) {
					// Slot 1 holds the right answer, so the answers start at index 2. A question
					// before any category leaves questions null, and the catch below turns that
					// into the missing-quiz toast.
					questions.add(question = new ArrayList<>(Arrays.asList(parser.getAttributeValue(null, "text"), null)));
				} else if (tag.equals("answer")) {
					// The attribute is read first, because nextText moves the parser past the
					// start tag.
					boolean right = "true".equals(parser.getAttributeValue(null, "correct"));
					question.add(parser.nextText());
					if (right) {
						// If several answers are marked correct, the last one wins. If none is,
						// slot 1 stays null and every choice counts as wrong.
						question.set(1, question.get(question.size() - 1));
					}
				}
			}
		} catch (Exception e) {
			// Any read or parse failure, including a missing file, shows a toast and closes the
			// activity.
			Toast.makeText(this, R.string.quiz_missing, Toast.LENGTH_SHORT).show();
			finish();
			// Returns so that no view is set up for the finishing activity.
			return;
		}
		if (screen.autoStart) {
			showCategories();
		} else {
			// The start view has one row, the start label; tapping it opens the category list.
			show(screen.ridSplash, screen.getTitle(), choice -> showCategories(), screen.startLabel);
		}
	}

	private void showCategories() {
		// Names are taken in map order, so a row position maps back to its category.
		String[] names = categories.keySet().toArray(new String[0]);
		show(screen.ridSelectCategoryBanner, screen.getTitle(), choice -> {
			rightCount = 0;
			showQuestion(categories.get(names[choice]), 0);
		}, names);
	}

	private void showQuestion(List<List<String>> questions, int number) {
		// Past the last question, the summary is formatted with the right count and the total, for
		// example 1 and 2. It has no rows, so the null handler is never reached.
		if (number == questions.size()) {
			show(screen.ridSummaryBanner, getString(R.string.quiz_summary, rightCount, questions.size()), null);
			return;
		}
		List<String> question = questions.get(number);
		show(screen.ridSelectCategoryBanner, question.get(0), choice -> {
			// Row p is answer index p + 2. It counts as right when its text equals the stored
			// right answer, so identical answer texts are all right.
			boolean right = question.get(choice + 2).equals(question.get(1));
			rightCount += right ? 1 : 0;
			// The feedback view has a single 'next' row, and its message includes the right
			// answer.
			show(screen.ridSelectCategoryBanner, getString(right ? R.string.quiz_right : R.string.quiz_wrong, question.get(1)), next -> {
				// The out animation plays as the next question replaces the feedback.
				getListView().startAnimation(loadAnimation(this, screen.animRidOut));
				showQuestion(questions, number + 1);
			}, getString(R.string.quiz_next));
			// Started after show has replaced the rows, so the feedback view animates in.
			getListView().startAnimation(loadAnimation(this, screen.animRidIn));
		}, question.subList(2, question.size()).toArray(new String[0]));
	}

	private void show(int bannerRid, String text, IntConsumer onChoice, String... choices) {
		((ImageView) findViewById(R.id.banner_banner)).setImageResource(bannerRid);
		((TextView) findViewById(R.id.navbarTitle)).setText(text);
		// A new adapter each time replaces all the previous rows.
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, choices));
		// The listener is replaced too, so a tap only reaches the current view's handler.
		getListView().setOnItemClickListener((list, view, position, id) -> onChoice.accept(position));
	}
}
