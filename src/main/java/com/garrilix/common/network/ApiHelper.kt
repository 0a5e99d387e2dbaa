/*
 * Wraps the requests reached through HttpClient.api, one method per request: each builds the
 * request's Call from its arguments and hands it to the caller's ApiCallback through send, which
 * receives the answer. The class holds no state of its own, and getApi returns the single instance
 * kept in the companion to every caller. A few methods shape their arguments before the call: a
 * null id becomes an empty string, a Boolean becomes 1 or 0, and three submit methods share two
 * requests by passing a fixed kind string. Methods written with an expression body return whatever
 * send returns; the three with a block body return Unit.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.AppVersionBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ChargeQuotationBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.UserLoginBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.RedFallHomeBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomBean
import com.garrilix.common.bean.walk.HomeMePage
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupLotteryResultBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerRedBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerChallengeBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.model.callshow.SoundType
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.mvvm.ApiCallback

/** The backend's requests for a page or view model, each answered through an [ApiCallback]. */
class ApiHelper private constructor() {

    /**
     * Passes size on unchanged as the only argument of the chargeQuotation request.
     */
    fun getChargeQuotation(size: String, callback: ApiCallback<ChargeQuotationBean>) {
        callback.send(HttpClient.api.chargeQuotation(size))
    }

    fun getMeUserInfo(callback: ApiCallback<HomeMeUserInfo>) {
        callback.send(HttpClient.api.meUserInfo())
    }

    /**
     * page is the page number of the "me" page the caller wants next.
     */
    fun getMePage(page: Int, callback: ApiCallback<HomeMePage>) {
        callback.send(HttpClient.api.mePage(page))
    }

    fun getAppConfig(callback: ApiCallback<AppConfigBean>) = callback.send(HttpClient.api.appConfig())

    fun getAppVersion(callback: ApiCallback<AppVersionBean>) = callback.send(HttpClient.api.appVersion())

    fun getFeedHome(callback: ApiCallback<DDHLMainModel.Result>) = callback.send(HttpClient.api.feedHome())

    /**
     * The three arguments go to chatGroupPage in this order; requestMode stays an Int and is not
     * converted to text here.
     */
    fun getChatGroupPage(actionType: String, groupType: String, requestMode: Int, callback: ApiCallback<ChatGroupPageBean>) =
        callback.send(HttpClient.api.chatGroupPage(actionType, groupType, requestMode))

    fun refreshChatGroup(groupType: String, callback: ApiCallback<ChatGroupPageRefreshBean>) =
        callback.send(HttpClient.api.chatGroupRefresh(groupType))

    /**
     * hongbaoId names the red packet to open inside the group named by groupType.
     */
    fun openChatGroupRed(hongbaoId: String, groupType: String, callback: ApiCallback<ChatGroupResultBean>) =
        callback.send(HttpClient.api.chatGroupOpenRed(hongbaoId, groupType))

    fun getChatGroupFeed(groupType: String, callback: ApiCallback<ChatGroupFeedMessageBean>) =
        callback.send(HttpClient.api.chatGroupFeed(groupType))

    fun getChatGroupRandom(groupType: String, type: String, callback: ApiCallback<ChatGroupRandomMessageBean>) =
        callback.send(HttpClient.api.chatGroupRandom(groupType, type))

    /**
     * Only checks the newcomer red packet of the group; taking it is the separate
     * takeChatGroupNewerRed.
     */
    fun checkChatGroupNewerRed(groupType: String, callback: ApiCallback<ChatGroupNewerRedExpireBean>) =
        callback.send(HttpClient.api.chatGroupNewerCheck(groupType))

    fun takeChatGroupNewerRed(groupType: String, callback: ApiCallback<ChatGroupResultBean>) =
        callback.send(HttpClient.api.chatGroupNewerRed(groupType))

    fun getChatGroupNextRed(groupType: String, callback: ApiCallback<ChatGroupGetNextRedBean>) =
        callback.send(HttpClient.api.chatGroupNextRed(groupType))

    fun sendChatGroupMessage(groupType: String, msg: String, callback: ApiCallback<ChatGroupMessageBackBean>) =
        callback.send(HttpClient.api.chatGroupSend(groupType, msg))

