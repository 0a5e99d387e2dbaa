// Stand-in for the app's backend, which can't be had here: a plain HTTP server on 127.0.0.1 that answers
// the endpoints of com.garrilix.common.network.ApiService in the envelope the app reads
// ({"status":1,"msg":...,"result":...}), built from the request and a small in-memory state.
// Started by the README's start command and by the tests.
package backend

import com.google.gson.Gson
import com.netease.nis.captcha.Captcha
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.roundToLong
import unnamed.AuthManager

object Backend {
    const val PORT = 18080

    private val gson = Gson()
    private var server: HttpServer? = null

    /** Texts the charging tool page quotes, in the order they are handed out. */
    private val quotations = listOf("充电时请勿长时间玩游戏", "电量低于20%时及时充电", "避免边充电边看视频")

    /** The ad events the app has reported, oldest first. */
    val adReports = mutableListOf<Map<String, String>>()

    /** Gold a watched reward video pays. */
    const val REWARD_GOLD = 100L

    /** The user's gold. */
    var userGold = 0L

    /** The user's name; a new user's (also after a log-off) is [NEW_USER_NAME]. */
    const val NEW_USER_NAME = "走路达人"
    var userName = NEW_USER_NAME

    /** The newest version of the app. */
    var latestVersion = "1.0"

    /** The tone categories (id to title); the charging events' tone lists go by tapType (1 connect, 2 disconnect, 3 full). */
    val soundTypes = listOf("315873" to "热门", "315874" to "搞笑", "315875" to "可爱", "315876" to "游戏")
    private val soundLists = mapOf("1" to "连接充电", "2" to "断开充电", "3" to "充满电") + soundTypes
    val soundHot = listOf("连接充电", "充满电", "搞笑", "可爱", "游戏", "热门")
    const val TONES_PER_LIST = 30

    private fun tones(id: String) = soundLists[id]?.let { name -> (1..TONES_PER_LIST).map { tone(id, name, it) } }.orEmpty()

    private fun tone(id: String, name: String, n: Int) = mapOf(
        "title" to "${name}提示音$n", "singer" to "充充喜气来", "duration" to "${n % 5 + 1}", "listencount" to "${n * 1000}",
        "imgurl" to "", "audiourl" to "http://127.0.0.1:$PORT/tones/${id}_$n.wav",
    )

    private fun tonePage(list: List<Map<String, String>>, page: Int, size: Int) = mapOf(
        "data" to mapOf(
            "current_page" to page, "last_page" to maxOf(1, (list.size + size - 1) / size),
            "data" to list.drop((page - 1) * size).take(size),
        )
    )

