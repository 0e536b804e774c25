package com.ixberia.rgc.android.synch;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.ixberia.rgc.android.RGCApplication;
import com.ixberia.rgc.android.helpers.GeneralHelper;
import com.ixberia.rgc.android.model.Screen;
import com.ixberia.rgc.android.model.SynchResp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

public class Synchronizer {
	private static Map<String, String> resources;

	/** Remembers id -> URL of the resources that the next synchronisation saves. */
	public static void downloadAdditionalResources(Map<String, String> additionalResources) {
		resources = additionalResources;
	}

	/** In the background: the contents, fetched when syncnow is set or none are kept, then the resources. */
	public static SynchResp synchronize(SharedPreferences preferences) {
		String json = preferences.getString("contents", null);
		if (preferences.getBoolean("syncnow", false) || json == null) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				get(RGCApplication.WEBSERVICE_URL + "contents?lang=" + Locale.getDefault().getISO3Language(), out);
				json = out.toString("UTF-8");
				preferences.edit().putString("contents", json).putBoolean("syncnow", false)
						.putLong("lastsync", System.currentTimeMillis()).commit();
			} catch (IOException e) {
				Log.w("Synchronizer", e);
			}
		}
		GeneralHelper.lastSync = preferences.getLong("lastsync", 0);
		File dir = new File(Environment.getExternalStorageDirectory(), PersistentStorageSettings.getInstance().getAppDirName());
		dir.mkdirs();
		for (String url : resources.values()) {
			// in the app folder under the URL's name parameter
			File file = new File(dir, Uri.parse(url).getQueryParameter("name"));
			try (OutputStream out = new FileOutputStream(file)) {
				get(url, out);
			} catch (IOException e) {
				file.delete();
				Log.w("Synchronizer", url, e);
			}
		}
		// a screen's "type" is the simple name of its class in the model package
		return json == null ? new SynchResp() : new GsonBuilder().registerTypeAdapter(Screen.class, (JsonDeserializer<Screen>) (element, type, context) -> {
			try {
				return context.deserialize(element, Class.forName(Screen.class.getPackage().getName() + "." + element.getAsJsonObject().get("type").getAsString()));
			} catch (ClassNotFoundException e) {
				throw new JsonParseException(e);
			}
		}).create().fromJson(json, SynchResp.class);
	}

	/** Copies the answer of a GET into out; any answer but HTTP 200 throws. */
	private static void get(String url, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		InputStream in = connection.getInputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
	}
}
