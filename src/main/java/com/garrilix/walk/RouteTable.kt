package com.garrilix.walk

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.garrilix.common.app.LoginManager
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.LoginActivity

/**
 * The pages of route group b_walk_feed, as ARouter's annotation processor lists the @Route pages
 * (the processor does not run in this build); added to ARouter when the app starts.
 */
class RouteTable : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas[LoginManager.LOGIN_PATH] = activity(LoginManager.LOGIN_PATH, LoginActivity::class.java)
        atlas["/b_walk_feed/AtmWithDrawActivity"] = activity("/b_walk_feed/AtmWithDrawActivity", AtmWithDrawActivity::class.java)
        atlas["/b_walk_feed/MessageAuthActivity"] = activity("/b_walk_feed/MessageAuthActivity", MessageAuthActivity::class.java)
    }

    private fun activity(path: String, page: Class<*>) =
        RouteMeta.build(RouteType.ACTIVITY, page, path, "b_walk_feed", null, -1, Int.MIN_VALUE)
}
