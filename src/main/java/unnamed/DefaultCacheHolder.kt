/*
 * An empty class with no declared members, fields or supertypes.
 */
package unnamed

class DefaultCacheHolder
