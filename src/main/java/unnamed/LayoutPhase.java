/*
 * Phases of a layout pass: measuring and laying out, each with a lookahead variant, followed by
 * Idle.
 */
package unnamed;

public enum LayoutPhase {

    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle;
}
