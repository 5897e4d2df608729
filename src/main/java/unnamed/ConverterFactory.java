/*
 * Supplies BodyConverter instances: subclasses must implement createConverter, and fromType
 * returns null unless it is overridden.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
   public BodyConverter fromType(Type type) {
      return null;
   }

   public abstract BodyConverter createConverter(Type type, Annotation[] annotations, ActivityPluginBinding binding);
}
