/*
 * The PeriodEvent subtype for saved settings; it carries no data.
 */
package event

class PeriodSavedEvent : PeriodEvent()
