/*
 * Builds the HTML reference page for the utility classes as a single string. render writes a top
 * heading, an intro paragraph, one combined Java sample, a summary table, and then one section for
 * each entry of the static UTILS list. Each section holds a description, sample code and a
 * three-column method table. UTILS is the only data source, and render, summaryTable and count all
 * read it. Adding, removing or reordering an entry therefore changes the sections, the summary
 * rows and the number quoted in the intro together. Every HTML fragment comes from a DocsShell
 * helper, and DocsShell.wrap turns the collected body into the finished page.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * Covers {@link io.melsaren.utils} — the Quasar-style utility library.
 */
public final class UtilsPage implements DocsPage {

    /**
     * Fixed output file name reported through the DocsPage interface. render never reads it, so
     * changing it does not alter the generated markup.
     */
    @Override public String filename()  { return "utils.html"; }
    /**
     * Title passed to DocsShell.wrap at the end of render. It differs from the "Utilities" text of
     * the h1 written first in the body, and editing one does not update the other.
     */
    @Override public String pageTitle() { return "Utils"; }

    /**
     * Produces the full page in a fixed order: main heading, intro paragraph, combined sample,
     * overview heading and table, then the per-class sections in UTILS order. Each call builds the
     * string from scratch in a local builder and writes no fields. UTILS is a constant immutable
     * list, so the only input that can vary between calls is what the DocsShell helpers return.
     */
    @Override
    public String render() {
        // Collects every fragment in page order. Nothing is inserted out of sequence, so the order
        // of the append calls below is exactly the order in which readers see the content.
        var sb = new StringBuilder();

        // The page has a single top-level heading, and everything after it uses h2. The outline is
        // therefore this heading, then Overview, then one subsection per UTILS entry.
        sb.append(DocsShell.h1("Utilities"));
        // The argument already contains markup returned by DocsShell.inline, concatenated straight
        // into the sentence, which is why the markup-accepting pHtml helper is used. The number
        // comes from count() when the page is rendered. With the fourteen entries in UTILS, the
        // sentence reads "provides 14 ... utility facades", and it follows any edit to the list
        // without this text being touched.
        sb.append(DocsShell.pHtml(
            "The " + DocsShell.inline("melsaren-utils") + " module provides "
            + count() + " Quasar-compatible utility facades plus JVM-specific SSR and native-shell helpers. "
            + "The reference below documents the main Java facades that mirror the helper functions found in "
            + "Melsaren's " + DocsShell.inline("melsaren/utils")
            + " package. All classes are in the " + DocsShell.inline("io.melsaren.utils")
            + " package."
        ));

        // The sample calls here show the shape of the API only and are written as plain text. The
        // compiler never checks them against the real signatures, so renaming a method in
        // io.melsaren.utils leaves this snippet stale until it is edited by hand.
        sb.append(DocsShell.code("java", """
            import io.melsaren.utils.*;

            String label    = DateUtils.format(LocalDate.now(), "dd MMM yyyy");
            String amount   = FormatterUtils.currency(1250.5, "EUR");
            String tint     = ColorUtils.lighten("#1976D2", 12);
            String primary  = CssVarUtils.getCssVar("primary");
            String classes  = CssUtils.classes("row", CssUtils.pa("md"), CssUtils.when(active, "active"));
            var meta        = CreateMetaMixinUtils.create("Dashboard", "Operational view");
            var uploader    = CreateUploaderComponentUtils.create("InvoiceUploader");
            String id       = OtherUtils.uid();
            boolean isNum   = TypeUtils.isNumber(42);
            """));

        // The overview comes before the detailed sections, so each class is listed once with its
        // purpose and method count before its full reference appears.
        sb.append(DocsShell.h2("Overview"));
        // summaryTable reads the same UTILS list as the loop below, so its rows appear in the same
        // order as the sections that follow.
        sb.append(summaryTable());

        // Emits one section per UtilDoc, in list order. If UTILS were empty, the page would hold
        // only the intro, the combined sample and a summary table built from zero rows.
        for (var u : UTILS) {
            // The heading uses the bare class name, while the summary row adds the package prefix.
            // For example, "DateUtils" appears here and io.melsaren.utils.DateUtils appears in the
            // table.
            sb.append(DocsShell.h2(u.className()));
            // The whole description is rendered here, whereas the summary keeps only the first
            // sentence. For DomUtils this includes the second sentence about client-side
            // manipulation. pHtml is needed because some descriptions, such as the DateUtils one,
            // embed markup from DocsShell.inline.
            sb.append(DocsShell.pHtml(u.description()));
            // Each example is a Java text block, so the indentation it shares with its closing
            // delimiter is stripped and the string ends with a newline. The spaces that indent the
            // import lines inside UTILS therefore never reach the page. The trailing // remarks in
            // some examples, such as the expected DomUtils outputs, are part of the shown code.
            sb.append(DocsShell.code("java", u.example()));
            // Each api row must hold exactly three cells, in Method, Returns, Description order,
            // to line up with this header. The cells already contain their own <code> tags, so
            // they are passed as markup rather than bare names.
            sb.append(DocsShell.table(List.of("Method", "Returns", "Description"), u.api()));
        }

        // wrap receives the title from pageTitle and the body built above. Its result is returned
        // unchanged as the complete page.
        return DocsShell.wrap(pageTitle(), sb.toString());
    }