    /**
     * The chat group lottery page is decoded into NineLotteryBean, the same bean as getNineLottery
     * and addNineLotteryDraws, so one lottery view can read any of the three.
     */
    fun getChatGroupLottery(callback: ApiCallback<NineLotteryBean>) = callback.send(HttpClient.api.chatGroupLottery())

    fun drawChatGroupLottery(callback: ApiCallback<ChatGroupLotteryResultBean>) = callback.send(HttpClient.api.chatGroupLotteryDraw())

    fun getNineLottery(type: String, scene: String, callback: ApiCallback<NineLotteryBean>) =
        callback.send(HttpClient.api.nineLottery(type, scene))

    fun drawNineLottery(callback: ApiCallback<NineLotteryResultBean>) = callback.send(HttpClient.api.nineLotteryDraw())

    /**
     * Answers with a full NineLotteryBean rather than just a count, so the caller can redraw the
     * lottery from it.
     */
    fun addNineLotteryDraws(callback: ApiCallback<NineLotteryBean>) = callback.send(HttpClient.api.nineLotteryAdDraws())

    fun getZfbLottery(type: String, scene: String, callback: ApiCallback<ZfbNineLotteryBean>) =
        callback.send(HttpClient.api.zfbLottery(type, scene))

    /**
     * The answer is an Alipay payment model that the caller passes on to start the payment.
     */
    fun payZfbLottery(callback: ApiCallback<ALiPayModel.Result>) = callback.send(HttpClient.api.zfbLotteryPay())

    fun drawZfbLottery(callback: ApiCallback<ZfbNineLotteryResultBean>) = callback.send(HttpClient.api.zfbLotteryDraw())

    fun getAnswerHome(callback: ApiCallback<AnswerHomeBean.Result>) = callback.send(HttpClient.api.answerHome())

    fun getAnswerSignInfo(callback: ApiCallback<AnswerSignInBean.Result>) = callback.send(HttpClient.api.answerSignInfo())

    fun answerSignIn(callback: ApiCallback<AnswerSignInBean.Result>) = callback.send(HttpClient.api.answerSignIn())

    fun getAnswerRolling(callback: ApiCallback<AnswerRollingBean.Result>) = callback.send(HttpClient.api.answerRolling())

    fun getAnswerChallengeResult(callback: ApiCallback<AnswerChallengeBean.Result>) =
        callback.send(HttpClient.api.answerChallengeResult())

    /**
     * The answer's data is decoded as a plain String.
     */
    fun answerSignUp(callback: ApiCallback<String>) = callback.send(HttpClient.api.answerSignUp())

    /**
     * Decodes its answer as AnswerHomeBean.Result.Live; answerAddLives calls a different request
     * and decodes a LiveBean.
     */
    fun answerTakeLives(callback: ApiCallback<AnswerHomeBean.Result.Live>) = callback.send(HttpClient.api.answerTakeLives())

    fun getAnswerTasks(type: String, callback: ApiCallback<GameTaskBean.Result>) = callback.send(HttpClient.api.answerTasks(type))

    fun answerTakeTask(id: String, callback: ApiCallback<GameTaskBean.TakeResult>) =
        callback.send(HttpClient.api.answerTakeTask(id))

    fun getAnswerRank(type: String, callback: ApiCallback<RankBean.Result>) = callback.send(HttpClient.api.answerRank(type))

    fun answerSendSms(phone: String, callback: ApiCallback<Any>) = callback.send(HttpClient.api.answerSendSms(phone))

    fun answerBindPhone(phone: String, code: String, callback: ApiCallback<Any>) =
        callback.send(HttpClient.api.answerBindPhone(phone, code))

    fun answerBindWx(code: String, callback: ApiCallback<Any>) = callback.send(HttpClient.api.answerBindWx(code))

    fun getAnswerAliAuth(callback: ApiCallback<AnswerChallengeBean.AliAuth>) = callback.send(HttpClient.api.answerAliAuth())

    /**
     * Each entry of params is sent as one form field of answerBindAli.
     */
    fun answerBindAli(params: Map<String, String>, callback: ApiCallback<Any>) = callback.send(HttpClient.api.answerBindAli(params))

