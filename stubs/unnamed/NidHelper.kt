// Stand-in for the Naver login SDK's helper, built once from the app context and environment string.
package unnamed

import android.content.Context

class NidHelper(val context: Context, val environment: String)
