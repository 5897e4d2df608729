// Stand-in for the Play Install Referrer library's state listener: only the retry callback the app overrides.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onRetryFailed();
}
