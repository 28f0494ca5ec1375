/*
 * Declares an empty interface with no members to implement or call.
 */
package com.bravebex.dymyjjl.module.main;

public interface MainActivityEntryPoint {
}
