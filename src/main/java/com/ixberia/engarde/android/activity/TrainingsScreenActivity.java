/*
 * Builds the root trainings list from the contents registered in acc. One restricted entry opens a
 * "better presenting" submenu: the presenting quiz, a nested self-learning submenu with five
 * trainings, and a documents entry. Three more entries follow for conflict, crime scene and master
 * class descriptions. onCreate sets up the nav bar and banner, then creates the list and adapter
 * before loadMenuItems fills them. Any failure during this build sends the user back to
 * StartupActivity.
 */
package com.ixberia.engarde.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixberia.engarde.android.EngardeApplication;
import com.ixberia.engarde.android.R;
import com.ixberia.rgc.android.activity.AbstractRootListScreenActivity;
import com.ixberia.rgc.android.components.IconMenuListAdapter;
import com.ixberia.rgc.android.content.IconMenuScreen;
import com.ixberia.rgc.android.content.ListItem;
import com.ixberia.rgc.android.content.RestrictedListItem;
import com.ixberia.rgc.android.model.Content;

import java.util.ArrayList;
import java.util.Map;

public class TrainingsScreenActivity extends AbstractRootListScreenActivity {

@Override
protected void loadMenuItems() {

	// A key missing from the map yields a null Content, which is passed to ListItem as it is.
	final Map<String,Content> contents = acc.getAppContents();
		
	final ArrayList<ListItem> listItemsLevelOne = new ArrayList<ListItem>();
		  listItemsLevelOne.add(new ListItem(contents.get(EngardeApplication.ID_BESSERVORBEREITEN),0,true,"local://" + R.drawable.icon_training));
		  listItemsLevelOne.add(new ListItem(contents.get(EngardeApplication.ID_BESSERKLAEREN),0,true,"local://" + R.drawable.icon_training));
		  listItemsLevelOne.add(new ListItem(contents.get(EngardeApplication.ID_BESSERVORSCHLAGEN),0,true,"local://" + R.drawable.icon_training));
		  listItemsLevelOne.add(new ListItem(contents.get(EngardeApplication.ID_BESSEROPTIMIEREN),0,true,"local://" + R.drawable.icon_training));
		  listItemsLevelOne.add(new ListItem(contents.get(EngardeApplication.ID_BESSERABSCHLIESSEN),0,true,"local://" + R.drawable.icon_training));
    // This screen is not shown on its own; it becomes the second entry of the level-two menu.
    final IconMenuScreen screenLevelOne = new IconMenuScreen(getString(R.string.engarde_self_learning), listItemsLevelOne,"local://" + R.drawable.banner_self_learning); 


    final ArrayList<ListItem> listItemsLevelTwo = new ArrayList<ListItem>();
    // StartupActivity registers this quiz under ID_QUIZ_PRESENTING; the other three quizzes are
    // not listed in this menu.
    final Content presentingQuizItem = contents.get(EngardeApplication.ID_QUIZ_PRESENTING);
    listItemsLevelTwo.add(
	    			new ListItem(presentingQuizItem,0,true,"local://" + R.drawable.icon_training));
    listItemsLevelTwo.add(new ListItem(screenLevelOne,0,true));
    listItemsLevelTwo.add(new ListItem(contents.get(EngardeApplication.ID_BESSERUNTERLAGEN),0,true,"local://" + R.drawable.icon_documents));
    
    final IconMenuScreen screenLevelTwo = new IconMenuScreen(getString(R.string.better_presenting), listItemsLevelTwo,"local://" + R.drawable.icon_training);

    
	// Only this top-level entry is wrapped as a RestrictedListItem, which receives the given
	// string.
	listItems.add(new RestrictedListItem(screenLevelTwo, "g2421"));

	// The titles are set from string resources after construction rather than taken from the
	// content.
	final ListItem conflictItem = new ListItem(contents.get(EngardeApplication.ID_KONFLIKTBESCHREIBUNG),true);
	conflictItem.setTitle(getString(R.string.managing_conflicts));
	final ListItem crimeSceneItem = new ListItem(contents.get(EngardeApplication.ID_TATORTBESCHREIBUNG),true);
	crimeSceneItem.setTitle(getString(R.string.crime_scene_negotiation));
	final ListItem masterClassItem =  new ListItem(contents.get(EngardeApplication.ID_MASTERBESCHREIBUNG),true);
	masterClassItem.setTitle(getString(R.string.master_class));
	listItems.add(conflictItem);
	listItems.add(crimeSceneItem);
	listItems.add(masterClassItem);
   // listItems is filled after the adapter was attached, so the adapter must be told the data
   // changed.
   iconMenuListAdapter.notifyDataSetChanged();
}

@Override
public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	try {
		((TextView) findViewById(R.id.navbarTitle)).setText(getString(R.string.tabTitleOne));
		((ImageView) findViewById(R.id.banner_banner)).setImageResource(R.drawable.banner_trainings);
		findViewById(R.id.navbarActionButton).setVisibility(View.GONE);

		// The list and adapter must exist before loadMenuItems, which adds to listItems and
		// notifies iconMenuListAdapter.
		listItems = new ArrayList<ListItem>();
		iconMenuListAdapter = new IconMenuListAdapter( this, listItems );
        final ListView lv = getListView();
        lv.setAdapter(iconMenuListAdapter);

        loadMenuItems();

        lv.setTextFilterEnabled(true);
        // Clicks go to the inherited almightyOnItemClickListener.
        lv.setOnItemClickListener(almightyOnItemClickListener);
	} catch (final Exception e) {
		// Any exception while building the screen is logged, and the startup activity is launched
		// again.
		Log.e("RGC TrainingsScreenActivity", "Error ocured on build!", e);
		startActivity(new Intent(this, StartupActivity.class));			
	}

 }
	}
