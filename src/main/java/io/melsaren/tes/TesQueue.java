package io.melsaren.tes;

/** Timing of queued jobs from TES expressions. */
public final class TesQueue {

    /**
     * A span makes the job available from its start until its end; a point makes it available
     * at that point alone.
     */
    public static TesQueueTiming resolveTesQueueTiming(TesQueueTimingInput input, TpsLocation location) {
        TesTpsResult result = Tes.tesWithTps(input.tes(), location);
        if (result instanceof TesTpsSpanResult span) {
            return new TesQueueTiming(span.resolved().startGregorian(), span.resolved().endGregorian(),
                    input.retryTes(), span.resolved().startTps());
        }
        var point = ((TesTpsPointResult) result).resolved();
        return new TesQueueTiming(point.gregorian(), point.gregorian(), input.retryTes(), point.tps());
    }
}
