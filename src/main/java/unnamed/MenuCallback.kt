/*
 * Receives menu events: an item selection, answered with a boolean, and attachment to a menu.
 */
package unnamed

import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean

    fun onAttach(menu: MenuModel)
}
