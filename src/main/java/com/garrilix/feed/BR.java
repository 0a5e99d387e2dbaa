package com.garrilix.feed;

/** Ids of the binding variables of com.garrilix.feed's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int mainResult = 1;
    public static final int viewModel = 2;
    public static final int click = 3;
    public static final int controller = 4;
    public static final int resource = 5;
    public static final int item = 6;
    public static final int inputText = 7;
    public static final int clickHandler = 8;
    public static final int count = 9;
    public static final int remainingCount = 10;
    public static final int withdrawListener = 11;
    public static final int userMoney = 12;
    public static final int getMoney = 13;
}
