// Stand-in for JetpackMvvm's context extensions (me.hgj.jetpackmvvm is not served).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater?
    get() = LayoutInflater.from(this)
