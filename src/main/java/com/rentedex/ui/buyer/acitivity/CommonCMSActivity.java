/*
 * Shows one content page (terms, privacy policy, FAQs or about us) as HTML in a WebView. launch
 * puts a true boolean extra named after the page plus isBuyer; getBundle turns those into flags,
 * which set the toolbar title, the buyer or seller endpoint and the section of the response to
 * show. Both endpoints are parsed into the same model, and the chosen section's HTML is loaded
 * straight into the WebView. Links tapped inside the page load in the same WebView through
 * WebBrowser, with the progress bar shown until the page finishes.
 */
package com.rentedex.ui.buyer.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentedex.R;
import com.rentedex.databinding.ActivityCommonCmsBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.model.BuyerCMSModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class CommonCMSActivity extends BaseActivity {

    ActivityCommonCmsBinding mBinder;
    Activity mActivity;

    /**
     * All start false; getBundle sets at most one page flag, and with none set the title keeps its
     * layout text and nothing is loaded.
     */
    boolean isBuyer, isTerms, isPolicy, isFaqs, isAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_common_cms);
        getBundle();
        setUpToolbar();
        // Must be set before the requests below, which pass mActivity to NetworkCall.with.
        mActivity = this;

        // A missing isBuyer extra leaves it false, so the seller pages are asked for.
        if (isBuyer) {
            API_CMS_Buyer();
        } else {
            API_CMS_Seller();
        }
    }

    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getBundle has set getBundle's flags by now, which is why it runs first in onCreate.
        if (isAboutUs) {
            mBinder.included.title.setText(R.string.tv_about_us);
        } else if (isTerms) {
            mBinder.included.title.setText(R.string.tv_terms);
        } else if (isPolicy) {
            mBinder.included.title.setText(R.string.tv_privacy_policy);
        } else if (isFaqs) {
            mBinder.included.title.setText(R.string.tv_faqs);
        }
    }

    /**
     * page is the flag of the page to show ("isTerms", "isPolicy", "isFaqs" or "isAboutUs"), as
     * getBundle reads it; isBuyer picks the buyer or the seller pages.
     */
    public static void launch(Activity activity, boolean isAddSingleTop, String page, boolean isBuyer) {
        if (isAddSingleTop) {
            Intent intentActivity = new Intent(activity, CommonCMSActivity.class);
            intentActivity.putExtra(page, true);
            intentActivity.putExtra("isBuyer", isBuyer);
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intentActivity);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            activity.startActivity(new Intent(activity, CommonCMSActivity.class).putExtra(page, true).putExtra("isBuyer", isBuyer));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * The page keys are checked in the order terms, policy, FAQs, about us, and only the first key
     * found is read; getBoolean gives the stored value, so a false extra leaves its flag false.
     */
    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isBuyer")) {
                isBuyer = bundle.getBoolean("isBuyer");
            }
            if (bundle.containsKey("isTerms")) {
                isTerms = bundle.getBoolean("isTerms");
            } else if (bundle.containsKey("isPolicy")) {
                isPolicy = bundle.getBoolean("isPolicy");
            } else if (bundle.containsKey("isFaqs")) {
                isFaqs = bundle.getBoolean("isFaqs");
            } else if (bundle.containsKey("isAboutUs")) {
                isAboutUs = bundle.getBoolean("isAboutUs");
            }
        }
    }

    /**
     * Sent with no token header; the reply's four sections are optional, and a missing one for the
     * chosen page leaves the WebView blank.
     */
    private void API_CMS_Buyer() {
        NetworkCall.with(mActivity)
                .setEndPoint("common/cmspagesbuyer")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();

                        Gson gsonBuilder = new GsonBuilder().create();
                        BuyerCMSModel mBuyerCMSModel = gsonBuilder.fromJson(response.toString(), BuyerCMSModel.class);

                        // The client is set on each successful reply, so links in the loaded HTML
                        // go through WebBrowser rather than being left to the platform.
                        mBinder.wvCMS.setWebViewClient(new WebBrowser());
                        mBinder.wvCMS.getSettings().setLoadsImagesAutomatically(true);
                        mBinder.wvCMS.getSettings().setJavaScriptEnabled(true);
                        mBinder.wvCMS.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                        // Checked in a different order from the toolbar (terms, FAQs, policy,
                        // about us), but getBundle sets at most one of these flags, so the choice
                        // is the same. The HTML is loaded as it is: a data URL would take a '%' or
                        // '#' in it for an escape or the page's end.
                        if (isTerms) {
                            if (mBuyerCMSModel.getTermsconditions() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getTermsconditions().getValue(), "text/html", "UTF-8", null);
                        } else if (isFaqs) {
                            if (mBuyerCMSModel.getFaqs() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getFaqs().getValue(), "text/html", "UTF-8", null);
                        } else if (isPolicy) {
                            if (mBuyerCMSModel.getPrivacy() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getPrivacy().getValue(), "text/html", "UTF-8", null);
                        } else if (isAboutUs) {
                            if (mBuyerCMSModel.getAboutus() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getAboutus().getValue(), "text/html", "UTF-8", null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgressBar();
                        showErrorSnackBar(msg);
                    }
                })
                .makeGetCall();
    }

    /**
     * Same as API_CMS_Buyer except for the endpoint; the seller reply is parsed into
     * BuyerCMSModel, so both replies share the same section keys.
     */
    private void API_CMS_Seller() {
        NetworkCall.with(mActivity)
                .setEndPoint("common/cmspagesseller")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();

                        Gson gsonBuilder = new GsonBuilder().create();
                        BuyerCMSModel mBuyerCMSModel = gsonBuilder.fromJson(response.toString(), BuyerCMSModel.class);

                        mBinder.wvCMS.setWebViewClient(new WebBrowser());
                        mBinder.wvCMS.getSettings().setLoadsImagesAutomatically(true);
                        mBinder.wvCMS.getSettings().setJavaScriptEnabled(true);
                        mBinder.wvCMS.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                        // Chooses the section in the same order, and with the same null checks, as
                        // the buyer branch.
                        if (isTerms) {
                            if (mBuyerCMSModel.getTermsconditions() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getTermsconditions().getValue(), "text/html", "UTF-8", null);
                        } else if (isFaqs) {
                            if (mBuyerCMSModel.getFaqs() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getFaqs().getValue(), "text/html", "UTF-8", null);
                        } else if (isPolicy) {
                            if (mBuyerCMSModel.getPrivacy() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getPrivacy().getValue(), "text/html", "UTF-8", null);
                        } else if (isAboutUs) {
                            if (mBuyerCMSModel.getAboutus() != null)
                                mBinder.wvCMS.loadDataWithBaseURL(null, mBuyerCMSModel.getAboutus().getValue(), "text/html", "UTF-8", null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgressBar();
                        showErrorSnackBar(msg);
                    }
                })
                .makeGetCall();
    }

    /**
     * Both shouldOverrideUrlLoading overloads load the URL in this same WebView and return true,
     * telling the WebView the load was handled here; onPageFinished hides the progress bar again.
     */
    private class WebBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            showProgressBar();
            return true;
        }

        /**
         * The overload with a WebResourceRequest, which the platform calls in place of the String
         * one where it exists; it does the same work.
         */
        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            showProgressBar();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Also runs after the HTML from the API is loaded, so the progress bar is hidden again
            // then.
            System.out.println("on finish");
            hideProgressBar();
        }
    }

}
