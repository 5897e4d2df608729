package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
   Object createPrimitive(ReflectionUtils source) throws GeneralSecurityException;
}
