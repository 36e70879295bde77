package com.rentedex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.rentedex.firebase.MyFirebaseMessagingService;
import com.rentedex.network.NetworkCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** Drives the app as a phone does: the launcher's activity, the screens it starts, the main looper. */
public final class Phone {
    /**
     * Only static helpers; never instantiated.
     */
    private Phone() {
    }

    /** Opens the activity the manifest names as the launcher, as the home screen does. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The server can't be reached (nothing listens on that port) until {@link #online()}. */
    public static void offline() {
        NetworkCall.setBASE_URL("http://127.0.0.1:9/dhabi/web/v1/");
    }

    /** The app reaches the server at the address its setting names again. */
    public static void online() {
        NetworkCall.setBASE_URL(System.getProperty("rentedex.baseUrl"));
    }

    /** Opens the activity that {@code from} started last, once it has started one. */
    public static Activity next(Activity from) throws Exception {
        try {
            // until fails with a bare "timed out"; this rethrow names the screen that started
            // nothing.
            until(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        // getNextStartedActivity takes the intent off the queue, unlike peek, so a second next()
        // finds the following one.
        return open(shadowOf(from).getNextStartedActivity());
    }

    public static Activity open(Intent intent) throws Exception {
        // The intent must name its component. An implicit intent has none, and this line then
        // fails.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible, as a
        // launch does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(View screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Presses the button and waits for the snackbar it leads to, then lets that snackbar go. */
    public static void press(Activity screen, int button, String snackbar) throws Exception {
        click(screen.getWindow().getDecorView(), button);
        waitForSnackbar(screen, snackbar);
        // Four seconds of app clock let this snackbar leave. A later wait for the same text
        // therefore can't match it.
        wait(Duration.ofSeconds(4));
    }

    /** Presses a button of the dialog on top, once it shows. */
    public static void pressDialogButton(int id) throws Exception {
        // A dialog can exist before it shows, and before its view holds this button, so all three
        // are waited for.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the TextView {@code id} under the view (a screen's decor view, a row). */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The error a form field of the screen shows. */
    public static String error(Activity screen, int id) {
        // With no error this returns the string "null", not null.
        return String.valueOf(((TextView) screen.findViewById(id)).getError());
    }

    /** The texts of every TextView with this id under the view, in layout order. */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // The view is checked before its children, so the texts come out in layout order.
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The text of the newest snackbar on the screen, or null when none shows. */
    public static String snackbar(Activity screen) {
        // Runs what is queued on the main thread first, so a snackbar posted there is attached
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(screen.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        // The last match in layout order is taken as the newest.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Waits until the newest snackbar on the screen shows this text. */
    public static void waitForSnackbar(Activity screen, String text) throws Exception {
        until(() -> text.equals(snackbar(screen)));
    }

    /** Waits for a showing dialog whose view {@code id} holds this text. */
    public static void waitForDialog(int id, String text) throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id).contains(text));
    }

    /** Scrolls the list to row {@code position} and returns the row on screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The scroll takes effect only on the next layout, so the clock is run and the looper
        // drained before the row is looked up.
        wait(Duration.ofMillis(50));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // There is no holder when the row is not bound, for example when the position is past the
        // end.
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** The drawer's list: the buyer dashboard's or the seller dashboard's. */
    private static RecyclerView drawerList(Activity dashboard) {
        RecyclerView buyer = dashboard.findViewById(R.id.rvBuyerDashboard);
        // The buyer list is tried first. A screen with neither list gives null, and callers fail
        // on it.
        return buyer != null ? buyer : (RecyclerView) dashboard.findViewById(R.id.rvSellerDashboard);
    }

    /** The drawer's header (its first row: the user's name, counts, profile links), scrolled into sight. */
    public static View header(Activity dashboard) {
        return row(drawerList(dashboard), 0);
    }

    /** The drawer's row titles below its header, first to last. */
    public static List<String> drawerRows(Activity dashboard) {
        RecyclerView list = drawerList(dashboard);
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header row. Title i - 1 sits at adapter position i.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.Title));
        }
        return titles;
    }

    /** Taps the drawer row with this title, scrolling to it as the user does. */
    public static void drawer(Activity dashboard, String title) {
        List<String> titles = drawerRows(dashboard);
        if (!titles.contains(title)) {
            throw new AssertionError("no drawer row " + title + " in " + titles);
        }
        // The + 1 turns a title's index back into its adapter position, past the header.
        row(drawerList(dashboard), titles.indexOf(title) + 1).performClick();
        // Lets the tap's posted work run.
        wait(Duration.ofMillis(100));
    }

