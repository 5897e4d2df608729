// Stand-in for the Google Mobile Ads native ad view: holds the remote ad delegate in field q.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.NativeAdDelegate;

public class NativeAdView extends FrameLayout {
    public NativeAdDelegate q;

    public NativeAdView(Context context, NativeAdDelegate delegate) {
        super(context);
        this.q = delegate;
    }
}
