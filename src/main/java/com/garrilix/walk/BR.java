/*
 * Fixed integer ids for binding variable names, which setVariable implementations compare against;
 * DialogNewerSignInBinding, for example, routes handler (9) and jlspNum (10). In data binding,
 * _all (0) means every property changed.
 */
package com.garrilix.walk;

/** Ids of the binding variables of com.garrilix.walk's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int expValue = 2;
    public static final int redValue = 3;
    public static final int vm = 4;
    public static final int handler = 9;
    public static final int jlspNum = 10;
    public static final int dialog = 5;
    public static final int amount = 6;
    public static final int viewModel = 7;
    public static final int clickProxy = 8;
}
