package unnamed

/** One answer for a paged list: the rows of a refresh (first page) or of the next page, whether more follow, or the failure. */
class PageState(val isRefresh: Boolean, val list: List<Any> = emptyList(), val hasMore: Boolean = false, val error: String? = null)
