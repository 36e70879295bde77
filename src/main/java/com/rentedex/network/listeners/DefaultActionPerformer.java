/*
 * Single-method callback that receives a header map and a parameter map, both String to String.
 */
package com.rentedex.network.listeners;

import java.util.HashMap;

public interface DefaultActionPerformer {
    void onActionPerform(HashMap<String, String> headers, HashMap<String, String> params);
}
