// Stand-in for the Naver login SDK's progress dialog with its loading animation.
package unnamed

import android.app.Dialog
import android.content.Context

class LoginViewHolder(val context: Context) {
    val dialog = Dialog(context)
    var animationView: LoadingAnimationView? = LoadingAnimationView(context)

    fun show() {
        dialog.show()
        animationView?.let {
            it.z = true
            it.v.r.running = true
        }
    }
}
