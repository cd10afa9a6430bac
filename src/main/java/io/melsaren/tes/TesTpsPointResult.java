package io.melsaren.tes;

/** The TPS counterpart of a {@link TemporalPoint}. */
public record TesTpsPointResult(String tes, Resolved resolved) implements TesTpsResult {

    public record Resolved(String gregorian, String tps) {
    }
}
