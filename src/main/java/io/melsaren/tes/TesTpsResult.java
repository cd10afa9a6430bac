package io.melsaren.tes;

/** A resolved expression with each Gregorian value paired with its TPS coordinate. */
public sealed interface TesTpsResult permits TesTpsPointResult, TesTpsSpanResult {
}
