/*
 * Configures the app on top of the shared base application. It sets the storage directory name
 * before anything runs, picks the activity that startup hands over to, and lists the activities
 * that each tab's activity group starts by index. The string constants are the connector ids used
 * to look up synchronised contents in the application's content map.
 */
package com.ixberia.engarde.android;

import com.ixberia.engarde.android.activity.*;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.synch.PersistentStorageSettings;

public class EngardeApplication extends RGCApplication {
	/**
	 * Keys into getAppContents(); an id with no synchronised content yields null from the map.
	 */
	public static final String ID_BESSERVORBEREITEN = "vorbereiten",
			ID_BESSERKLAEREN = "klaeren",
			ID_BESSERVORSCHLAGEN = "vorschlagen",
			ID_BESSEROPTIMIEREN = "optimieren",
			ID_BESSERABSCHLIESSEN = "abschliessen",
			ID_BESSERUNTERLAGEN = "unterlagen",
			ID_KONFLIKTBESCHREIBUNG = "konflikt",
			ID_TATORTBESCHREIBUNG = "tatort",
			ID_MASTERBESCHREIBUNG = "master",
			ID_UEBERENGARDE = "ueberengarde",
			ID_BLOG = "blog",
			ID_KONTAKT_AT = "kontakt_at",
			ID_KONTAKT_DE = "kontakt_de",
			ID_SETTING = "setting",
			ID_QUIZ_PRESENTING = "quiz_presenting",
			ID_QUIZ_CONFLICT = "quiz_conflict",
			ID_QUIZ_CRIME_SCENE = "quiz_crime_scene",
			ID_QUIZ_MASTER = "quiz_master";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set in onCreate so the name is in place before the synchroniser builds its external
		// storage path from it.
		PersistentStorageSettings.getInstance().setAppDirName("engarde");
	}

	@Override
	public Class<?> getMainClass() {
		return TabHostActivity.class;
	}

	@Override
	public Class<?>[] getStartClasses() {
		// Order matters: ActivityStack picks an entry by its intent's startClass index, so index 0
		// is the trainings screen and index 4 the settings screen.
		return new Class<?>[] { TrainingsScreenActivity.class, UeberScreenActivity.class, BlogScreenActivity.class,
				KontaktScreenActivity.class, SettingsScreenActivity.class };
	}
}
