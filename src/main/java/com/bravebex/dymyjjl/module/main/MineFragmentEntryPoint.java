/*
 * Empty interface; the fragment base casts its component to it.
 */
package com.bravebex.dymyjjl.module.main;

public interface MineFragmentEntryPoint {
}
