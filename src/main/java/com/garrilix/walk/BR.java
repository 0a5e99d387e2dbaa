package com.garrilix.walk;

/** Ids of the binding variables of com.garrilix.walk's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int clickProxy = 2;
}
