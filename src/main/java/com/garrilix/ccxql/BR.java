package com.garrilix.ccxql;

/** Ids of the binding variables of com.garrilix.ccxql's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int mainViewModel = 2;
}
