/*
 * Declares the backend's endpoints for Retrofit: each method is a POST to a path relative to the
 * base URL and returns a Call that sends nothing until it is executed or enqueued. Methods with
 * arguments are marked FormUrlEncoded, and each Field becomes one form field named by its
 * annotation. Methods without arguments leave that mark off, since Retrofit rejects a form-encoded
 * method that has no field. Every answer is wrapped in BaseResponse, whose type argument is the
 * bean the body is decoded into. Some paths are shared by two methods with different fields or
 * answer types, and submitWithdraw takes its last path segment from its first argument.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.AppVersionBean
import com.garrilix.common.bean.ChargeQuotationBean
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupLotteryResultBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.UserLoginBean
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.RedFallHomeBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeStepPage
import com.garrilix.common.bean.walk.HomeIndexPage
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.gold.model.ChargeRewardBean
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomBean
import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.bean.walk.HomeMePage
import com.garrilix.common.bean.walk.HomeMeUserInfo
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
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's endpoints. */
interface ApiService {
    /**
     * page is an Int and is sent as its decimal text, while pagesize is already a String and goes
     * as it stands.
     */
    @FormUrlEncoded
    @POST("api/sound/list")
    fun soundList(
        @Field("id") id: String,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: String,
    ): Call<BaseResponse<SoundTypeListBean.Result>>

    /**
     * Takes no fields, so it is a plain POST with no form body.
     */
    @POST("api/sound/hot")
    fun soundHot(): Call<BaseResponse<List<String>>>

    @FormUrlEncoded
    @POST("api/sound/search")
    fun soundSearch(@Field("keyword") keyword: String): Call<BaseResponse<SoundTypeListBean.Result>>

    @POST("api/sound/types")
    fun soundTypes(): Call<BaseResponse<List<SoundType>>>

    /**
     * Answers with the same EnvelopeAwardResultBean as newUserRed further down.
     */
    @POST("api/envelope/award")
    fun envelopeAward(): Call<BaseResponse<EnvelopeAwardResultBean>>

    /**
     * Every map entry becomes one form field; Retrofit rejects a null key or value, and an empty
     * map sends an empty form.
     */
    @FormUrlEncoded
    @POST("api/ad/report")
    fun adReport(@FieldMap fields: Map<String, String>): Call<BaseResponse<Any>>

    /**
     * The four fields are sent in the order declared: type and position as decimal text, then
     * task_id and did as given.
     */
    @FormUrlEncoded
    @POST("api/ad/reward")
    fun rewardGold(
        @Field("type") type: Int,
        @Field("position") position: Int,
        @Field("task_id") taskId: String,
        @Field("did") did: String,
    ): Call<BaseResponse<GoldBean>>

    @FormUrlEncoded
    @POST("api/charge/quotation")
    fun chargeQuotation(@Field("size") size: String): Call<BaseResponse<ChargeQuotationBean>>

    @POST("api/me/user")
    fun meUserInfo(): Call<BaseResponse<HomeMeUserInfo>>

    @FormUrlEncoded
    @POST("api/me/page")
    fun mePage(@Field("page") page: Int): Call<BaseResponse<HomeMePage>>

    @POST("api/app/config")
    fun appConfig(): Call<BaseResponse<AppConfigBean>>

    @POST("api/app/version")
    fun appVersion(): Call<BaseResponse<AppVersionBean>>

    @POST("api/feed/home")
    fun feedHome(): Call<BaseResponse<DDHLMainModel.Result>>

    /**
     * request_mode is an Int, sent as its decimal text next to the two string fields.
     */
    @FormUrlEncoded
    @POST("api/chat_group/page")
    fun chatGroupPage(
        @Field("action_type") actionType: String,
        @Field("group_type") groupType: String,
        @Field("request_mode") requestMode: Int,
    ): Call<BaseResponse<ChatGroupPageBean>>

    @FormUrlEncoded
    @POST("api/chat_group/refresh")
    fun chatGroupRefresh(@Field("group_type") groupType: String): Call<BaseResponse<ChatGroupPageRefreshBean>>

    /**
     * hongbao_id names the red packet and group_type the group it belongs to.
     */
    @FormUrlEncoded
    @POST("api/chat_group/open_red")
    fun chatGroupOpenRed(
        @Field("hongbao_id") hongbaoId: String,
        @Field("group_type") groupType: String,
    ): Call<BaseResponse<ChatGroupResultBean>>

