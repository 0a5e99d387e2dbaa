/*
 * Reads a serialized list from its intent, hands it to a MultiTypeAdapter that renders
 * HomeMeFeatures list entries through FeatureBinder, and shows it in a vertical RecyclerView.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.FeatureBinder
import me.drakeet.multitype.MultiTypeAdapter

/** The settings screen: lists the feature entries handed over in the extra "HomeMeFeaturesList". */
class UserSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        // A missing extra, or one that is not a List, gives an empty list and a blank screen
        // instead of a ClassCastException.
        val features = intent.getSerializableExtra("HomeMeFeaturesList") as? List<*> ?: emptyList<Any>()
        val adapter = MultiTypeAdapter(features)
        adapter.register(HomeMeFeatures.DataBean.ListBean::class.java, FeatureBinder())
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@UserSettingActivity)
            this.adapter = adapter
        }
    }
}
