/*
 * Builder-style wrapper around one Retrofit request. with(context) creates an instance, the
 * setters record the endpoint, headers, body or form parameters, files and listeners, and then
 * makeCall (POST) or makeGetCall (GET) checks connectivity. When online, the static action
 * performer may adjust the headers and params, the request is logged and onPreExecute fires, and
 * the call is enqueued on a lazily built ApiInterface shared by every instance. The instance is
 * its own Retrofit callback: a reply becomes onSuccess with parsed JSON or onError with a status
 * code and message. A 401 also signs the user out. BASE_URL, the cached ApiInterface and the
 * action performer are static, so changing them affects every later request.
 */
package com.rentedex.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rentedex.R;
import com.rentedex.network.listeners.DefaultActionPerformer;
import com.rentedex.network.listeners.NoInternetListner;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.utility.Logger;
import com.rentedex.utility.SessionManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkCall implements Callback<ResponseBody> {

    /**
     * Prompt styles read by promptNoInternet; any other value shows nothing.
     */
    public static final int NO_INTERNET_PROMPT_TOAST = 0;
    public static final int NO_INTERNET_PROMPT_SNACKBAR = 1;
    public static final int NO_INTERNET_PROMPT_ALERT = 2;
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Read only when getInstance builds the shared interface, so it must be set through
     * setBASE_URL before the first request.
     */
    private static String BASE_URL = "";
    /**
     * Static hook run before every POST and GET. It receives the live headers and params maps.
     */
    private static DefaultActionPerformer actionPerformer;
    private static ApiInterface apiInterface;
    /**
     * The most recently enqueued call, kept so cancelRequest can stop it.
     */
    private Call<ResponseBody> call;
    private String endPoint = "";
    private Context mContext = null;
    private boolean shouldPromptOnNoInternet = true;
    private int noInternetPromptType = NO_INTERNET_PROMPT_TOAST;
    private View snackbarView = null;
    private NoInternetListner noInternetListner = null;
    private RetrofitResponseListener retrofitResponseListener = null;
    /**
     * Starts empty. setHeaders(map) replaces this map with the caller's own, and
     * setHeaders(String) then writes Authorization into that same caller map.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * Sent only on the multipart path, which is used when no request object is set.
     */
    private HashMap<String, File> requestFiles;
    private HashMap<String, String> requestParams;
    /**
     * When set, it takes precedence over requestParams and is sent as a JSON body.
     */
    private Object requestObject;
    /**
     * Accumulates a readable trace of endpoint, headers, request and response as the call
     * proceeds.
     */
    private StringBuilder printBuilder = new StringBuilder("\n API EndPoint : ");

    /**
     * Private so instances come only from with(). The context supplies strings, connectivity and
     * dialogs. The 401 path casts it to AppCompatActivity, so callers that can receive a 401 must
     * pass an activity.
     */
    private NetworkCall(Context context) {
        mContext = context;
    }

    public static NetworkCall with(Context context) {
        return new NetworkCall(context);
    }

    public NetworkCall setEndPoint(String endpoint) {
        endPoint = endpoint;

        return this;
    }

    public NetworkCall setNoInternetPromptType(int noInternetPromptType) {
        this.noInternetPromptType = noInternetPromptType;

        return this;
    }

    /**
     * The snackbar prompt needs an anchor view; if none is supplied, that prompt type shows
     * nothing.
     */
    public NetworkCall setNoInternetPromptType(int noInternetPromptType, View snackbarView) {
        this.noInternetPromptType = noInternetPromptType;
        this.snackbarView = snackbarView;

        return this;
    }

    /**
     * Passing false suppresses the toast, snackbar or dialog, but the no-internet listener is
     * still called.
     */
    public NetworkCall shouldPromptOnNoInternet(boolean shouldPrompt) {
        this.shouldPromptOnNoInternet = shouldPrompt;

        return this;
    }

    public NetworkCall setNoInternetListner(NoInternetListner listener) {
        noInternetListner = listener;

        return this;
    }

    public NetworkCall setResponseListener(RetrofitResponseListener responseListener) {
        this.retrofitResponseListener = responseListener;

        return this;
    }

    public NetworkCall setRequestObject(Object requestObject) {
        this.requestObject = requestObject;

        return this;
    }

    public NetworkCall setRequestParams(HashMap<String, String> parameters) {
        this.requestParams = parameters;

        return this;
    }

    public NetworkCall setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        Logger.Error("HEADERS SET >>>>>" + headers.size());

        return this;
    }

    /**
     * Adds or overwrites Authorization in whichever map headers currently points to.
     */
    public NetworkCall setHeaders(String authKey) {
        headers.put("Authorization", authKey);

        return this;
    }

    public NetworkCall setFiles(HashMap<String, File> fileLists) {
        this.requestFiles = fileLists;

        return this;
    }

    private void showNoInternetAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.app_name));
        builder.setCancelable(true);
        builder.setMessage(mContext.getString(R.string.no_internet_connection));
        builder.setPositiveButton(mContext.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * True only when an active network exists and is both available and connected. Reading it
     * needs the ACCESS_NETWORK_STATE permission.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        return (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) ? true : false;
    }

    /**
     * Uses a body object with no fields so makeCall takes the JSON-body path instead of stopping
     * for lack of a request source.
     */
    public void makeEmptyRequestCall() {
        requestObject = new Object();
        makeCall();
    }

    /*Method to request API call*/
    public NetworkCall makeCall() {
        // With neither a body object nor params, the request is only logged: no listener callback
        // fires and nothing is enqueued.
        if (requestObject == null && requestParams == null) {
            Logger.Error("No Request Source is Provided");

        } else if (isConnectedToInternet()) {

            Logger.Error("API EndPoint => " + endPoint);
            printBuilder.append(endPoint).append("\n\n");

            printBuilder.append("Headers\n");

            // Runs before the headers are logged, so any headers it adds appear in the trace.
            // requestParams is null here when only a body object was set.
            if (actionPerformer != null) {
                actionPerformer.onActionPerform(headers, requestParams);
            }

            if (headers.size() > 0) {
                for (Map.Entry<String, String> entrySet : headers.entrySet()) {
                    Logger.Error(entrySet.getKey() + "=>" + entrySet.getValue());

                    printBuilder.append(entrySet.getKey()).append("=>").append(entrySet.getValue()).append("\n");
                }

            } else {
                Logger.Error("headers are empty");
                printBuilder.append("Headers are Empty");
            }

            // Fires on the calling thread before the call is enqueued, so a listener can show
            // progress first.
            if (retrofitResponseListener != null) {
                retrofitResponseListener.onPreExecute();
            }

            if (requestObject != null) {
                makeRequestWithObject(requestObject);

            } else {
                makeRequestWithParams(requestParams);
            }

        } else {
            promptNoInternet();
        }

        return this;
    }

    /* Offline: the prompt of the chosen type, then the listener. */
    private void promptNoInternet() {
        // A toast needs only the context, a snackbar needs snackbarView, and the alert needs a
        // context that can host a dialog.
        if (shouldPromptOnNoInternet) {

            switch (noInternetPromptType) {
                case NO_INTERNET_PROMPT_TOAST:
                    Toast.makeText(mContext, mContext.getText(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;

                case NO_INTERNET_PROMPT_SNACKBAR:
                    if (snackbarView != null) {
                        Snackbar snack = Snackbar.make(snackbarView, mContext.getText(R.string.no_internet_connection), Snackbar.LENGTH_SHORT);
                        snack.show();
                    }

                    break;

                case NO_INTERNET_PROMPT_ALERT:
                    showNoInternetAlert();
                    break;

                default:
                    break;
            }
        }

        // Called whether or not a prompt was shown.
        if (noInternetListner != null) {
            noInternetListner.onNoInternet();
        }
    }

    /* Method to cancel the api request*/
    public void cancelRequest() {
        // No call exists when makeCall found no internet or no request source.
        if (call != null) {
            // Retrofit reports a cancelled call through onFailure, so the listener then receives
            // onError with code 500.
            call.cancel();
        }
    }

    //make Request with Object

    private void makeRequestWithObject(Object object) {
        printBuilder.append("\n\n").append("Request Object\n");

        // Only toString() is logged; the body actually sent is the Gson serialization of the
        // object.
        printBuilder.append(object.toString()).append("\n\n");
        Logger.verbose(object.toString());

        // The argument's static type is Object, so this resolves to the @Body POST overload.
        call = getInstance().APICall(endPoint, headers, object);
        call.enqueue(this);
    }

    /**
     * Reached only when requestObject is null, which makeCall allows only if requestParams is
     * non-null, so parameters is never null here. Each value becomes a text part under its own
     * key.
     */
    private void makeRequestWithParams(HashMap<String, String> parameters) {
        HashMap<String, RequestBody> requestMap = new HashMap<>();

        /* converting the request to the json object to print the full request in the log*/
        JSONObject jsonObject = new JSONObject(parameters);
        if (Logger.isEnabled()) {
            Log.d("Request Params", jsonObject.toString());
        }
        Logger.Error("Request Params=>" + jsonObject.toString());

        printBuilder.append("\n\n").append("Request Params\n");

        if (parameters.size() > 0) {
            for (Map.Entry<String, String> entrySet : parameters.entrySet()) {
                Logger.Error(entrySet.getKey() + "=>" + entrySet.getValue());

                printBuilder.append(entrySet.getKey()).append("=>").append(entrySet.getValue()).append("\n");

                requestMap.put(entrySet.getKey(), createPartFromString(entrySet.getValue()));
            }

        } else {
            Logger.Error("Param are empty");
            printBuilder.append(" Params are empty ");
        }

        if (requestFiles != null && requestFiles.size() > 0) {
            printBuilder.append("\n\n").append("Files to Upload\n");

            for (Map.Entry<String, File> entrySet : requestFiles.entrySet()) {
                Logger.Error(entrySet.getKey() + "=>" + entrySet.getValue().getPath());

                printBuilder.append(entrySet.getKey()).append("=>").append(entrySet.getValue().getPath()).append("\n");
                // Appending to the part name injects a filename into the Content-Disposition
                // header Retrofit builds. Example: key "photo" with file /x/a.jpg gives
                // name="photo"; filename="a.jpg".
                requestMap.put(entrySet.getKey() + "\"; filename=\"" + entrySet.getValue().getName(), createPartFromFile(entrySet.getValue()));

            }
        }

        // A HashMap<String, RequestBody> argument selects the @Multipart @PartMap overload, not
        // the @Body one.
        call = getInstance().APICall(endPoint, headers, requestMap);
        call.enqueue(this);
    }

    /**
     * Text and file parts are both labelled multipart/form-data as their content type.
     */
    private RequestBody createPartFromString(String requestPart) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), requestPart);
    }

    private RequestBody createPartFromFile(File file) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Runs on the main thread because of the callback executor set in getInstance.
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Covers connection errors, timeouts and cancellation; no HTTP status exists in these
        // cases.
        handleError(t);
        printBuilder.append("\n\nResponse\n");
        printBuilder.append("Call to the API Failed");
        printBuilder.append("\n\nThank you\n\n");
    }

    /**
     * The code 500 passed to the listener is fixed, not a server status. The message is the
     * throwable's own text when non-empty, otherwise the generic string resource.
     */
    private void handleError(Throwable t) {
        t.printStackTrace();
        String postFailureMessage = mContext.getString(R.string.something_went_wrong);
        String failureMessage;

        if (t.getMessage() != null && t.getMessage().length() > 0) {
            failureMessage = t.getMessage();

        } else {
            failureMessage = postFailureMessage;
        }

        if (retrofitResponseListener != null) {
            retrofitResponseListener.onError(500, failureMessage);
        }
    }

    /*Lazily created shared network interface */
    private static ApiInterface getInstance() {
        // Built once, then reused by every NetworkCall until setBASE_URL clears it. Connect, read
        // and write timeouts are each 100 seconds.
        if (apiInterface == null) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Headers and bodies (the session token, passwords) reach the log only in a debuggable build.
            interceptor.setLevel(Logger.isEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .addInterceptor(interceptor).build();

            // Retrofit requires the base URL to end in "/" when it has a path.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    // Replies are handled on the main thread, whichever platform Retrofit detects.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiInterface.class);
        }

        return apiInterface;
    }

    /**
     * Clearing the cached interface makes the next request rebuild it with the new URL. Calls
     * already enqueued keep the old one.
     */
    public static void setBASE_URL(String base_url) {
        BASE_URL = base_url;
        apiInterface = null;
    }

    /*Method to request API call*/
    public NetworkCall makeGetCall() {
        // Unlike makeCall, no body or params are needed; the action performer may receive a null
        // params map, and params are never sent.
        if (isConnectedToInternet()) {

            Logger.Error("API EndPoint => " + endPoint);
            printBuilder.append(endPoint).append("\n\n");

            printBuilder.append("Headers\n");

            if (actionPerformer != null) {
                actionPerformer.onActionPerform(headers, requestParams);
            }

            if (headers.size() > 0) {
                for (Map.Entry<String, String> entrySet : headers.entrySet()) {
                    Logger.Error(entrySet.getKey() + "=>" + entrySet.getValue());

                    printBuilder.append(entrySet.getKey()).append("=>").append(entrySet.getValue()).append("\n");
                }

            } else {
                Logger.Error("headers are empty");
                printBuilder.append("Headers are Empty");
            }

            if (retrofitResponseListener != null) {
                retrofitResponseListener.onPreExecute();
            }

            makeGetRequest();

        } else {
            // Offline, a GET is reported the way makeCall reports it: the prompt, then the listener.
            promptNoInternet();
        }

        return this;
    }

    private void makeGetRequest() {

        // A GET carries only headers, so nothing follows this label in the trace.
        printBuilder.append("\n\n").append("Request Params\n");

        call = getInstance().APICall(endPoint, headers);
        call.enqueue(this);
    }

    /**
     * Static, so the performer applies to every later request from any instance.
     */
    public static void setActionPerformer(DefaultActionPerformer actionPerformer) {
        NetworkCall.actionPerformer = actionPerformer;
    }

    private void handleResponse(Response<ResponseBody> response) {
        // Retrofit sets body() only for 2xx replies and errorBody() only for others, which decides
        // the branch below.
        printBuilder.append("\n\nStatusCode : ").append(String.valueOf(response.code())).append("");

        try {
            if (response.body() != null) {
                // string() reads and closes the stream, so the body can be consumed only once. A
                // read failure lands in the IOException handler.
                String result = response.body().string();
                Logger.Error("Success Response : " + result);

                printBuilder.append("\n\nResponse\n");
                printBuilder.append(result);
                printBuilder.append("\n\n Thank you\n\n");

                try {
                    // Only a top-level JSON object counts as success. Example: a 200 reply of
                    // "[1]" throws JSONException and reaches onError(200, generic message).
                    JSONObject jsonObject = new JSONObject(result);

                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onSuccess(response.code(), jsonObject, result);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onError(response.code(), mContext.getString(R.string.something_went_wrong));
                    }
                }

            } else {
                // A success with no content (204) has neither a body nor an error body.
                String errorBody = response.errorBody() == null ? "" : response.errorBody().string();
                Logger.Error("Error Body =>" + errorBody);

                printBuilder.append("\n\nResponse\n");
                printBuilder.append(errorBody).append("\n\nThank you\n\n");

                String message = mContext.getString(R.string.something_went_wrong);

                try {
                    // Example: a 422 body {"message":"Invalid"} yields onError(422, "Invalid"). A
                    // body that is not JSON keeps the generic message.
                    JSONObject jsonObject = new JSONObject(errorBody);
                    if (jsonObject.has("message")) {
                        message = jsonObject.optString("message");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {

                    // The finally block ensures the listener hears about every non-2xx reply, even
                    // when parsing fails. The 401 sign-out runs only when a listener is set.
                    if (retrofitResponseListener != null) {
                            retrofitResponseListener.onError(response.code(), message);
                            if (response.code() == 401) {
                                // Session expired: return to sign-in and clear the stored user
                                Intent signInIntent = new Intent(mContext, SignInActivity.class);
                                // CLEAR_TASK together with NEW_TASK empties the back stack, so
                                // Back cannot return to a screen from the expired session.
                                signInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                signInIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                mContext.startActivity(signInIntent);

                                // Stored user, login flag and is_first_time are reset after
                                // sign-in is launched; the cast below finishes the calling
                                // activity.
                                SessionManager sessionManager = new SessionManager(mContext);
                                sessionManager.setUser(null);
                                sessionManager.setLoggedIn(false);
                                sessionManager.storeDataByKey("is_first_time", true);
                                Toast.makeText(mContext, "Session expired! Please login again.", Toast.LENGTH_SHORT).show();
                                ((AppCompatActivity) mContext).finish();
                            }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reading the body failed after a status arrived, so the real status code is reported
            // with the generic message.
            if (retrofitResponseListener != null) {
                retrofitResponseListener.onError(response.code(), mContext.getString(R.string.something_went_wrong));
            }
        }
    }

}
