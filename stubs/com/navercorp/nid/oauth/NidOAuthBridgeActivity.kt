// Stand-in for the Naver login SDK's bridge activity that receives the login result.
package com.navercorp.nid.oauth

import android.app.Activity

open class NidOAuthBridgeActivity : Activity()
