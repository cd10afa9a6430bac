/*
 * Renders tes.html directly as a DocsPage. It appends headings, paragraphs, code blocks and tables
 * to one StringBuilder in reading order, then passes the result to DocsShell.wrap with the page
 * title. Besides fixed snippets and the grammar listing, it calls the melsaren-tes library while
 * rendering. The Resolved Examples table, the TPS Bridge block and the queue timing block
 * therefore show values that Tes and TesQueue compute at render time. A change in how the library
 * resolves expressions changes this page's output without any edit here.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;
import io.melsaren.tes.TemporalPoint;
import io.melsaren.tes.TemporalSpan;
import io.melsaren.tes.Tes;
import io.melsaren.tes.TesCountMode;
import io.melsaren.tes.TesQueue;
import io.melsaren.tes.TesQueueTiming;
import io.melsaren.tes.TesQueueTimingInput;
import io.melsaren.tes.TesResult;
import io.melsaren.tes.TesTpsSpanResult;
import io.melsaren.tes.TpsLocation;

import java.util.List;

public final class TesPage implements DocsPage {

    @Override public String filename() { return "tes.html"; }
    @Override public String pageTitle() { return "TES"; }

    @Override
    public String render() {
        StringBuilder sb = new StringBuilder();
        sb.append(DocsShell.h1("TES"));
        sb.append(DocsShell.p(
                "Temporal Expression Standard support lives in melsaren-tes. It parses "
                        + "intent-first tes:// strings, resolves deterministic Gregorian dates, "
                        + "validates filters, and can map results to TPS coordinates."));

        sb.append(DocsShell.h2("Java Example"));
        // This snippet is fixed text, including the dates and count mode in its trailing comments.
        // It is not checked against what Tes.tes actually returns for that expression.
        sb.append(DocsShell.code("java", """
                import io.melsaren.tes.*;

                TesResult result = Tes.tes("tes://2026/April[7^15]@09:30!friday,saturday,sunday");

                if (result instanceof TemporalSpan span) {
                  String start = span.resolved().start();       // 2026-04-07T09:30:00
                  String end = span.resolved().end();           // 2026-04-30T09:30:00
                  TesCountMode mode = span.canonical().countMode(); // FILTERED
                }

                TesTpsResult tps = Tes.tesWithTps(
                    "tes://2026/April[5^50]@10:00",
                    new TpsLocation(31.9539, 35.9106));
                """));

        sb.append(DocsShell.h2("Resolved Examples"));
        // Each row call parses its expression during render, so the Resolved and Mode cells come
        // from the library. The header has four columns and row returns four cells; the
        // human-written meaning fills the second one.
        sb.append(DocsShell.table(
                List.of("Expression", "Kind", "Resolved", "Mode"),
                List.of(
                        row("tes://2026/April[1]", "First day from April 1"),
                        row("tes://2026/April[50]", "Ordinal point across month boundary"),
                        row("tes://2026/April[5^10]", "Inclusive 10-day span"),
                        row("tes://2026/April[5^10]@10:00", "Timed inclusive span"),
                        row("tes://2026/April[6^5]!weekend", "Five eligible weekdays"),
                        row("tes://2026/April[7^15]@09:30!friday,saturday,sunday", "Filtered production window"))));

        sb.append(DocsShell.h2("TPS Bridge"));
        // The cast assumes this range expression (body 5^50) yields a TesTpsSpanResult. An
        // expression that produced any other result type would make the cast throw
        // ClassCastException.
        TesTpsSpanResult tps = (TesTpsSpanResult) Tes.tesWithTps(
                "tes://2026/April[5^50]@10:00",
                new TpsLocation(31.9539, 35.9106));
        // formatted fills the five slots in order: the expression, the Gregorian start and end,
        // then the TPS start and end.
        sb.append(DocsShell.code("text", """
                expression: %s
                start:      %s
                end:        %s
                startTps:   %s
                endTps:     %s
                """.formatted(tps.tes(), tps.resolved().startGregorian(), tps.resolved().endGregorian(),
                tps.resolved().startTps(), tps.resolved().endTps())));

        sb.append(DocsShell.h2("TES Cron"));
        sb.append(DocsShell.code("java", """
                import io.melsaren.tes.*;

                TesCronScheduler scheduler = new TesCronScheduler();

                String jobId = scheduler.schedule(
                    "tes://2026/April[5^50]@10:00!weekend",
                    () -> sendReport(),
                    TesCronTrigger.START);

                @TesCron(expression = "tes://2026/April[10^3]@02:00", trigger = TesCronTrigger.BOTH)
                void runMaintenance() {
                  // scheduled by scheduler.scheduleAnnotated(service)
                }
                """));

        sb.append(DocsShell.h2("TES Queue"));
        // Resolves the same primary and retry expressions that the queue snippet below displays,
        // so the printed timing belongs to that example; the two must be edited together. The
        // TpsLocation is the same one the TPS Bridge call uses.
        TesQueueTiming timing = TesQueue.resolveTesQueueTiming(
                TesQueueTimingInput.builder()
                        .tes("tes://2026/April[6^10]@10:00!weekend")
                        .retryTes("tes://2026/April[20]@12:00")
                        .build(),
                new TpsLocation(31.9539, 35.9106));
        sb.append(DocsShell.code("java", """
                TesQueue queue = new TesQueue();

                TesQueueJob<Map<String, String>> job = queue.add(TesQueueAddJobOptions
                    .builder("reports", "send-report", Map.of("id", "r1"))
                    .tes("tes://2026/April[6^10]@10:00!weekend")
                    .retryTes("tes://2026/April[20]@12:00")
                    .uniqueKey("reports:r1")
                    .maxAttempts(2)
                    .build());

                int processed = queue.dispatch(queuedJob -> sendReport(queuedJob.payload()));
                """));
        // Prints four resolved timing values. The value from resolvedEndAt appears under the
        // shorter label endAt.
        sb.append(DocsShell.code("text", """
                availableAt: %s
                endAt:       %s
                retryTes:    %s
                tpsStart:    %s
                """.formatted(timing.availableAt(), timing.resolvedEndAt(), timing.retryTes(),
                timing.tpsStart())));

        sb.append(DocsShell.h2("Supported Grammar"));
        sb.append(DocsShell.code("text", """
                TES        = "tes://" Year "/" Expression ;
                Expression = Month "[" Body "]" [Time] [Filter] ;
                Body       = Number | Number "^" Number ;
                Time       = "@" HH ":" mm [":" ss] ;
                Filter     = "!" FilterList ;
                FilterList = FilterItem { "," FilterItem } ;

                Built-in filters: weekend, friday, saturday, sunday
                """));
        // The wrap title comes from pageTitle, while the h1 at the top is the literal TES;
        // renaming the page means changing both.
        return DocsShell.wrap(pageTitle(), sb.toString());
    }

    /**
     * Builds one four-cell table row. A TemporalPoint contributes its resolved date and a dash in
     * the mode column. Any other result is cast to TemporalSpan, and the cast throws
     * ClassCastException if the result is neither. A span with start S and end E shows as "S ->
     * E", next to the string value of its count mode.
     */
    private static List<String> row(String expr, String meaning) {
        TesResult result = Tes.tes(expr);
        if (result instanceof TemporalPoint point) {
            return List.of(code(expr), meaning, point.resolved().date(), "-");
        }
        TemporalSpan span = (TemporalSpan) result;
        TesCountMode mode = span.canonical().countMode();
        return List.of(code(expr), meaning,
                span.resolved().start() + " -> " + span.resolved().end(),
                mode.value());
    }

    /**
     * Inserts the value verbatim between code tags. The expressions passed in from row contain no
     * angle brackets or ampersands.
     */
    private static String code(String value) {
        return "<code>" + value + "</code>";
    }
}