    /**
     * amount and type go to answerWithdraw as text, in that order.
     */
    fun answerWithdraw(amount: String, type: String, callback: ApiCallback<Any>) =
        callback.send(HttpClient.api.answerWithdraw(amount, type))

    fun getAnswerQuestion(callback: ApiCallback<QuestionIdiomBean>) = callback.send(HttpClient.api.answerQuestion())

    fun answerSubmit(id: String, answer: String, callback: ApiCallback<AnswerResultBean>) =
        callback.send(HttpClient.api.answerSubmit(id, answer))

    fun getAnswerPage(callback: ApiCallback<AnswerPageBean>) = callback.send(HttpClient.api.answerPage())

    fun answerAddLives(callback: ApiCallback<LiveBean>) = callback.send(HttpClient.api.answerAddLives())

    fun getAnswerRedList(callback: ApiCallback<List<AnswerRedBean>>) = callback.send(HttpClient.api.answerRedList())

    fun answerOpenRed(index: String, callback: ApiCallback<RedPackageBean>) = callback.send(HttpClient.api.answerOpenRed(index))

    fun getAnswerBack(callback: ApiCallback<AnswerBackBean.Outres>) = callback.send(HttpClient.api.answerBack())

    fun answerLottery(callback: ApiCallback<AnswerLotteryResultBean>) = callback.send(HttpClient.api.answerLottery())

    /**
     * The Boolean is sent as the Int 1 when the prize is doubled and 0 otherwise.
     */
    fun answerLotteryTake(id: String, double: Boolean, callback: ApiCallback<AnswerPageBean>) =
        callback.send(HttpClient.api.answerLotteryTake(id, if (double) 1 else 0))

    fun getAnswerWallet(callback: ApiCallback<AnswerWithdrawBean.Result>) = callback.send(HttpClient.api.answerWallet())

    /**
     * token is the token of the account to close.
     */
    fun logOff(token: String, callback: ApiCallback<Any>) = callback.send(HttpClient.api.logOff(token))

    /** Page [page] of the tones of a charging event or category [id]. */
    fun getSoundList(id: String, page: Int, pagesize: String, callback: ApiCallback<SoundTypeListBean.Result>) =
        callback.send(HttpClient.api.soundList(id, page, pagesize))

    /**
     * The answer is a plain list of strings.
     */
    fun getSoundHot(callback: ApiCallback<List<String>>) = callback.send(HttpClient.api.soundHot())

    fun searchSound(keyword: String, callback: ApiCallback<SoundTypeListBean.Result>) =
        callback.send(HttpClient.api.soundSearch(keyword))

    /**
     * The categories returned here supply the ids that getSoundList asks for.
     */
    fun getSoundTypes(callback: ApiCallback<List<SoundType>>) = callback.send(HttpClient.api.soundTypes())
    /**
     * code is the code the WeChat sign-in returned, exchanged here for a UserLoginBean.
     */
    fun wxLogin(code: String, callback: ApiCallback<UserLoginBean>) = callback.send(HttpClient.api.wxLogin(code))

    /** Signs in with Alipay; with the [token] of the user signed in, binds the account to that user. */
    fun aliLogin(authCode: String, token: String, callback: ApiCallback<UserLoginBean>) =
        callback.send(HttpClient.api.aliLogin(authCode, token))

    fun rtaWithdraw(callback: ApiCallback<TargetWithdrawResultBean>) = callback.send(HttpClient.api.rtaWithdraw())

    /**
     * The answer holds the amount, the bound accounts and the checks still needed before a
     * withdrawal.
     */
    fun getWithdrawInfo(callback: ApiCallback<HomeWithdrawMoneyInfo>) = callback.send(HttpClient.api.withdrawInfo())

    /**
     * Kotlin picks this overload for three arguments and the one below, which adds a token and
     * answers with the qcjb bean's nullable Result, for four.
     */
    fun verifyCaptcha(validate: String, captchaId: String, callback: ApiCallback<YiDunVerifyBean>) =
        callback.send(HttpClient.api.verifyCaptcha(validate, captchaId))

    fun requestWithdraw(token: String, money: String, type: String, callback: ApiCallback<WithdrawResult>) =
        callback.send(HttpClient.api.requestWithdraw(token, money, type))