    @FormUrlEncoded
    @POST("api/chat_group/feed")
    fun chatGroupFeed(@Field("group_type") groupType: String): Call<BaseResponse<ChatGroupFeedMessageBean>>

    @FormUrlEncoded
    @POST("api/chat_group/random")
    fun chatGroupRandom(
        @Field("group_type") groupType: String,
        @Field("type") type: String,
    ): Call<BaseResponse<ChatGroupRandomMessageBean>>

    @FormUrlEncoded
    @POST("api/chat_group/newer_check")
    fun chatGroupNewerCheck(@Field("group_type") groupType: String): Call<BaseResponse<ChatGroupNewerRedExpireBean>>

    @FormUrlEncoded
    @POST("api/chat_group/newer_red")
    fun chatGroupNewerRed(@Field("group_type") groupType: String): Call<BaseResponse<ChatGroupResultBean>>

    @FormUrlEncoded
    @POST("api/chat_group/next_red")
    fun chatGroupNextRed(@Field("group_type") groupType: String): Call<BaseResponse<ChatGroupGetNextRedBean>>

    /**
     * msg is the user's chat text, sent form-encoded with the group it goes to.
     */
    @FormUrlEncoded
    @POST("api/chat_group/send")
    fun chatGroupSend(
        @Field("group_type") groupType: String,
        @Field("msg") msg: String,
    ): Call<BaseResponse<ChatGroupMessageBackBean>>

    /**
     * The page decodes into NineLotteryBean, like nine_lottery/page and nine_lottery/ad_draws.
     */
    @POST("api/chat_group/lottery")
    fun chatGroupLottery(): Call<BaseResponse<NineLotteryBean>>

    @POST("api/chat_group/lottery_draw")
    fun chatGroupLotteryDraw(): Call<BaseResponse<ChatGroupLotteryResultBean>>

    @FormUrlEncoded
    @POST("api/nine_lottery/page")
    fun nineLottery(@Field("type") type: String, @Field("scene") scene: String): Call<BaseResponse<NineLotteryBean>>

    @POST("api/nine_lottery/draw")
    fun nineLotteryDraw(): Call<BaseResponse<NineLotteryResultBean>>

    /**
     * No fields; the answer is a whole NineLotteryBean, the same shape as the lottery page.
     */
    @POST("api/nine_lottery/ad_draws")
    fun nineLotteryAdDraws(): Call<BaseResponse<NineLotteryBean>>

    @FormUrlEncoded
    @POST("api/zfb_lottery/page")
    fun zfbLottery(@Field("type") type: String, @Field("scene") scene: String): Call<BaseResponse<ZfbNineLotteryBean>>

    /**
     * The answer is an Alipay payment model, read before zfb_lottery/draw is called.
     */
    @POST("api/zfb_lottery/pay")
    fun zfbLotteryPay(): Call<BaseResponse<ALiPayModel.Result>>

    @POST("api/zfb_lottery/draw")
    fun zfbLotteryDraw(): Call<BaseResponse<ZfbNineLotteryResultBean>>

    @POST("api/answer/home")
    fun answerHome(): Call<BaseResponse<AnswerHomeBean.Result>>

    @POST("api/answer/sign_info")
    fun answerSignInfo(): Call<BaseResponse<AnswerSignInBean.Result>>

    @POST("api/answer/sign_in")
    fun answerSignIn(): Call<BaseResponse<AnswerSignInBean.Result>>

    @POST("api/answer/rolling")
    fun answerRolling(): Call<BaseResponse<AnswerRollingBean.Result>>

    @POST("api/answer/challenge_result")
    fun answerChallengeResult(): Call<BaseResponse<AnswerChallengeBean.Result>>

    /**
     * The answer's data is a bare String.
     */
    @POST("api/answer/sign_up")
    fun answerSignUp(): Call<BaseResponse<String>>

    /**
     * answerAddLives posts to this same path but decodes the answer as LiveBean instead of
     * AnswerHomeBean.Result.Live.
     */
    @POST("api/answer/take_lives")
    fun answerTakeLives(): Call<BaseResponse<AnswerHomeBean.Result.Live>>

    @FormUrlEncoded
    @POST("api/answer/tasks")
    fun answerTasks(@Field("type") type: String): Call<BaseResponse<GameTaskBean.Result>>

    @FormUrlEncoded
    @POST("api/answer/take_task")
    fun answerTakeTask(@Field("id") id: String): Call<BaseResponse<GameTaskBean.TakeResult>>

