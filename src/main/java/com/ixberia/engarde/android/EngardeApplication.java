package com.ixberia.engarde.android;

import com.ixberia.engarde.android.activity.BlogScreenActivity;
import com.ixberia.engarde.android.activity.KontaktScreenActivity;
import com.ixberia.engarde.android.activity.SettingsScreenActivity;
import com.ixberia.engarde.android.activity.TabHostActivity;
import com.ixberia.engarde.android.activity.TrainingsScreenActivity;
import com.ixberia.engarde.android.activity.UeberScreenActivity;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.synch.PersistentStorageSettings;

public class EngardeApplication extends RGCApplication {
	public static final String ID_BESSERVORBEREITEN = "besservorbereiten";
	public static final String ID_BESSERKLAEREN = "besserklaeren";
	public static final String ID_BESSERVORSCHLAGEN = "besservorschlagen";
	public static final String ID_BESSEROPTIMIEREN = "besseroptimieren";
	public static final String ID_BESSERABSCHLIESSEN = "besserabschliessen";
	public static final String ID_BESSERUNTERLAGEN = "besserunterlagen";
	public static final String ID_KONFLIKTBESCHREIBUNG = "konfliktbeschreibung";
	public static final String ID_TATORTBESCHREIBUNG = "tatortbeschreibung";
	public static final String ID_MASTERBESCHREIBUNG = "masterbeschreibung";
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
