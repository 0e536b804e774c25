/*
 * Builds a five-tab host, one tab per ActivityStack intent that differs only by its startClass
 * extra from 0 to 4. Each tab indicator is a custom inflated view with an icon and a text view in
 * an asset typeface. onCreate creates the tabs, loads the two text colours and highlights the
 * first tab. onTabChanged reruns setTabHighlight, which restyles every tab according to which one
 * is current.
 */
package com.ixberia.engarde.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.ixberia.engarde.android.R;
import com.ixberia.rgc.android.activity.AbstractTabHostActivity;
import com.ixberia.rgc.android.activity.ActivityStack;

public class TabHostActivity extends AbstractTabHostActivity {
    
    /**
     * Both colours stay 0 until onCreate loads them from res, after the tabs exist but before the
     * first highlight pass.
     */
    private int loColor; //Color of unchecked Tab
    private int hiColor; //Color of checked Tab
        
    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// The startClass extra, in tab order, is the only value that differs between the five
		// intents.
		setupTab("tabone", R.string.tabTitleOne, new Intent().setClass(this, ActivityStack.class).putExtra("startClass",0), R.drawable.icon_trainings);
		setupTab("tabtwo", R.string.tabTitleTwo, new Intent().setClass(this, ActivityStack.class).putExtra("startClass",1), R.drawable.icon_about);
		setupTab("tabthree", R.string.tabTitleThree, new Intent().setClass(this, ActivityStack.class).putExtra("startClass",2), R.drawable.icon_blog);
		setupTab("tabfour", R.string.tabTitleFour, new Intent().setClass(this, ActivityStack.class).putExtra("startClass",3), R.drawable.icon_contact);
		setupTab("tabfive", R.string.tabTitleFive, new Intent().setClass(this, ActivityStack.class).putExtra("startClass",4), R.drawable.icon_setting);

        // initialize tabhost
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(this);
        // Records the starting tab and view in the inherited oldTab and oldView fields.
        oldTab = tabHost.getCurrentTab();
        oldView = tabHost.getCurrentView();
        
        //Initialize color props        
        loColor = res.getColor( R.color.TABBAR_TEXT_LO_COLOR );
        hiColor = res.getColor( R.color.TABBAR_TEXT_HI_COLOR );
        
        // activate first tab with correct highlighting
        tabHost.setCurrentTab(0);
        setTabHighlight();
    }
        
    /**
     * Create new Tab
     * @param tag
     * @param labelRes
     * @param content
     * @param iconRes
     */
	private void setupTab(final String tag, final int labelRes, final Intent content, final int iconRes) { 
		// The indicator is inflated with the tab host's own context.
		View tabView = createTabView(tabHost.getContext(), labelRes, iconRes);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tabView).setContent(content));
		} 
    
	@Override
    public void onTabChanged(final String tabId) {
		setTabHighlight();
    }

	
	/**
	 * Refresh Tabbar Colors
	 */
	protected void setTabHighlight() {
    	int i = 0;
		// Skips the pass when the tab widget has no child views yet; the loop itself runs over
		// getTabCount.
		if (i < getTabWidget().getChildCount()) {
			for (i = 0; i < getTabWidget().getTabCount(); i++)			
			{
				// Each indicator comes from createTabView, so it contains the tabsText view looked
				// up here.
				final CheckedTextView tv = getTabWidget().getChildAt(i).findViewById(R.id.tabsText);
				if (tabHost.getCurrentTab() == i) // active tab
				{
					tv.setChecked(true);
					tv.setBackgroundResource(R.drawable.tab_bar_bg_);
					tv.requestFocus();					
					tv.setSelected(true);
					// Focus, selection, single-line mode and MARQUEE together let a long title on
					// the active tab scroll.
					tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					tv.setSingleLine(true);
					tv.setTextColor(hiColor);
				} else { // inactive tab
					// Padding is reset only on inactive tabs; the active tab keeps whatever
					// padding it already had.
					tv.setPadding(8, 8, 8, 8);
					tv.setTextColor(loColor);		
					tv.setChecked(false);
					tv.setBackgroundResource(R.drawable.tab_bar_bg);
				}
			}
		}
	}
	
	/**
	 * Create the indicator view of a tab
	 * @param context
	 * @param tabText
	 * @param tabIconId
	 * @return the inflated tab view
	 */
	private static View createTabView(final Context context, final int tabText, final int tabIconId) {
		// Inflated without a parent; the view is attached when addTab uses it as the indicator.
		View tabView = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		CheckedTextView tv = tabView.findViewById(R.id.tabsText);
		// The icon is placed in the top drawable slot, so it sits above the label.
		tv.setCompoundDrawablesWithIntrinsicBounds(0, tabIconId, 0, 0);
		tv.setTypeface(Typeface.createFromAsset(context.getAssets(),"LeMondeLivre-NormalSC.otf"));
		tv.setText(tabText);
		return tabView;
	}
}
