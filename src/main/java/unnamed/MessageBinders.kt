/*
 * Binds the chat group's message list: left and right text lines, red envelopes and feed ads, each
 * with its own bean type. The three text-like binders share TextHolder, a FrameLayout wrapping one
 * TextView bubble whose side and colour are fixed when the holder is made. Binding only sets text,
 * opacity and the click target, so a recycled holder takes on each new item's state.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import me.drakeet.multitype.ItemViewBinder

/** A chat line: a text bubble on the left or the right. */
class TextHolder(parent: ViewGroup, right: Boolean) : RecyclerView.ViewHolder(FrameLayout(parent.context)) {
    /**
     * Padding here is in pixels, not dp; the right bubble is green and the left one white.
     */
    val text = TextView(parent.context).apply {
        setPadding(24, 16, 24, 16)
        setBackgroundColor(if (right) Color.parseColor("#95EC69") else Color.WHITE)
        setTextColor(Color.BLACK)
    }

    init {
        // The row fills the list's width so that the END or START gravity below can push the
        // bubble to either edge.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.setPadding(16, 8, 16, 8)
        (itemView as FrameLayout).addView(text, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, if (right) Gravity.END else Gravity.START))
    }
}

class MessageLeftTextBinder : ItemViewBinder<MessageLeftTextBean, TextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TextHolder(parent, false)

    override fun onBindViewHolder(holder: TextHolder, item: MessageLeftTextBean) {
        // The sender's name and message are joined by a full-width colon; a null name or message
        // shows as empty text on that side.
        holder.text.text = "${item.name.orEmpty()}：${item.msg.orEmpty()}"
    }
}

class MessageRightTextBinder : ItemViewBinder<MessageRightTextBean, TextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TextHolder(parent, true)

    override fun onBindViewHolder(holder: TextHolder, item: MessageRightTextBean) {
        holder.text.text = item.msg
    }
}

/** A red envelope: its state as text; a tap goes to [listener]. */
class MessageLeftRedEnvelopeBinder(private val listener: GroupRedEnvelopeListener) :
    ItemViewBinder<MessageLeftRedEnvelopeBean, TextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TextHolder(parent, false).apply {
        text.setBackgroundColor(Color.parseColor("#F35543"))
        text.setTextColor(Color.WHITE)
    }

    override fun onBindViewHolder(holder: TextHolder, item: MessageLeftRedEnvelopeBean) {
        // Statuses 2 to 5 each get their own label. Any other status shows the claim label, or the
        // newcomer label when hb_type is 3 or 4.
        val state = when (item.hb_status) {
            2 -> "已领取"
            3 -> "已过期"
            4 -> "已失效"
            5 -> "已领完"
            else -> if (item.hb_type == 3 || item.hb_type == 4) "新人红包" else "领取红包"
        }
        holder.text.text = "${item.name ?: "红包助手"}的红包 · $state"
        // Only status 1 is fully opaque; every other status, including the unlabelled ones, is
        // dimmed to 0.6.
        holder.text.alpha = if (item.hb_status == 1) 1f else 0.6f
        // The listener is set again on each bind, so a recycled holder opens the item it currently
        // shows.
        holder.text.setOnClickListener { listener.openRedEnvelope(item) }
    }
}

/** A feed ad among the messages. */
class MessageLeftADBinder : ItemViewBinder<MessageLeftADBean, MessageLeftADBinder.Holder>() {
    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(FrameLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, item: MessageLeftADBean) {
        // The container's context is the list's context. If that is not an Activity, the cell is
        // left empty.
        val activity = holder.container.context as? Activity ?: return
        ADHelper.showAd(activity, holder.container, AdPositionParams().apply { position = "聊天群信息流" })
    }
}
