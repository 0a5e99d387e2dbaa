package unnamed

/** The signed-in user's name, avatar and backend token as the pages show and send them. */
class UserManager private constructor() {
    var name: String? = null
    var avatar: String? = null

    /** Empty until a sign-in. */
    var token: String = ""

    /** The signed-in user's id as saved at login; empty before any login. */
    fun getUid(): String = SpUtils.getString("KEY_UID")

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
