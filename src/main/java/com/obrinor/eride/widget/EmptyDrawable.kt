/*
 * A ShapeDrawable subclass that adds no state or behaviour of its own.
 */
package com.obrinor.eride.widget

import android.graphics.drawable.ShapeDrawable

class EmptyDrawable : ShapeDrawable()