    // ── Data ────────────────────────────────────────────────────────────

    record UtilDoc(String className, String description, String example,
                   List<List<String>> api) {}

    /**
     * Number of documented classes, computed as the size of UTILS instead of being stored, so it
     * always matches the list; with the current entries it returns 14. It counts classes, not
     * methods. Per-class method counts are computed separately from each entry's api rows in
     * summaryTable.
     */
    public static int count() { return UTILS.size(); }

    /**
     * Ordered, immutable catalogue that drives the whole page: entry order fixes both the section
     * order and the summary-row order. It is built with List.of during class initialisation, so a
     * null UtilDoc, a null row or a null cell throws NullPointerException before any page renders.
     * No caller can add or remove entries at run time. The DateUtils description calls
     * DocsShell.inline during this same initialisation, so that helper must work from a static
     * initialiser. A new entry needs a class name, a description ending in a sentence period, a
     * text-block example and rows of three cells.
     */
    static final List<UtilDoc> UTILS = List.of(

        new UtilDoc("DateUtils",
            "Date manipulation helpers wrapping standard " + DocsShell.inline("java.time") + " types.",
            """
            import io.melsaren.utils.DateUtils;
            import java.time.LocalDate;
            import java.time.temporal.ChronoUnit;

            String label = DateUtils.format(LocalDate.now(), "dd/MM/yyyy");
            LocalDate next = DateUtils.addDays(LocalDate.now(), 7);
            boolean inRange = DateUtils.isBetween(date, from, to);
            long days = DateUtils.diff(start, end, ChronoUnit.DAYS);
            """,
            List.of(
                List.of("<code>format(date, pattern)</code>",     "<code>String</code>", "Format a LocalDate"),
                List.of("<code>format(dateTime, pattern)</code>",  "<code>String</code>", "Format a LocalDateTime"),
                List.of("<code>parse(value, pattern)</code>",      "<code>LocalDate</code>", "Parse a date string"),
                List.of("<code>addDays(date, n)</code>",           "<code>LocalDate</code>", "Add or subtract days"),
                List.of("<code>addMonths(date, n)</code>",         "<code>LocalDate</code>", "Add or subtract months"),
                List.of("<code>addYears(date, n)</code>",          "<code>LocalDate</code>", "Add or subtract years"),
                List.of("<code>isBetween(date, from, to)</code>",  "<code>boolean</code>", "Inclusive range check"),
                List.of("<code>diff(from, to, unit)</code>",       "<code>long</code>", "Difference in ChronoUnit"),
                List.of("<code>startOfWeek(date)</code>",          "<code>LocalDate</code>", "Monday of the given week"),
                List.of("<code>endOfWeek(date)</code>",            "<code>LocalDate</code>", "Sunday of the given week"),
                List.of("<code>startOfMonth(date)</code>",         "<code>LocalDate</code>", "First day of the month"),
                List.of("<code>endOfMonth(date)</code>",           "<code>LocalDate</code>", "Last day of the month"),
                List.of("<code>startOfYear(date)</code>",          "<code>LocalDate</code>", "First day of the year"),
                List.of("<code>endOfYear(date)</code>",            "<code>LocalDate</code>", "Last day of the year"),
                List.of("<code>isSameDate(a, b)</code>",           "<code>boolean</code>", "Null-safe date equality")
            )
        ),

        new UtilDoc("ColorUtils",
            "Color conversion and processing helpers for palette work, contrast, and generated themes.",
            """
            import io.melsaren.utils.ColorUtils;

            ColorUtils.Rgb rgb = ColorUtils.hexToRgb("#1976D2");
            String hex = ColorUtils.rgbToHex(25, 118, 210);
            String lighter = ColorUtils.lighten("#1976D2", 12);
            String readable = ColorUtils.textColorFor("#1976D2");
            double luminance = ColorUtils.luminosity("#1976D2");
            """,
            List.of(
                List.of("<code>hexToRgb(value)</code>",            "<code>Rgb</code>", "Parse #RGB, #RGBA, #RRGGBB, or #RRGGBBAA"),
                List.of("<code>textToRgb(value)</code>",           "<code>Rgb</code>", "Parse hex, rgb(), or rgba()"),
                List.of("<code>rgbToHex(r, g, b)</code>",          "<code>String</code>", "Convert RGB channels to hex"),
                List.of("<code>lighten(color, percent)</code>",    "<code>String</code>", "Lighten or darken a color"),
                List.of("<code>darken(color, percent)</code>",     "<code>String</code>", "Darken a color by percent"),
                List.of("<code>luminosity(color)</code>",          "<code>double</code>", "Relative luminance"),
                List.of("<code>brightness(color)</code>",          "<code>int</code>", "0-255 brightness score"),
                List.of("<code>textColorFor(color)</code>",        "<code>String</code>", "Readable black/white text color"),
                List.of("<code>blend(fg, bg)</code>",              "<code>String</code>", "Alpha blend two colors"),
                List.of("<code>changeAlpha(color, offset)</code>", "<code>String</code>", "Adjust alpha channel")
            )
        ),

        new UtilDoc("CssUtils",
            "Class-name, spacing, body/platform, and inline-style helpers for server-rendered markup.",
            """
            import io.melsaren.utils.CssUtils;
            import java.util.Map;

            String card = CssUtils.classes("j-card", CssUtils.pa("md"), CssUtils.when(active, "active"));
            String body = CssUtils.bodyClasses(true, false, "linux");
            String style = CssUtils.style(Map.of("width", "320px", "max-width", "100%"));
            """,
            List.of(
                List.of("<code>classes(...)</code>",                "<code>String</code>", "Join non-blank CSS classes"),
                List.of("<code>when(condition, class)</code>",       "<code>String</code>", "Conditional class helper"),
                List.of("<code>pa/px/py/ma/mx/my(size)</code>",      "<code>String</code>", "Spacing helper classes"),
                List.of("<code>spacing(kind, axis, size)</code>",    "<code>String</code>", "Generic spacing class builder"),
                List.of("<code>style(Map)</code>",                   "<code>String</code>", "Inline CSS declaration builder"),
                List.of("<code>bodyClasses(...)</code>",             "<code>String</code>", "Dark/light, desktop/mobile, and platform classes"),
                List.of("<code>platformClass(name)</code>",          "<code>String</code>", "Build platform-* class"),
                List.of("<code>breakpointVisibility(bp, show)</code>","<code>String</code>", "show-md / hide-md helper"),
                List.of("<code>joinUnique(classes)</code>",          "<code>String</code>", "Join classes while preserving first occurrence")
            )
        ),

        new UtilDoc("CssVarUtils",
            "CSS custom-property helpers compatible with Quasar's getCssVar and setCssVar surface.",
            """
            import io.melsaren.utils.CssVarUtils;

            String primary = CssVarUtils.getCssVar("primary");
            String surface = CssVarUtils.getCssVar("--surface", "#fff");
            String decl = CssVarUtils.setCssVar("brand", "#2563eb");
            """,
            List.of(
                List.of("<code>var(name)</code>",                    "<code>String</code>", "Build a var(--jv-name) expression"),
                List.of("<code>var(name, fallback)</code>",          "<code>String</code>", "Build a var() expression with fallback"),
                List.of("<code>getCssVar(name)</code>",              "<code>String</code>", "Quasar-compatible alias for var(name)"),
                List.of("<code>getCssVar(name, fallback)</code>",    "<code>String</code>", "Quasar-compatible alias with fallback"),
                List.of("<code>declaration(name, value)</code>",     "<code>String</code>", "Build a CSS variable declaration"),
                List.of("<code>setCssVar(name, value)</code>",       "<code>String</code>", "Quasar-compatible alias for declaration")
            )
        ),

        new UtilDoc("DomUtils",
            "Server-side DOM helpers that emit attribute strings and CSS values safe for inclusion in SSR HTML. Actual DOM manipulation happens client-side.",
            """
            import io.melsaren.utils.DomUtils;

            String style = DomUtils.inlineStyle("color", "#fff");       // "color:#fff;"
            String xfm   = DomUtils.translate(12, 0);                   // "translate(12px,0px)"
            String safe  = DomUtils.escapeAttr(userInput);
            """,
            List.of(
                List.of("<code>inlineStyle(property, value)</code>",  "<code>String</code>",
                        "Build a CSS property:value; string"),
                List.of("<code>translate(x, y)</code>",               "<code>String</code>",
                        "CSS transform translate()"),
                List.of("<code>offsetStyle(left, top)</code>",         "<code>String</code>",
                        "margin-left / margin-top style"),
                List.of("<code>escapeAttr(value)</code>",              "<code>String</code>",
                        "Escape for safe attribute embedding"),
                List.of("<code>escapeHtml(value)</code>",              "<code>String</code>",
                        "Escape for safe text embedding"),
                List.of("<code>dataAttr(name, value)</code>",         "<code>String</code>",
                        "Build a data-{name}=\"{value}\" string")
            )
        ),

        new UtilDoc("MorphUtils",
            "FLIP-animation helper that generates descriptor strings consumed by the JS morph runtime.",
            """
            import io.melsaren.utils.MorphUtils;

            // Descriptor for MorphDirective or custom use
            String desc = MorphUtils.descriptor("card-sm", "card-lg", 400, "ease-out");

            // CSS transition shorthand
            String css  = MorphUtils.morphTransition("transform,opacity", 300);
            """,
            List.of(
                List.of("<code>descriptor(from, to, ms, easing)</code>", "<code>String</code>",
                        "Full morph descriptor string"),
                List.of("<code>descriptor(from, to)</code>",            "<code>String</code>",
                        "Descriptor with 300 ms / ease-in-out defaults"),
                List.of("<code>morphTransition(properties, ms)</code>", "<code>String</code>",
                        "CSS transition shorthand for morph styles")
            )
        ),

        new UtilDoc("CreateMetaMixinUtils",
            "Metadata descriptor factory that fills the role of Quasar's createMetaMixin without requiring Vue mixins.",
            """
            import io.melsaren.utils.CreateMetaMixinUtils;

            var meta = CreateMetaMixinUtils.builder()
                .title("Product Detail")
                .description("Buy the finest widgets.")
                .tag("og:type", "product")
                .build();
            """,
            List.of(
                List.of("<code>create(title, description)</code>",  "<code>MetaMixin</code>",
                        "Create a simple metadata descriptor"),
                List.of("<code>fromAnnotation(type)</code>",        "<code>MetaMixin</code>",
                        "Read metadata from @MetaInfo"),
                List.of("<code>builder()</code>",                   "<code>Builder</code>",
                        "Start a metadata builder"),
                List.of("<code>Builder.tag(name, content)</code>",  "<code>Builder</code>",
                        "Add arbitrary metadata")
            )
        ),

        new UtilDoc("CreateUploaderComponentUtils",
            "Uploader descriptor factory for reusable upload components with the shared Melsaren upload contract.",
            """
            import io.melsaren.utils.CreateUploaderComponentUtils;

            var uploader = CreateUploaderComponentUtils.builder("InvoiceUploader")
                .prop("tenantId", "Tenant identifier")
                .emit("validated")
                .plugin("storage")
                .build();
            """,
            List.of(
                List.of("<code>create(name)</code>",                    "<code>UploaderComponentDefinition</code>",
                        "Create a descriptor with default props and emits"),
                List.of("<code>builder(name)</code>",                   "<code>Builder</code>",
                        "Start a custom descriptor builder"),
                List.of("<code>Builder.prop(name, description)</code>", "<code>Builder</code>",
                        "Add a property"),
                List.of("<code>Builder.emit(event)</code>",             "<code>Builder</code>",
                        "Add an emitted event"),
                List.of("<code>Builder.plugin(name)</code>",            "<code>Builder</code>",
                        "Associate a supporting plugin")
            )
        ),

        new UtilDoc("FormatterUtils",
            "Text and number formatting utilities for display purposes.",
            """
            import io.melsaren.utils.FormatterUtils;

            FormatterUtils.currency(1234.5, "USD");   // "$1,234.50"
            FormatterUtils.bytes(1048576);             // "1.00 MB"
            FormatterUtils.pad("7", 3, "0");           // "007"
            FormatterUtils.capitalize("hello world");  // "Hello world"
            FormatterUtils.truncate("Long text", 8);   // "Long tex…"
            FormatterUtils.number(1_000_000);          // "1,000,000"
            """,
            List.of(
                List.of("<code>currency(amount, code)</code>",            "<code>String</code>",
                        "Locale-neutral currency string (USD, EUR, GBP, JPY)"),
                List.of("<code>bytes(value)</code>",                      "<code>String</code>",
                        "Human-readable file size (B / KB / MB / GB / TB)"),
                List.of("<code>pad(value, width, char)</code>",           "<code>String</code>",
                        "Left-pad a string to the given width"),
                List.of("<code>capitalize(value)</code>",                 "<code>String</code>",
                        "Uppercase first character"),
                List.of("<code>truncate(value, max)</code>",              "<code>String</code>",
                        "Truncate and append ellipsis"),
                List.of("<code>number(value)</code>",                     "<code>String</code>",
                        "Thousands-separated integer")
            )
        ),

        new UtilDoc("ScrollUtils",
            "Scrolling helpers that generate CSS values and attribute strings for the JS runtime.",
            """
            import io.melsaren.utils.ScrollUtils;

            String css  = ScrollUtils.smoothScrollCss();          // "scroll-behavior:smooth;"
            int clamped = ScrollUtils.clampScroll(pos, 0, 1000);
            int pct     = ScrollUtils.scrollPercent(200, 1000, 600);
            String attr = ScrollUtils.scrollTargetAttr("#sidebar");
            """,
            List.of(
                List.of("<code>smoothScrollCss()</code>",                  "<code>String</code>",
                        "CSS for smooth scroll behaviour"),
                List.of("<code>clampScroll(pos, min, max)</code>",         "<code>int</code>",
                        "Clamp a scroll position"),
                List.of("<code>scrollTargetAttr(selector)</code>",          "<code>String</code>",
                        "Build data-jv-scroll-target attribute"),
                List.of("<code>scrollPercent(top, height, clientH)</code>", "<code>int</code>",
                        "Compute 0–100 % scroll progress")
            )
        ),

        new UtilDoc("TypeUtils",
            "Type-checking helpers for runtime value inspection.",
            """
            import io.melsaren.utils.TypeUtils;
            import java.util.Map;

            TypeUtils.isNumber(42);         // true
            TypeUtils.isString("hi");       // true
            TypeUtils.isArray(List.of());   // true
            TypeUtils.isDate(LocalDate.now()); // true
            TypeUtils.isEmpty(Map.of());     // true
            TypeUtils.deepEqual(a, b);        // null-safe deep equality
            TypeUtils.toNumber("3.14");     // 3.14
            """,
            List.of(
                List.of("<code>isNumber(value)</code>",      "<code>boolean</code>", "True for any Number"),
                List.of("<code>isString(value)</code>",      "<code>boolean</code>", "True for String"),
                List.of("<code>isBoolean(value)</code>",     "<code>boolean</code>", "True for Boolean"),
                List.of("<code>isArray(value)</code>",       "<code>boolean</code>", "True for arrays and Collections"),
                List.of("<code>isObject(value)</code>",      "<code>boolean</code>", "True for Map"),
                List.of("<code>isDate(value)</code>",        "<code>boolean</code>",
                        "True for Date, LocalDate, LocalDateTime, ZonedDateTime"),
                List.of("<code>isFunction(value)</code>",    "<code>boolean</code>", "True for common functional interfaces"),
                List.of("<code>isNullOrUndefined(value)</code>", "<code>boolean</code>", "True if null"),
                List.of("<code>isEmpty(value)</code>",       "<code>boolean</code>", "True for null, empty strings, arrays, collections, or maps"),
                List.of("<code>deepEqual(a, b)</code>",      "<code>boolean</code>", "Null-safe deep equality"),
                List.of("<code>toNumber(String)</code>",     "<code>double</code>",  "Parse string to double, 0 if invalid")
            )
        ),

        new UtilDoc("EventBus",
            "Global publish/subscribe event bus for decoupled server-side component communication.",
            """
            import io.melsaren.utils.EventBus;

            // Use the global singleton
            EventBus bus = EventBus.global();

            bus.on("user:login", payload -> initSession((String) payload));
            bus.emit("user:login", userId);
            bus.off("user:login");

            // Or create an isolated instance per request
            EventBus local = EventBus.create();
            """,
            List.of(
                List.of("<code>EventBus.global()</code>",                "<code>EventBus</code>",
                        "Shared global singleton"),
                List.of("<code>EventBus.create()</code>",                "<code>EventBus</code>",
                        "New isolated instance"),
                List.of("<code>on(event, listener)</code>",              "<code>EventBus</code>",
                        "Subscribe to an event"),
                List.of("<code>off(event)</code>",                       "<code>EventBus</code>",
                        "Remove all listeners for an event"),
                List.of("<code>off(event, listener)</code>",             "<code>EventBus</code>",
                        "Remove a specific listener"),
                List.of("<code>emit(event, payload)</code>",             "<code>EventBus</code>",
                        "Fire all listeners synchronously"),
                List.of("<code>emit(event)</code>",                      "<code>EventBus</code>",
                        "Fire with null payload"),
                List.of("<code>clear()</code>",                          "<code>EventBus</code>",
                        "Remove all listeners on all events"),
                List.of("<code>hasListeners(event)</code>",              "<code>boolean</code>",
                        "Check if any listeners are registered")
            )
        ),

        new UtilDoc("EventUtils",
            "Event helper functions matching Quasar's event utilities where they make sense on the server.",
            """
            import io.melsaren.utils.EventUtils;

            EventUtils.noop();
            String stop = EventUtils.stopAttr();
            boolean enter = EventUtils.isKey("Enter", "Enter", "Space");
            """,
            List.of(
                List.of("<code>noop()</code>",                           "<code>void</code>",
                        "No-op helper compatible with Quasar's noop export"),
                List.of("<code>stopAttr()</code>",                       "<code>String</code>",
                        "Build a stop-propagation runtime marker"),
                List.of("<code>preventAttr()</code>",                    "<code>String</code>",
                        "Build a prevent-default runtime marker"),
                List.of("<code>isKey(key, allowed...)</code>",           "<code>boolean</code>",
                        "Check an event key against allowed names")
            )
        ),

        new UtilDoc("OtherUtils",
            "Miscellaneous helpers: unique IDs, debounce, throttle.",
            """
            import io.melsaren.utils.OtherUtils;

            String id  = OtherUtils.uid();           // "a3f9c12b8e4d"  (12-char hex)
            String id2 = OtherUtils.uid24();          // 24-char hex for session keys

            Runnable saveDebounced = OtherUtils.debounce(this::save, 300);
            Runnable scrollThrottled = OtherUtils.throttle(this::onScroll, 16);
            """,
            List.of(
                List.of("<code>uid()</code>",                            "<code>String</code>",
                        "Cryptographically random 12-char hex UID"),
                List.of("<code>uid24()</code>",                          "<code>String</code>",
                        "Cryptographically random 24-char hex UID"),
                List.of("<code>debounce(fn, delayMs)</code>",            "<code>Runnable</code>",
                        "Wrap fn so it only runs after quiet period"),
                List.of("<code>throttle(fn, intervalMs)</code>",         "<code>Runnable</code>",
                        "Wrap fn so it runs at most once per interval"),
                List.of("<code>shallowClone(value, factory)</code>",     "<code>T</code>",
                        "Shallow clone via toString + factory")
            )
        )
    );

    /**
     * Builds the three-column overview table with one row per UtilDoc: the fully qualified class
     * name inside <code> tags, the first sentence of the description, and the number of api rows
     * followed by the word "methods".
     */
    private static String summaryTable() {
        // The regex matches a period only when whitespace or the string's end follows, and split
        // drops trailing empty pieces, so index 0 is the text before the first sentence end; the
        // period is then added back. For DomUtils this yields "Server-side DOM helpers ... SSR
        // HTML.", and a description with no such period is kept whole with one appended. The size
        // column counts rows, so the fifteen DateUtils rows give "15 methods", and a row naming
        // several methods, such as the CssUtils spacing row, counts once.
        List<List<String>> rows = UTILS.stream()
            .map(u -> List.of(
                "<code>io.melsaren.utils." + u.className() + "</code>",
                // first sentence only; dots inside names such as java.time are not sentence ends
                u.description().split("\\.(?=\\s|$)")[0] + ".",
                u.api().size() + " methods"
            ))
            .toList();
        // The rows come from Stream.toList, which returns an unmodifiable list in UTILS order. The
        // three header labels match the three cells built for each row, in the same order.
        return DocsShell.table(List.of("Class", "Purpose", "API size"), rows);
    }
}
