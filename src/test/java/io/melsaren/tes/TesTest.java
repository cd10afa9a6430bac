/*
 * Tests the parsing and resolution of tes expressions. Helpers cast the result to a point or a
 * span and flatten its resolved values so each case is one comparison; the tests cover day
 * counting, weekday filters, the fault message for each malformed input, pairing values with a
 * location coordinate, and deriving queue timing.
 */
package io.melsaren.tes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class TesTest {

    private static final TpsLocation AMMAN = new TpsLocation(31.9539, 35.9106);

    /**
     * Throws ClassCastException if the expression resolves to a span.
     */
    private static String point(String expression) {
        return ((TemporalPoint) Tes.tes(expression)).resolved().date();
    }

    private static String span(String expression) {
        var span = (TemporalSpan) Tes.tes(expression);
        return span.resolved().start() + " " + span.resolved().end() + " " + span.canonical().countMode();
    }

    @Test
    void pointsCountDaysFromTheFirstOfTheMonth() {
        assertEquals("2026-04-01", point("tes://2026/april[1]"));
        // Month names ignore case, and day 50 runs past April's thirty days into the next month.
        assertEquals("2026-05-20", point("tes://2026/April[50]"));
        // April 1 is a Wednesday, so the fifth weekday is Tuesday the 7th.
        assertEquals("2026-04-07", point("tes://2026/APRIL[5]!weekend"));
        assertEquals("2026-04-01T10:00:30", point("tes://2026/April[1]@10:00:30"));
    }

    @Test
    void spansIncludeBothEndsAndCountOnlyEligibleDaysWhenFiltered() {
        // Start 5 with length 10 covers days 5 through 14, counting both ends.
        assertEquals("2026-04-05 2026-04-14 INCLUSIVE", span("tes://2026/April[5^10]"));
        // April 4 is a Saturday: the span starts on Monday the 6th and ends on its third weekday.
        assertEquals("2026-04-06 2026-04-08 FILTERED", span("tes://2026/April[4^3]!weekend"));
        // With three weekdays excluded, fifteen eligible days from day 7 stretch to the month's
        // last day.
        assertEquals("2026-04-07T09:30:00 2026-04-30T09:30:00 FILTERED",
                span("tes://2026/April[7^15]@09:30!friday,saturday,sunday"));
    }

    @Test
    void rejectsEachKindOfFaultWithAMessageThatNamesIt() {
        // Map.of has no fixed iteration order, so the cases run in any order; each message must
        // start with its fault word.
        Map.of("tes://2026/April5", "Malformed",
                "tes://2026/Aprel[1]", "Unknown month",
                "tes://2026/April[1]!monday", "Unknown filter",
                "tes://2026/April[0]", "Day number",
                "tes://2026/April[5^0]", "Span length",
                "tes://2026/April[1]@24:00", "Invalid time").forEach((expression, fault) -> {
                    var e = assertThrows(IllegalArgumentException.class, () -> Tes.tes(expression), expression);
                    assertTrue(e.getMessage().startsWith(fault), e.getMessage());
                });
    }

    @Test
    void tpsResultsPairEachGregorianValueWithItsCoordinate() {
        var span = (TesTpsSpanResult) Tes.tesWithTps("tes://2026/April[5^50]@10:00", AMMAN);
        assertEquals("tes://2026/April[5^50]@10:00", span.tes());
        // Day 5 plus 50 days inclusive ends 49 days later; each tps string is the coordinate, an
        // at sign and the gregorian value.
        assertEquals(new TesTpsSpanResult.Resolved("2026-04-05T10:00:00", "2026-05-24T10:00:00",
                "tps:31.9539,35.9106@2026-04-05T10:00:00", "tps:31.9539,35.9106@2026-05-24T10:00:00"), span.resolved());

        var point = (TesTpsPointResult) Tes.tesWithTps("tes://2026/April[2]", AMMAN);
        assertEquals(new TesTpsPointResult.Resolved("2026-04-02", "tps:31.9539,35.9106@2026-04-02"), point.resolved());
    }

    @Test
    void queueTimingRunsFromTheSpanStartToItsEnd() {
        var timing = TesQueue.resolveTesQueueTiming(TesQueueTimingInput.builder()
                .tes("tes://2026/April[6^10]@10:00!weekend")
                .retryTes("tes://2026/April[20]@12:00")
                .build(), AMMAN);

        // The retry expression passes through unresolved, and the tps value comes from the span
        // start.
        assertEquals(new TesQueueTiming("2026-04-06T10:00:00", "2026-04-17T10:00:00",
                "tes://2026/April[20]@12:00", "tps:31.9539,35.9106@2026-04-06T10:00:00"), timing);
    }
}
