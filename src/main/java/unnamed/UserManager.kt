package unnamed

/** The signed-in user's name and avatar as the pages show them. */
class UserManager private constructor() {
    var name: String? = null
    var avatar: String? = null

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
