/*
 * Hands a character sequence and its name straight to the TextSource constructor.
 */
package unnamed;

public final class CharSequenceSource extends TextSource {
   public CharSequenceSource(CharSequence text, String name) {
      super(text, name);
   }
}
