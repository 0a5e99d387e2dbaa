/*
 * Holds fixed integer ids, one per binding variable name, which setVariable implementations
 * compare against to pick the right setter. _all is 0, and the named variables take 1 through 14.
 */
package com.garrilix.answer;

/** Ids of the binding variables of com.garrilix.answer's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int rank = 2;
    public static final int rule = 3;
    public static final int resource = 4;
    public static final int retryListener = 5;
    public static final int vRank = 6;
    public static final int fragment = 7;
    public static final int type = 8;
    public static final int viewModel = 9;
    public static final int clickHandler = 10;
    public static final int handler = 11;
    public static final int userRank = 12;
    public static final int selectedWay = 13;
    public static final int musicOn = 14;
}
