/*
 * Feeds a list of ZfbLotteryData to an AdapterView with one cell per entry, and lotteryCell builds
 * each cell's view from the entry's name and its selection flag.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.garrilix.common.bean.ZfbLotteryData

/** The Alipay lottery's nine cells, drawn as the cash lottery's. */
class ZfbLotteryAdapter(private val context: Context?, private val list: List<ZfbLotteryData>) : BaseAdapter() {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * Ids are the positions themselves, not tied to the data.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * convertView is passed on to lotteryCell rather than dropped, so reusing a recycled view is
     * left to that function.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        lotteryCell(context, convertView, parent, list[position].name, list[position].isSelect)
}
