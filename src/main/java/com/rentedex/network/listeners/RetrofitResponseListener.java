/*
 * Callbacks given to NetworkCall: a start hook, then success with the status, parsed JSON and raw
 * body, or error with the status and a message.
 */
package com.rentedex.network.listeners;

import org.json.JSONObject;

public interface RetrofitResponseListener {
    void onPreExecute();

    void onSuccess(int statusCode, JSONObject jsonObject, String response);

    void onError(int statusCode, String messages);
}