    fun verifyCaptcha(token: String, validate: String, captchaId: String, callback: ApiCallback<com.garrilix.common.bean.qcjb.YiDunVerifyBean.Result?>) =
        callback.send(HttpClient.api.verifyCaptchaResult(token, validate, captchaId))

    fun reportVerifyError(callback: ApiCallback<YiDunVerifyErrorBean.Result?>) = callback.send(HttpClient.api.reportVerifyError())

    /**
     * authId is sent as the third argument of bindPhone, which names it authToken.
     */
    fun authPhone(token: String, phone: String, authId: String, callback: ApiCallback<Any?>) =
        callback.send(HttpClient.api.bindPhone(token, phone, authId))

    /**
     * Uses the fixed kind "submit"; a null id is sent as an empty string rather than failing.
     */
    fun submitWithdraw(id: String?, money: String, prepay: String, type: String, payType: String, callback: ApiCallback<UserWithdrawResultBean?>) =
        callback.send(HttpClient.api.submitWithdraw("submit", id.orEmpty(), money, prepay, type, payType))

    /**
     * Same request as submitWithdraw, with the kind "nine_lottery"; a null id becomes "" here too.
     */
    fun submitNineLottery(id: String?, money: String, prepay: String, type: String, payType: String, callback: ApiCallback<UserWithdrawResultBean?>) =
        callback.send(HttpClient.api.submitWithdraw("nine_lottery", id.orEmpty(), money, prepay, type, payType))

    /**
     * A separate request from the two above, answering a nullable WithdrawResult instead of
     * UserWithdrawResultBean; a null id still becomes "".
     */
    fun submitTask(id: String?, money: String, prepay: String, type: String, payType: String, callback: ApiCallback<WithdrawResult?>) =
        callback.send(HttpClient.api.submitTask(id.orEmpty(), money, prepay, type, payType))

    fun getRedFallHome(callback: ApiCallback<RedFallHomeBean>) = callback.send(HttpClient.api.redFallHome())

    /**
     * withdrawType is passed as an Int and the answer is a full RedFallHomeBean, so the page can
     * redraw after signing up.
     */
    fun redFallSignUp(withdrawType: Int, callback: ApiCallback<RedFallHomeBean>) =
        callback.send(HttpClient.api.redFallSignUp(withdrawType))

    fun getRedFallInfo(callback: ApiCallback<OldRedFallInfoBean>) = callback.send(HttpClient.api.redFallInfo())

    /**
     * count is passed on unchanged and answers with a RedFallPackageBean.
     */
    fun getRedFallPackage(count: Int, callback: ApiCallback<RedFallPackageBean>) =
        callback.send(HttpClient.api.redFallPackage(count))

    fun getDailyTask(callback: ApiCallback<DailyTaskResultBean.Result>) = callback.send(HttpClient.api.dailyTask())
    fun getWallpaperList(page: Int, callback: ApiCallback<WallpaperListModel.Result>) =
        callback.send(HttpClient.api.wallpaperList(page))
    fun getPicGuessQuestion(callback: ApiCallback<PicGuessIdiomBean>) = callback.send(HttpClient.api.picGuessQuestion())

    /**
     * id is an Int here, unlike the String ids of the answering screen's requests.
     */
    fun picGuessAnswer(id: Int, answer: String, callback: ApiCallback<Any>) = callback.send(HttpClient.api.picGuessAnswer(id, answer))

    fun picGuessRedPaper(type: String, callback: ApiCallback<Any>) = callback.send(HttpClient.api.picGuessRedPaper(type))

    /**
     * type and extra pass through unchanged, and the answer is an IdentifyWordsRedBean.
     */
    fun picGuessReport(type: String, extra: String, callback: ApiCallback<IdentifyWordsRedBean>) =
        callback.send(HttpClient.api.picGuessReport(type, extra))

    /**
     * api is created once, when the companion is first used; the private constructor means no
     * other instance can be made.
     */
    companion object {
        private val api = ApiHelper()

        /** [owner] is the page or view model that asks. */
        @JvmStatic
        fun getApi(owner: Any?): ApiHelper = api
    }
}
