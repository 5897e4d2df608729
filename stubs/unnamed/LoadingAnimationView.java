// Stand-in for Lottie's LottieAnimationView: z, A and B are its play flags, v its drawable (u = pending tasks, r = animator).
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;

public class LoadingAnimationView extends View {
    public boolean z;
    public boolean A;
    public boolean B;
    public final Drawable v = new Drawable();

    public LoadingAnimationView(Context context) {
        super(context);
    }

    public void c() {
        invalidate();
    }

    public static final class Drawable {
        public final ArrayList<Runnable> u = new ArrayList<>();
        public final Animator r = new Animator();
    }

    public static final class Animator {
        public boolean running;

        public void i(boolean stop) {
            if (stop) {
                running = false;
            }
        }
    }
}
