package unnamed

/** The signed-in user's name and avatar as the pages show them. */
class UserManager private constructor() {
    var name: String? = null
    var avatar: String? = null

    /** The signed-in user's id as saved at login; empty before any login. */
    fun getUid(): String = SpUtils.getString("KEY_UID")

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
