package com.common.setting;

/**
 * Ids of the binding variables of com.common.setting's layouts (this package's BR). {@code changed}
 * is the id a change of a whole object reports, the {@code _all} of other packages.
 */
public class BindingVariables {
    public static final int changed = 0;
    public static final int viewModel = 1;
    public static final int proxyClick = 2;
}
