package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.LotteryData
import com.ralrolio.common_business.R

/** The cash lottery's nine cells: each prize's name, the lit cell in red. */
class LotteryAdapter(private val context: Context?, private val list: MutableList<LotteryData>) : BaseAdapter() {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        lotteryCell(context, convertView, parent, list[position].name, list[position].isSelect)
}

/** A grid cell of item_nine_lottery showing [name]; a [lit] cell is red with white text. */
fun lotteryCell(context: Context?, convertView: View?, parent: ViewGroup, name: String?, lit: Boolean): View {
    val view = (convertView ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_nine_lottery, parent, false)) as TextView
    view.text = name
    view.setBackgroundColor(if (lit) Color.parseColor("#F73F33") else Color.WHITE)
    view.setTextColor(if (lit) Color.WHITE else Color.parseColor("#333333"))
    return view
}
