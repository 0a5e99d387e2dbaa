/*
 * Fills ActivityLoginBinding's view fields in two steps. The public constructor runs mapBindings
 * over the root with the id-to-slot table. The private one then casts each slot to its field's
 * type and passes the slots up in order. There are no variables or observed fields, so setVariable
 * declines every id and a rebind pass writes nothing.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.walk.R;

/** Binds layout activity_login: every view by id (slot 0 the root); no variables. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Each slot number must match the bindings[] index read in the private constructor. A
        // mismatch hands a view to the wrong field: the cast fails if the types differ, and the
        // wrong view is stored silently if they match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.btnLogin, 2);
        sViewsWithIds.put(R.id.cbAgree, 3);
        sViewsWithIds.put(R.id.dctvAlipayLogin, 4);
        sViewsWithIds.put(R.id.flStatusBar, 5);
        sViewsWithIds.put(R.id.gpWechatLogin, 6);
        sViewsWithIds.put(R.id.llAgreement, 7);
        sViewsWithIds.put(R.id.sclWechatLogin, 8);
        sViewsWithIds.put(R.id.tvAgreeProtocol, 9);
        sViewsWithIds.put(R.id.tvBtnJump, 10);
        sViewsWithIds.put(R.id.tvNewMoney, 11);
        sViewsWithIds.put(R.id.tvRedDesc, 12);
        sViewsWithIds.put(R.id.tvRedJb, 13);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Tags the root with this binding so DataBindingUtil.getBinding(root) finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller the id is no variable of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