    @FormUrlEncoded
    @POST("api/answer/rank")
    fun answerRank(@Field("type") type: String): Call<BaseResponse<RankBean.Result>>

    @FormUrlEncoded
    @POST("api/answer/send_sms")
    fun answerSendSms(@Field("phone") phone: String): Call<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/answer/bind_phone")
    fun answerBindPhone(@Field("phone") phone: String, @Field("code") code: String): Call<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/answer/bind_wx")
    fun answerBindWx(@Field("code") code: String): Call<BaseResponse<Any>>

    @POST("api/answer/ali_auth")
    fun answerAliAuth(): Call<BaseResponse<AnswerChallengeBean.AliAuth>>

    /**
     * Each entry of params becomes its own form field; the field names come from the caller.
     */
    @FormUrlEncoded
    @POST("api/answer/bind_ali")
    fun answerBindAli(@FieldMap params: Map<String, String>): Call<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/answer/withdraw")
    fun answerWithdraw(@Field("amount") amount: String, @Field("type") type: String): Call<BaseResponse<Any>>

    @POST("api/answer/question")
    fun answerQuestion(): Call<BaseResponse<QuestionIdiomBean>>

    @FormUrlEncoded
    @POST("api/answer/submit")
    fun answerSubmit(@Field("id") id: String, @Field("answer") answer: String): Call<BaseResponse<AnswerResultBean>>

    @POST("api/answer/page")
    fun answerPage(): Call<BaseResponse<AnswerPageBean>>

    @POST("api/answer/take_lives")
    fun answerAddLives(): Call<BaseResponse<LiveBean>>

    @POST("api/answer/red_list")
    fun answerRedList(): Call<BaseResponse<List<AnswerRedBean>>>

    @FormUrlEncoded
    @POST("api/answer/open_red")
    fun answerOpenRed(@Field("index") index: String): Call<BaseResponse<RedPackageBean>>

    @POST("api/answer/back")
    fun answerBack(): Call<BaseResponse<AnswerBackBean.Outres>>

    @POST("api/answer/lottery")
    fun answerLottery(): Call<BaseResponse<AnswerLotteryResultBean>>

    /**
     * double carries 1 for a doubled prize and 0 otherwise, as ApiHelper.answerLotteryTake maps it
     * from a Boolean.
     */
    @FormUrlEncoded
    @POST("api/answer/lottery_take")
    fun answerLotteryTake(@Field("id") id: String, @Field("double") double: Int): Call<BaseResponse<AnswerPageBean>>

    @POST("api/answer/wallet")
    fun answerWallet(): Call<BaseResponse<AnswerWithdrawBean.Result>>

    /**
     * token is sent as a form field of the request itself.
     */
    @FormUrlEncoded
    @POST("api/user/log_off")
    fun logOff(@Field("token") token: String): Call<BaseResponse<Any>>

    @POST("api/red_fall/home")
    fun redFallHome(): Call<BaseResponse<RedFallHomeBean>>

    @FormUrlEncoded
    @POST("api/red_fall/sign_up")
    fun redFallSignUp(@Field("withdraw_type") withdrawType: Int): Call<BaseResponse<RedFallHomeBean>>

    @POST("api/red_fall/info")
    fun redFallInfo(): Call<BaseResponse<OldRedFallInfoBean>>

    @FormUrlEncoded
    @POST("api/red_fall/package")
    fun redFallPackage(@Field("count") count: Int): Call<BaseResponse<RedFallPackageBean>>

    /**
     * Posts to a path under red_fall but decodes a DailyTaskResultBean.Result.
     */
    @POST("api/red_fall/daily_task")
    fun dailyTask(): Call<BaseResponse<DailyTaskResultBean.Result>>
    @FormUrlEncoded
    @POST("api/user/wx_login")
    fun wxLogin(@Field("code") code: String): Call<BaseResponse<UserLoginBean>>

    /**
     * token goes beside auth_code, as described on ApiHelper.aliLogin.
     */
    @FormUrlEncoded
    @POST("api/user/ali_login")
    fun aliLogin(@Field("auth_code") authCode: String, @Field("token") token: String): Call<BaseResponse<UserLoginBean>>

    @POST("api/user/rta_withdraw")
    fun rtaWithdraw(): Call<BaseResponse<TargetWithdrawResultBean>>

    @POST("api/withdraw/info")
    fun withdrawInfo(): Call<BaseResponse<HomeWithdrawMoneyInfo>>

