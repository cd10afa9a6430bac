/*
 * Checks the documentation generator end to end and its browser script in isolation. One test runs
 * main into a temporary folder, follows each nav link in the index to a written file, and checks
 * the assets and the search index; another passes a hand-built page to searchEntries to pin how
 * headings become entries. The last two evaluate slices of docs.js in an embedded JavaScript
 * engine to check highlighting and search-result marking.
 */
package io.melsaren.docs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.melsaren.docs.pages.DocsPage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

class DocsGeneratorTest {

    @Test
    void writesAPageForEveryNavLinkWithTheAssetsAndTheSearchIndex(@TempDir Path out) throws Exception {
        DocsGenerator.main(new String[] {out.toString()});

        String index = Files.readString(out.resolve("index.html"), StandardCharsets.UTF_8);
        // The class prefix also matches the active-link modifier, so the current page's link is
        // counted too.
        var links = Pattern.compile("<a href=\"([^\"]+)\" class=\"j-nav__link").matcher(index);
        int count = 0;
        while (links.find()) {
            assertTrue(Files.isRegularFile(out.resolve(links.group(1))), links.group(1));
            count++;
        }
        // Adding or removing a docs page changes this count.
        assertEquals(18, count);
        for (String asset : List.of("favicon.svg", "assets/docs.css", "assets/docs.js",
                "assets/melsaren/melsaren-theme.css", "assets/melsaren/melsaren-ui.css",
                "assets/melsaren/melsaren-icons.css")) {
            assertTrue(Files.isRegularFile(out.resolve(asset)), asset);
        }
        String search = Files.readString(out.resolve("assets/search-index.json"), StandardCharsets.UTF_8);
        assertTrue(search.startsWith("[") && search.strip().endsWith("]"));
        // Only the title, the opening of the code text, the anchor and the page are fixed; the
        // rest of the text may hold any JSON-escaped characters.
        assertTrue(Pattern.compile("\\{\"title\":\"Route Table\",\"text\":\"Router router = new Router\\(\\)(?:[^\"\\\\]|\\\\.)*\","
                + "\"href\":\"routing.html#route-table\",\"page\":\"Routing\"}").matcher(search).find());
    }

    @Test
    void indexesEachHeadingOfTheContentWithItsPlainTextAndAnchor() {
        DocsPage page = new DocsPage() {
            @Override public String filename() { return "guide.html"; }
            @Override public String pageTitle() { return "Overview"; }
            @Override public String render() {
                return DocsShell.wrap(pageTitle(), DocsShell.h1("Guide") + DocsShell.p("Read   this\nfirst.")
                        + DocsShell.h2("Themes & CSS -- Part 2") + DocsShell.pHtml("Use " + DocsShell.inline("a<b> \"q\" \\")
                        + " here.") + DocsShell.table(List.of("A"), List.of(List.of("x"), List.of("y")))
                        + "<h3 class=\"x\">Last</h3>");
            }
        };

        var entries = DocsGenerator.searchEntries(page, page.render());

        // Whitespace collapses to single spaces, quotes and backslashes are escaped for JSON while
        // angle brackets stay, table cells join the preceding heading's text, the first h1 links
        // to the bare filename, and the slug drops the ampersand and merges the hyphens.
        assertEquals(List.of(
                "{\"title\":\"Guide\",\"text\":\"Read this first.\",\"href\":\"guide.html\",\"page\":\"Overview\"}",
                "{\"title\":\"Themes & CSS -- Part 2\",\"text\":\"Use a<b> \\\"q\\\" \\\\ here. A x y\","
                        + "\"href\":\"guide.html#themes-css-part-2\",\"page\":\"Overview\"}",
                "{\"title\":\"Last\",\"text\":\"\",\"href\":\"guide.html#last\",\"page\":\"Overview\"}"), entries);
        assertFalse(entries.toString().contains("Components"), "the nav is not indexed");
    }

    @Test
    void highlightsDoubleQuotedStringsInJavaHtmlAndShellBlocks() {
        String html = runDocsJs("var KEYWORDS", "function highlight()",
                "[hlJava('String s = \"hi\";'), hlHtml('<p title=\"hi\">x</p>'), hlBash('echo \"hi\"')].join('\\n')");
        for (String block : html.split("\n")) {
            assertTrue(block.contains("<span class=\"tok-str\">&quot;hi&quot;</span>"), block);
        }
    }

    @Test
    void marksSearchTermsInExcerptsWithoutBreakingTheEscapedText() {
        String html = runDocsJs("var searchIndex", "function onSearchKey", "input = { value: 't' }; resultsBox = {};"
                + "searchIndex = [{ title: 'New', text: 'Put <app> & go', href: 'cli.html#new', page: 'CLI' }];"
                + "runSearch(); resultsBox.innerHTML");
        assertTrue(html.contains(">Pu<mark>t</mark> &lt;app> &amp; go\u2026</div>"), html);
    }

    /**
     * The highlighter and the search palette run in the browser, so the part of docs.js from one
     * marker up to another runs here in a script engine, followed by the script.
     */
    private static String runDocsJs(String from, String to, String script) {
        // If either marker is missing, indexOf gives -1 and substring throws, so renaming these
        // points in docs.js breaks the tests.
        String js = DocsAssets.docsJs();
        // enter binds a context to the current thread; exit in the finally block releases it even
        // when evaluation throws.
        Context cx = Context.enter();
        try {
            Scriptable scope = cx.initStandardObjects();
            // The result is the value of the script's last expression.
            return Context.toString(cx.evaluateString(scope,
                    js.substring(js.indexOf(from), js.indexOf(to)) + script, "docs.js", 1, null));
        } finally {
            Context.exit();
        }
    }
}
