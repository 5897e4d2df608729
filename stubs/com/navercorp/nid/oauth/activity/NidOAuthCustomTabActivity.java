// Stand-in for the Naver login SDK's custom-tab activity: the login page answers with the redirect (onNewIntent): Q is set,
// a code issued by the sign-in stand-in and a new state are stored in NidOAuthTokenStore; q sends the result back.
package com.navercorp.nid.oauth.activity;

import android.app.Activity;
import android.content.Intent;
import java.util.UUID;
import unnamed.NidOAuthService;
import unnamed.NidOAuthTokenStore;
import unnamed.OAuthPreferences;

public class NidOAuthCustomTabActivity extends Activity {
    public boolean Q;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Q = true;
        NidOAuthTokenStore.code = NidOAuthService.issueCode();
        NidOAuthTokenStore.state = UUID.randomUUID().toString();
        q(intent, null, null);
    }

    public void q(Intent data, String errorCode, String errorDescription) {
        if (data == null) {
            OAuthPreferences.putString("LAST_ERROR_CODE", errorCode);
            OAuthPreferences.putString("LAST_ERROR_DESC", errorDescription);
        }
        setResult(data == null ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
