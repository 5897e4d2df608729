// Stand-in for the Play services object wrapper that carries an ImageView.ScaleType across the binder.
package unnamed;

import android.widget.ImageView;

public final class ScaleTypeWrapper {
    public final ImageView.ScaleType scaleType;

    public ScaleTypeWrapper(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
