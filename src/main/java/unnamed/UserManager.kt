package unnamed

/** The signed-in user's name, avatar and backend token as the pages show and send them. */
class UserManager private constructor() {
    var name: String? = null
    var avatar: String? = null

    /** Saved at sign-in; empty until then. */
    var token: String
        get() = SpUtils.getString("KEY_TOKEN")
        set(value) = SpUtils.putString("KEY_TOKEN", value)

    /** The signed-in user's id as saved at login; empty before any login. */
    fun getUid(): String = SpUtils.getString("KEY_UID")

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
