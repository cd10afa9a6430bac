/*
 * Renders two docs pages and checks their HTML by substring and regex. The components test looks
 * for each gallery snippet's exact markup, counts the read-only rating's stars, and compares each
 * category section's table tags with the registry's entries for that category in list order; the
 * second test checks the resolved rows of the tes page.
 */
package io.melsaren.docs.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.melsaren.ui.components.ComponentDefinition;
import io.melsaren.ui.components.JComponentRegistry;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PagesTest {

    @Test
    void componentsPageShowsTheGalleryOutputAndARowPerTagInItsCategory() {
        String html = new ComponentsPage().render();

        // Exact matches fix the order in which the builders add classes and attributes, so
        // reordering css or attr calls breaks them.
        for (String output : List.of(
                "<button class=\"j-button j-button--filled j-button--primary\" type=\"button\">Save</button>",
                "<button class=\"j-button j-button--outlined\" type=\"button\">Cancel</button>",
                "<span class=\"j-chip j-chip--warning j-chip--outlined\">Beta</span>",
                "<span class=\"j-badge j-badge--primary\">12</span>",
                "<div class=\"j-alert j-alert--success\" role=\"alert\">Your changes were saved.</div>",
                "<div class=\"j-banner\"><span class=\"material-symbols-outlined\">info</span>A new version is available.</div>",
                "<span class=\"j-avatar j-avatar--primary\">JS</span>",
                "<label class=\"j-toggle j-toggle--primary\"><input type=\"checkbox\" checked>Dark mode</label>",
                "<label class=\"j-input j-input--outlined\">Email<input name=\"email\" placeholder=\"you@example.com\"></label>",
                "<hr class=\"j-separator\">")) {
            assertTrue(html.contains(output), output);
        }
        String rating = html.substring(html.indexOf("<div class=\"j-rating j-rating--readonly\">"));
        rating = rating.substring(0, rating.indexOf("</div>"));
        // split yields one more piece than there are matches, hence the minus one.
        assertEquals(5, rating.split("class=\"j-rating__star").length - 1);
        assertEquals(4, rating.split("j-rating__star--filled").length - 1);

        // Without the DOTALL flag the dot does not cross line breaks, so each pill and its table
        // must sit on one line of output.
        var sections = Pattern.compile("<span class=\"j-cat-pill\">(\\w+)</span>.*?</table>").matcher(html);
        int rows = 0;
        while (sections.find()) {
            String category = sections.group(1);
            var tags = Pattern.compile("<td><code>(j-[a-z-]+)</code></td>").matcher(sections.group());
            var expected = JComponentRegistry.standard().stream()
                    .filter(c -> c.category().equals(category)).map(ComponentDefinition::tagName).toList();
            var actual = tags.results().map(m -> m.group(1)).toList();
            assertEquals(expected, actual, category);
            rows += actual.size();
        }
        // The row total ties the page to all thirty registry entries, which catches a category
        // that has no section.
        assertEquals(30, rows);
    }

    @Test
    void tesPageShowsTheResolvedRows() {
        String html = new TesPage().render();

        // The last two entries come from aligned preformatted text, so their spacing must match
        // exactly.
        for (String row : List.of(
                "<td>2026-04-01</td><td>-</td>",
                "<td>2026-05-20</td><td>-</td>",
                "<td>2026-04-05 -> 2026-04-14</td><td>inclusive</td>",
                "<td>2026-04-05T10:00:00 -> 2026-04-14T10:00:00</td><td>inclusive</td>",
                "<td>2026-04-06 -> 2026-04-10</td><td>filtered</td>",
                "<td>2026-04-07T09:30:00 -> 2026-04-30T09:30:00</td><td>filtered</td>",
                "startTps:   tps:31.9539,35.9106@2026-04-05T10:00:00",
                "endAt:       2026-04-17T10:00:00")) {
            assertTrue(html.contains(row), row);
        }
    }
}
