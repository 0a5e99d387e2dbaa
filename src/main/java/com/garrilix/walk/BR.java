package com.garrilix.walk;

/** Ids of the variables the walk layouts bind. */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int vm = 2;
}
