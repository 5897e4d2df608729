/*
 * An InstanceFactory that declares construct again with the same signature.
 */
package unnamed;

public interface InstanceConstructor extends InstanceFactory {
    Object construct();
}
