// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout cell_order_detail_header: each view is looked up by its id. Used by OrderDetailHeaderCell.kt.
package kotlinx.android.synthetic.main.cell_order_detail_header.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R

/**
 * A missing id throws NullPointerException here from !!. The plugin's accessors instead gave a
 * platform-typed null when the view was not found.
 */
val View.btnCheckVerifyCode: Button get() = findViewById<Button>(R.id.btnCheckVerifyCode)!!
val View.gHeaderNormal: Group get() = findViewById<Group>(R.id.gHeaderNormal)!!
val View.gHeaderReceiver: Group get() = findViewById<Group>(R.id.gHeaderReceiver)!!
val View.partingLineNormal: View get() = findViewById<View>(R.id.partingLineNormal)!!
val View.rtvNewlyState: RichTextView get() = findViewById<RichTextView>(R.id.rtvNewlyState)!!
val View.tvCopy: TextView get() = findViewById<TextView>(R.id.tvCopy)!!
val View.tvNewlyStateContent: RichTextView get() = findViewById<RichTextView>(R.id.tvNewlyStateContent)!!
val View.tvOrderStatus: TextView get() = findViewById<TextView>(R.id.tvOrderStatus)!!
val View.tvPickupTime: TextView get() = findViewById<TextView>(R.id.tvPickupTime)!!
val View.tvReceiverAddress: TextView get() = findViewById<TextView>(R.id.tvReceiverAddress)!!
val View.tvReceiverAddress2: TextView get() = findViewById<TextView>(R.id.tvReceiverAddress2)!!
val View.tvReceiverInfo: TextView get() = findViewById<TextView>(R.id.tvReceiverInfo)!!
val View.tvReceiverMobile: TextView get() = findViewById<TextView>(R.id.tvReceiverMobile)!!
val View.tvReceiverMobile2: TextView get() = findViewById<TextView>(R.id.tvReceiverMobile2)!!
val View.tvReceiverName: TextView get() = findViewById<TextView>(R.id.tvReceiverName)!!
