package io.melsaren.tes;

/** How a span's length is counted: every day, or only the days its filters leave eligible. */
public enum TesCountMode {
    INCLUSIVE("inclusive"),
    FILTERED("filtered");

    private final String value;

    TesCountMode(String value) {
        this.value = value;
    }

    /** The lower-case name used in tables and serialised forms. */
    public String value() {
        return value;
    }
}
