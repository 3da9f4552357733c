/*
 * Shows a row of equal-width sign-in nodes above a horizontal progress bar and animates the bar up
 * to the current node. setNodes stores the node list and position, and update then rebuilds the
 * node views and sizes the bar at 500 units per node. updateProgress starts an animator whose
 * listener moves the bar, selects each node whose index it reaches and reports that index to the
 * registered listener. Only one animator runs at a time, because the previous one is cancelled
 * before the next starts.
 */
package com.obrinor.eride.widget.dailysignprogress

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.obrinor.eride.R

class DailySignProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val nodesGroup: LinearLayout

    /**
     * Receives the index of each node the running animation selects, in the order the bar reaches
     * them.
     */
    private var nodeChangedListener: ((Int) -> Unit)? = null
    private var currentNode: Int = 0
    private var isPassed: Boolean = false // current node is passed?

    private var nodes: List<Pair<String, String>>? = null

    private var fillAnimator: ValueAnimator? = null

    /**
     * Kotlin != on lists compares element by element, so a new list with equal pairs counts as the
     * same nodes.
     */
    private fun notSameNodes(n1: List<Pair<String, String>>?, n2: List<Pair<String, String>>?) = n1 != n2

    fun setNodes(nodes: List<Pair<String, String>>?, curNode: Int, isPassed: Boolean) {
        // Returns early when the position, the passed flag and the node contents all match, so
        // repeated calls neither rebuild the views nor replay the animation.
        if (currentNode == curNode && this.isPassed == isPassed && !notSameNodes(
                this.nodes, nodes
            )
        ) {
            return
        }

        currentNode = curNode
        this.isPassed = isPassed
        this.nodes = nodes
        update(nodesGroup, nodes, curNode, isPassed)
    }

    fun listenCurrentNodeChanged(listener: (Int) -> Unit) {
        nodeChangedListener = listener
    }


    /**
     * A null or empty list only clears the node views, and the bar keeps its previous max and
     * progress.
     */
    private fun update(nodesGroup: ViewGroup, nodes: List<Pair<String, String>>?, nodeIndex: Int, passed: Boolean) {
        nodesGroup.removeAllViews()
        if (!nodes.isNullOrEmpty()) {
            for (n in nodes) {
                val nv = NodeView(context)
                nv.setTextAndNumber(n.first, n.second)
                // Zero width with weight 1 splits the row equally, so node i lines up with bar
                // units 500*i to 500*i+500.
                val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                lp.weight = 1f
                nodesGroup.addView(nv, lp)
            }
            progressBar.max = nodes.size * 500
            updateProgress(nodeIndex, nodes.size, passed)
        }
    }

    private fun updateProgress(nodeIndex: Int, nodeSize: Int, passed: Boolean) {
        post {
            // curNode acts as a one-based count: with curNode 3 the target is 1250, the centre of
            // the third node (index 2), or 1500, its right edge, when passed.
            val max = nodeIndex * 500 + if (passed) 0 else -250
            val progressAnim = ValueAnimator.ofInt(max)
            // The duration scales with how far along the row the target lies, e.g. node 3 of 5
            // gives 1200 ms.
            progressAnim.duration = ((nodeIndex.toFloat() / nodeSize) * 2000).toLong()
            progressAnim.interpolator = DecelerateInterpolator()
            // Each animator gets a new listener, so lastIndex starts again at -1 and the first
            // node reached is reported again.
            progressAnim.addUpdateListener(ProgressUpdateListener())
            // Cancelling the previous animator keeps two animations from writing the bar at once.
            fillAnimator?.cancel()
            fillAnimator = progressAnim
            progressAnim.start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Shifts the bar down by half the view height, e.g. by 60 px in a 120 px tall view.
        progressBar.translationY = h / 2f
    }

    init {
        // Attributes are read by position: index 0 is the node number (default -1), index 1 the
        // passed flag and index 2 the node text.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DailySignProgress)
        val nodeIndex = array.getInt(0, -1)
        val nodesText = array.getString(2)
        val passed = array.getBoolean(1, false)
        array.recycle()

        progressBar = LayoutInflater.from(context).inflate(R.layout.view_progress_view_progress, this, false) as ProgressBar
        // The bar is added before the node row, so the row draws on top of it.
        addView(progressBar)

        nodesGroup = LinearLayout(context)
        nodesGroup.orientation = LinearLayout.HORIZONTAL
        addView(nodesGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // nodes are written as "name:number,name:number,..."
        if (!nodesText.isNullOrBlank()) {
            val ns = nodesText.split(",").map { node ->
                val nn = node.split(":")
                // Each entry must contain a colon, since nn[1] is read unchecked, and surrounding
                // spaces are trimmed.
                nn[0].trim() to nn[1].trim()
            }
            // The fields still hold their defaults here, so a non-empty parsed list always gets
            // past the early return and builds the views.
            setNodes(ns, nodeIndex, passed)
        }
    }

    private inner class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {
        private var lastIndex = -1

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            // Integer division truncates toward zero, so values 0 to 749 give index 0 and 750, the
            // centre of node 1, gives 1. Each later node is therefore selected when the bar
            // reaches its centre.
            val newIndex = (value - 250) / 500
            when {
                // Each index is applied only once. Selection is never cleared here, but rebuilt
                // nodes start unselected.
                lastIndex == newIndex -> {
                    // ignore
                }
                newIndex < 0 -> {
                    // ignore
                }
                // Skips values past the last node, which a curNode larger than the node count can
                // produce.
                newIndex >= nodesGroup.childCount -> {
                    // ignore
                }
                else -> {
                    nodesGroup.getChildAt(newIndex).isSelected = true
                    lastIndex = newIndex
                    nodeChangedListener?.invoke(newIndex)
                }
            }
            progressBar.progress = value
        }
    }
}
