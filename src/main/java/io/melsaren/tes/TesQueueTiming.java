package io.melsaren.tes;

/** When a queued job becomes available, when its window ends, its retry expression and TPS start. */
public record TesQueueTiming(String availableAt, String resolvedEndAt, String retryTes, String tpsStart) {
}
