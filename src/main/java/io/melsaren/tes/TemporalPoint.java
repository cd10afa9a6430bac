package io.melsaren.tes;

/** A point [N] resolved to its date, or its date-time when the expression gives a time. */
public record TemporalPoint(TesCanonical canonical, Resolved resolved) implements TesResult {

    public record Resolved(String date) {
    }
}
