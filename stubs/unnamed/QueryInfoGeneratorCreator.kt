// Stand-in for the Google Mobile Ads SDK's remote query info generator creator: the ads service
// cannot be reached here, so the generator it makes fails every request.
package unnamed

import android.content.Context
import android.os.RemoteException

class QueryInfoGeneratorCreator(@JvmField val remoteServiceCreator: Any?, @JvmField val context: Context, @JvmField val adapterCreator: AdapterCreator) {
    fun newGenerator(context: Context, flag: Boolean): Any = object : QueryInfoGenerator {
        override fun generate(context: Any?, request: Any?, callback: Any?) {
            throw RemoteException("The ads service is not available")
        }
    }
}
