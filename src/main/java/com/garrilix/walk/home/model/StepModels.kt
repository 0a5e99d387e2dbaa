package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.HttpClient
import unnamed.RequestCallback
import unnamed.StepView

/** Reports a done list task; the page hears the task as the backend updated it. */
class TaskItemModel(private val view: StepView) {
    fun reportTask(bean: HomeTask.DataBean.ListBean) = HttpClient.enqueue(HttpClient.api.homeTaskReport(bean.id.orEmpty()),
        { task, _, _ -> view.onTaskItemUpdate(task) }, { _, _, msg -> view.onErrorToast(msg) })
}

/** A payment; its outcome comes as a withdrawal result, or as a failure. */
class PayModel(private val view: StepView) {
    fun requestPay(payType: String, prepay: String, ruleId: String, money: String) =
        HttpClient.enqueue(HttpClient.api.pay(payType, prepay, ruleId, money),
            { res, _, _ -> view.onWithdrawResult(res) }, { _, _, msg -> view.onRequestFailed(msg) })
}

/** A plain report of [type]. */
class ReportModel(private val callback: RequestCallback<BaseRequestModel>) {
    fun report(type: String) = HttpClient.enqueue(HttpClient.api.homeReport(type),
        { data, _, _ -> callback.onResult(data) }, { _, _, msg -> callback.onError(msg) })
}
