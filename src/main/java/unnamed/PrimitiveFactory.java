package unnamed;

import java.security.GeneralSecurityException;

/**
 * Both default methods throw GeneralSecurityException naming the source's class or the requested
 * primitive class, so implementers override only the conversions they support.
 */
public interface PrimitiveFactory {
   default Object createPrimitive(ReflectionUtils source) throws GeneralSecurityException {
      throw new GeneralSecurityException("Cannot create a primitive from " + source.getClass().getName());
   }

   default Object getPrimitive(KeyData key, Class<?> primitiveClass) throws GeneralSecurityException {
      throw new GeneralSecurityException("Cannot create " + primitiveClass.getName() + " from key data");
   }
}
