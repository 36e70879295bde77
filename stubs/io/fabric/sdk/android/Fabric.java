// Stand-in for io.fabric.sdk.android:fabric, which no registry here serves:
// Fabric.with(Context, Kit...), which records the kits for the process and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric instance;
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        instance = new Fabric(kits.clone());
        return instance;
    }
}
