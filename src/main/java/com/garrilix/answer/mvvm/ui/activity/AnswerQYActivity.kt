package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import com.garrilix.answer.R
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.common.base.BaseFragmentActivity

/** The screen of a challenge under way: the answering screen on its own activity. */
class AnswerQYActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        if (savedInstanceState == null) addFragment(AnswerIdiomNewFragment(), R.id.content)
    }
}
