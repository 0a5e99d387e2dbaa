package com.garrilix.common.bean

/** The red-packet groups home: the user, the groups and the withdraw task. */
class DDHLMainModel {
    class Result {
        var userName: String? = null
        var userPic: String? = null
        var kefuUrl: String? = null
        var userMoney: Double? = null
        var hbTxTask: HbTxTask? = null
        var list: List<MyList>? = null

        /** Every how many returns from a group the home interstitial shows; 0 or less: never. */
        var cpFrequencyFromGroup: Int? = null

        /** 1: the daily home interstitial is on. */
        var cpadSwitchMrscjrsy: Int? = null

        /** Group reds taken ([lqNum]) of the [totalNum] needed before a withdrawal. */
        class HbTxTask {
            var lqNum: Int = 0
            var totalNum: Int = 0
        }

        /** A group: its [type] opens it; [isClick] is set once the user opened it here. */
        class MyList {
            var name: String = ""
            var content: String? = null
            var icon: String? = null
            var type: Int = 0
            var isClick: Boolean = false
        }
    }
}
