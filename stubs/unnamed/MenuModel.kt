// Stand-in for androidx.appcompat's MenuBuilder, the menu a MenuCallback is attached to.
package unnamed

open class MenuModel
