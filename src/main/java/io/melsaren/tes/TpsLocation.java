package io.melsaren.tes;

/** The place that TPS coordinates are given for. */
public record TpsLocation(double latitude, double longitude) {
}
