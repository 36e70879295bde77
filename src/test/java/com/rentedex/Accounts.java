package com.rentedex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;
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
    /**
     * Eight characters; the sign-up tests expect "12345" to be refused as too short.
     */
    public static final String PASSWORD = "secret12";

    private Accounts() {
    }

    /** Calls the server directly (a form POST), as another user or device would; returns the reply. */
    public static JSONObject call(String endpoint, String token, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        // Only values are URL-encoded, so keys must already be form-safe.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(Server.get().baseUrl() + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            // The raw value that token() returns, e.g. "K V".
            http.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(reply(http));
    }

    /** The body of the server's reply, an error's too. */
    public static String reply(HttpURLConnection http) throws Exception {
        // Codes of 400 and above are read from the error stream, since getInputStream throws for
        // them and the body would be lost.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A verified buyer; returns its email. */
    public static String buyer(String name) throws Exception {
        // The email is built from the lowercased first name, e.g. "Sara Taken" gives "sara".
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
        // Joins key and value with a space, e.g. {"key":"K","value":"V"} gives "K V".
        return token.getString("key") + " " + token.getString("value");
    }

    /** The user's id, as the store screens ask for it. */
    public static String id(String email) throws Exception {
        // This login sends no device fields.
        return call("common/login", null, "email", email, "password", PASSWORD).getJSONObject("user").getString("id");
    }

    /**
     * Adds a product of type W with two images and the given (grams, price) stock rows, as the seller's
     * other device would; returns its id.
     */
    public static String product(String token, String name, int category, String... gramsAndPrices) throws Exception {
        JSONArray stock = new JSONArray();
        for (int i = 0; i < gramsAndPrices.length; i += 2) {
            // Pairs become stock rows, e.g. "250", "40" gives
            // {"id":"","product_attribute":"250","price":"40"}. An odd count throws.
            stock.put(new JSONObject().put("id", "").put("product_attribute", gramsAndPrices[i]).put("price", gramsAndPrices[i + 1]));
        }
        // nanoTime makes each call's boundary different from the last.
        String boundary = "product" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[] fields = {"product_name", name, "product_description", "Fresh " + name, "category_id", "" + category,
                "product_type", "W", "stock_list", stock.toString()};
        for (int i = 0; i < fields.length; i += 2) {
            // Multipart parts need CRLF line ends and a blank line between headers and content.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        for (int i = 1; i <= 2; i++) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"product_image" + i + "\"; filename=\"p.png\"\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            body.write(Phone.png());
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing boundary takes a trailing "--"; without it, the body is incomplete.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection http = (HttpURLConnection) new URL(Server.get().baseUrl() + "seller/selleraddeditproduct").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", token);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = http.getOutputStream()) {
            body.writeTo(out);
        }
        String reply = reply(http);
        // The reply is read before the status check, so a failure carries the server's message.
        if (http.getResponseCode() != 200) {
            throw new AssertionError("product not added: " + reply);
        }
        // Takes the first row of the seller's list at offset 0 as the product just added.
        return call("seller/sellermanageproduct", token, "offset", "0").getJSONArray("product_list").getJSONObject(0).getString("product_id");
    }

    /** Fills the sign-in screen's form and presses "Sign in". */
    public static void submitSignIn(Activity signIn, String email, String password) {
        View screen = signIn.getWindow().getDecorView();
        Phone.type(screen, R.id.etEmail, email);
        Phone.type(screen, R.id.etPassword, password);
        Phone.click(screen, R.id.btnSignIn);
    }

    /** Signs in through the sign-in screen; returns the screen the reply leads to. */
    public static Activity signIn(Activity signIn, String email, String password) throws Exception {
        submitSignIn(signIn, email, password);
        return Phone.next(signIn);
    }

    /** Starts the app from the launcher and signs in through the sign-in screen; returns the dashboard. */
    public static Activity signIn(String email) throws Exception {
        return signIn(AppStartTest.startFromLauncher(), email, PASSWORD);
    }
}
