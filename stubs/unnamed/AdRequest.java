// Stand-in for the Google Mobile Ads SDK's AdRequest: the targeting extras of one request.
package unnamed;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras = new Bundle();
}
