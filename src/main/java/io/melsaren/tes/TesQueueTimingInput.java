package io.melsaren.tes;

/** The expressions a queued job is timed by: when it may run, and when a retry may run. */
public record TesQueueTimingInput(String tes, String retryTes) {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private String tes;
        private String retryTes;

        private Builder() {
        }

        public Builder tes(String tes) {
            this.tes = tes;
            return this;
        }

        public Builder retryTes(String retryTes) {
            this.retryTes = retryTes;
            return this;
        }

        public TesQueueTimingInput build() {
            return new TesQueueTimingInput(tes, retryTes);
        }
    }
}
