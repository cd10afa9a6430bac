package io.melsaren.tes;

/** A span [N^M] resolved to its first and last day, both included. */
public record TemporalSpan(TesCanonical canonical, Resolved resolved) implements TesResult {

    public record Resolved(String start, String end) {
    }
}
