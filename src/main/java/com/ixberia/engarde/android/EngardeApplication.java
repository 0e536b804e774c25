package com.ixberia.engarde.android;

import com.ixberia.engarde.android.activity.*;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.synch.PersistentStorageSettings;

public class EngardeApplication extends RGCApplication {
	public static final String ID_BESSERVORBEREITEN = "vorbereiten";
	public static final String ID_BESSERKLAEREN = "klaeren";
	public static final String ID_BESSERVORSCHLAGEN = "vorschlagen";
	public static final String ID_BESSEROPTIMIEREN = "optimieren";
	public static final String ID_BESSERABSCHLIESSEN = "abschliessen";
	public static final String ID_BESSERUNTERLAGEN = "unterlagen";
	public static final String ID_KONFLIKTBESCHREIBUNG = "konflikt";
	public static final String ID_TATORTBESCHREIBUNG = "tatort";
	public static final String ID_MASTERBESCHREIBUNG = "master";
	public static final String ID_UEBERENGARDE = "ueberengarde";
	public static final String ID_BLOG = "blog";
	public static final String ID_KONTAKT_AT = "kontakt_at";
	public static final String ID_KONTAKT_DE = "kontakt_de";
	public static final String ID_SETTING = "setting";
	public static final String ID_QUIZ_PRESENTING = "quiz_presenting";
	public static final String ID_QUIZ_CONFLICT = "quiz_conflict";
	public static final String ID_QUIZ_CRIME_SCENE = "quiz_crime_scene";
	public static final String ID_QUIZ_MASTER = "quiz_master";

	@Override
	public void onCreate() {
		super.onCreate();
		PersistentStorageSettings.getInstance().setAppDirName("engarde");
	}

	@Override
	public Class<?> getMainClass() {
		return TabHostActivity.class;
	}

	@Override
	public Class<?>[] getStartClasses() {
		return new Class<?>[] { TrainingsScreenActivity.class, UeberScreenActivity.class, BlogScreenActivity.class,
				KontaktScreenActivity.class, SettingsScreenActivity.class };
	}
}
