/*
 * An empty class: it holds no state and declares no members.
 */
package support

class Route
