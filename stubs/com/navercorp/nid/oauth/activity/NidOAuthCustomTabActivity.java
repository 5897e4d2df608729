// Stand-in for the Naver login SDK's custom-tab activity: Q is set once the login page has answered, q sends the result back.
package com.navercorp.nid.oauth.activity;

import android.app.Activity;
import android.content.Intent;
import unnamed.OAuthPreferences;

public class NidOAuthCustomTabActivity extends Activity {
    public boolean Q;

    public void q(Intent data, String errorCode, String errorDescription) {
        if (data == null) {
            OAuthPreferences.putString("LAST_ERROR_CODE", errorCode);
            OAuthPreferences.putString("LAST_ERROR_DESC", errorDescription);
        }
        setResult(data == null ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
