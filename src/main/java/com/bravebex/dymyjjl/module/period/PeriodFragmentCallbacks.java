/*
 * Pairs a PeriodFragment, kept in a final field, with the q_2 and t_2 interfaces.
 */
package com.bravebex.dymyjjl.module.period;

import y3.q_2;
import y3.t_2;

/**
 * Declares no methods of its own beyond the constructor.
 */
public final class PeriodFragmentCallbacks implements q_2, t_2 {

    public final PeriodFragment fragment;

    public PeriodFragmentCallbacks(PeriodFragment fragment) {
        this.fragment = fragment;
    }
}
