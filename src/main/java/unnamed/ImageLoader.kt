package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /** Shows the picture at [url] in [view]; an empty url leaves the view as it is. */
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).into(view)
    }
}
