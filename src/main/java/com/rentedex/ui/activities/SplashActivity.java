/*
 * Shows the splash layout full screen, registers Crashlytics through Fabric, and after a 2500 ms
 * delay opens the buyer dashboard when the session reports a login, or sign-in otherwise. Both
 * targets are launched with flag true. onCreate also passes five colon-separated hex strings to
 * hashFromSHA1, which only logs their Base64 form.
 */
package com.rentedex.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.crashlytics.android.Crashlytics;
import com.rentedex.R;
import com.rentedex.databinding.ActivitySplashBinding;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class SplashActivity extends BaseActivity {

    /**
     * Assigned inside setFullScreenView, so animateLogo can only read ivLogo after that method has
     * run.
     */
    private ActivitySplashBinding mBinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is registered first, before the window flags, layout and delayed routing
        // are set up.
        Fabric.with(this, new Crashlytics());
        setFullScreenView();
        hashFromSHA1("8A:27:62:76:80:C0:C4:38:ED:56:D8:69:25:6B:68:84:41:F1:0F:98");
        hashFromSHA1("7e:bc:3a:46:77:30:68:b9:df:05:b9:33:f1:ed:2a:72:dc:71:42:2b");
        hashFromSHA1("11:96:d7:f4:35:14:22:f2:b5:f8:33:1e:b6:d2:87:99:28:5c:fe:60");
        hashFromSHA1("ef:06:5c:d8:26:20:b3:49:c4:43:a4:c1:cf:c6:88:a3:e1:33:68:49");
        hashFromSHA1("e0:43:d2:1e:16:7d:bd:f7:ef:9c:ac:be:44:7c:d8:6e:5e:24:30:26");

    }

    /**
     * Applies the system UI flags, then inflates the layout and schedules navigation. In this
     * class, this is the only place the content view is set, so onCreate must call it.
     */
    public void setFullScreenView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat a single numeric flag value is applied, because the immersive flags
            // used below exist only from KitKat on.
            getWindow().getDecorView().setSystemUiVisibility(8);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // immersive sticky, stable layout, hidden navigation and status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        }
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // A Handler created on the main thread posts to that thread's looper, so the routing runs
        // on the UI thread 2500 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // session comes from BaseActivity. The login check runs when the delay expires,
                // not when the screen opens.
                if (session.isLoggedIn()) {
                    BuyerDashboardActivity.launch(SplashActivity.this, true);

                } else{
                    SignInActivity.launch(SplashActivity.this, true);

                }
            }
        }, 2500);
    }

    /**
     * Finishes this activity right after starting cls, so back does not return to the splash.
     */
    private void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        finish();
    }

    /**
     * Sets English as the JVM default locale and in the base context's resource configuration, so
     * strings resolved after this call come from English resources.
     */
    public void initLanguage() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * The logo starts invisible with scale and alpha at 0, then animates all three to 1 over 2000
     * ms. OvershootInterpolator with tension 2 carries the scale past 1 before it settles.
     */
    private void animateLogo() {
        mBinder.ivLogo.setAlpha(0f);

        mBinder.ivLogo.setVisibility(View.VISIBLE);
        mBinder.ivLogo.setScaleX(0f);
        mBinder.ivLogo.setScaleY(0f);

        mBinder.ivLogo.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(2000).
                setInterpolator(new OvershootInterpolator(2)).start();
    }

    /**
     * Left empty so the back button does nothing while the delayed routing is pending.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Splits the input on colons, parses each part as hex into one byte, and logs the bytes as
     * single-line Base64 (NO_WRAP). Example: the part "ff" decodes to 255, and byteValue keeps the
     * low 8 bits, giving -1. A part that is empty or not hex makes Integer.decode throw
     * NumberFormatException.
     */
    public void hashFromSHA1(String sha1) {
        String[] arr = sha1.split(":");
        byte[] byteArr = new byte[arr.length];

        for (int i = 0; i < arr.length; ++i) {
            byteArr[i] = Integer.decode("0x" + arr[i]).byteValue();
        }
            Log.e("HashKey : ", Base64.encodeToString(byteArr, android.util.Base64.NO_WRAP));

    }
}
