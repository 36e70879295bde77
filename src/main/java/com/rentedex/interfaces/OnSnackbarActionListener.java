/*
 * A one-method callback interface: implementers supply onAction, which takes no arguments and
 * returns nothing.
 */
package com.rentedex.interfaces;

public interface OnSnackbarActionListener {

    public void onAction();
}
