package com.common.withdraw.tixian

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.garrilix.mvvm.base.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** A page that ends in a withdrawal: the layout layoutId() bound to DB, the view model VM. */
abstract class WithdrawBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    override fun initView(savedInstanceState: Bundle?) {}
}
