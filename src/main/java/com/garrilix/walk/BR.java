package com.garrilix.walk;

/** Ids of the binding variables of com.garrilix.walk's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int dialog = 1;
    public static final int amount = 2;
}
