/*
 * Runs one reflectively resolved static method with a network's capabilities and a time range,
 * then stores its parsed result in a signals proto. The constructor passes fixed encoded strings
 * and numbers to ReflectiveTask, along with the wrapper and index it receives; execute turns the
 * call's string result into up to three Long values keyed 0, 1 and 2 and writes them into the
 * shared builder under the builder's lock. The first value is always written, and the second and
 * third only when they are not negative.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class NetworkSyncTask extends ReflectiveTask {
    /**
     * May be null, in which case execute does nothing at all.
     */
    public final NetworkHolder network;
    public final long startTime;
    public final long endTime;

    public NetworkSyncTask(TaskContext context, StatefulHoWrapper wrapper, int i, NetworkHolder network, long startTime, long endTime) {
        super(context, "doPNhtWFgjK86AYDqjLnkjmRU6pVmlnTYvKAFVlvd1J+haSnVQfplqwhHFumdMPj", "JZhG+MCqbcF5vZPXuiPwkxfhXvLZOSaUPhCvw50g47U=", wrapper, i, 11);
        this.network = network;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        NetworkHolder network = this.network;
        if (network != null) {
            // Invoked with a null receiver, so the inherited method must be static; the two times
            // are boxed to Long.
            String result = (String) method.invoke(null, (NetworkCapabilities) network.capabilities, Long.valueOf(this.startTime), Long.valueOf(this.endTime));
            LongTriple values = new LongTriple();
            HashMap map = ResultParser.parseMap(result);
            // The values are copied from the map only when ResultParser.parseMap returns one.
            if (map != null) {
                values.first = (Long) map.get(0);
                values.second = (Long) map.get(1);
                values.third = (Long) map.get(2);
            }
            MessageBuilder builder = this.builder;
            // All writes happen while holding the builder's lock, so other code that locks the
            // same builder never sees some of the values without the rest.
            synchronized (builder) {
                long first = values.first;
                builder.prepareWrite();
                ((SignalsProto) builder.message).setFirst(first);
                // A negative second or third value is treated as absent and left unset in the
                // proto.
                if (((Long) values.second).longValue() >= 0) {
                    long second = ((Long) values.second).longValue();
                    builder.prepareWrite();
                    ((SignalsProto) builder.message).setSecond(second);
                }
                if (((Long) values.third).longValue() >= 0) {
                    long third = ((Long) values.third).longValue();
                    builder.prepareWrite();
                    ((SignalsProto) builder.message).setThird(third);
                }
            }
        }
    }
}
