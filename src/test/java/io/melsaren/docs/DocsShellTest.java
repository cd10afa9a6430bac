/*
 * Checks the page shell: wrapping content under a title marks exactly one nav link active, shows
 * count badges beside the section links, and puts the body in the content div.
 */
package io.melsaren.docs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.melsaren.docs.pages.UtilsPage;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DocsShellTest {

    @Test
    void navMarksThePageTitleActiveAndCarriesTheCountBadges() {
        String html = DocsShell.wrap("Themes & CSS", "<p>body</p>");

        var active = Pattern.compile("<a href=\"([^\"]+)\" class=\"j-nav__link j-nav__link--active\">").matcher(html);
        assertTrue(active.find());
        // The active link is chosen by page title, so this title maps to the themes.html link.
        assertEquals("themes.html", active.group(1));
        assertFalse(active.find(), "only one link is active");

        assertTrue(html.contains("Components</a><span class=\"j-badge\">30</span>"), html);
        assertTrue(html.contains("Directives</a><span class=\"j-badge\">11</span>"), html);
        assertTrue(html.contains("Plugins</a><span class=\"j-badge\">21</span>"), html);
        // Compared with UtilsPage.count rather than a literal, so it follows that page's own
        // count.
        assertTrue(html.contains("Utils</a><span class=\"j-badge\">" + UtilsPage.count() + "</span>"), html);
        assertTrue(html.contains("<div class=\"j-content\"><p>body</p></div>"), html);
    }
}
