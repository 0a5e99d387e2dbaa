package com.common.ct;

/** Ids of the binding variables of com.common.ct's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int viewModel = 2;
    public static final int vm = 3;
}