    /**
     * verifyCaptchaResult posts to this same path and adds token; this one decodes the common
     * YiDunVerifyBean.
     */
    @FormUrlEncoded
    @POST("api/withdraw/captcha")
    fun verifyCaptcha(@Field("validate") validate: String, @Field("captcha_id") captchaId: String): Call<BaseResponse<YiDunVerifyBean>>

    /**
     * The Kotlin parameter authToken is sent as the field auth_token.
     */
    @FormUrlEncoded
    @POST("api/withdraw/bind_phone")
    fun bindPhone(
        @Field("token") token: String,
        @Field("phone") phone: String,
        @Field("auth_token") authToken: String,
    ): Call<BaseResponse<Any?>>

    /**
     * money and type are strings, so their formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("api/withdraw/request")
    fun requestWithdraw(
        @Field("token") token: String,
        @Field("money") money: String,
        @Field("type") type: String,
    ): Call<BaseResponse<WithdrawResult>>

    /**
     * Same path as verifyCaptcha, with token added; the answer's data is a nullable qcjb
     * YiDunVerifyBean.Result.
     */
    @FormUrlEncoded
    @POST("api/withdraw/captcha")
    fun verifyCaptchaResult(
        @Field("token") token: String,
        @Field("validate") validate: String,
        @Field("captcha_id") captchaId: String,
    ): Call<BaseResponse<com.garrilix.common.bean.qcjb.YiDunVerifyBean.Result?>>

    /**
     * No fields; the answer's data may be null.
     */
    @POST("api/withdraw/captcha_error")
    fun reportVerifyError(): Call<BaseResponse<YiDunVerifyErrorBean.Result?>>

    /** A withdrawal of the common flow; [kind] is submit (plain) or nine_lottery. */
    @FormUrlEncoded
    @POST("api/withdraw/{kind}")
    fun submitWithdraw(
        @Path("kind") kind: String,
        @Field("withdraw_id") withdrawId: String,
        @Field("money") money: String,
        @Field("prepay") prepay: String,
        @Field("type") type: String,
        @Field("pay_type") payType: String,
    ): Call<BaseResponse<UserWithdrawResultBean?>>

    /**
     * The parameter is named taskId but is sent as the field withdraw_id, like submitWithdraw's
     * withdrawId.
     */
    @FormUrlEncoded
    @POST("api/withdraw/task")
    fun submitTask(
        @Field("withdraw_id") taskId: String,
        @Field("money") money: String,
        @Field("prepay") prepay: String,
        @Field("type") type: String,
        @Field("pay_type") payType: String,
    ): Call<BaseResponse<WithdrawResult?>>

    /**
     * Answers with the whole home step page: user header, header tasks, withdraw row and task
     * rows.
     */
    @FormUrlEncoded
    @POST("api/home/page")
    fun homePage(@Field("uid") uid: String): Call<BaseResponse<NewHomeStepPage>>

    @FormUrlEncoded
    @POST("api/home/index")
    fun homeIndex(@Field("type") type: Int): Call<BaseResponse<HomeIndexPage>>

    /**
     * Answers with only the header tasks, as a list of MainHeaderTaskBean.
     */
    @FormUrlEncoded
    @POST("api/home/tasks")
    fun homeTasks(@Field("uid") uid: String): Call<BaseResponse<List<MainHeaderTaskBean>>>

    /**
     * gold is sent as a String next to uid.
     */
    @FormUrlEncoded
    @POST("api/home/sign_reward")
    fun homeSignReward(@Field("uid") uid: String, @Field("gold") gold: String): Call<BaseResponse<SignRewardBean>>

    @POST("api/home/sign")
    fun homeSign(): Call<BaseResponse<Any>>

    /**
     * Answers with the sign-in week decoded into SignInDataHomeBean.
     */
    @POST("api/home/sign_info")
    fun homeSignInfo(): Call<BaseResponse<SignInDataHomeBean>>

    @POST("api/home/new_user_red")
    fun newUserRed(): Call<BaseResponse<EnvelopeAwardResultBean>>

    /**
     * Decodes the same HomeWithdrawMoneyInfo as withdraw/info but from a home path.
     */
    @POST("api/home/withdraw_info")
    fun homeWithdrawInfo(): Call<BaseResponse<HomeWithdrawMoneyInfo>>

    /**
     * mobile and password are sent as plain form fields beside uid.
     */
    @FormUrlEncoded
    @POST("api/home/withdraw")
    fun homeWithdraw(
        @Field("uid") uid: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
    ): Call<BaseResponse<WithdrawResult>>

