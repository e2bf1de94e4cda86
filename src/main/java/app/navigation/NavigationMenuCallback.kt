/*
 * Lets a screen ask its host activity to open or close the side menu.
 */
package app.navigation

/**
 * Implemented by the activity that holds the side menu; its screens call it when the D-pad leaves
 * them towards the menu (true: open the menu and focus it) or back (false: close it).
 */
interface NavigationMenuCallback {
    fun toggleNavigationMenu(open: Boolean)
}
