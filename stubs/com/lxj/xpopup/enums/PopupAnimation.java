// Stand-in for XPopup's PopupAnimation (library not served): the animations the app names. The
// stand-in shows popups without animation, so the value is only stored.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
