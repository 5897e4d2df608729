// Stand-in for the Google Mobile Ads remote native ad view delegate (a binder interface in the SDK).
package unnamed;

import android.os.RemoteException;

public interface NativeAdDelegate {
    void setMediaViewImageScaleType(ScaleTypeWrapper scaleType) throws RemoteException;
}
