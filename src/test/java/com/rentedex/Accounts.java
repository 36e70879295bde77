package com.rentedex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Sets up what a test starts from on the stand-in server: verified accounts, their data. */
public final class Accounts {
    public static final String PASSWORD = "secret12";

    private Accounts() {
    }

    /** Calls the server directly (a form POST), as another user or device would; returns the reply. */
    public static JSONObject call(String endpoint, String token, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(Server.get().baseUrl() + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            http.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    /** A verified buyer; returns its email. */
    public static String buyer(String name) throws Exception {
        String email = Server.email(name.split(" ")[0].toLowerCase());
        call("common/registration", null, "fullname", name, "email", email, "password", PASSWORD, "user_type", "B",
                "device_type", "A", "device_id", "test");
        assertTrue(Server.get().verifyEmail(email));
        return email;
    }

    /** A verified seller with a store in the first seed city; returns its email. */
    public static String seller(String name, String store) throws Exception {
        String email = Server.email(name.split(" ")[0].toLowerCase());
        call("common/registration", null, "fullname", name, "email", email, "password", PASSWORD, "user_type", "S",
                "store_name", store, "contact_number", "+971501234567", "city_id", "1", "device_type", "A", "device_id", "test");
        assertTrue(Server.get().verifyEmail(email));
        return email;
    }

    /** The Authorization value of a fresh sign-in, for setting data up through call(). */
    public static String token(String email) throws Exception {
        JSONObject token = call("common/login", null, "email", email, "password", PASSWORD, "device_type", "A",
                "device_id", "test").getJSONObject("token");
        return token.getString("key") + " " + token.getString("value");
    }

    /** Starts the app from the launcher and signs in through the sign-in screen; returns the dashboard. */
    public static Activity signIn(String email) throws Exception {
        return AccountTest.signIn(AppStartTest.startFromLauncher(), email, PASSWORD);
    }
}
