package unnamed;

import android.content.Context;
import android.media.AudioManager;

// Kind 16: loads the audio manager into MiscUtils' cache, then opens the waiting signal.
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;
    public final BlockingSignal signal;

    public ContextTask(Context context, int kind, BlockingSignal signal) {
        this.context = context;
        this.kind = kind;
        this.signal = signal;
    }

    @Override
    public void run() {
        try {
            MiscUtils.audioManager = (AudioManager) context.getSystemService("audio");
        } finally {
            signal.open();
        }
    }
}
