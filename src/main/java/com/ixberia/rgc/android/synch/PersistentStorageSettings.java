/*
 * Process-wide holder for the app's directory name under external storage; the synchroniser reads
 * it when saving downloaded files.
 */
package com.ixberia.rgc.android.synch;

public class PersistentStorageSettings {
	/**
	 * Created eagerly, so getInstance needs no locking.
	 */
	private static final PersistentStorageSettings INSTANCE = new PersistentStorageSettings();
	private String appDirName;

	public static PersistentStorageSettings getInstance() {
		return INSTANCE;
	}

	public String getAppDirName() {
		return appDirName;
	}

	public void setAppDirName(String appDirName) {
		this.appDirName = appDirName;
	}
}