    /**
     * Lets the replies still on their way reach this test's screens, so that none reaches the next
     * test. Waits until the main thread has had nothing to do for half a second.
     */
    public static void settle() throws InterruptedException {
        // Any busy check puts the count back to 0. A task at the fourth quiet check therefore
        // starts the half second over: five quiet checks, each after 100 ms of sleep.
        for (int quiet = 0; quiet < 5; ) {
            Thread.sleep(100);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            wait(Duration.ofMillis(50));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the app's clock run on by the given time, running what falls due on the main thread. */
    public static void wait(Duration time) {
        // Only the app's clock moves, not real time. Network threads get time only from the sleeps
        // in until and settle.
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper, its clock going, until the condition holds (network replies arrive on
     * other threads).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        // The 15 s limit is real time, because the replies come from real threads.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives network threads time to post. Running the clock on fires delayed
            // tasks, and idle runs what is left.
            Thread.sleep(20);
            wait(Duration.ofMillis(50));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A screen's own state, read only to know when its background work (compressing a picture) is done. */
    public static Object field(Object screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        // The field may be private.
        field.setAccessible(true);
        return field.get(screen);
    }

    /** A small PNG picture. */
    public static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Grants the camera and storage permissions (the paths the FileProvider keeps are this test's). */
    public static void grantMedia() throws Exception {
        // The provider caches its roots across tests. Clearing them makes it resolve paths against
        // this test's directories again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** The camera the screen started writes the picture to the file it was given (given null, leaves none) and returns. */
    public static void camera(Activity screen, byte[] picture) throws Exception {
        Intent shot = shadowOf(screen).getNextStartedActivity();
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is found by the URI's last segment in the pictures folder, so the app's URI
        // must end with the file name.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        if (picture == null) {
            // Given null, the file the app prepared must exist to be deleted, and the assert
            // checks that it did.
            assertTrue(file.delete());
        } else {
            Files.write(file.toPath(), picture);
        }
        // No data intent: a camera with EXTRA_OUTPUT hands back only the written file.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /**
     * The gallery the screen started returns a picture whose row holds its file's path in the DATA
     * column the app reads (given null, a file gone from the phone). Returns the screen's pick intent.
     */
    public static Intent gallery(Activity screen, byte[] picture) throws Exception {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // nanoTime keeps each picked file's name distinct within a run.
        File file = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        // Given null, nothing is written, so the path in the row names a file that doesn't exist.
        if (picture != null) {
            Files.write(file.toPath(), picture);
        }
        Uri uri = Uri.fromFile(file);
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{file.getPath()}});
        // The cursor answers queries for exactly this URI.
        shadowOf(screen.getContentResolver()).setCursor(uri, row);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return pick;
    }

    /** The gallery the screen started returns a picture whose provider gives no file path for it. */
    public static void galleryWithoutPath(Activity screen) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // A content URI with no file behind it, so the cursor's DATA column is the only source of
        // a path, and it holds null.
        Uri uri = Uri.parse("content://com.example.photos/picked/" + System.nanoTime());
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{null}});
        shadowOf(screen.getContentResolver()).setCursor(uri, row);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The camera (or picker) the screen started last is closed without a picture. */
    public static void cancel(Activity screen) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    }

    /**
     * With a reload of the list on its way, runs the main thread only until the reply has told the
     * list's adapter of the new rows, and taps the view then: before the list is laid out again.
     */
    public static void tapBeforeRelayout(RecyclerView list, View view) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        // Stops as soon as the adapter has updates waiting. The next layout would apply them,
        // which is why tasks run one at a time.
        while (!list.hasPendingAdapterUpdates()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // An idle looper means the reply is still on a network thread, so real time is let
                // pass.
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        view.performClick();
    }

    /** Taps "Google" on the sign-in screen: the SDK's account picker returns the account of this email. */
    public static void googleSignIn(Activity signIn, String email, String name, String photo) throws Exception {
        click(signIn.getWindow().getDecorView(), R.id.tvGoogle);
        Intent picker = shadowOf(signIn).getNextStartedActivity();
        // "g-" + email gives each email its own account id.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "g-" + email).put("email", email)
                .put("displayName", name).put("photoUrl", photo).put("expirationTime", "4102444800")
                .put("obfuscatedIdentifier", "g-" + email).put("grantedScopes", new JSONArray().put("email")).toString());
        shadowOf(signIn).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** Delivers a data message through the Firebase stand-in; returns the notification it showed, or null. */
    public static Notification push(String... data) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so get(0) is the one this message showed.
        manager.cancelAll();
        ShadowNotificationManager shown = shadowOf(manager);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        // The data comes as key, value pairs: push("a", "1", "b", "2") gives two extras. An odd
        // count fails on the last key.
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        // Flags 0, start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shown.size() == 0 ? null : shown.getAllNotifications().get(0);
    }
}
