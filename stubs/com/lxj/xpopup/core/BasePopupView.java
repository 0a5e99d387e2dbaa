// Stand-in for XPopup's BasePopupView (library not served): a popup is a full-size FrameLayout that
// show() adds to the decor view of its context's activity, or of the activity's showing dialog fragment
// when there is one, as XPopup's own popup windows open above it (a translucent shadow behind the content
// unless hasShadowBg is off) and dismiss() removes again. Its first child is the container its type
// places the inner layout in. Lifecycle: onCreate once, beforeShow/doAfterShow (which runs onShow)
// on each show; onDismiss on each dismiss, and onDestroy after it when isDestroyOnDismiss, after
// which a new show builds the content afresh. It is a LifecycleOwner (created, resumed while shown,
// stopped when dismissed, destroyed with onDestroy). The main thread only.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Set by XPopup.Builder.asCustom; a popup shown without a builder gets the defaults. */
    public PopupInfo popupInfo;
    /**
     * Always null here: the popup is a view in the activity's own window, not a Dialog, so callers'
     * dialog-window settings are skipped.
     */
    public Dialog dialog;

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private boolean touchStartedOutside;

    public BasePopupView(@Nullable Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** 0: the content's own width. */
    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    /** 0: the content's own height. */
    protected int getPopupHeight() {
        return 0;
    }

    /** The container the popup's type places the inner layout in. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The root of the layout inflated from getImplLayoutId. */
    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** Inflates getImplLayoutId into the container. */
    protected void addInnerContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), (ViewGroup) getPopupContentView(), true);
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to be shown");
        }
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup decor = (ViewGroup) topWindow(activity.getWindow(),
                activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null).getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
            addInnerContent();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            // onCreate may have dismissed the popup already.
            if (!showing) return this;
        }
        beforeShow();
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Runs once, on the first show, after the inner layout is in place. */
    protected void onCreate() {
    }

    /** Runs on each show, before the popup takes focus. */
    protected void beforeShow() {
    }

    /** Runs on each show once the popup is in the window; calls onShow. */
    protected void doAfterShow() {
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            EditText input = firstEditText(this);
            if (input != null) KeyboardUtils.showSoftInput(input);
        }
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    private void destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        ((ViewGroup) getPopupContentView()).removeAllViews();
        lifecycleRegistry = new LifecycleRegistry(this);
        created = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the popup itself are kept from the activity below.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartedOutside = isOutsideContent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (touchStartedOutside && isOutsideContent(event) && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                touchStartedOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchStartedOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isOutsideContent(MotionEvent event) {
        View content = getPopupImplView();
        if (content == null) return true;
        Rect bounds = new Rect();
        content.getDrawingRect(bounds);
        offsetDescendantRectToMyCoords(content, bounds);
        return !bounds.contains((int) event.getX(), (int) event.getY());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window of the last showing dialog fragment of the manager (or of its fragments' children), else top. */
    private static Window topWindow(Window top, FragmentManager manager) {
        if (manager == null) return top;
        for (Fragment fragment : manager.getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) top = dialog.getWindow();
            if (fragment.isAdded()) top = topWindow(top, fragment.getChildFragmentManager());
        }
        return top;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The container a centre, bottom or position popup places its inner layout in; it keeps its
     * size within the popup's getPopupWidth/Height and getMaxWidth/Height (0 meaning unset).
     */
    static class Container extends FrameLayout {
        private final BasePopupView popup;

        Container(Context context, BasePopupView popup) {
            super(context);
            this.popup = popup;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, popup.getPopupWidth(), popup.getMaxWidth()),
                    limit(heightMeasureSpec, popup.getPopupHeight(), popup.getMaxHeight()));
        }

        private static int limit(int spec, int exact, int max) {
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(exact, max) : exact, MeasureSpec.EXACTLY);
            }
            int mode = MeasureSpec.getMode(spec);
            if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || max < MeasureSpec.getSize(spec))) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
