// Stand-in for the androidx DataStore delegate: one preferences store per application.
package unnamed

import android.content.Context

object StoreProvider {
    private val stores = HashMap<String, StoreWrapper>()

    @JvmStatic
    fun get(context: Context): Any = synchronized(stores) {
        stores.getOrPut(context.applicationContext.packageName) { StoreWrapper(StoreWrapper.Store()) }
    }
}
