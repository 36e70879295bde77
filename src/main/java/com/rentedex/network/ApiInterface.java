/*
 * Retrofit service methods through which NetworkCall sends its requests. Each call passes a full
 * URL, or a path resolved against the base URL, along with the caller's headers. Every method
 * returns the raw ResponseBody, so callers parse the JSON themselves.
 */
package com.rentedex.network;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * The body object is serialized by the Gson converter registered when the service is built.
     */
    @POST
    Call<ResponseBody> APICall(@Url String url, @HeaderMap HashMap<String, String> headers, @Body Object requestObject);

    /**
     * A GET that sends headers only, with no body.
     */
    @GET
    Call<ResponseBody> APICall(@Url String url, @HeaderMap HashMap<String, String> headers);

    /**
     * Each map entry becomes one multipart part, named by its key.
     */
    @Multipart
    @POST
    Call<ResponseBody> APICall(@Url String url, @HeaderMap HashMap<String, String> headers, @PartMap HashMap<String, RequestBody> params);

    @Multipart
    Call<ResponseBody> APIAddVisitorDetails(@Field("event_detail_id") Integer Event_detail_id,
                                            @Field("priority") Integer priority,
                                            @Field("looking_for") String looking_for,
                                            @Field("additional_comment") String additional_comment,
                                            @Part MultipartBody.Part[] image);

}
