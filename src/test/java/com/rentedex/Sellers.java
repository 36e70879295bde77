package com.rentedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.R.id;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentedex.ui.activities.authentication.pojo.SignInModel;
import com.rentedex.utility.SessionManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** What the seller tests share: products set up on the server, picked images, lists, snackbars. */
final class Sellers {
    private Sellers() {
    }

    /** Adds a product as the seller's other device would (multipart, with images); returns its id. */
    static int product(String token, String name, int category, int images, String... attributesAndPrices) throws Exception {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < attributesAndPrices.length; i += 2) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"\",\"product_attribute\":\"").append(attributesAndPrices[i])
                    .append("\",\"price\":\"").append(attributesAndPrices[i + 1]).append("\",\"is_delete\":\"N\"}");
        }
        String b = "----seller", body = "";
        String[] kv = {"category_id", "" + category, "product_name", name, "product_description", "Fresh " + name,
                "product_type", "W", "stock_list", rows + "]"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < kv.length; i += 2) {
            body += "--" + b + "\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n";
        }
        out.write(body.getBytes(StandardCharsets.UTF_8));
        for (int k = 1; k <= images; k++) {
            out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"product_image" + k + "\"; filename=\"p.png\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(png(File.createTempFile("pic", ".png")).toPath()));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection http = (HttpURLConnection) new URL(Server.get().baseUrl() + "seller/selleraddeditproduct").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        http.setRequestProperty("Authorization", token);
        try (OutputStream o = http.getOutputStream()) {
            out.writeTo(o);
        }
        if (http.getResponseCode() != 200) throw new AssertionError(read(http.getErrorStream()));
        JSONObject list = Accounts.call("seller/sellermanageproduct", token, "offset", "0", "limit", "1");
        return list.getJSONArray("product_list").getJSONObject(0).getInt("product_id");
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        return body.toString("UTF-8");
    }

    /** Writes a small PNG picture to the file, as a camera or gallery would. */
    static File png(File file) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) image.setRGB(x, x % 30, 0xff8800);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Runs the main looper with its clock going until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        Phone.until(() -> {
            Phone.wait(Duration.ofMillis(50));
            return condition.call();
        });
    }



    /** Taps a drawer row (0 is the header) of the dashboard's drawer list. */
    static void drawer(Activity dashboard, int listId, int position) {
        Phone.row((RecyclerView) dashboard.findViewById(listId), position).performClick();
        Phone.wait(Duration.ofMillis(100));
    }

    /** The texts of the snackbars on the screen. */
    static String snack(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getId() == id.snackbar_text) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void waitForSnack(Activity screen, String text) throws Exception {
        until(() -> snack(screen).contains(text));
    }

    /** Taps a button of the camera-or-gallery bottom sheet. */
    static void sheet(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** The camera the screen started takes a picture (written to the file it was given) and returns. */
    static void shoot(Activity screen) throws Exception {
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** The gallery the screen started returns the chosen picture; gives the screen's pick intent. */
    static Intent pick(Activity screen, File picture) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return pick.intent;
    }

    /** A screen's own state, read only to know when its background work (compressing a picture) is done. */
    static Object field(Object screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }

    /** Signs the seller in on this phone as the sign-in screen does (the reply kept in the session). */
    static void session(String email) throws Exception {
        JSONObject reply = Accounts.call("common/login", null, "email", email, "password", Accounts.PASSWORD, "device_type", "A", "device_id", "test");
        SignInModel model = new Gson().fromJson(reply.toString(), SignInModel.class);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setUser(model.getUser());
        session.setToken(model.getToken());
        session.setLoggedIn(true);
    }

    static Activity open(Class<? extends Activity> screen) throws Exception {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Presses the button and waits for the snackbar it leads to, then lets that snackbar go. */
    static void press(Activity screen, int button, String snackbar) throws Exception {
        Phone.click(screen.getWindow().getDecorView(), button);
        waitForSnack(screen, snackbar);
        Phone.wait(Duration.ofSeconds(4));
    }

    /** Grants the camera and storage permissions (the paths the FileProvider keeps are this test's). */
    static void grantMedia() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** The media store as the gallery fills it: each picture's file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
