package io.melsaren.tes;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Parses and resolves tes:// temporal expressions. */
public final class Tes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private Tes() {
    }

    /** Parses and resolves an expression to a point or a span. */
    public static TesResult tes(String expression) {
        var canonical = TesCanonical.parse(expression);
        LocalDate first = LocalDate.of(canonical.year(), canonical.month(), 1);
        if (canonical.length() == null) {
            LocalDate date = nthEligible(canonical, first, canonical.day());
            return new TemporalPoint(canonical, new TemporalPoint.Resolved(format(canonical, date)));
        }
        // A span starts on day N itself, or on the first eligible day after it when filtered.
        LocalDate start = first.plusDays(canonical.day() - 1L);
        while (canonical.excluded().contains(start.getDayOfWeek())) {
            start = start.plusDays(1);
        }
        LocalDate end = nthEligible(canonical, start, canonical.length());
        return new TemporalSpan(canonical,
                new TemporalSpan.Resolved(format(canonical, start), format(canonical, end)));
    }

    /** Resolves an expression and pairs each value with its TPS coordinate at location. */
    public static TesTpsResult tesWithTps(String expression, TpsLocation location) {
        TesResult result = tes(expression);
        if (result instanceof TemporalSpan span) {
            String start = span.resolved().start();
            String end = span.resolved().end();
            return new TesTpsSpanResult(expression, new TesTpsSpanResult.Resolved(
                    start, end, tps(location, start), tps(location, end)));
        }
        String date = ((TemporalPoint) result).resolved().date();
        return new TesTpsPointResult(expression, new TesTpsPointResult.Resolved(date, tps(location, date)));
    }

    /** The n-th eligible day counted from from, which is the first when eligible. */
    private static LocalDate nthEligible(TesCanonical canonical, LocalDate from, int n) {
        if (canonical.excluded().isEmpty()) {
            return from.plusDays(n - 1L);
        }
        LocalDate day = from.minusDays(1);
        for (int counted = 0; counted < n; ) {
            day = day.plusDays(1);
            if (!canonical.excluded().contains(day.getDayOfWeek())) {
                counted++;
            }
        }
        return day;
    }

    private static String format(TesCanonical canonical, LocalDate date) {
        return canonical.time() == null ? date.toString() : date.atTime(canonical.time()).format(DATE_TIME);
    }

    private static String tps(TpsLocation location, String gregorian) {
        return "tps:" + location.latitude() + "," + location.longitude() + "@" + gregorian;
    }
}
