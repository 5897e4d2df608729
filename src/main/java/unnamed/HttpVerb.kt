/*
 * Three HTTP request methods, one enum constant for each.
 */
package unnamed

enum class HttpVerb { GET, POST, DELETE }
