// Stand-in for io.fabric.sdk.android:fabric, which no registry here serves:
// Kit, the base type of what Fabric.with takes. It has no members.
package io.fabric.sdk.android;

public abstract class Kit {
}
