/*
 * Implements one row of a popup menu as both a MenuItem and a ViewBinding, backed by an inflated
 * row layout whose root is the clickable row and whose tvMenuTitle holds the text. Title,
 * visibility, icon and click listener are written straight to those views. Enabled, checkable,
 * checked and intent are only kept in fields and read back by their getters. Action views,
 * shortcuts, submenus, group and order are accepted but ignored, and their getters return fixed
 * defaults. Any setter that touches a view, or getRoot, inflates the layout with the given context
 * on first use.
 */
package com.kelin.uikit.widget.optionsmenu.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.LayoutCustomPopupMenuItemBinding
import com.kelin.uikit.setDrawableStart

/**
 * 自定义的PopupMenu Item实现。
 *
 * 该类是一个自定义繁实现的PopupMenu Item。
 * 注意：该类实现的自定义PopupMenu不支持子菜单，而且通过[MenuItem.setIcon]设置的图标将显示在菜单文本的左侧。
 *
 * @property context 当前实例所依附的Ui上下文环境，由于需要实例化一个PopupMenu的文本View，所以必须要获取该变量。
 *
 */
internal class MenuItemImpl(
    private val menuId: Int,
    val context: Context
) : MenuItem, ViewBinding {

    private var isEnabled = true

    private var isCheckable = false

    private var isChecked = false

    private var menuIcon: Drawable? = null

    private var menuIntent: Intent? = null

    /**
     * Inflated lazily and without a parent, so the first view-touching call creates the row; later
     * calls reuse the same views.
     */
    private val vb by lazy { LayoutCustomPopupMenuItemBinding.inflate(LayoutInflater.from(context)) }

    /**
     * 设置当前的Menu Item Icon。
     *
     * @param value 想要显示的菜单Icon，如果该值为空，则不显示Icon。
     */
    private fun setMenuIcon(value: Drawable?) {
        // menuIcon keeps the drawable so getIcon returns it without reading it back from the view.
        vb.root.setDrawableStart(value)
        menuIcon = value
    }

    /**
     * 设置当前菜单项目的激活状态。
     *
     * @param enabled 菜单项目是否为激活状态。
     * @return 返回当前Menu Item实例。
     */
    override fun setEnabled(enabled: Boolean): MenuItem {
        // Only recorded for isEnabled; the row's view state and its click listener are left
        // unchanged.
        isEnabled = enabled
        return this
    }

    override fun setTitle(title: CharSequence?): MenuItem {
        vb.tvMenuTitle.text = title
        return this
    }

    override fun setTitle(title: Int): MenuItem {
        vb.tvMenuTitle.setText(title)
        return this
    }

    /**
     * Reads the live TextView text, so it reflects whichever setTitle overload ran last.
     */
    override fun getTitle(): CharSequence = vb.tvMenuTitle.text

    override fun setCheckable(checkable: Boolean): MenuItem {
        isCheckable = checkable
        return this
    }

    override fun setChecked(checked: Boolean): MenuItem {
        isChecked = checked
        return this
    }

    override fun setIntent(intent: Intent?): MenuItem {
        menuIntent = intent
        return this
    }

    /**
     * 设置当前菜单项目的可见性。
     *
     * @param visible 当前菜单项目的可见性。
     * @return 返回当前Menu Item实例。
     */
    override fun setVisible(visible: Boolean): MenuItem {
        // GONE rather than INVISIBLE so a hidden row takes no space in the menu; isVisible
        // compares against VISIBLE only.
        vb.root.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    override fun isVisible(): Boolean = vb.root.visibility == View.VISIBLE

    override fun setIcon(icon: Drawable?): MenuItem {
        setMenuIcon(icon)
        return this
    }

    override fun setIcon(iconRes: Int): MenuItem {
        // A resource id of 0 or below is treated as no icon, so setIcon(0) clears the icon and no
        // resource lookup is attempted.
        val drawable = if (iconRes <= 0) null else context.getDrawable(iconRes)
        setMenuIcon(drawable)
        return this
    }

    override fun setShowAsAction(actionEnum: Int) {
        //Empty for over write.
    }

    override fun setOnMenuItemClickListener(itemClickListener: MenuItem.OnMenuItemClickListener?): MenuItem {
        // Each call replaces the previous listener on the root. Passing null still installs a
        // click listener, one that does nothing.
        vb.root.setOnClickListener {
            itemClickListener?.onMenuItemClick(this)
        }
        return this
    }

    override fun collapseActionView(): Boolean = false

    override fun expandActionView(): Boolean = false

    override fun getActionProvider(): ActionProvider? = null

    override fun getActionView(): View? = null

    /**
     * A blank character is returned because shortcuts are never stored.
     */
    override fun getAlphabeticShortcut(): Char = ' '

    override fun getGroupId(): Int = 0

    override fun getIcon(): Drawable? = menuIcon

    override fun getIntent(): Intent? = menuIntent

    override fun getItemId(): Int = menuId

    override fun getMenuInfo(): ContextMenu.ContextMenuInfo? = null

    override fun getNumericShortcut(): Char = ' '

    override fun getOrder(): Int = 0

    override fun getSubMenu(): SubMenu? = null

    override fun getTitleCondensed(): CharSequence = ""

    override fun hasSubMenu(): Boolean = false

    override fun isActionViewExpanded(): Boolean = false

    override fun isCheckable(): Boolean = isCheckable

    override fun isChecked(): Boolean = isChecked

    override fun isEnabled(): Boolean = isEnabled

    /**
     * These setters store nothing and return this for chaining, so the matching getters keep their
     * fixed defaults.
     */
    override fun setActionProvider(actionProvider: ActionProvider?): MenuItem = this

    override fun setActionView(view: View?): MenuItem = this

    override fun setActionView(resId: Int): MenuItem = this

    override fun setAlphabeticShortcut(alphaChar: Char): MenuItem = this

    override fun setNumericShortcut(numericChar: Char): MenuItem = this

    override fun setShortcut(numericChar: Char, alphaChar: Char): MenuItem = this

    override fun setTitleCondensed(title: CharSequence?): MenuItem = this

    override fun setShowAsActionFlags(actionEnum: Int): MenuItem = this

    override fun setOnActionExpandListener(listener: MenuItem.OnActionExpandListener?): MenuItem = this

    /**
     * The menu container adds this view as the row; calling it triggers inflation if nothing else
     * has.
     */
    override fun getRoot(): View = vb.root
}
