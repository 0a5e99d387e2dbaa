package com.common.setting;

/** Ids of the binding variables of com.common.setting's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int proxyClick = 2;
}
