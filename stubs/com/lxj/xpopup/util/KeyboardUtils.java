// Stand-in for XPopup's KeyboardUtils (library not served): opens and closes the soft keyboard
// through InputMethodManager.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Focuses the view and asks for the keyboard on it. */
    public static void showSoftInput(View view) {
        view.requestFocus();
        inputMethodManager(view).showSoftInput(view, 0);
    }

    /** Closes the keyboard of the view's window. */
    public static void hideSoftInput(View view) {
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
