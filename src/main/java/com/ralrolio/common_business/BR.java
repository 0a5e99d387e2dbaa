package com.ralrolio.common_business;

/** Ids of the binding variables of com.ralrolio.common_business's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int imageRes = 2;
}
