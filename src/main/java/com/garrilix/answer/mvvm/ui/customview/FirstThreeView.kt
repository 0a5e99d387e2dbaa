/*
 * Builds a ranking card in code: a circular head image, a rank badge and two centred text lines
 * inside a ConstraintLayout. The constructor reads the styled attributes into fields first and
 * then calls initViews, which builds each child from those fields, so the attributes must be read
 * before the views exist. The name line is anchored below the head image by its id, and the pass
 * line is anchored below the name. The public setters store the new value and then update the
 * matching child.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.DrawableUtils
import unnamed.dp

class FirstThreeView :ConstraintLayout {
    /**
     * These starting values are replaced in the constructor. getString returns null for an
     * attribute that is not set, so a layout that leaves it out gets null, not this text.
     */
    private var name:String? = "名字"
    private var passNum:String? = "第几关"
    private var headImg:String? = ""
    @Dimension
    private var size = 44f
    private var rankImg:Drawable? = DrawableUtils.getDrawable(context,R.mipmap.setup_close)
    private var strokeColor:ColorStateList? = null
    private var headImgView:ShapeableImageView? = null
    private var rankNameView:TextView? = null
    private var passView:TextView? = null
    /**
     * Delegates with a default style of 0.
     */
    constructor(context: Context,attributeSet: AttributeSet?):this(context,attributeSet,0)
    constructor(context: Context,attributeSet: AttributeSet?,defStyle:Int) :super(context,
        attributeSet, defStyle){
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.FirstThreeView)
        name = ta.getString(R.styleable.FirstThreeView_name)
        passNum = ta.getString(R.styleable.FirstThreeView_passNum)
        headImg = ta.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = ta.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        rankImg = ta.getDrawable(R.styleable.FirstThreeView_rankImg)
        size = ta.getDimension(R.styleable.FirstThreeView_size, 44f)
        // The TypedArray is recycled once every attribute has been read, so no reads may follow
        // this line.
        ta.recycle()
        initViews()
    }

    private fun initViews(){
       headImgView = ShapeableImageView(context).apply {
            // The name line uses this id as its topToBottom anchor.
            this.id = R.id.iv_head_img
            this.strokeColor = this@FirstThreeView.strokeColor
            setPadding( 1.dp, 1.dp, 1.dp, 1.dp)
            this.strokeWidth = 2.dp.toFloat()
            // rounded corners of half the size give a circular head image
            this.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED,(size).div(2)).build()
        }
        // Tying the left and right sides to the parent centres the view horizontally, and the 15dp
        // top margin leaves room above the head image.
        this.addView(headImgView, LayoutParams(size.toInt(), size.toInt()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            topMargin = 15.dp
        })
        Glide.with(context).load(headImg).into(headImgView!!)
        val rankImgView = ImageView(context).apply {
            setImageDrawable(rankImg)
        }
        // This badge is added after the head image and has no margin, so it sits at the parent's
        // top and is drawn over the head image.
        this.addView(
            rankImgView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
            })
        rankNameView = TextView(context).apply {
            // With a single line and END ellipsizing, names wider than 90dp are cut off with an
            // ellipsis.
            maxWidth = 90.dp
            // The pass line uses this id as its anchor.
            this.id = R.id.tv_rank_name
            text = name
            textSize = 14f
            setTextColor(context.getColor(R.color.color_BEA87A))
            this.setSingleLine(true)
            this.ellipsize = TextUtils.TruncateAt.END
        }
        this.addView(
            rankNameView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToBottom = R.id.iv_head_img
                topMargin = 9.dp
            })
        passView = TextView(context).apply {
            maxWidth = 80.dp
            // The attribute text is shown as plain text, while setPass parses HTML.
            text = passNum
            textSize = 15f
            setTextColor(context.getColor(R.color.color_896433))
            this.setSingleLine(true)
            this.ellipsize = TextUtils.TruncateAt.END
        }
        this.addView(
            passView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToBottom = R.id.tv_rank_name
                topMargin = 3.dp
            })
    }

    fun setHeadImg(url:String){
        headImg = url
        // headImgView is assigned in initViews during construction, so this call always runs after
        // it exists.
        Glide.with(context).load(headImg).into(headImgView!!)
    }

    fun setName(mName:String){
        name = mName
        rankNameView?.text = mName
    }

    fun setPass(mPass:String){
        passNum = mPass
        // Markup in mPass is rendered as styling, while passNum keeps the raw string.
        passView?.text = Html.fromHtml(mPass)
    }
}
