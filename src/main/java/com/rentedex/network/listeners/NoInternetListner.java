/*
 * Callback interface with one no-argument hook, onNoInternet, that returns nothing.
 */
package com.rentedex.network.listeners;

public interface NoInternetListner {
    void onNoInternet();
}
