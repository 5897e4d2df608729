package unnamed;

import java.util.function.UnaryOperator;

// Builds a message in place; after build() the next write works on a copy, so built messages
// never change.
public class MessageBuilder {
    public Object message;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public MessageBuilder(Object message, UnaryOperator<Object> copier) {
        this.message = message;
        this.copier = copier;
    }

    public void prepareWrite() {
        if (built && copier != null) {
            message = copier.apply(message);
        }
        built = false;
    }

    public Object build() {
        built = true;
        return message;
    }
}
