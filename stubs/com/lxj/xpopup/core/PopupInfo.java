// Stand-in for XPopup's PopupInfo (library not served): the options XPopup.Builder collects and
// asCustom hands to the popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public boolean autoOpenSoftInput;
    /** 0: no limit (a centre popup then takes 80% of the window width). */
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    /** Pixels a position popup sits below the window's top. */
    public int offsetY;

    // Stored only: the stand-in has no animations, themes, status-bar shadow, drag or keyboard
    // tracking, and always shows popups as views in the activity's window.
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public boolean isDarkTheme;
    public boolean hasStatusBarShadow;
    public boolean enableDrag = true;
    public boolean isViewMode;
    public boolean isMoveUpToKeyboard = true;
}
