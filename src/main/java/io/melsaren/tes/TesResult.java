package io.melsaren.tes;

/** A resolved expression: a single point or a span. */
public sealed interface TesResult permits TemporalPoint, TemporalSpan {
}
