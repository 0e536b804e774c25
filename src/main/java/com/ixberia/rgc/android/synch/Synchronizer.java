/*
 * Fetches the app contents and extra files, then parses the contents into model objects. The
 * contents JSON is cached in shared preferences and downloaded again only when the cache is empty
 * or the 'syncnow' flag is set. The extra resources are downloaded on every call into the app
 * directory on external storage. Gson then reads the JSON and picks each screen's concrete class
 * from its type field.
 */
package com.ixberia.rgc.android.synch;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.gson.*;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.*;

import java.io.*;
import java.net.URL;
import java.util.*;

public class Synchronizer {
	/**
	 * URLs of extra files; each URL's 'name' query parameter gives the file name it is saved
	 * under. It must be set through downloadAdditionalResources before synchronize runs.
	 */
	private static Map<String, String> resources;

	public static void downloadAdditionalResources(Map<String, String> additionalResources) {
		resources = additionalResources;
	}

	public static SynchResp synchronize(SharedPreferences preferences) {
		String json = preferences.getString("contents", null);
		// A cached copy is reused, so the network is used only on the first run or when 'syncnow'
		// has been set.
		if (preferences.getBoolean("syncnow", false) || json == null) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				get(RGCApplication.WEBSERVICE_URL + "contents?lang=" + Locale.getDefault().getISO3Language(), out);
				json = out.toString("UTF-8");
				// The cache, the cleared flag and the timestamp are written only after a complete
				// download. commit writes synchronously, and this runs off the main thread.
				preferences.edit().putString("contents", json).putBoolean("syncnow", false)
						.putLong("lastsync", System.currentTimeMillis()).commit();
			} catch (IOException e) {
				// On failure the old cache, if any, stays in use; with no cache, json stays null
				// and an empty response is returned.
				Log.w("Synchronizer", e);
			}
		}
		// Read after the download, so a fresh sync's time is shown.
		GeneralHelper.lastSync = preferences.getLong("lastsync", 0);
		File dir = new File(Environment.getExternalStorageDirectory(), PersistentStorageSettings.getInstance().getAppDirName());
		// Creates any missing parent directories; an existing directory is left as it is.
		dir.mkdirs();
		for (String url : resources.values()) {
			// A URL whose name parameter is quiz.xml is saved as quiz.xml in the app directory.
			File file = new File(dir, Uri.parse(url).getQueryParameter("name"));
			// Opening the stream truncates any existing file; deleting it on error leaves no
			// partial file behind.
			try (OutputStream out = new FileOutputStream(file)) {
				get(url, out);
			} catch (IOException e) {
				file.delete();
				Log.w("Synchronizer", url, e);
			}
		}
		// "type" is the simple name of a Screen class in the model package
		return json == null ? new SynchResp() : new GsonBuilder().registerTypeAdapter(Screen.class, (JsonDeserializer<Screen>) (element, type, context) -> {
			// Every value whose declared type is exactly Screen goes through here; type
			// 'MenuScreen', for example, resolves to MenuScreen in this package.
			try {
				return context.deserialize(element, Class.forName(Screen.class.getPackage().getName() + "." + element.getAsJsonObject().get("type").getAsString()));
			} catch (ClassNotFoundException e) {
				// An unknown type fails the whole parse instead of dropping that one screen.
				throw new JsonParseException(e);
			}
		}).create().fromJson(json, SynchResp.class);
	}

	/**
	 * Copies the URL's body into out in 8 KB chunks. It closes only the input stream and leaves
	 * out to the caller.
	 */
	private static void get(String url, OutputStream out) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			byte[] buffer = new byte[8192];
			// Stops when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		}
	}
}
