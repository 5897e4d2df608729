/*
 * A member-less interface, usable only as a common type.
 */
package unnamed

interface Component
