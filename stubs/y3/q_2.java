/*
 * Stand-in for a shrunk calendar library callback interface that declares nothing.
 */
package y3;

public interface q_2 {
}
