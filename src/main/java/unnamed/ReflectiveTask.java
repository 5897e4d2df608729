/*
 * The base of a task that keeps what a reflective call needs: class and method names, a builder
 * taken from the wrapper, an index and a kind. Subclasses supply execute, and method starts null
 * and is not set in this class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveTask {
    public final TaskContext context;
    public final String className;
    public final String methodName;
    public final MessageBuilder builder;
    public final int index;
    public final int kind;
    public Method method;

    public ReflectiveTask(TaskContext context, String className, String methodName, StatefulHoWrapper wrapper, int index, int kind) {
        this.context = context;
        this.className = className;
        this.methodName = methodName;
        // Only the wrapper's builder is kept, so a null wrapper throws NullPointerException.
        this.builder = wrapper.builder;
        this.index = index;
        this.kind = kind;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;

    // Runs execute only once the method has been resolved.
    public Void call() throws Exception {
        if (method != null) {
            execute();
        }
        // Returns null in both cases, so a caller cannot tell a skipped run from a finished one.
        // Exceptions from execute pass through.
        return null;
    }
}
