package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The picture-guess game: the current question from the backend, the answers and red papers sent
 * to it, and what the page shows (tool counts, red papers, progress texts).
 */
class AnswerPicGuessIdiomViewModel : BaseViewModel() {
    val picGuessResult = MutableLiveData<PicGuessIdiomBean>()

    /** Set when the backend took an answer or a red paper; the page then loads the next state. */
    val baseResult = MutableLiveData<Any>()

    /** A reward paid (exp and money), for the page's reward bar. */
    val topRewardBean = MutableLiveData<IdentifyWordsRedBean>()

    val redNum = MutableLiveData<Int>()
    val tipCountLive = MutableLiveData<Int>()
    val tipAdEnabled = MutableLiveData<Boolean>()
    val removeFreeCount = MutableLiveData<Int>()
    val removeAdEnabled = MutableLiveData<Boolean>()
    val redPaper1Enabled = MutableLiveData<Boolean>()
    val redPaper2Enabled = MutableLiveData<Boolean>()
    val redPaper3Enabled = MutableLiveData<Boolean>()
    val redPaper4Enabled = MutableLiveData<Boolean>()
    val withdrawLimitText = MutableLiveData<String>()
    val redPacketProgressText = MutableLiveData<String>()
    val questionCountText = MutableLiveData<String>()
    val topicText = MutableLiveData<String>()
    val progressValue = MutableLiveData<Int>()

    private val api get() = ApiHelper.getApi(this)

    fun loadData() = api.getPicGuessQuestion(ApiCallback({ picGuessResult.value = it }, ToastUtils::showToast))

    /** Sends the current question's answer, just matched on the page, to move on to the next question. */
    fun onQuestionChanged() {
        val question = picGuessResult.value?.qestion ?: return
        api.picGuessAnswer(question.id, question.rightStr, ApiCallback({ baseResult.value = it }, ToastUtils::showToast))
    }

    /** Takes the pass red paper's gold alone ([type] "one"). */
    fun reportRedPaper(type: String) = api.picGuessRedPaper(type, ApiCallback({ baseResult.value = it }, ToastUtils::showToast))

    /** Reports a watched reward video: [type] "all" for the pass red paper, "cai" for a stage red paper. */
    fun reportEvent(type: String, extra: String) =
        api.picGuessReport(type, extra, ApiCallback({ topRewardBean.value = it }, ToastUtils::showToast))
}
