/*
 * Stand-in for Hilt's shrunk component holder (GeneratedComponentManager): e() hands out the
 * component that the entry points are read from.
 */
package o7;

public interface b {
    Object e();
}
