package unnamed;

import com.google.gson.JsonIOException;

// An instance factory that fails with the reason no instance can be made.
public final class FailingFactory implements InstanceFactory {
    public final String message;
    public final int kind;

    public FailingFactory(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
