package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {
    /** Shows the picture at [url] in [view]; an empty url leaves the view as it is. */
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, resId: Int, view: ImageView) {
        Glide.with(context).load(resId).into(view)
    }

    /** Like [load], with corners rounded by [radius] px. */
    @JvmStatic
    fun loadRoundImage(context: Context, url: String?, view: ImageView, radius: Int) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).transform(RoundedCorners(radius)).into(view)
    }
}
