package com.garrilix.answer;

/** Ids of the binding variables of com.garrilix.answer's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int rank = 2;
    public static final int rule = 3;
}
