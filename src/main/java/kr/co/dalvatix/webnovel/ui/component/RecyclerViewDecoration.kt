/*
 * Adds spacing around RecyclerView items, on a side chosen by the direction constant. Every item
 * at or after startPos gets the base offset on that side. The first item can have its spacing
 * replaced by firstOffset, and the last item can get an extra bottom gap from lastBeforeOffset.
 * The setters only change stored values, which are read on each call to getItemOffsets.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDecoration(private val startPos: Int, private val offset: Int, private val direction: Int) : RecyclerView.ItemDecoration() {

    /**
     * Directions are plain ints; any other value matches no branch and leaves outRect untouched.
     */
    companion object DecorationDirection {
        const val DIRECTION_TOP = 0
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_BOTTOM = 3
    }


    private var firstOffset = 0
    private var lastBeforeOffset = 0
    private var lastOffset = 0
    private var currentDirection = DIRECTION_TOP


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base ItemDecoration sets every side of outRect to 0, so each side starts at zero
        // before this decoration adjusts it.
        super.getItemOffsets(outRect, view, parent, state)

        // For a view being removed this can be RecyclerView.NO_POSITION (-1). That value is below
        // a startPos of 0, so such a view gets no offset.
        val position = parent.getChildAdapterPosition(view)

        // offset direction setting
        if (position >= startPos) {
            setDirection(outRect, direction)
        }

        // The first offset replaces the base offset on the same side rather than adding to it. For
        // example, with offset 4, firstOffset 10 and DIRECTION_RIGHT, item 0 gets right = 10.
        if (position == 0) {
            if (firstOffset > 0) {
                when (direction) {
                    DIRECTION_TOP -> {
                        outRect.top = firstOffset
                    }

                    DIRECTION_LEFT -> {
                        outRect.left = firstOffset
                    }

                    DIRECTION_RIGHT -> {
                        outRect.right = firstOffset
                    }

                    DIRECTION_BOTTOM -> {
                        outRect.bottom = firstOffset
                    }
                }
            }
        }

        // Needs an adapter attached. The last item's bottom is set whatever the direction, so with
        // DIRECTION_RIGHT it keeps right = offset and also gets bottom = lastBeforeOffset.
        if (position == parent.adapter!!.itemCount - 1) {
            if (lastBeforeOffset > 0) {
                outRect.bottom = lastBeforeOffset
            }
        }

        if (position == parent.adapter!!.itemCount) {
            if (lastOffset > 0) {
                when (direction) {
                    DIRECTION_TOP -> {
                        outRect.top = lastOffset
                    }

                    DIRECTION_LEFT -> {
                        outRect.left = lastOffset
                    }

                    DIRECTION_RIGHT -> {
                        outRect.right = lastOffset
                    }

                    DIRECTION_BOTTOM -> {
                        outRect.bottom = lastOffset
                    }
                }
            }
        }
    }


    /**
     * Sets exactly one side of outRect to the base offset and records the direction in
     * currentDirection.
     */
    private fun setDirection(outRect: Rect, direction: Int) {
        currentDirection = direction
        when (direction) {
            DIRECTION_TOP -> {
                outRect.top = offset
            }

            DIRECTION_LEFT -> {
                outRect.left = offset
            }

            DIRECTION_RIGHT -> {
                outRect.right = offset
            }

            DIRECTION_BOTTOM -> {
                outRect.bottom = offset
            }
        }
    }


    /**
     * A value of 0 or less turns the first-item override off, because getItemOffsets only applies
     * values above 0.
     */
    fun setFirstOffset(value: Int) {
        firstOffset = value
    }

    fun setLastOffset(value: Int) {
        lastOffset = value
    }

    fun setLastBeforeOffset(value: Int) {
        lastBeforeOffset = value
    }


}
