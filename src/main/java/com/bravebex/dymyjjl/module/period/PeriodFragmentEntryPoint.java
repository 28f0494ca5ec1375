/*
 * Declares an empty interface that the period fragment base casts its component to.
 */
package com.bravebex.dymyjjl.module.period;

public interface PeriodFragmentEntryPoint {
}
