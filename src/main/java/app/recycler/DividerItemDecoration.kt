/*
 * Draws a divider below each child view currently attached to a RecyclerView, using the theme's
 * list divider drawable, which is read once in the constructor.
 */
package app.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerViewの各アイテムの下に区切り線を描画するItemDecoration
 */
class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?
    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    init {
        // 線の設定を取得
        val ta = context.obtainStyledAttributes(ATTRS)
        // When the theme defines no list divider, this is null; every use in onDraw is null-safe,
        // so nothing is drawn.
        divider = ta.getDrawable(0)
        // The TypedArray is recycled only after the drawable has been read, because a recycled
        // array must not be read again.
        ta.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val count = parent.childCount
        for (i in 0 until count) {
            val view = parent.getChildAt(i)
            // 区切り線の位置を設定
            val top = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
            // The divider's height is its intrinsic height. For example, view bottom 200,
            // bottomMargin 8 and height 2 give bounds from 208 to 210; with a null divider the
            // height is 0.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(view.left, top, view.right, bottom)
            divider?.draw(c)
        }
    }
}
