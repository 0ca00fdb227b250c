/*
 * Reads the app's settings from one private SharedPreferences file. The stored VPN auth and last
 * server are JSON strings, which the shared Gson turns back into VpnAuth and Server.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.data.model.Server;
import app.data.model.VpnAuth;

/**
 * The app's settings: first start, the stored VPN auth and last server (JSON), and the API's base URL.
 * The getters return null when nothing is stored.
 */
public class AppPreferences {
    public static final String API_URL = "API_URL";
    public static final String DEFAULT_API_URL = "http://localhost:8080/api/";

    public final SharedPreferences preferences;
    /**
     * Gson matches JSON keys to field names, so renaming a field in VpnAuth or Server stops stored
     * values from being read back.
     */
    public final Gson gson = new Gson();

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean getFirstTime() {
        // Defaults to true, so an install with nothing stored counts as a first start.
        return preferences.getBoolean("first_time", true);
    }

    public VpnAuth getVpnAuth() {
        return gson.fromJson(preferences.getString("VPN_AUTH", null), VpnAuth.class);
    }

    public Server getLastConnectedServer() {
        return gson.fromJson(preferences.getString("LAST_CONNECTED_SERVER", null), Server.class);
    }

    public String getApiUrl() {
        return preferences.getString(API_URL, DEFAULT_API_URL);
    }
}
