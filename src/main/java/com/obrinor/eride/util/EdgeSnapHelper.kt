/*
 * Snaps a RecyclerView so that the first mostly visible item lines up with the start edge of the
 * list's padded area. findSnapView picks that item. calculateDistanceToFinalSnap returns the
 * offset from the item's decorated start to startAfterPadding. findTargetSnapPosition turns a
 * fling into an item count by dividing the projected scroll distance by the average size of the
 * attached children. Orientation helpers are cached and rebuilt when the layout manager changes,
 * and vertical scrolling takes precedence over horizontal.
 */
package com.obrinor.eride.util

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Snaps the item nearest to the start edge into place.
 */
class EdgeSnapHelper : SnapHelper() {

    companion object {
        /**
         * Used as the per-child size when none can be measured, so the fling estimate then equals
         * the raw pixel distance and is later clamped to the item range.
         */
        private const val INVALID_DISTANCE = 1f
    }

    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // An axis gets a nonzero offset only if the layout manager scrolls along it. For example,
        // an item whose decorated start is 40 with padding 16 yields 24, scrolling it back to the
        // padded edge.
        val out = IntArray(2)
        out[0] = if (layoutManager.canScrollHorizontally()) {
            distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else {
            0
        }
        out[1] = if (layoutManager.canScrollVertically()) {
            distanceToStart(targetView, getVerticalHelper(layoutManager))
        } else {
            0
        }
        return out
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // Negative when the item is partly scrolled past the start edge, positive when it sits
        // after it.
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        when {
            // The layout manager is asserted non-null, and vertical is checked first, so a manager
            // that scrolls both ways snaps only vertically.
            layoutManager!!.canScrollVertically() -> {
                return findStartView(layoutManager, getVerticalHelper(layoutManager))
            }
            layoutManager.canScrollHorizontally() -> {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager))
            }
        }
        return null
    }

    private fun findStartView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        // Only LinearLayoutManager is handled because the visible-position queries below belong to
        // it.
        if (layoutManager !is LinearLayoutManager) {
            return null
        } else {
            var firstChildPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstChildPosition == RecyclerView.NO_POSITION) {
                return null
            }
            // If the last item is fully visible, no snap view is returned, which leaves the list
            // resting at its end instead of aligning an item to the start.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                return null
            }
            val child = layoutManager.findViewByPosition(firstChildPosition)
            // The first visible item is kept if at least half of it is still showing. For example,
            // a 200px item ending at 120 qualifies, while one ending at 80 does not and the next
            // position is used instead.
            if (helper.getDecoratedEnd(child) > 0 && helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(
                    child
                ) / 2
            ) {
                return child
            }
            ++firstChildPosition
            // Can be null if the next position has no laid-out view.
            return layoutManager.findViewByPosition(firstChildPosition)
        }
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        // Rebuilt when the cached helper belongs to a different layout manager, so offsets are
        // always measured against the current one.
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        } else if (mVerticalHelper!!.layoutManager != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        } else if (mHorizontalHelper!!.layoutManager != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // The direction toward the last item is needed to give the fling delta its sign, so
        // managers without ScrollVectorProvider never get a fling target.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        } else {
            val itemCount = layoutManager.itemCount
            if (itemCount == 0) {
                return RecyclerView.NO_POSITION
            } else {
                val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
                val currentPosition = layoutManager.getPosition(currentView)
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return RecyclerView.NO_POSITION
                } else {
                    val vectorProvider: RecyclerView.SmoothScroller.ScrollVectorProvider =
                        layoutManager
                    val vectorForEnd: PointF? =
                        vectorProvider.computeScrollVectorForPosition(itemCount - 1)
                    if (vectorForEnd == null) {
                        return RecyclerView.NO_POSITION
                    } else {
                        var horizontalDelta = 0
                        if (layoutManager.canScrollHorizontally()) {
                            horizontalDelta = estimateNextPositionDiffForFling(
                                layoutManager, getHorizontalHelper(
                                    layoutManager
                                ), velocityX, 0
                            )
                            // A negative vector toward the last item means positions grow in the
                            // negative direction, as in a reversed layout, so the delta is
                            // flipped.
                            if (vectorForEnd.x < 0.0f) {
                                horizontalDelta = -horizontalDelta
                            }
                        }
                        var verticalDelta = 0
                        if (layoutManager.canScrollVertically()) {
                            verticalDelta = estimateNextPositionDiffForFling(
                                layoutManager, getVerticalHelper(
                                    layoutManager
                                ), 0, velocityY
                            )
                            if (vectorForEnd.y < 0.0f) {
                                verticalDelta = -verticalDelta
                            }
                        }
                        // For a vertically scrolling manager the vertical delta replaces the
                        // horizontal one, so horizontalDelta carries whichever axis applies from
                        // here on.
                        if (layoutManager.canScrollVertically()) {
                            horizontalDelta = verticalDelta
                        }
                        if (horizontalDelta == 0) {
                            return RecyclerView.NO_POSITION
                        } else {
                            // For example, position 3 with a delta of -5 gives -2, which is
                            // clamped to 0; with 10 items, position 3 with a delta of 9 gives 12,
                            // which is clamped to 9.
                            val targetPos: Int = currentPosition + horizontalDelta
                            return if (targetPos < 0) {
                                0
                            } else if (targetPos >= itemCount) {
                                itemCount - 1
                            } else {
                                targetPos
                            }
                        }
                    }
                }
            }
        }
    }

    private fun estimateNextPositionDiffForFling(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val distances = calculateScrollDistance(velocityX, velocityY)
        val distancePerChild = computeDistancePerChild(layoutManager, helper)
        if (distancePerChild <= 0.0f) {
            return 0
        } else {
            // Takes the component with the larger magnitude, keeping its sign, since only one axis
            // is passed a nonzero velocity.
            val distance = if (abs(
                    distances[0]
                ) > abs(distances[1])
            ) distances[0] else distances[1]
            // For example, a projected 1500px over children averaging 300px gives a delta of 5
            // items.
            return Math.round(distance / distancePerChild)
        }
    }

    private fun computeDistancePerChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): Float {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return INVALID_DISTANCE
        } else {
            var minPosView: View? = null
            var maxPosView: View? = null
            // The lowest and highest adapter positions are found by scanning all attached children
            // and skipping those without a position.
            var minPos = Int.MAX_VALUE
            var maxPos = Int.MIN_VALUE
            for (index in 0 until childCount) {
                val child: View = layoutManager.getChildAt(index)!!
                val pos: Int = layoutManager.getPosition(child)
                if (pos != RecyclerView.NO_POSITION) {
                    if (pos < minPos) {
                        minPos = pos
                        minPosView = child
                    }
                    if (pos > maxPos) {
                        maxPos = pos
                        maxPosView = child
                    }
                }
            }
            return if (minPosView != null && maxPosView != null) {
                // The span runs from the earliest start to the latest end of the two extreme
                // children and is divided by the number of positions they cover. For example,
                // positions 2 to 5 spanning 0 to 800 give 200 per child.
                var start: Int = helper.getDecoratedStart(minPosView).coerceAtMost(helper.getDecoratedStart(maxPosView))
                var end: Int = helper.getDecoratedEnd(minPosView).coerceAtLeast(helper.getDecoratedEnd(maxPosView))
                val distance = end - start
                if (distance == 0) {
                    INVALID_DISTANCE
                } else {
                    (distance.toFloat() * 1.0f) / (maxPos - minPos + 1)
                }
            } else {
                INVALID_DISTANCE
            }
        }
    }


}
