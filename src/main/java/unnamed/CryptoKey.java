package unnamed;

// Base of the key objects; InternalUtils is the key type the serializers use.
public abstract class CryptoKey extends InternalUtils implements ReflectionUtils {
    @Override
    public PoolHandle segmentPool() {
        return null;
    }

    @Override
    public Integer segmentSize() {
        return null;
    }
}
