/*
 * Holds field id constants; _all (0) marks a whole-object change.
 */
package com.rentedex;

public class BR {
  public static final int _all = 0;
}
