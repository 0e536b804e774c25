/*
 * Registers the app's fixed screens (two contact pages, a settings page) and quiz start screens in
 * the shared acc store. It also downloads quiz files and swaps them into place after
 * synchronisation. onCreate assigns preferences and editor, notes whether the device language has
 * changed, queues one download URL per quiz id with Synchronizer, then calls startupMethod.
 * loadStaticContents reads preferences, so it relies on onCreate having assigned it first. When
 * synchronisation ends, synchronizerTaskPostExecuteHook moves each downloaded temp file over its
 * final quiz file if needed and registers the quiz under the QUIZ_APPCONTENT name with the same
 * index.
 */
package com.ixberia.engarde.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.ixberia.engarde.android.EngardeApplication;
import com.ixberia.engarde.android.R;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.activity.AbstractStartupActivity;
import com.ixberia.rgc.android.content.ContactAction;
import com.ixberia.rgc.android.content.ContactBannerAction;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.ActionList;
import com.ixberia.rgc.android.model.ActionScreen;
import com.ixberia.rgc.android.model.BannerTextScreen;
import com.ixberia.rgc.android.model.Button;
import com.ixberia.rgc.android.model.CallAction;
import com.ixberia.rgc.android.model.Content;
import com.ixberia.rgc.android.model.HtmlText;
import com.ixberia.rgc.android.model.ImageItem;
import com.ixberia.rgc.android.model.MailAction;
import com.ixberia.rgc.android.model.SynchResp;
import com.ixberia.rgc.android.quiz.QuizStartScreen;
import com.ixberia.rgc.android.synch.PersistentStorageSettings;
import com.ixberia.rgc.android.synch.Synchronizer;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class StartupActivity extends AbstractStartupActivity {

	/* Quiz */
	private static final String[] QUIZ_APPCONTENT = {	EngardeApplication.ID_QUIZ_PRESENTING,
														EngardeApplication.ID_QUIZ_CONFLICT,
														EngardeApplication.ID_QUIZ_CRIME_SCENE,
														EngardeApplication.ID_QUIZ_MASTER }; 
	/**
	 * Parallel to QUIZ_APPCONTENT by index: loops run i up to QUIZ_ID.length and read
	 * QUIZ_APPCONTENT[i], so the two arrays must keep the same length and order.
	 */
	private static final String[] QUIZ_ID = {"TRAINING_1","TRAINING_2","TRAINING_3","TRAINING_4"}; 
	/**
	 * A download for TRAINING_1 lands in TRAINING_1_temp.xml, kept apart from the live
	 * TRAINING_1.xml until the post-sync hook decides to swap them.
	 */
	private static final String TEMP_NAME = "_temp.xml";
	private static final String QUIZ_NAME_EXT = ".xml";
	/**
	 * The placeholders are, in order: the quiz provider's base URL (string quizProviderUrl), the
	 * path suffix, the quiz id, instv, codingv, clid, and the id again for the name. For
	 * TRAINING_2, German language and userid 42, this gives path
	 * segment engarde_quiz, qid=TRAINING_2, instv=-1, codingv=1, clid=42 and
	 * name=/TRAINING_2_temp.xml. Any other language uses engarde_quiz_en. The name repeats
	 * TEMP_NAME, which is the file synchronizerTaskPostExecuteHook looks for.
	 */
	private static final String QUIZ_URL = "%s/rgc/engarde_quiz%s/quizProvider?qid=%s&instv=%d&codingv=%d&clid=%d&name=/%s_temp.xml";
	
	/**
	 * Created once in onCreate from preferences; used only to commit the stored language and the
	 * syncnow flag.
	 */
	SharedPreferences.Editor editor;
	SharedPreferences preferences;
	
	/**
	 * Set in onCreate and read later by the post-sync hook, where it forces every downloaded quiz
	 * to replace the stored one.
	 */
	private boolean countryChanged;
	/**
	 * Reassigned on each hook iteration, so after the loop it holds the last quiz file handled.
	 */
	private File quizfile;
	
	/**
	 * Both overloads build the same quiz start screen and differ only in the source passed to
	 * QuizStartScreen: a raw resource id here, a file on storage below.
	 */
	protected void addQuizContent(int quizRid, String displayName) {
		fillQuizStartScreen(
			new QuizStartScreen(quizRid, false, false, false, getString(R.string.quiz_title), getString(R.string.start_quiz)),
			displayName);
	}

	protected void addQuizContent(File quizFile, String displayName) {
		fillQuizStartScreen(
			new QuizStartScreen(quizFile, false, false, false, getString(R.string.quiz_title), getString(R.string.start_quiz)),
			displayName);
	}
	
	/**
	 * Applies the shared banners, splash, fade animations, auto-start and name sorting, then wraps
	 * the screen in a version-1 Content whose connector id is also its key in acc.
	 */
	protected void fillQuizStartScreen(QuizStartScreen quizScreen, String displayName){
		quizScreen.setRidSummaryBanner(R.drawable.banner_quiz_summary);
		quizScreen.setRidSelectCategoryBanner(R.drawable.banner_quiz_start);
		quizScreen.setRidSplash(R.drawable.splash);
		quizScreen.setAutoStart(true);
		quizScreen.setAnimRidQuestionFeedbackTransition(R.anim.fade_in, R.anim.fade_out);
		quizScreen.setTitle(getString(R.string.quiz_training));
		quizScreen.setSortByName(true);


		Content quizContent = new Content();
		quizContent.setConnectorId(displayName);
		quizContent.setVersion(1);
		quizContent.setScreen(quizScreen);
		acc.addAppContent(displayName, quizContent);
	}
	
	/**
	 * Uses preferences for the registration line, so it needs onCreate to have run first or the
	 * lookup fails on a null field.
	 */
	@Override
	protected void loadStaticContents() {
//		CONTACTACTIONS AUSTRIA
		CallAction callActionAT = new CallAction();
		callActionAT.setLabel(getString(R.string.call));
		// parseLong accepts only an optional sign and digits, so the phone resource must hold the
		// bare number; the HTML below adds the leading "+" itself.
		callActionAT.setPhone(Long.parseLong(getString(R.string.hotelPhone_at)));
		
		MailAction mailActionAT = new MailAction();
		mailActionAT.setLabel(getString(R.string.writeMail));
		mailActionAT.setSubject(getString(R.string.contactSH));
		mailActionAT.setTo(getString(R.string.hotelEmail_at));
		
		ContactAction contactActionAT = new ContactAction();
		contactActionAT.setLabel(getString(R.string.inAddressBook));
		contactActionAT.setName(getString(R.string.hotelName_at));
		contactActionAT.setPhone(getString(R.string.hotelPhone_at));
		contactActionAT.setEmail(getString(R.string.hotelEmail_at));
		contactActionAT.setIcon(R.id.icon);
		

		ActionScreen actionScreenAT = new ActionScreen();
		actionScreenAT.setTitle(getString(R.string.contactDetails));
		actionScreenAT.getActions().add(callActionAT);
		actionScreenAT.getActions().add(mailActionAT);
		actionScreenAT.getActions().add(contactActionAT);
		
		Button contactButtonAT = new Button();
		contactButtonAT.setLabel(getString(R.string.contactDetails));
		contactButtonAT.setTarget(actionScreenAT);
		
		HtmlText htText_AT = new HtmlText();
		// The address block is assembled from the Austrian string resources, with "A-" put before
		// the postcode.
		String htmlString_AT = "<div style=\"color: #fff;\"><p><b>"+
							getString(R.string.hotelName_at)+
							"</b></br>"+ 
							getString(R.string.hotelStreet_at)+
							"</br>A-"+
							getString(R.string.hotelZIP_at)+
							" "+
							getString(R.string.hotelCity_at)+
							"</br></br>Tel.: +"+
							getString(R.string.hotelPhone_at)+
							"</br>Fax: +"+
							getString(R.string.hotelFax_at)+
							"</br>E-Mail: "+
							getString(R.string.hotelEmail_at)+
							"</div>";
		htText_AT.setValue(htmlString_AT);
		
		ImageItem imgItem_AT = new ImageItem();
		imgItem_AT.setUrl("local://" + R.drawable.image_austria);
		
		ContactBannerAction contActAT = new ContactBannerAction();
		contActAT.setUrl(getString(R.string.hotelGoogleMapsUrl_at));
		ActionList actList_at = new ActionList();
		actList_at.getActions().add(contActAT);
		
		BannerTextScreen banTextScreen_AT = new BannerTextScreen();
		banTextScreen_AT.setTitle(getString(R.string.austria));
		banTextScreen_AT.setHtmlText(htText_AT);
		banTextScreen_AT.setImg(imgItem_AT);
		banTextScreen_AT.setButton(contactButtonAT);
		banTextScreen_AT.setBannerActions(actList_at);
		
		Content contactContent_AT = new Content();
		contactContent_AT.setConnectorId(EngardeApplication.ID_KONTAKT_AT);
		contactContent_AT.setVersion(1);
		contactContent_AT.setScreen(banTextScreen_AT);

		// The content is stored under the same key it uses as its connector id.
		acc.addAppContent(EngardeApplication.ID_KONTAKT_AT, contactContent_AT);
		
//		CONTACTACTIONS GERMANY
		CallAction callActionDE = new CallAction();
		callActionDE.setLabel(getString(R.string.call));
		callActionDE.setPhone(Long.parseLong(getString(R.string.hotelPhone_de)));
		
		MailAction mailActionDE = new MailAction();
		mailActionDE.setLabel(getString(R.string.writeMail));
		mailActionDE.setSubject(getString(R.string.contactSH));
		mailActionDE.setTo(getString(R.string.hotelEmail_de));
		
		ContactAction contactActionDE = new ContactAction();
		contactActionDE.setLabel(getString(R.string.inAddressBook));
		contactActionDE.setName(getString(R.string.hotelName_de));
		contactActionDE.setPhone(getString(R.string.hotelPhone_de));
		contactActionDE.setEmail(getString(R.string.hotelEmail_de));
		contactActionDE.setIcon(R.id.icon);
		

		ActionScreen actionScreenDE = new ActionScreen();
		actionScreenDE.setTitle(getString(R.string.contactDetails));
		actionScreenDE.getActions().add(callActionDE);
		actionScreenDE.getActions().add(mailActionDE);
		actionScreenDE.getActions().add(contactActionDE);
		
		Button contactButtonDE = new Button();
		contactButtonDE.setLabel(getString(R.string.contactDetails));
		contactButtonDE.setTarget(actionScreenDE);
		
		HtmlText htText_DE = new HtmlText();
		String htmlString_DE = "<div style=\"color: #fff;\"><p><b>"+
							getString(R.string.hotelName_de)+
							"</b></br>"+ 
							getString(R.string.hotelStreet_de)+
							"</br>D-"+
							getString(R.string.hotelZIP_de)+
							" "+
							getString(R.string.hotelCity_de)+
							"</br></br>Tel.: +"+
							getString(R.string.hotelPhone_de)+
							"</br>Fax: +"+
							getString(R.string.hotelFax_de)+
							"</br>E-Mail: "+
							getString(R.string.hotelEmail_de)+
							"</div>";
		htText_DE.setValue(htmlString_DE);
		
		ImageItem imgItem_DE = new ImageItem();
		imgItem_DE.setUrl("local://" + R.drawable.image_germany);
		
		ContactBannerAction contActDE = new ContactBannerAction();
		contActDE.setUrl(getString(R.string.hotelGoogleMapsUrl_de));
		ActionList actList_de = new ActionList();
		actList_de.getActions().add(contActDE);
		
		BannerTextScreen banTextScreen_DE = new BannerTextScreen();
		banTextScreen_DE.setTitle(getString(R.string.germany));
		banTextScreen_DE.setHtmlText(htText_DE);
		banTextScreen_DE.setImg(imgItem_DE);
		banTextScreen_DE.setButton(contactButtonDE);
		banTextScreen_DE.setBannerActions(actList_de);
		
		Content contactContent_DE = new Content();
		contactContent_DE.setConnectorId(EngardeApplication.ID_KONTAKT_DE);
		contactContent_DE.setVersion(1);
		contactContent_DE.setScreen(banTextScreen_DE);

		acc.addAppContent(EngardeApplication.ID_KONTAKT_DE, contactContent_DE);
		
//		SETTINGS
		Button settingsButton = new Button();
		settingsButton.setLabel(getString(R.string.edit));
		
		HtmlText htText_Settings = new HtmlText();
		// A stored "done" leaves this empty; "part" shows halfReg; any other value, including a
		// missing key (read as ""), shows notReg.
		String regstatus = "";
		if(!preferences.getString("regstatus", "").equals("done")){
			if(preferences.getString("regstatus", "").equals("part")){
				regstatus = getString(R.string.halfReg);
			} else {
				regstatus = getString(R.string.notReg);
			}
		}
		String htmlString_Settings = "<p style=\"color: #fff;\">App-Version: "+
				GeneralHelper.getAppVersionName(this)+
				"</br>"+
				getString(R.string.last_update)+
				": "+
				GeneralHelper.getLastSyncDateString()+
				"</br>"+
				regstatus+
				"</p>";
		htText_Settings.setValue(htmlString_Settings);
		
		ImageItem imgItem_Settings = new ImageItem();
		imgItem_Settings.setUrl("local://" + R.drawable.image_settings);
		
		BannerTextScreen banTextScreen_Settings = new BannerTextScreen();
		banTextScreen_Settings.setTitle(getString(R.string.settings));
		banTextScreen_Settings.setHtmlText(htText_Settings);
		banTextScreen_Settings.setImg(imgItem_Settings);
		banTextScreen_Settings.setButton(settingsButton);
		
		Content settingsContent = new Content();
		settingsContent.setConnectorId(EngardeApplication.ID_SETTING);
		settingsContent.setVersion(1);
		settingsContent.setScreen(banTextScreen_Settings);

		acc.addAppContent(EngardeApplication.ID_SETTING, settingsContent);

	    /* add quiz */
		if (acc.getAppContents().get(QUIZ_APPCONTENT[0]) == null) {
			try {
				for(int i=0;i<QUIZ_ID.length;i++){
					// Resolves, for example, TRAINING_3.xml inside the app directory on external
					// storage.
					final File quizFile = new File( new File( Environment.getExternalStorageDirectory(),
						    PersistentStorageSettings.getInstance().getAppDirName()),
						    QUIZ_ID[i]+QUIZ_NAME_EXT);
					addQuizContent(quizFile,QUIZ_APPCONTENT[i]);
				}	

			} catch (final Exception e) {
				// One failure stops the loop, so later quizzes in the array are not registered.
				Log.e(this.getClass().toString(), "Quiz error: ", e);
			}						
		}
	}

	
    /**
     * Order matters: preferences must be assigned before loadStaticContents can run. The language
     * check has to precede the download URLs, which depend on the language.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup);
        
        // Set on the static field before startupMethod, so later code that reads
        // EngardeApplication.WEBSERVICE_URL gets the resource value.
        EngardeApplication.WEBSERVICE_URL = getString(R.string.webserviceUrl);
        preferences = getSharedPreferences(RGCApplication.PREFERENCES,MODE_PRIVATE);
		editor = preferences.edit();
        
		/* check if country changed */ 
		String country = Locale.getDefault().getISO3Language();
		// Compares three-letter language codes such as "deu". On first run the stored value
		// defaults to "", so any language counts as a change.
		countryChanged = (country.compareTo(preferences.getString("country", "")) != 0);
		try {
			if(countryChanged){
				// Stores the new language and raises syncnow; commit writes synchronously before
				// the downloads are queued.
				editor.putString("country", country).putBoolean("syncnow", true).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here skips both the quiz downloads and startupMethod.
			return;
		}
		
		/* start background download */
		try {
			Map<String, String> resources = new TreeMap<String, String>();
			// Falls back to -1 when no user id is stored; that value goes into the clid parameter.
			final int userid = preferences.getInt("userid", -1);
		    // "deu" selects the German quiz path; every other language gets the _en suffix.
		    String version = (country.equals("deu")) ? "" : "_en";
			for(int i=0; i<QUIZ_ID.length;i++){
				String id = QUIZ_ID[i];
			    final String resourceUrl = String.format(QUIZ_URL, getString(R.string.quizProviderUrl),
			    		version,id,-1,1,userid,id );
			    Log.i(getClass().getSimpleName(), "Loading additional resource from: " +resourceUrl);
			    resources.put(id, resourceUrl);
			}	
			// Hands the whole id-to-URL map to Synchronizer in one call, keyed by quiz id in
			// sorted order.
			Synchronizer.downloadAdditionalResources(resources);
					    
			EngardeApplication application = (EngardeApplication)getApplicationContext();
			TextView welcomeText = findViewById(R.id.welcomeText);
			startupMethod(application, preferences, welcomeText, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Runs after synchronisation. For each quiz it decides whether the temp download replaces the
     * stored file, then re-registers the quiz content.
     */
    @Override
	public void synchronizerTaskPostExecuteHook(SynchResp hashCodeResponseLoacl) {
    if(0 < QUIZ_ID.length) {
    	/* overwrite trainings if file is different or country was changed */
        try {
        	for(int i=0; i<QUIZ_ID.length;i++){
    			final String id = QUIZ_ID[i];
    			final String displayName = QUIZ_APPCONTENT[i];
    			final String quizFileName = id+QUIZ_NAME_EXT;
	        	final File path = new File( Environment.getExternalStorageDirectory(), PersistentStorageSettings.getInstance().getAppDirName() );
	        	final File tempQuizFile = new File(path, id+TEMP_NAME);  
	        	
	        	// File.length() is 0 for a missing file too, so a quiz with no fresh download is
	        	// neither swapped nor re-registered here.
	        	if (tempQuizFile.length() != 0){
						
		        	quizfile = new File(path,quizFileName);
		        	
		        	// Replaces when the language changed, the stored file is empty or missing, or
		        	// the sizes differ. Example: temp 5120 bytes and stored 4800 gives a
		        	// replacement. Equal sizes with an unchanged language keep the old file even
		        	// if the contents differ.
		        	if (countryChanged || quizfile.length()==0 || (tempQuizFile.length() > 0 && tempQuizFile.length() != quizfile.length())) {
		        		if (quizfile.exists()) {
		        			quizfile.delete();
		        		}
		        		// The old file is deleted first, then the temp file is moved to the final
		        		// name.
		        		tempQuizFile.renameTo(quizfile);		        		
		        	}
		        	// Registers the final file whether or not it was just replaced.
		        	addQuizContent(quizfile, displayName);
		        	// After a successful rename the temp path no longer exists; otherwise this
		        	// discards the unused download.
		        	tempQuizFile.delete();
	        	}
			}	        	
    	}
        catch(Exception e) {
    		// Logged at info level; an exception ends the loop for the remaining quizzes.
    		Log.i(getClass().toString(), "", e);
        }
    }
    }
    
}
