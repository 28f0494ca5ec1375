package event

/**
 * Period settings changed.
 */
open class PeriodEvent