    /**
     * uid alone selects the user; the answer is a GoldBean.
     */
    @FormUrlEncoded
    @POST("api/home/pending_gold")
    fun homePendingGold(@Field("uid") uid: String): Call<BaseResponse<GoldBean>>

    /**
     * Answers with a BaiYuanListBean for the user given by uid.
     */
    @FormUrlEncoded
    @POST("api/home/baiyuan")
    fun homeBaiYuan(@Field("uid") uid: String): Call<BaseResponse<BaiYuanListBean>>

    /** Gold of a home reward: [source] names it (home, box, ecpm, double, task, qpgg), [id] the task or ad. */
    @FormUrlEncoded
    @POST("api/home/gold")
    fun homeGold(@Field("source") source: String, @Field("uid") uid: String, @Field("id") id: String): Call<BaseResponse<GoldBean>>

    /**
     * The answer is a single HomeTask.DataBean.ListBean, one task row after the report.
     */
    @FormUrlEncoded
    @POST("api/home/task_report")
    fun homeTaskReport(@Field("id") id: String): Call<BaseResponse<HomeTask.DataBean.ListBean>>

    /**
     * The answer decodes into BaseRequestModel rather than a page bean.
     */
    @FormUrlEncoded
    @POST("api/home/report")
    fun homeReport(@Field("type") type: String): Call<BaseResponse<BaseRequestModel>>

    /**
     * The four fields are sent under the names pay_type, prepay, rule_id and money; the answer is
     * a WithdrawResult.
     */
    @FormUrlEncoded
    @POST("api/pay")
    fun pay(
        @Field("pay_type") payType: String,
        @Field("prepay") prepay: String,
        @Field("rule_id") ruleId: String,
        @Field("money") money: String,
    ): Call<BaseResponse<WithdrawResult>>

    /**
     * No fields; the answer reuses HomeWithdrawMoneyInfo, which carries captcha_id and
     * verify_mode.
     */
    @POST("api/captcha/request")
    fun captchaRequest(): Call<BaseResponse<HomeWithdrawMoneyInfo>>

    /**
     * Sends validate and captcha_id like withdraw/captcha, but to a separate captcha path.
     */
    @FormUrlEncoded
    @POST("api/captcha/verify")
    fun captchaVerify(@Field("validate") validate: String, @Field("captcha_id") captchaId: String): Call<BaseResponse<YiDunVerifyBean>>

    /**
     * from is sent as a plain field beside uid and mobile.
     */
    @FormUrlEncoded
    @POST("api/login/one_key")
    fun oneKeyLogin(@Field("uid") uid: String, @Field("from") from: String, @Field("mobile") mobile: String): Call<BaseResponse<Any>>

    /**
     * No fields; the answer is an RtaIsTargetBean.
     */
    @POST("api/rta/check")
    fun rtaCheck(): Call<BaseResponse<RtaIsTargetBean>>

    /** [status] is "1" while charging, "2" otherwise. */
    @FormUrlEncoded
    @POST("api/battery/status")
    fun batteryStatus(@Field("status") status: String): Call<BaseResponse<ChargeRewardBean>>

    /**
     * status and event_type are both strings, passed through as given.
     */
    @FormUrlEncoded
    @POST("api/battery/reward")
    fun batteryReward(@Field("status") status: String, @Field("event_type") eventType: String): Call<BaseResponse<GoldBean>>

    /**
     * page is an Int, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/wallpaper/list")
    fun wallpaperList(@Field("page") page: Int): Call<BaseResponse<WallpaperListModel.Result>>

    @POST("api/pic_guess/question")
    fun picGuessQuestion(): Call<BaseResponse<PicGuessIdiomBean>>

    /**
     * id is an Int here, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/pic_guess/answer")
    fun picGuessAnswer(@Field("id") id: Int, @Field("answer") answer: String): Call<BaseResponse<Any>>

    /**
     * type is the only field; the answer's data is untyped (Any).
     */
    @FormUrlEncoded
    @POST("api/pic_guess/red_paper")
    fun picGuessRedPaper(@Field("type") type: String): Call<BaseResponse<Any>>

    /**
     * type and extra are sent as given, and the answer is an IdentifyWordsRedBean.
     */
    @FormUrlEncoded
    @POST("api/pic_guess/report")
    fun picGuessReport(@Field("type") type: String, @Field("extra") extra: String): Call<BaseResponse<IdentifyWordsRedBean>>
}
