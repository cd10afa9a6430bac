package io.melsaren.tes;

/** The TPS counterpart of a {@link TemporalSpan}. */
public record TesTpsSpanResult(String tes, Resolved resolved) implements TesTpsResult {

    public record Resolved(String startGregorian, String endGregorian, String startTps, String endTps) {
    }
}
