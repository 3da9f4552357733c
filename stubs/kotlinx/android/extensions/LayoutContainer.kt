// Stand-in for the runtime interface of the Kotlin Android Extensions plugin (removed in Kotlin 1.8):
// a class that holds a view tree, whose synthetic accessors look views up in containerView.
package kotlinx.android.extensions

interface LayoutContainer {
    val containerView: android.view.View?
}
