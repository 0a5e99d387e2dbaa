// Stand-in for XPopup's PopupPosition (library not served): the position the app names. It only
// matters to attached and drawer popups, which the app does not use, so the value is only stored.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