    /** Every tone file: 0.2 s of silence, an 8 kHz 8-bit mono WAV. */
    private val silentWav: ByteArray = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + 1600).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(1600)
        repeat(1600) { put(0x80.toByte()) }
    }.array()

    /** The "me" page's feature entries, in page order: those the app gives a page. */
    val meFeatures = listOf("我的钱包", "用户协议", "隐私政策", "关于我们", "版本更新", "联系客服", "注销账号", "充电提示音")

    /** The plain web pages it serves under /page/: the agreements, the customer service, the wallpaper report, the cash red rule. */
    private val pages = mapOf(
        "protocol" to "用户协议", "conceal" to "隐私政策", "kefu" to "人工客服", "report" to "举报壁纸", "cash_red_rule" to "现金红包规则",
        "answer_rule" to "闯关规则", "withdraw_rule" to "提现规则",
    )

    private fun page(name: String) = "http://127.0.0.1:$PORT/page/$name"

    /** The red-packet groups: the user's balance in cents, reds taken, the next red's number. */
    var userMoneyCents = 0L
    var redsTaken = 0

    /** The newcomer red is had once; after that it has expired. */
    var newerRedTaken = false
    private var nextRedId = 1

    /** Reds taken before a withdrawal is allowed. */
    const val REDS_FOR_WITHDRAW = 3

    /** Cents a group red pays, but every [BIG_RED_EVERY]th red taken is a big one of [BIG_RED_CENTS]; a newcomer red pays [NEWER_RED_CENTS]. */
    const val RED_CENTS = 30L
    const val BIG_RED_EVERY = 5
    const val BIG_RED_CENTS = 520L
    const val NEWER_RED_CENTS = 100L

    private fun redCents() = if ((redsTaken + 1) % BIG_RED_EVERY == 0) BIG_RED_CENTS else RED_CENTS

    /**
     * The groups' direct payout: [PAYOUT_VIDEOS] videos watched open its lottery, payouts left today, draws
     * made towards the next, cents paid out. Of a payout's draws the first is a blank, the next pays [PAYOUT_CENTS].
     */
    const val PAYOUT_VIDEOS = 3
    const val PAYOUT_CENTS = 30L
    var payoutVideos = 0
    var payoutsLeft = 1
    var payoutDraws = 0
    var paidOutCents = 0L

    /** The payout lottery's cells in cents (0 a blank, -1 the draw button). */
    private val payoutCells = listOf(30L, 0L, 50L, 0L, -1L, 100L, 0L, 30L, 0L)

    private fun payoutTask() = mapOf(
        "sy_dk_num" to payoutsLeft, "user_video_num" to payoutVideos, "video_num" to PAYOUT_VIDEOS, "has_de_tx" to if (payoutsLeft > 0) 0 else 1,
    )

    /**
     * The idiom challenge: status (1 not signed up, 2 under way, 3 won with its prize waiting, 4 prize withdrawn),
     * lives, levels passed, signed in today.
     */
    var answerStatus = 1
    var answerLevel = 0
    var answerSignedIn = false

    /**
     * Lives, at most [MAX_LIVES]: a lost one comes back [LIFE_SECONDS] after the countdown began ([lifeLostAt], ms),
     * which a fall from full starts; a reward video gives one, [LIFE_VIDEOS] a day ([lifeVideosLeft] left).
     */
    const val MAX_LIVES = 5
    const val LIFE_SECONDS = 600
    const val LIFE_VIDEOS = 3
    var lifeLostAt = 0L
    var lifeVideosLeft = LIFE_VIDEOS
    var answerLives = MAX_LIVES
        set(value) {
            if (value < MAX_LIVES && field >= MAX_LIVES) lifeLostAt = System.currentTimeMillis()
            field = value
        }

    /** Brings back each life whose countdown has ended. */
    private fun regainLives() {
        while (answerLives < MAX_LIVES && System.currentTimeMillis() >= lifeLostAt + LIFE_SECONDS * 1000L) {
            lifeLostAt += LIFE_SECONDS * 1000L
            answerLives++
        }
    }

    /**
     * Sign-ups so far; levels passed in the challenge under way (it is won at [CHALLENGE_LEVELS], paying
     * [CHALLENGE_CENTS]) and when it began (it runs [CHALLENGE_SECONDS]); until when (ms) a won prize can be withdrawn, and the prizes paid out; until when (ms)
     * the acceleration pack runs. A withdrawal needs a balance of [ANSWER_WITHDRAW_CENTS].
     */
    var answerSignUps = 0
    var challengeLevels = 0
    var challengeStartedAt = System.currentTimeMillis()
    var challengeWithdrawUntil = 0L
    var challengePaidCents = 0L
    var sjjsbUntil = 0L
    const val CHALLENGE_LEVELS = 1000
    const val CHALLENGE_CENTS = 100_000L
    const val CHALLENGE_WITHDRAW_SECONDS = 86_400
    const val CHALLENGE_SECONDS = 86_400
    const val SJJSB_SECONDS = 1800
    const val ANSWER_WITHDRAW_CENTS = 100L

    /** Whole seconds to [time], rounded up: a countdown run from them ends no earlier than [time]. */
    private fun secondsUntil(time: Long) = maxOf(0L, (time - System.currentTimeMillis() + 999) / 1000)

    /**
     * The wallet's tiers: id (its kind before "_": speed, tx or level), cents, the levels to pass first. A 极速
     * tier may be withdrawn [walletSpeedLeft] more times today, the others once each ([walletWithdrawn]).
     */
    val walletTiers = listOf(
        Triple("speed_1", 30L, 0), Triple("tx_1", 100L, 0), Triple("tx_2", 500L, 0), Triple("level_1", 200L, 50), Triple("level_2", 1000L, 200),
    )
    const val WALLET_SPEED_COUNT = 1
    var walletSpeedLeft = WALLET_SPEED_COUNT
    val walletWithdrawn = mutableSetOf<String>()

    private fun walletLeft(id: String) = if (id.startsWith("speed")) walletSpeedLeft else if (id in walletWithdrawn) 0 else 1

    /** A tier; its figures are the levels passed of those it needs, or for a tier without levels the balance's cents of its own. */
    private fun walletTier(tier: Triple<String, Long, Int>): Map<String, Any> {
        val (id, cents, levels) = tier
        val (pass, need) = if (levels > 0) minOf(answerLevel, levels) to levels else minOf(userMoneyCents, cents).toInt() to cents.toInt()
        return mapOf(
            "id" to id, "cash" to money(cents), "pass_num" to pass, "need_num" to need,
            "num" to walletLeft(id), "is_tx" to (id in walletWithdrawn),
            "describe" to when {
                levels > 0 -> "闯过${levels}关可提现${money(cents)}元"
                id.startsWith("speed") -> "余额满${money(cents)}元可极速提现，今日剩余${walletLeft(id)}次"
                else -> "余额满${money(cents)}元可直接提现"
            },
        )
    }

    private fun walletList(kind: String) = walletTiers.filter { it.first.startsWith(kind) }.map(::walletTier)

    /**
     * Pays wallet tier [id] from the balance as [withdraw] does, once its levels are passed and while a
     * withdrawal of it is left; the tips say where the money went and the next level tier to reach.
     */
    private fun taskWithdraw(id: String?, type: String?, prepay: Boolean): Map<String, Any> {
        val tier = walletTiers.find { it.first == id } ?: throw IllegalArgumentException("提现任务不存在")
        when {
            answerLevel < tier.third -> throw IllegalArgumentException("闯过${tier.third}关可提现")
            walletLeft(tier.first) <= 0 -> throw IllegalArgumentException("可提现次数不足")
        }
        val paid = withdraw(money(tier.second), type, prepay)
        if (prepay) return paid
        if (tier.first.startsWith("speed")) walletSpeedLeft-- else walletWithdrawn += tier.first
        val next = walletTiers.firstOrNull { it.third > 0 && it.first !in walletWithdrawn }
        return paid + mapOf(
            "withdraw_tips" to if (type == "1") "请至微信零钱查看，稍后到账" else "请至支付宝查看，稍后到账",
            "withdraw_tips2" to (next?.let { walletTier(it)["describe"] } ?: "继续闯关赚更多红包"),
        )
    }

    /** Challenge task id to status (0 to do, 1 reward ready, 2 taken); a taken task pays [TASK_CENTS]. */
    val answerTasks = mutableMapOf(1 to 1, 2 to 0, 3 to 0)
    const val TASK_CENTS = 30L

    /**
     * The red-envelope rain: signed up (with the account type to pay to), rounds left today, rounds played,
     * coins gathered. A round pays [RAIN_TAP_GOLD] gold and one cent a tap, at most [RAIN_MAX_TAPS] taps.
     */
    var rainSigned = false
    var rainEverSigned = false
    var rainWithdrawType = 2
    var rainRoundsLeft = 0
    var rainRoundsPlayed = 0
    var rainCoins = 0

    /** The red the last paid rain round brought, until the rain's home has handed it out. */
    private var rainRed: Map<String, Any>? = null
    const val RAIN_ROUNDS = 3
    const val RAIN_SECONDS = 10
    const val RAIN_TAP_GOLD = 10
    const val RAIN_MAX_TAPS = 100
    const val RAIN_EXCHANGE_COINS = 1000

    private fun rainHome() = mapOf(
        "status" to when {
            !rainSigned -> 0
            rainCoins >= RAIN_EXCHANGE_COINS -> 3
            rainRoundsLeft <= 0 -> 2
            else -> 1
        },
        "rounds_left" to rainRoundsLeft, "withdraw_type" to rainWithdrawType, "first_sign" to !rainEverSigned, "btn_text" to "立即报名",
        "bottom_text" to if (rainWithdrawType == 2) "改用微信领取" else "改用支付宝领取", "user_name" to userName,
        "avatar" to "", "coin" to rainCoins, "exchange_coin" to RAIN_EXCHANGE_COINS, "money" to money(rainCoins / 10L),
        "red_result" to rainRed.also { rainRed = null },
    )

    /** The answering screen: idioms with one character missing ("_"), the choices, the answer and its meaning. */
    private val idioms = listOf(
        listOf("一_当先", "马,鸣,箭,心", "马", "作战时策马冲在最前面，形容领先、带头。"),
        listOf("画蛇添_", "足,翼,尾,花", "足", "画蛇时给蛇添上脚，比喻做多余的事反而不恰当。"),
        listOf("守_待兔", "株,林,门,树", "株", "死守树桩等兔子撞上来，比喻死守经验，不知变通。"),
        listOf("亡羊补_", "牢,圈,栏,墙", "牢", "丢了羊再修补羊圈，比喻出了问题后及时补救。"),
    )

    /** Cents a right answer pays; gold a red packet pays; gold of a lottery gold prize. */
    const val ANSWER_CENTS = 10L
    const val ANSWER_RED_GOLD = 300L
    const val LOTTERY_GOLD = 500L

    /** Red packets earned and not yet opened (one a right answer), lottery draws left, the prize drawn and not taken. */
    var answerReds = 0
    var answerLotteryChances = 1
    var lotteryDraws = 0
    private var drawnPrize: Int? = null

    /** Until then (ms), wrong answers cost no life: the lottery's party time. */
    var partyUntil = 0L

    private fun idiom() = idioms[answerLevel % idioms.size]

    private fun answerPage() = mapOf("remove_red_num" to answerReds, "withdrawalLimit" to money(userMoneyCents), "live" to live())

    /** Lottery prizes in turn: energy (jp_pos 4), gold (3), party time (7), the acceleration pack (2). */
    private val prizes = listOf(4, 3, 7, 2)

    /** Accounts the user has bound for withdrawals. */
    var boundPhone = false
    var boundWx = false
    var boundAli = false

    /** The signed-in user's token, empty until a sign-in; the RTA sign-in cash for a targeted user, paid once to a bound Alipay. */
    var token = ""
    var rtaPaid = false
    var rtaTarget = false

    /** How long the app config takes to answer (ms), as over a slow network; the requests after it go on meanwhile. */
    var configDelayMillis = 0L

    /** The withdrawal captcha issued to the user (the same for each check, until a log-off) and whether it was passed; the SMS code last sent to each phone. */
    var captchaId = ""
    var captchaPassed = false
    private var captchaCount = 0
    val smsCodes = mutableMapOf<String, String>()
    const val RTA_CENTS = 100L

    /** The WeChat user an auth code of the WeChat stand-in names, or null for any other code. */
    private fun wxUser(code: String?) = code?.takeIf { it.startsWith("wx_code_") }?.let { "微信用户${it.removePrefix("wx_code_")}" }

    /** The user's withdrawal captcha id, issued when first asked for. */
    private fun userCaptchaId(): String {
        if (captchaId.isEmpty()) captchaId = "cap_${++captchaCount}"
        return captchaId
    }

    /** Marks the user's captcha passed when the request names it with the validate token its challenge gives. */
    private fun passCaptcha(params: Map<String, String>): Map<String, Any> {
        captchaPassed = params["captcha_id"] == captchaId && params["validate"] == Captcha.validateFor(captchaId)
        return mapOf("result" to captchaPassed, "isResult" to captchaPassed)
    }

    /** Failed captchas; at [CAPTCHA_ATTEMPTS] the withdrawal's attempts are used up. */
    var captchaFailures = 0
    const val CAPTCHA_ATTEMPTS = 3

    /**
     * Pays [money] yuan to the account of [type] (1 WeChat, 2 Alipay) once it is bound, the captcha
     * passed and the phone checked; a [prepay] pass only checks the balance and pays nothing.
     */
    private fun withdraw(money: String?, type: String?, prepay: Boolean): Map<String, Any> {
        val cents = ((money?.toDoubleOrNull() ?: 0.0) * 100).roundToLong()
        when {
            cents <= 0 || cents > userMoneyCents -> throw IllegalArgumentException("余额不足")
            prepay -> return mapOf("withdraw_tips" to "", "withdraw_tips2" to "")
            type == "1" && !boundWx || type == "2" && !boundAli || type != "1" && type != "2" -> throw IllegalArgumentException("请先绑定提现账户")
            !captchaPassed -> throw IllegalArgumentException("请先完成安全验证")
            !boundPhone -> throw IllegalArgumentException("请先验证手机号")
        }
        userMoneyCents -= cents
        val tips = if (type == "1") "已打款至微信零钱" else "已打款至支付宝"
        return mapOf(
            "money" to money(cents), "withdraw_tips" to "提现成功", "withdraw_tips1" to "提现成功", "withdraw_tips2" to tips, "isIs_big" to false,
        )
    }

    private fun signIn(name: String): Map<String, Any> {
        userName = name
        token = "tk_${name.hashCode().toUInt()}"
        return mapOf("uid" to "${name.hashCode().toUInt()}", "token" to token, "nickname" to name)
    }

    /** The home step page's header tasks: each [key] names the page a click opens. */
    val homeTasks = mutableListOf(
        mapOf("key" to "cash_red", "title" to "现金红包"),
        mapOf("key" to "pic_guess_idiom", "title" to "看图猜成语"),
        mapOf("key" to "nine_lottery", "title" to "九宫格抽奖"),
        mapOf("key" to "zfb_nine_lottery", "title" to "支付宝抽奖"),
        mapOf("key" to "sign", "title" to "签到"),
        mapOf("key" to "wallpaper", "title" to "精美壁纸"),
        mapOf("key" to "red_rain", "title" to "红包雨"),
        mapOf("key" to "rich_man", "title" to "大富翁"),
    )

    /** Gold each kind of home reward pays, by the source the app names. */
    val homeGold = mapOf("home" to 10L, "box" to 50L, "ecpm" to 20L, "double" to REWARD_GOLD, "task" to 30L, "qpgg" to 20L)

    /** Gold a charge earns (taken once), the one-key power saving pays (once), a sign-in pays. */
    const val CHARGE_GOLD = 50L
    const val SAVE_GOLD = 10L
    /** The gold of each day of the sign-in week. */
    val signWeekGold = listOf(10L, 20L, 30L, 40L, 50L, 60L, 100L)

    /** The battery: charging now, the charge gold ready to take, whether it and the saving gold were taken. */
    var charging = false
    var chargeGold = 0L
    var chargeTaken = false
    var saveTaken = false

    /** Gold earned and not yet taken, and the home page's other state. */
    var pendingGold = 50L
    var signedToday = false
    var signDays = 0

    /** A new user is a newcomer (the newcomer sign-in week and guide) until the newcomer week is signed through. */
    private fun isNewcomer() = signDays < signWeekGold.size

    /** The home withdrawal's conditions, none unless set: seconds active, reward videos watched, the level reached. */
    var withdrawActiveSeconds = 0L
    var withdrawVideos = 0
    var withdrawLevel = 0

    /** When the user became active (ms), and the reward videos the user has watched. */
    var activeSince = System.currentTimeMillis()
    var videosWatched = 0

    /** The first home withdrawal condition the user has not met, or null. */
    private fun withdrawCondition(): Map<String, Any>? {
        val activeEnd = activeSince / 1000 + withdrawActiveSeconds
        val level = userExp / 100 + 1
        return when {
            System.currentTimeMillis() / 1000 < activeEnd -> mapOf("type" to 0, "end_time" to activeEnd)
            videosWatched < withdrawVideos -> mapOf("type" to 1, "watched" to videosWatched, "total" to withdrawVideos)
            level < withdrawLevel -> mapOf("type" to 2, "level" to level, "target_level" to withdrawLevel, "rule_url" to page("withdraw_rule"))
            else -> null
        }
    }

    /** Cents the new-user red pays, and whether it was taken. */
    const val NEW_USER_RED_CENTS = 30L
    var newUserRedTaken = false

    /** The config's new-user red switch: off unless set, so a start shows no popup over the page unasked. */
    var newUserRedSwitch = 0

    /** The config's new-user red ad switch: on, the red is claimed after a reward video. */
    var newUserAdSwitch = false
    var cashRedTaken = false

    /** Cents the cash red envelope pays. */
    const val CASH_RED_CENTS = 88L

    private fun gold(amount: Long, type: Int = 0): Map<String, Any> {
        userGold += amount
        return mapOf("type" to type, "gold" to amount, "user_gold" to userGold)
    }

    private fun chargeReward() = mapOf("reward_gold" to chargeGold, "remain_reward_gold" to if (chargeTaken) 0 else CHARGE_GOLD - chargeGold)

    /** The wallpapers on offer, [WALLPAPER_PAGE_SIZE] a page; their images are under /wallpaper/. */
    const val WALLPAPER_COUNT = 20
    const val WALLPAPER_PAGE_SIZE = 12

    private fun wallpaperUrl(name: String) = "http://127.0.0.1:$PORT/wallpaper/$name"

    /** The cash nine-grid lottery: draws left, draws made; a reward video buys [NINE_AD_DRAWS] more. */
    var nineDraws = 3
    var nineDrawCount = 0
    const val NINE_AD_DRAWS = 3

    /** The grid's cells (4 is the draw button) and the prize types the draws bring, in turn: 1 gold, 2 cash, 3 gift. */
    private val nineCells = listOf("50金币" to 1, "0.30元" to 2, "幸运礼包" to 3, "50金币" to 1, "抽奖" to 0, "0.30元" to 2, "幸运礼包" to 3, "50金币" to 1, "0.30元" to 2)
    val NINE_PRIZES = listOf(1, 2, 1, 3)
    const val NINE_GOLD = 50L
    const val NINE_CASH_CENTS = 30L

    /** The Alipay-paid lottery: the payment order, paid once Alipay says so, its one draw made. */
    var zfbOrder: String? = null
    var zfbPaid = false
    var zfbDrawn = false
    const val ZFB_CASH_CENTS = 100L

    /** Cash prizes won and not yet withdrawn (id to cents), and the withdrawals made today. */
    val lotteryPrizes = mutableMapOf<String, Long>()
    var lotteryWithdrawals = 0

    /** Alipay's notice that order [payInfo] is paid (made by the Alipay payment stand-in). */
    fun notifyPaid(payInfo: String) {
        if (payInfo == zfbOrder) zfbPaid = true
    }

    /** A cash prize to withdraw, with the accounts bound and the checks (a new captcha) its withdrawal needs. */
    private fun prize(id: String, cents: Long): Map<String, Any> {
        lotteryPrizes[id] = cents
        captchaId = "cap_${++captchaCount}"
        return mapOf(
            "withdraw_id" to id, "money" to money(cents), "pay_type" to 2, "bind_wx" to boundWx, "bind_zfb" to boundAli,
            "is_verify_captcha" to !captchaPassed, "is_verify_phone" to !boundPhone, "captcha_id" to captchaId, "verify_mode" to "MODE_CAPTCHA",
        )
    }

    /**
     * Pays [money] yuan of lottery prize [id] to the account of [type] as [withdraw] pays the balance: no more
     * than the prize, once the account is bound, the captcha passed and the phone checked; a [prepay] pass pays nothing.
     */
    private fun lotteryWithdraw(id: String?, money: String?, type: String?, prepay: Boolean): Map<String, Any> {
        val cents = ((money?.toDoubleOrNull() ?: 0.0) * 100).roundToLong()
        when {
            cents <= 0 || cents > (lotteryPrizes[id] ?: 0) -> throw IllegalArgumentException("提现金额超出奖金")
            prepay -> return mapOf("withdraw_tips" to "", "withdraw_tips2" to "")
            type == "1" && !boundWx || type == "2" && !boundAli || type != "1" && type != "2" -> throw IllegalArgumentException("请先绑定提现账户")
            !captchaPassed -> throw IllegalArgumentException("请先完成安全验证")
            !boundPhone -> throw IllegalArgumentException("请先验证手机号")
        }
        lotteryPrizes.remove(id)
        lotteryWithdrawals++
        return mapOf("money" to money(cents), "withdraw_tips" to "提现成功", "withdraw_tips2" to if (type == "1") "已打款至微信零钱" else "已打款至支付宝")
    }

    /** The picture-guess game's idioms, asked in order, [PIC_STAGE] to a stage of red paper questions. */
    val picIdioms = listOf("画蛇添足", "守株待兔", "对牛弹琴", "井底之蛙", "亡羊补牢", "掩耳盗铃", "刻舟求剑", "叶公好龙")
    const val PIC_STAGE = 2

    /** The question reached (its index; all asked at picIdioms.size), stage red papers not yet taken, the user's exp. */
    var picQuestion = 0
    var picRedNum = 0
    var userExp = 0

    /** Gold the pass red paper pays alone; cents and exp a red paper pays after a video. */
    const val PIC_ONLY_GOLD = 10L
    const val PIC_RED_CENTS = 30L
    const val PIC_RED_EXP = 10

    /** The current question: its picture, answer and 24 characters (the answer's among five other idioms'), and its stage. */
    private fun picGuess(): Map<String, Any> {
        val index = minOf(picQuestion, picIdioms.size - 1)
        val chars = (0..5).flatMap { picIdioms[(index + it) % picIdioms.size].map(Char::toString) }
        val number = index + 1
        return mapOf(
            "isFinish" to if (picQuestion >= picIdioms.size) 1 else 0, "redNum" to picRedNum,
            "allRealGold" to PIC_RED_CENTS / 100.0, "xRealGold" to PIC_ONLY_GOLD.toDouble(), "exp" to PIC_RED_EXP, "kdcAdRate" to 3,
            "qestion" to mapOf(
                "id" to number, "rightStr" to picIdioms[index], "mixedCharacter" to chars.shuffled(java.util.Random(index.toLong())),
                "topic" to "http://127.0.0.1:$PORT/api/pic_guess/picture?id=$number",
            ),
            "withdrawalLimit" to money(PIC_RED_CENTS), "redPacketProgress" to mapOf("start" to number, "end" to (index / PIC_STAGE + 1) * PIC_STAGE),
            "tipNum" to 1, "tipNumAdd" to 2, "removeInterferenceNum" to 1, "removeInterferenceNumAdd" to 2,
        )
    }

    /** Takes a stage red paper, if one was earned. */
    private fun takePicRed() {
        require(picRedNum > 0) { "没有可领的红包" }
        picRedNum--
    }

    /** A one-colour PNG standing for the picture of question [id]. */
    private fun picture(id: Int): ByteArray {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colour = listOf(0x4CAF50, 0x2196F3, 0xFF9800, 0x9C27B0)[id % 4]
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, colour)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun live(): Map<String, Any> {
        regainLives()
        return mapOf(
            "lives" to answerLives, "next_live_time" to if (answerLives >= MAX_LIVES) -1 else secondsUntil(lifeLostAt + LIFE_SECONDS * 1000L),
            "video_num" to lifeVideosLeft, "video_day_num" to LIFE_VIDEOS, "free_power_num" to 0, "free_power_num_admin" to "0",
        )
    }

    private fun task(id: Int, type: Int, title: String) = mapOf("id" to id, "type" to type, "title" to title, "status" to answerTasks[id])

    private fun rankItem(name: String, level: Int) = mapOf("uname" to name, "pic" to "", "guan" to "第${level}关", "gold" to money(level * 10L))

    private fun money(cents: Long) = String.format("%.2f", cents / 100.0)

    private fun text(msg: String) = mapOf("type" to 2, "msg" to msg, "name" to "群友", "touxiang" to "")

    /** A new open red of group [group]: a newcomer red (hb_type 3) in group 1, a 15 s one in group 3. */
    private fun red(group: String?) = mapOf(
        "type" to 1, "hongbao_id" to "${nextRedId++}", "hb_type" to if (group == "1") 3 else 1,
        "hb_status" to 1, "expire" to if (group == "3") 15 else 0, "name" to "红包助手", "touxiang" to "",
    )

    private fun take(cents: Long, newer: Boolean): Map<String, Any> {
        userMoneyCents += cents
        redsTaken++
        return mapOf(
            "hongbao_money" to money(cents), "user_money" to money(userMoneyCents), "hb_title" to "恭喜发财，大吉大利",
            "hongbao_master_name" to "红包助手", "hongbao_master_touxiang" to "", "is_newer_red" to newer, "xehb_num" to "$redsTaken",
            "user_list" to listOf(mapOf("name" to "我", "money" to money(cents))),
        )
    }

    private val routes: Map<String, (Map<String, String>) -> Any> = mapOf(
        "/api/envelope/award" to { _ ->
            require(!cashRedTaken) { "今日已领取" }
            cashRedTaken = true
            userMoneyCents += CASH_RED_CENTS
            mapOf("money" to money(CASH_RED_CENTS), "user_money" to money(userMoneyCents))
        },
        "/api/home/page" to { _ ->
            mapOf(
                "user" to mapOf("nickname" to userName, "gold" to userGold, "isBaiyuan_guide" to !cashRedTaken, "sign_tips" to !signedToday,
                    "pfhb_icon" to if (pendingGold > 0) "http://127.0.0.1:$PORT/api/pic_guess/picture?id=0" else ""),
                "header_tasks" to homeTasks, "atm_task" to mapOf("title" to "现金提现", "money" to "${money(userMoneyCents)}元"), "task_title" to "每日任务",
                "tasks" to mapOf("data" to mapOf("list" to listOf(
                    mapOf("id" to "video", "title" to "看视频领金币", "gold" to REWARD_GOLD, "button_text" to "去完成"),
                ))),
            )
        },
        "/api/home/index" to { _ ->
            mapOf(
                "user" to mapOf("nickname" to userName, "gold" to userGold, "money" to money(userMoneyCents), "baiyuan_finish" to cashRedTaken,
                    "pfhb_icon" to if (pendingGold > 0) "http://127.0.0.1:$PORT/api/pic_guess/picture?id=0" else ""),
                "header_tasks" to homeTasks, "atm_task" to mapOf("title" to "现金提现", "money" to "${money(userMoneyCents)}元"),
                "task_title" to "每日任务",
                "tasks" to mapOf("data" to mapOf("list" to listOf(mapOf("id" to "video", "title" to "看视频领金币", "gold" to REWARD_GOLD, "button_text" to "去完成")))),
            )
        },
        "/api/home/tasks" to { _ -> homeTasks },
        "/api/home/sign_reward" to { params -> mapOf("gold" to gold(params["gold"]?.toLongOrNull() ?: 0)["gold"]) },
        "/api/home/sign" to { _ ->
            require(!signedToday) { "今日已签到" }
            signedToday = true
            signDays++
            gold(signWeekGold[(signDays - 1) % signWeekGold.size])
        },
        "/api/home/sign_info" to { _ ->
            // The week under way: the newcomer week, then task weeks; signed today, today is its last day signed.
            val signed = if (signedToday) (signDays - 1) % signWeekGold.size + 1 else signDays % signWeekGold.size
            val today = if (signedToday) signed else signed + 1
            mapOf("daily_gold" to signWeekGold.mapIndexed { i, gold ->
                mapOf("day" to i + 1, "gold" to gold, "is_today" to (i + 1 == today), "is_signed" to if (i < signed) 1 else 0, "jlsp_num" to 0)
            })
        },
        "/api/home/new_user_red" to { _ ->
            require(!newUserRedTaken) { "新人红包已领取" }
            newUserRedTaken = true
            userMoneyCents += NEW_USER_RED_CENTS
            mapOf("money" to money(NEW_USER_RED_CENTS), "user_money" to money(userMoneyCents))
        },
        "/api/home/withdraw_info" to { _ ->
            mapOf("money" to userMoneyCents / 100.0, "isBind_ali" to boundAli, "isBind_wx" to boundWx, "isIs_verify_phone" to !boundPhone,
                "condition" to withdrawCondition())
        },
        "/api/home/withdraw" to { params ->
            require(!params["mobile"].isNullOrEmpty() && !params["password"].isNullOrEmpty()) { "请填写手机号和密码" }
            require(userMoneyCents >= 30) { "余额不足0.3元" }
            val cents = userMoneyCents
            userMoneyCents = 0
            mapOf("money" to money(cents), "payType" to 1)
        },
        "/api/home/pending_gold" to { _ ->
            require(pendingGold > 0) { "暂无补贴" }
            gold(pendingGold).also { pendingGold = 0 }
        },
        "/api/home/baiyuan" to { _ -> mapOf("list" to homeTasks) },
        "/api/home/gold" to { params ->
            gold(homeGold[params["source"]] ?: throw IllegalArgumentException("no such reward"))
        },
        "/api/home/task_report" to { params -> mapOf("id" to params["id"], "countdown" to 30) },
        "/api/home/report" to { params -> mapOf("type" to params["type"]) },
        "/api/pay" to { _ -> throw IllegalArgumentException("未支付") },
        "/api/captcha/request" to { _ -> mapOf("captcha_id" to userCaptchaId(), "verify_mode" to "slide", "isIs_verify_captcha" to !captchaPassed) },
        "/api/captcha/verify" to ::passCaptcha,
        "/api/login/one_key" to { params ->
            require(!params["mobile"].isNullOrEmpty()) { "手机号为空" }
            boundPhone = true
            emptyMap<String, Any>()
        },
        "/api/rta/check" to { _ -> mapOf("isIs_target" to rtaTarget) },
        "/api/battery/status" to { params ->
            charging = params["status"] == "1"
            if (charging && !chargeTaken) chargeGold = CHARGE_GOLD
            chargeReward()
        },
        "/api/battery/reward" to { params ->
            if (params["event_type"] == "yjsd") {
                require(!saveTaken) { "今日已省电" }
                saveTaken = true
                gold(SAVE_GOLD)
            } else {
                require(chargeGold > 0) { "充电后可领取" }
                gold(chargeGold).also { chargeGold = 0; chargeTaken = true }
            }
        },
        "/api/ad/report" to { params -> adReports.add(params); emptyMap<String, Any>() },
        "/api/ad/reward" to { params ->
            videosWatched++
            userGold += REWARD_GOLD
            mapOf("type" to (params["type"]?.toIntOrNull() ?: 0), "gold" to REWARD_GOLD, "user_gold" to userGold)
        },
        "/api/charge/quotation" to { params ->
            val size = params["size"]?.toIntOrNull() ?: throw IllegalArgumentException("size must be a number")
            mapOf("list" to quotations.take(size))
        },
        "/api/me/user" to { _ -> mapOf("data" to mapOf("nickname" to userName, "gold" to userGold, "money" to money(userMoneyCents))) },
        "/api/me/page" to { params ->
            val page = params["page"]?.toIntOrNull() ?: throw IllegalArgumentException("page must be a number")
            if (page > 1) emptyMap() else mapOf(
                "banner" to mapOf("position" to "me"),
                "tasks" to mapOf("data" to mapOf("list" to listOf(
                    mapOf("id" to "video", "title" to "看视频领金币", "gold" to REWARD_GOLD, "button_text" to "去完成"),
                ))),
                "image_ad_task" to mapOf("module_type" to "me", "did" to ""),
                "features" to mapOf("data" to mapOf("list" to meFeatures.map { mapOf("text" to it) })),
                "company" to mapOf("name" to "Garrilix"),
            )
        },
        "/api/app/config" to { _ ->
            mapOf(
                "tab_list" to listOf(mapOf("id" to 3), mapOf("id" to 21)), "splash_interfull_mix_ad_times" to 1,
                "is_show_wechat_sign_in" to true, "userData" to mapOf(
                    "is_xryd" to isNewcomer(), "nuserRedSwitch" to newUserRedSwitch, "nuser_red_time" to 5,
                    "nuser_red_money" to money(NEW_USER_RED_CENTS), "nuser_ad_switch" to newUserAdSwitch,
                    "new_money_text" to money(NEW_USER_RED_CENTS), "nuser_red_desc_text" to "新人专享现金红包",
                    "nuser_red_jb" to "登录即可领取，可提现到微信", "login_btn_jb" to "领红包",
                ),
                "jump_zfb_login" to true,
                "cash_red_rule_url" to page("cash_red_rule"), "xehb_ad_cp_rate" to "3",
                "is_rta_target" to rtaTarget, "zfb_rta_switch" to true, "rta_is_tx" to rtaPaid, "rta_money" to money(RTA_CENTS),
                "protocol_url" to page("protocol"), "conceal_url" to page("conceal"),
            )
        },
        "/api/app/version" to { _ -> mapOf("version_name" to latestVersion) },
        "/api/feed/home" to { _ ->
            mapOf(
                "userName" to userName, "userMoney" to userMoneyCents / 100.0, "kefuUrl" to page("kefu"),
                "hbTxTask" to mapOf("lqNum" to redsTaken, "totalNum" to REDS_FOR_WITHDRAW),
                "cpFrequencyFromGroup" to 2, "cpadSwitchMrscjrsy" to 1,
                "list" to listOf(
                    mapOf("name" to "新人福利群", "type" to 1, "content" to "新人专享<b>1元</b>红包"),
                    mapOf("name" to "红包福利群", "type" to 2, "content" to "每隔几秒发一个红包"),
                    mapOf("name" to "拼手速群", "type" to 3, "content" to "手快有，手慢无"),
                ),
            )
        },
        "/api/chat_group/page" to { params ->
            mapOf(
                "people_num" to 500, "user_money" to money(userMoneyCents), "ad_msg_rate" to 5, "appear_ad_msg_num" to 3, "static_oper_time" to 3,
                "hb_tx_task" to mapOf("total_num" to REDS_FOR_WITHDRAW, "lq_num" to redsTaken),
                "list" to listOf(text("大家好"), text("抢到了！"), red(params["group_type"])),
            ) + payoutTask()
        },
        "/api/chat_group/refresh" to { _ ->
            mapOf(
                "user_money" to money(userMoneyCents), "ew_tx_task" to payoutTask(),
                "hb_tx_task" to mapOf("total_num" to REDS_FOR_WITHDRAW, "lq_num" to redsTaken),
            )
        },
        "/api/chat_group/open_red" to { _ ->
            // The group reds it hands out (hb_type 1) open after their video: each counts one watched.
            if (payoutVideos < PAYOUT_VIDEOS) payoutVideos++
            take(redCents(), false)
        },
        "/api/chat_group/lottery" to { _ ->
            mapOf("list" to payoutCells.map { mapOf("name" to if (it < 0) "抽奖" else if (it == 0L) "谢谢参与" else "${money(it)}元") })
        },
        "/api/chat_group/lottery_draw" to { _ ->
            require(payoutsLeft > 0 && payoutVideos >= PAYOUT_VIDEOS) { "看完视频才能打款" }
            if (payoutDraws++ == 0) {
                mapOf("index" to payoutCells.indexOf(0L), "type" to 0)
            } else {
                payoutsLeft--
                payoutVideos = 0
                payoutDraws = 0
                paidOutCents += PAYOUT_CENTS
                mapOf("index" to payoutCells.indexOf(PAYOUT_CENTS), "money" to money(PAYOUT_CENTS))
            }
        },
        "/api/chat_group/feed" to { _ -> mapOf("list" to listOf(mapOf("type" to 4))) },
        "/api/chat_group/random" to { params ->
            mapOf("list" to listOf(if (params["type"] == "2") text("又是手慢的一天") else red(params["group_type"])))
        },
        "/api/chat_group/newer_check" to { _ -> mapOf("is_expire" to newerRedTaken) },
        "/api/chat_group/newer_red" to { _ ->
            newerRedTaken = true
            take(NEWER_RED_CENTS, true)
        },
        "/api/chat_group/next_red" to { params -> mapOf("list" to listOf(red(params["group_type"]))) },
        "/api/chat_group/send" to { params -> mapOf("list" to listOf(text("收到：${params["msg"].orEmpty()}"))) },
        "/api/nine_lottery/page" to { _ ->
            mapOf(
                "cxjdj_num" to nineDraws, "lingqu_ad_type" to 1, "lingqu_ad_num" to NINE_AD_DRAWS,
                "list" to nineCells.map { mapOf("name" to it.first, "type" to it.second) },
                "lunbo" to listOf(mapOf("text" to "小明抽中0.30元，已提现到账")),
            )
        },
        "/api/nine_lottery/draw" to { _ ->
            if (nineDraws <= 0) throw IllegalArgumentException("今日抽奖次数已用完")
            nineDraws--
            val type = NINE_PRIZES[nineDrawCount++ % NINE_PRIZES.size]
            if (type == 1) userGold += NINE_GOLD
            mapOf(
                "type" to type, "index" to nineCells.indexOfFirst { it.second == type }, "gold" to NINE_GOLD, "cxjdj_num" to nineDraws,
                "tixian_gui_ze" to if (type == 2) prize("nine_$nineDrawCount", NINE_CASH_CENTS) else null,
            )
        },
        "/api/nine_lottery/ad_draws" to { _ ->
            nineDraws += NINE_AD_DRAWS
            mapOf("cxjdj_num" to nineDraws)
        },
        "/api/zfb_lottery/page" to { _ ->
            mapOf(
                "list" to nineCells.map { mapOf("name" to if (it.second == 0) "抽奖" else "1.00元") },
                "czList" to listOf("用户***抽中1.00元，已到账支付宝"), "pay_status" to if (zfbPaid) 1 else 0, "is_last_one" to true,
                "btn_jb_text" to "支付0.10元，100%抽中现金", "guize_text" to "<b>规则</b>：每日一次，支付后抽奖，奖金提现到支付宝",
                "zf_text" to "支付0.10元抽奖",
            )
        },
        "/api/zfb_lottery/pay" to { _ ->
            if (zfbPaid) throw IllegalArgumentException("已支付")
            zfbOrder = "zfb_lottery_order_${System.nanoTime()}"
            mapOf("payInfo" to zfbOrder)
        },
        "/api/zfb_lottery/draw" to { _ ->
            if (!zfbPaid) throw IllegalArgumentException("请先支付")
            if (zfbDrawn) throw IllegalArgumentException("今日已参与")
            zfbDrawn = true
            mapOf("index" to 0, "tixian_gui_ze" to prize("zfb_$zfbOrder", ZFB_CASH_CENTS))
        },
        "/api/answer/home" to { _ ->
            mapOf(
                "bmCgStatus" to answerStatus, "bind_phone" to boundPhone, "bind_wx" to boundWx, "bind_ali" to boundAli,
                "ctivity_rules_link" to page("answer_rule"), "withdrawalLimit" to money(userMoneyCents), "bm_count" to answerSignUps,
                "is_task_tip" to answerTasks.containsValue(1), "live" to live(),
                "cgadopt" to if (answerStatus == 3) secondsUntil(challengeWithdrawUntil) else 0,
                "cgingInfo" to mapOf(
                    "remainingTime" to if (answerStatus == 2) secondsUntil(challengeStartedAt + CHALLENGE_SECONDS * 1000L) else 0, "cgNum" to challengeLevels,
                    "sjjsb_time" to if (answerStatus == 2) secondsUntil(sjjsbUntil) else 0,
                ),
                "drawRule" to mapOf("money" to "0", "num" to 0, "routine_money" to money(maxOf(0L, ANSWER_WITHDRAW_CENTS - userMoneyCents))),
            )
        },
        "/api/answer/sign_info" to { _ ->
            mapOf("signed_finish" to false, "daily_gold" to (1..7).map {
                mapOf("day" to it, "gold" to 100, "is_today" to (it == 1), "is_signed" to if (it == 1 && answerSignedIn) 1 else 0)
            })
        },
        "/api/answer/sign_in" to { _ ->
            answerSignedIn = true
            userGold += 100
            mapOf("signed_finish" to true)
        },
        "/api/answer/rolling" to { _ ->
            mapOf("broadcastList" to listOf("小明" to 12, "阿花" to 30, userName to answerLevel).map { (name, level) ->
                mapOf("name" to name, "pic" to "", "msg" to "闯过第${level}关", "time_msg" to "刚刚")
            })
        },
        "/api/answer/challenge_result" to { _ ->
            val won = answerStatus == 3
            mapOf("bm_cg_status" to if (won) 2 else 5, "cg_num" to challengeLevels, "money" to money(if (won) CHALLENGE_CENTS else 0))
        },
        "/api/answer/sign_up" to { _ ->
            answerStatus = 2
            answerSignUps++
            challengeLevels = 0
            challengeStartedAt = System.currentTimeMillis()
            "1"
        },
        "/api/answer/take_lives" to { _ ->
            require(lifeVideosLeft > 0) { "今日视频次数已用完" }
            lifeVideosLeft--
            answerLives++
            live()
        },
        "/api/answer/tasks" to { params ->
            val list = if (params["type"] == "2") listOf(task(3, 4, "闯过10关")) else listOf(task(1, 1, "每日签到"), task(2, 2, "去答题赚红包"))
            mapOf("taskList" to list)
        },
        "/api/answer/take_task" to { params ->
            val id = params["id"]?.toIntOrNull()?.takeIf { answerTasks[it] == 1 } ?: throw IllegalArgumentException("no reward to take")
            answerTasks[id] = 2
            userMoneyCents += TASK_CENTS
            mapOf("red" to money(TASK_CENTS))
        },
        "/api/answer/rank" to { _ ->
            val list = listOf(rankItem("小明", 120), rankItem("阿花", 90), rankItem("大壮", 60), rankItem(userName, answerLevel))
            mapOf("level_user_rank" to rankItem(userName, answerLevel), "user_gold_rank" to rankItem(userName, answerLevel), "level_list" to list, "gold_list" to list)
        },
        "/api/answer/send_sms" to { params ->
            val phone = params["phone"]?.takeIf { it.length == 11 } ?: throw IllegalArgumentException("请输入正确的手机号")
            val code = "%04d".format((phone + smsCodes.size).hashCode().mod(10000))
            smsCodes[phone] = code
            Sms.send(phone, "您的验证码是$code")
            emptyMap<String, Any>()
        },
        "/api/answer/bind_phone" to { params ->
            if (params["code"].isNullOrEmpty() || params["code"] != smsCodes[params["phone"]]) throw IllegalArgumentException("验证码错误")
            boundPhone = true
            emptyMap<String, Any>()
        },
        "/api/answer/bind_wx" to { params ->
            wxUser(params["code"]) ?: throw IllegalArgumentException("微信授权失败")
            boundWx = true
            emptyMap<String, Any>()
        },
        "/api/answer/ali_auth" to { _ -> mapOf("auth_str" to "ali_auth_${userName.hashCode().toUInt()}") },
        "/api/answer/bind_ali" to { params -> boundAli = !params["ali_alt"].isNullOrEmpty(); emptyMap<String, Any>() },
        "/api/answer/withdraw" to { params ->
            val type = params["type"]
            when {
                answerStatus != 3 || secondsUntil(challengeWithdrawUntil) <= 0 -> throw IllegalArgumentException("暂无可提现的闯关奖金")
                type == "1" && !boundWx || type == "2" && !boundAli || type != "1" && type != "2" -> throw IllegalArgumentException("请先绑定提现账户")
                !boundPhone -> throw IllegalArgumentException("请先验证手机号")
            }
            answerStatus = 4
            challengePaidCents += CHALLENGE_CENTS
            emptyMap<String, Any>()
        },
        "/api/answer/question" to { _ ->
            val (text, options, _, analysis) = idiom()
            mapOf(
                "live" to live(), "remove_red_num" to answerReds, "withdrawal_limit" to money(userMoneyCents), "ti_li_url" to "",
                "user_profile" to mapOf("close_red_num" to answerReds),
                "questions" to mapOf(
                    "question_num" to answerLevel + 1, "id" to "$answerLevel", "idiom" to text,
                    "options" to options.split(','), "analysis" to analysis,
                ),
            )
        },
        "/api/answer/submit" to { params ->
            if (params["id"] != "$answerLevel") throw IllegalArgumentException("题目已更新")
            regainLives()
            val party = System.currentTimeMillis() < partyUntil
            if (answerLives <= 0 && !party) throw IllegalArgumentException("体力不足")
            val right = params["answer"] == idiom()[2]
            if (right) {
                answerLevel++
                answerReds++
                userMoneyCents += ANSWER_CENTS
                if (answerStatus == 2 && ++challengeLevels >= CHALLENGE_LEVELS) {
                    answerStatus = 3
                    challengeWithdrawUntil = System.currentTimeMillis() + CHALLENGE_WITHDRAW_SECONDS * 1000L
                }
            } else if (!party) {
                answerLives--
            }
            mapOf(
                "isRight" to right, "user_live" to live(),
                "withdraw_rule_msg" to if (right) "已赚<font color='#F0393A'>${money(userMoneyCents)}</font>元，满${money(ANSWER_WITHDRAW_CENTS)}元可提现" else "",
            )
        },
        "/api/answer/page" to { _ -> answerPage() },
        "/api/answer/wallet" to { _ ->
            mapOf("money" to money(userMoneyCents), "speed_list" to walletList("speed"), "tx_list" to walletList("tx"), "rule_list" to walletList("level"))
        },
        "/api/answer/red_list" to { _ ->
            if (answerReds <= 0) throw IllegalArgumentException("暂无红包")
            (1..6).map { mapOf("index" to it, "status" to 1) }
        },
        "/api/answer/open_red" to { _ ->
            if (answerReds <= 0) throw IllegalArgumentException("红包已拆完")
            answerReds--
            userGold += ANSWER_RED_GOLD
            mapOf("balance" to money(userMoneyCents), "red_msg" to "答对越多，红包越多", "gold" to ANSWER_RED_GOLD, "red" to ANSWER_RED_GOLD)
        },
        "/api/answer/back" to { _ ->
            when {
                answerLotteryChances > 0 -> mapOf("p" to 2, "tip_obj" to mapOf("title_msg" to "您还有${answerLotteryChances}次抽奖机会", "title_msg_sub" to "抽奖可得能量、金币和派对时间"))
                answerLives <= 0 -> mapOf("p" to 3, "tip_obj" to mapOf("title_msg" to "能量不足", "title_msg_sub" to "看视频可领能量"))
                else -> mapOf("p" to 1, "tip_obj" to mapOf("title_msg" to "确定要离开吗？", "title_msg_sub" to "已闯${answerLevel}关，继续闯关赚更多"))
            }
        },
        "/api/answer/lottery" to { _ ->
            if (answerLotteryChances <= 0) throw IllegalArgumentException("暂无抽奖机会")
            answerLotteryChances--
            val prize = prizes[lotteryDraws++ % prizes.size]
            drawnPrize = prize
            mapOf(
                "id" to "$lotteryDraws", "jp_pos" to prize, "energy" to 2, "is_double" to if (prize == 3) 1 else 0,
                "jp_data" to mapOf("gold" to "$LOTTERY_GOLD", "user_money" to money(userMoneyCents), "withdraw_tips" to "金币可兑换现金", "continued_time" to 30),
            )
        },
        "/api/answer/lottery_take" to { params ->
            val prize = drawnPrize?.takeIf { params["id"] == "$lotteryDraws" } ?: throw IllegalArgumentException("奖品已领取")
            drawnPrize = null
            when (prize) {
                4 -> answerLives += 2
                3 -> userGold += LOTTERY_GOLD * if (params["double"] == "1") 2 else 1
                7 -> partyUntil = System.currentTimeMillis() + 30_000
                2 -> sjjsbUntil = System.currentTimeMillis() + SJJSB_SECONDS * 1000L
            }
            answerPage()
        },
        "/api/user/log_off" to { params ->
            // The user the token names; no one is signed in without one.
            require(token.isNotEmpty() && params["token"] == token) { "请先登录" }
            token = ""
            userName = NEW_USER_NAME
            userGold = 0
            userMoneyCents = 0
            boundPhone = false
            boundWx = false
            boundAli = false
            captchaId = ""
            captchaPassed = false
            walletSpeedLeft = WALLET_SPEED_COUNT
            walletWithdrawn.clear()
            signDays = 0
            signedToday = false
            emptyMap<String, Any>()
        },
        "/api/sound/list" to { params ->
            tonePage(tones(params["id"].orEmpty()), params["page"]?.toIntOrNull() ?: 1, params["pagesize"]?.toIntOrNull() ?: 12)
        },
        "/api/sound/hot" to { _ -> soundHot },
        "/api/sound/search" to { params ->
            val keyword = params["keyword"].orEmpty()
            val found = soundLists.keys.flatMap(::tones).filter { keyword.isNotEmpty() && keyword in it.getValue("title") }
            tonePage(found, 1, maxOf(1, found.size))
        },
        "/api/sound/types" to { _ -> soundTypes.map { (id, title) -> mapOf("id" to id, "title" to title) } },
        "/api/withdraw/info" to { _ ->
            userCaptchaId()
            mapOf(
                "money" to userMoneyCents / 100.0, "isBind_wx" to boundWx, "isBind_ali" to boundAli,
                "isIs_verify_captcha" to !captchaPassed, "isIs_verify_phone" to !boundPhone,
                "captcha_id" to captchaId, "verify_mode" to "MODE_CAPTCHA",
            )
        },
        "/api/withdraw/captcha" to ::passCaptcha,
        "/api/withdraw/bind_phone" to { params ->
            val phone = params["phone"].orEmpty()
            if (phone.isEmpty() || params["auth_token"] != AuthManager.tokenFor(phone)) throw IllegalArgumentException("手机号验证失败")
            boundPhone = true
            emptyMap<String, Any>()
        },
        "/api/withdraw/request" to { params -> withdraw(params["money"], params["type"], false) },
        "/api/withdraw/submit" to { params -> withdraw(params["money"], params["pay_type"], params["prepay"] == "1") },
        "/api/withdraw/nine_lottery" to { params ->
            lotteryWithdraw(params["withdraw_id"], params["money"], params["pay_type"], params["prepay"] == "1")
        },
        "/api/withdraw/task" to { params -> taskWithdraw(params["withdraw_id"], params["pay_type"], params["prepay"] == "1") },
        "/api/withdraw/captcha_error" to { _ ->
            captchaFailures++
            val out = captchaFailures >= CAPTCHA_ATTEMPTS
            mapOf("captcha_verify_out" to out, "captcha_verify_out_text" to if (out) "验证次数已用完，请明日再试" else "验证失败，请重新验证")
        },
        "/api/user/wx_login" to { params ->
            val user = wxUser(params["code"]) ?: throw IllegalArgumentException("微信授权失败")
            boundWx = true
            signIn(user)
        },
        "/api/user/ali_login" to { params ->
            val code = params["auth_code"]?.takeIf { it.startsWith("ali_code_") } ?: throw IllegalArgumentException("支付宝授权失败")
            boundAli = true
            // The user signed in (named by the token) gets the account bound; anyone else signs in anew.
            signIn(userName.takeIf { token.isNotEmpty() && params["token"] == token } ?: "支付宝用户${code.takeLast(4)}")
        },
        "/api/user/rta_withdraw" to { _ ->
            if (!boundAli || rtaPaid) throw IllegalArgumentException("不满足打款条件")
            rtaPaid = true
            mapOf("money" to money(RTA_CENTS))
        },
        "/api/red_fall/home" to { _ -> rainHome() },
        "/api/red_fall/sign_up" to { params ->
            if (rainCoins >= RAIN_EXCHANGE_COINS || !rainSigned) rainCoins = 0
            rainWithdrawType = params["withdraw_type"]?.toIntOrNull() ?: rainWithdrawType
            rainSigned = true
            rainRoundsLeft = RAIN_ROUNDS
            val home = rainHome()
            rainEverSigned = true
            home
        },
        "/api/red_fall/info" to { _ ->
            if (!rainSigned || rainRoundsLeft <= 0) throw IllegalArgumentException("今日红包雨次数已用完")
            rainRoundsLeft--
            mapOf("ad_type" to 1, "time" to RAIN_SECONDS)
        },
        "/api/red_fall/package" to { params ->
            val count = params["count"]?.toIntOrNull()?.takeIf { it in 0..RAIN_MAX_TAPS }
                ?: throw IllegalArgumentException("count must be 0 to $RAIN_MAX_TAPS")
            val gold = count * RAIN_TAP_GOLD
            userGold += gold
            rainCoins += gold
            userMoneyCents += count
            rainRoundsPlayed++
            rainRed = mapOf(
                "hongbao_money" to money(count.toLong()), "user_money" to money(userMoneyCents), "hongbao_master_name" to "红包雨",
                "hongbao_master_touxiang" to "", "user_list" to listOf(mapOf("name" to userName, "money" to money(count.toLong()))),
            )
            mapOf("gold" to gold, "red" to money(count.toLong()), "did" to "red_fall_$rainRoundsPlayed")
        },
        "/api/red_fall/daily_task" to { _ ->
            mapOf(
                "hbyrwtx" to mapOf("finish_num" to minOf(rainRoundsPlayed, RAIN_ROUNDS), "need_num" to RAIN_ROUNDS, "is_tx" to false),
                "xjdrwtx" to mapOf("finish_num" to lotteryWithdrawals, "need_num" to 1, "is_tx" to false),
            )
        },
        "/api/wallpaper/list" to { params ->
            val number = params["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw IllegalArgumentException("page must be a number from 1")
            val ids = (1..WALLPAPER_COUNT).drop((number - 1) * WALLPAPER_PAGE_SIZE).take(WALLPAPER_PAGE_SIZE)
            mapOf("list" to ids.map { mapOf("id" to "$it", "img" to wallpaperUrl("$it.png")) }, "report_url" to page("report"))
        },
        "/api/pic_guess/question" to { _ -> picGuess() },
        "/api/pic_guess/answer" to { params ->
            require(picQuestion < picIdioms.size && params["id"] == "${picQuestion + 1}" && params["answer"] == picIdioms[picQuestion]) { "答案不对" }
            picQuestion++
            if (picQuestion % PIC_STAGE == 0) picRedNum++
            emptyMap<String, Any>()
        },
        "/api/pic_guess/red_paper" to { params ->
            require(params["type"] == "one") { "no such red paper" }
            takePicRed()
            userGold += PIC_ONLY_GOLD
            emptyMap<String, Any>()
        },
        "/api/pic_guess/report" to { params ->
            require(params["type"] == "all" || params["type"] == "cai") { "no such red paper" }
            takePicRed()
            userMoneyCents += PIC_RED_CENTS
            userExp += PIC_RED_EXP
            mapOf(
                "exp" to PIC_RED_EXP, "red" to PIC_RED_CENTS / 100.0, "money" to money(userMoneyCents),
                "current_level" to userExp / 100 + 1, "current_level_exp" to userExp % 100, "next_level_exp" to 100,
            )
        },
    )

    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
            createContext("/") { handle(it) }
            createContext("/wallpaper/") { wallpaper(it) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.startsWith("/tones/")) {
            exchange.responseHeaders.add("Content-Type", "audio/wav")
            exchange.sendResponseHeaders(200, silentWav.size.toLong())
            exchange.responseBody.use { it.write(silentWav) }
            return
        }
        if (exchange.requestURI.path == "/api/pic_guess/picture") {
            val png = picture(parse(exchange.requestURI.rawQuery)["id"]?.toIntOrNull() ?: 0)
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
            return
        }
        pages[exchange.requestURI.path.removePrefix("/page/")]?.let { title ->
            val html = "<html><body><h1>$title</h1></body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, html.size.toLong())
            return exchange.responseBody.use { it.write(html) }
        }
        if (exchange.requestURI.path == "/api/app/config" && configDelayMillis > 0) {
            val delay = configDelayMillis
            thread(isDaemon = true) { Thread.sleep(delay); answer(exchange) }
            return
        }
        answer(exchange)
    }

    private fun answer(exchange: HttpExchange) {
        val route = routes[exchange.requestURI.path]
        val params = parse(exchange.requestURI.rawQuery) + parse(exchange.requestBody.readBytes().decodeToString())
        val (code, body) = if (route == null) {
            404 to mapOf("status" to 0, "msg" to "no such endpoint")
        } else {
            try {
                200 to mapOf("status" to 1, "msg" to "ok", "result" to route(params))
            } catch (e: IllegalArgumentException) {
                200 to mapOf("status" to 0, "msg" to e.message)
            }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The image of wallpaper N, /wallpaper/N.png: a one-colour PNG. */
    private fun wallpaper(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".png").toIntOrNull()?.takeIf { it in 1..WALLPAPER_COUNT }
        val png = if (id == null) ByteArray(0) else picture(id)
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (id == null) 404 else 200, if (id == null) -1 else png.size.toLong())
        exchange.responseBody.use { it.write(png) }
    }

    private fun parse(form: String?): Map<String, String> =
        form.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
