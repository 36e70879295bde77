// Stand-in for io.fabric.sdk.android:fabric, which no registry here serves:
// Fabric.with(Context, Kit...), which sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        // Each call makes a new object and ignores the kits, while Fabric returns one shared
        // instance.
        return new Fabric();
    }
}
