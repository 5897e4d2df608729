// Stand-in for the Flutter engine's MethodChannel: keeps each method invoked with its arguments.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelInvoker {
    public final String name;
    public final List<Object[]> calls = new CopyOnWriteArrayList<>();

    public ChannelInvoker(String name) {
        this.name = name;
    }

    public void invoke(String method, Object arguments, Object callback) {
        calls.add(new Object[] {method, arguments, callback});
    }
}
