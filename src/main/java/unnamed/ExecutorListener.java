package unnamed;

import java.util.concurrent.Executor;

// A listener run on the executor it was registered with.
public final class ExecutorListener {
    public final ListenerTarget target;
    public final Executor executor;

    public ExecutorListener(ListenerTarget target, Executor executor) {
        this.target = target;
        this.executor = executor;
    }

    public void dispatch() {
        executor.execute(target::onChanged);
    }
}
