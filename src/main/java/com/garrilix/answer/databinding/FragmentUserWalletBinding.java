/*
 * Holds direct references to the wallet screen's balance text and three row containers, which are
 * looked up by id under the given root once, at construction.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.R;

/** Binding of fragment_user_wallet (no variables): the balance and the lists of the wallet's tiers. */
public class FragmentUserWalletBinding extends PlainLayoutBinding {
    @NonNull
    public final TextView tvWalletMoney;

    @NonNull
    public final LinearLayout speedList;

    @NonNull
    public final LinearLayout txList;

    @NonNull
    public final LinearLayout ruleList;

    /**
     * Each lookup searches the whole subtree of root, and the fields are final, so a view replaced
     * later is not picked up without a new binding.
     */
    public FragmentUserWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvWalletMoney = root.findViewById(R.id.tvWalletMoney);
        speedList = root.findViewById(R.id.speedList);
        txList = root.findViewById(R.id.txList);
        ruleList = root.findViewById(R.id.ruleList);
    }
}
