package com.ixberia.engarde.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;

import com.ixberia.engarde.android.activity.StartupActivity;
import com.ixberia.rgc.android.activity.ListScreenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TabsTest extends AppTest {
	@Test
	public void theTabHostHighlightsTheCurrentTab() throws Exception {
		assertTrue(tab(2).getClass().getSimpleName().equals("BlogScreenActivity"));
		TabWidget widget = tabs.getTabWidget();
		assertEquals(5, widget.getTabCount());
		CheckedTextView current = widget.getChildAt(2).findViewById(R.id.tabsText);
		CheckedTextView other = widget.getChildAt(0).findViewById(R.id.tabsText);
		assertEquals("Blog", current.getText().toString());
		assertTrue(current.isChecked());
		assertFalse(other.isChecked());
		assertEquals(tabs.getColor(R.color.TABBAR_TEXT_HI_COLOR), current.getCurrentTextColor());
		assertEquals(tabs.getColor(R.color.TABBAR_TEXT_LO_COLOR), other.getCurrentTextColor());
		assertEquals(2, ((ListView) tab(2).findViewById(android.R.id.list)).getCount());
	}

	@Test
	public void theRestrictedRowOpensOnlyWithTheAccessCode() throws Exception {
		Activity trainings = tab(0);
		for (String code : new String[] { "", "g2422", "g2421" }) {
			assertNull(click(trainings, 0));
			enterCode(code);
		}
		assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
		Intent level2 = shadowOf(trainings).getNextStartedActivity();
		assertEquals(ListScreenActivity.class.getName(), level2.getComponent().getClassName());
		Activity list = open(level2);
		assertEquals(3, ((ListView) list.findViewById(android.R.id.list)).getCount());
		assertEquals(5, ((ListView) open(click(list, 1)).findViewById(android.R.id.list)).getCount());
		assertEquals(ListScreenActivity.class.getName(), click(trainings, 3).getComponent().getClassName());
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
	public void withoutSyncedContentsRowsOpenNothingAndAboutFallsBack() throws Exception {
		server(false);
		assertNull(click(tab(0), 1));
		tab(1);
		assertEquals(StartupActivity.class.getName(), shadowOf((Activity) tabs).getNextStartedActivity().getComponent().getClassName());
	}
}
