// Stand-in for com.crashlytics.sdk.android:crashlytics, which no registry here serves:
// the Crashlytics kit the app passes to Fabric.with. Crash reporting is not rebuilt; it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
