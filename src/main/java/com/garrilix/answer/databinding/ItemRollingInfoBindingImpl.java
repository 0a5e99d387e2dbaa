/*
 * Turns one broadcast entry into a row: setBroadcastItem stores the entry, sets bit 0x1 and
 * schedules a rebind, and executeBindings reads the entry's message, time text, name and picture,
 * then loads the avatar and fills the time and message views. The message view shows the name, a
 * space and the message, with a fixed literal in place of an empty or missing name. All four views
 * are reached through binding tags, so no id table is built. Bits 0x4 and 0x8 only live in the
 * local copy during one pass and record which side of the empty-name test was taken.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;

import unnamed.BindingAdapters;

public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view here is found by id alone, so mapBindings gets no id table.
        sViewsWithIds = null;
    }

    public ItemRollingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, avatar, message view and time view, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRollingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces a first full pass even before an entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x2, which the 0x3 mask still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false, and a value of the wrong type fails at
        // the cast.
        if (BR.item == variableId) {
            setBroadcastItem((com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcastItem(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList BroadcastItem) {
        this.broadcastItem = BroadcastItem;
        synchronized(this) {
            // Bit 0x1 marks the entry as changed before observers of BR.item are notified and a
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is done here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setter's bits are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList broadcastItem = this.broadcastItem;
        java.lang.String broadcastItemMsg = null;
        java.lang.String broadcastItemTimeMsg = null;
        java.lang.String broadcastItemName = null;
        boolean tvNameBoolIsEmptyBroadcastItemNameJavaLangStringIsEmpty = false;
        java.lang.String broadcastItemPic = null;
        java.lang.String name = null;
        java.lang.String broadcastItemNameTvNameBoolean = null;

        // 0x3 is the entry bit 0x1 plus the invalidate bit 0x2; every output below depends on the
        // same mask, so a pass either refreshes all views or none.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves all four strings null, so the empty-name test below picks
                // the literal.
                if (broadcastItem != null) {
                    // read broadcastItem.msg
                    broadcastItemMsg = broadcastItem.getMsg();
                    // read broadcastItem.timeMsg
                    broadcastItemTimeMsg = broadcastItem.getTime_msg();
                    // read broadcastItem.name
                    broadcastItemName = broadcastItem.getName();
                    // read broadcastItem.pic
                    broadcastItemPic = broadcastItem.getPic();
                }


                // read TextUtils.isEmpty(broadcastItemName)
                tvNameBoolIsEmptyBroadcastItemNameJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(broadcastItemName);
                // TextUtils.isEmpty is true for null and for length 0, so a null entry and an
                // entry with an empty name take the same branch. These bits go only into the local
                // copy, never back into mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tvNameBoolIsEmptyBroadcastItemNameJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // Only the not-empty branch copies the name; otherwise the selected value stays null
            // and the ternary below uses the literal instead.
            if((dirtyFlags & 0x8L) != 0) {
                broadcastItemNameTvNameBoolean = broadcastItemName;
            }

                // read (TextUtils.isEmpty(broadcastItemName)) ? "佚*" : broadcastItem.name
                name = ((tvNameBoolIsEmptyBroadcastItemNameJavaLangStringIsEmpty) ? "佚*" : broadcastItemNameTvNameBoolean);
        }

        // Example: name "abc" and message "won" give "abc won"; a null message gives "abc null",
        // because string concatenation renders null as "null".
        java.lang.String messageTextJavaLangStringValueOfNameMessageTextJavaLangStringOfMessageTextBroadcastMessageText = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read (name) + (" ")+(broadcastItemMsg)
                messageTextJavaLangStringValueOfNameMessageTextJavaLangStringOfMessageTextBroadcastMessageText = (name) + (" ")+(broadcastItemMsg);
        }
        // The avatar, message and time views are written together under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture is null when the entry is null.
            BindingAdapters.loadImage(this.avatarImage, broadcastItemPic, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextJavaLangStringValueOfNameMessageTextJavaLangStringOfMessageTextBroadcastMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, broadcastItemTimeMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcastItem
        flag 1 (0x2L): null
        flag 2 (0x4L): broadcastItem.name is empty
        flag 3 (0x8L): broadcastItem.name is not empty
    flag mapping end*/
}
