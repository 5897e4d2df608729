/*
 * Every instance starts with the shared empty extension set until the field is replaced.
 */
package unnamed;

public class ExtensionMessage {
    public ExtensionFieldSet extensions = ExtensionFieldSet.empty;
}
