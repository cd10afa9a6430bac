/*
 * Produces the HTML for documentation pages. Static helpers turn small inputs into HTML fragments,
 * and pages join those fragments and hand the result to wrap, which builds the full document. wrap
 * renders a body tree (sidebar, navigation, footer) through RenderNode with a placeholder in the
 * content slot, then swaps the page's pre-rendered HTML in as a plain string. The navigation is
 * rebuilt on each wrap call from a fixed list of groups, and the link whose label equals the page
 * title is marked active. The Html-suffixed helpers and table body cells insert their input as
 * given; the other helpers escape it or pass it to RenderNode as a text child.
 */
package io.melsaren.docs;

import io.melsaren.docs.pages.DirectivesPage;
import io.melsaren.docs.pages.UtilsPage;
import io.melsaren.plugins.PluginRegistry;
import io.melsaren.ui.MelsarenUi;
import io.melsaren.ui.components.JBadge;
import io.melsaren.ui.components.JCard;
import io.melsaren.ui.components.JChip;
import io.melsaren.ui.core.RenderNode;

import java.util.List;

/**
 * Utilities for building docs HTML.
 */
public final class DocsShell {

    /**
     * Placeholder set as text in the content slot of the body tree and later replaced by the real
     * content string. It has only letters and digits, so HTML escaping of text leaves it unchanged
     * and the replace can still find it in the rendered output.
     */
    private static final String CONTENT_SENTINEL = "JAVELLEDOCSCONTENTSENTINEL0";

    /**
     * Appears in three places: the browser title, the sidebar brand and the footer.
     */
    private static final String VERSION = "0.1.0-SNAPSHOT";

    /**
     * No instances are created; every member is static.
     */
    private DocsShell() {}

    // -------------------------------------------------------
    // Page wrapper
    // -------------------------------------------------------

    /**
     * Wraps page content in the full docs HTML shell.
     *
     * @param pageTitle  title shown in the page and browser tab (e.g. "Quick Start")
     * @param content    inner HTML for the main content area — pre-rendered strings
     * @return complete HTML document
     */
    public static String wrap(String pageTitle, String content) {
        // Builds one stylesheet link per href in DocsAssets.MELSAREN_CSS_HREFS. Each link ends
        // with a newline and two spaces so the next one lines up inside the head block, and the
        // trim at the end drops that trailing whitespace.
        var previewLinks = new StringBuilder();
        for (var href : DocsAssets.MELSAREN_CSS_HREFS) {
            previewLinks.append("<link rel=\"stylesheet\" href=\"").append(href).append("\">\n  ");
        }
        // The content is not passed into the tree directly. The tree is rendered with the sentinel
        // as text, and String.replace then puts the caller's HTML in place of the sentinel, so the
        // content lands in the output exactly as given. The replace runs once over the rendered
        // string, so sentinel text inside the content itself is not replaced again.
        var body = bodyTree(pageTitle, CONTENT_SENTINEL)
                .render()
                .replace(CONTENT_SENTINEL, content);

        // The text block's %s slots are filled in order: page title, VERSION, the stylesheet links
        // and the rendered body. The title goes into the title element unescaped. For "Quick
        // Start" the tab title reads "Quick Start — Melsaren 0.1.0-SNAPSHOT".
        return """
                <!DOCTYPE html>
                <html lang="en">
                <head>
                  <meta charset="UTF-8">
                  <meta name="viewport" content="width=device-width,initial-scale=1.0">
                  <title>%s — Melsaren %s</title>
                  <link rel="icon" type="image/svg+xml" href="favicon.svg">
                  <link rel="preconnect" href="https://fonts.googleapis.com">
                  <link rel="stylesheet" href="assets/docs.css">
                  %s
                </head>
                %s
                </html>
                """.formatted(pageTitle, VERSION, previewLinks.toString().trim(), body);
    }

    /** Builds the full {@code <body>} subtree via the public RenderNode API. */
    private static RenderNode bodyTree(String pageTitle, String content) {
        // Sidebar
        var brand = RenderNode.element("div").css("j-sidebar__brand")
                .child(RenderNode.element("span").css("j-brand__logo").textChild("J"))
                .child(RenderNode.element("span").css("j-brand__name").textChild("Melsaren"))
                .child(RenderNode.element("span").css("j-brand__version").textChild(VERSION));
        // The search trigger and the theme toggle carry only classes, a type and aria labels; no
        // handlers are attached in this markup.
        var tools = RenderNode.element("div").css("j-sidebar__tools")
                .child(RenderNode.element("button").css("j-search-trigger")
                        .attr("type", "button").attr("aria-label", "Search docs")
                        .child(RenderNode.element("span").textChild("Search…"))
                        .child(RenderNode.element("kbd").textChild("⌘K")))
                .child(RenderNode.element("button").css("j-theme-toggle")
                        .attr("type", "button").attr("aria-label", "Toggle theme")
                        .textChild("☀"));
        // The sidebar holds the brand, then the tools, then the navigation built for the current
        // title, and that title decides which link is marked active.
        var sidebar = RenderNode.element("aside").css("j-sidebar")
                .child(brand)
                .child(tools)
                .child(buildNav(pageTitle));

        // Main (content + footer)
        var footer = RenderNode.element("footer").css("j-footer")
                .child(RenderNode.text("Built with "))
                .child(RenderNode.element("strong").textChild("Melsaren " + VERSION))
                .child(RenderNode.text(" — Java-first UI framework. © 2026 Melsaren Contributors."));
        // The content div gets the sentinel as a text child here; wrap replaces it with the real
        // HTML after rendering.
        var main = RenderNode.element("main").css("j-main")
                .child(RenderNode.element("div").css("j-content").textChild(content))
                .child(footer);

        // The docs.js script goes last inside body and gets a boolean defer attribute.
        return RenderNode.element("body").css("j-docs")
                .child(sidebar)
                .child(main)
                .child(RenderNode.element("script").attr("src", "assets/docs.js").attr("defer", true));
    }

    // -------------------------------------------------------
    // Navigation
    // -------------------------------------------------------

    record NavLink(String label, String href, String badge) {
        /**
         * Convenience constructor for links without a count; the null badge tells buildNav to
         * render no badge for the link.
         */
        NavLink(String label, String href) { this(label, href, null); }
    }

    /**
     * A titled section of the sidebar; links render in the order of this list.
     */
    record NavGroup(String title, List<NavLink> links) {}

    /**
     * Builds a fresh list on every call, so the component, directive, plugin and utils counts are
     * read each time a page is wrapped. Hrefs are relative file names such as agents.html, the
     * same values the page classes return from filename.
     */
    private static List<NavGroup> nav() {
        return List.of(
                new NavGroup("Start", List.of(
                        new NavLink("Overview", "index.html"),
                        new NavLink("Quick Start", "getting-started.html"),
                        new NavLink("CLI", "cli.html"),
                        new NavLink("Agents", "agents.html")
                )),
                new NavGroup("Learn", List.of(
                        new NavLink("Template Syntax", "template.html"),
                        new NavLink("Routing", "routing.html"),
                        new NavLink("MVC Pages", "mvc.html"),
                        new NavLink("Code Snippets", "snippets.html"),
                        new NavLink("Sample Code", "samples.html")
                )),
                new NavGroup("UI", List.of(
                        new NavLink("Components", "components.html", String.valueOf(MelsarenUi.components().size())),
                        new NavLink("Directives", "directives.html", String.valueOf(DirectivesPage.count())),
                        new NavLink("Themes & CSS", "themes.html")
                )),
                new NavGroup("Ecosystem", List.of(
                        new NavLink("Plugins", "plugins.html", String.valueOf(PluginRegistry.defaults().all().size())),
                        new NavLink("Utils", "utils.html", String.valueOf(UtilsPage.count())),
                        new NavLink("TES", "tes.html"),
                        new NavLink("i18n", "i18n.html"),
                        new NavLink("Forms", "forms.html"),
                        new NavLink("Store", "store.html")
                ))
        );
    }

    /**
     * Walks groups, then the links in each group, in list order. Each group becomes a div holding
     * a title div and one li per link.
     */
    private static RenderNode buildNav(String activeTitle) {
        var nav = RenderNode.element("nav").css("j-nav");
        for (var group : nav()) {
            var groupEl = RenderNode.element("div").css("j-nav__group")
                    .child(RenderNode.element("div").css("j-nav__group-title").textChild(group.title()));
            for (var link : group.links()) {
                // A link is active when its label equals the title, or equals it once &amp;
                // entities in the label become &. Matching uses label text, so a page is
                // highlighted only when its title is exactly its nav label; for example, the title
                // "Themes & CSS" matches the label "Themes & CSS".
                boolean active = link.label().equals(activeTitle)
                        || link.label().replaceAll("&amp;", "&").equals(activeTitle);
                // The active link gets the class string "j-nav__link j-nav__link--active"; every
                // other link gets only j-nav__link.
                var anchor = RenderNode.element("a")
                        .attr("href", link.href())
                        .css("j-nav__link" + (active ? " j-nav__link--active" : ""))
                        .textChild(link.label());
                var item = RenderNode.element("li").css("j-nav__item").child(anchor);
                // The badge is a sibling of the anchor inside the li, not a child of the link.
                if (link.badge() != null) item.child(JBadge.of(link.badge()).renderNode());
                groupEl.child(item);
            }
            nav.child(groupEl);
        }
        return nav;
    }

    // -------------------------------------------------------
    // Content helpers
    // -------------------------------------------------------

    /** {@code <h1 class="j-docs__h1">} */
    public static String h1(String text) {
        return RenderNode.element("h1").css("j-docs__h1").textChild(text).render();
    }

    /** {@code <h2 class="j-docs__h2">} */
    public static String h2(String text) {
        return RenderNode.element("h2").css("j-docs__h2").textChild(text).render();
    }

    /** {@code <h3 class="j-docs__h3">} */
    public static String h3(String text) {
        return RenderNode.element("h3").css("j-docs__h3").textChild(text).render();
    }

    /** {@code <p class="j-docs__p">} */
    public static String p(String text) {
        return RenderNode.element("p").css("j-docs__p").textChild(text).render();
    }

    /** {@code <p class="j-docs__p">} with raw HTML content (for inline {@code <code>} etc.). */
    public static String pHtml(String html) {
        // Unlike p, the argument is joined in without escaping, so callers can embed markup such
        // as the output of inline.
        return "<p class=\"j-docs__p\">" + html + "</p>";
    }

    /**
     * Code block {@code <pre class="j-code" data-lang="…">}.
     * The inner {@code <code>} carries a {@code language-…} class.
     */
    public static String code(String lang, String src) {
        // lang is used twice: "bash" yields data-lang="bash" on pre and the class language-bash on
        // the inner code element.
        return RenderNode.element("pre").css("j-code").attr("data-lang", lang)
                .child(RenderNode.element("code").css("language-" + lang).textChild(src))
                .render();
    }

    /** Inline {@code <code class="j-inline-code">}. */
    public static String inline(String src) {
        // Escapes its input, so the returned markup can go into pHtml or tipHtml without the
        // source text being read as tags.
        return "<code class=\"j-inline-code\">" + escapeHtml(src) + "</code>";
    }

    /** Badge with a color modifier class. */
    public static String badge(String label, String color) {
        // The color becomes a modifier class name, e.g. "green" gives j-badge--green, applied to
        // the JBadge render node before rendering.
        return JBadge.of(label).renderNode().css("j-badge--" + color).render();
    }

    /** Data table. */
    public static String table(List<String> headers, List<List<String>> rows) {
        // Header cells are escaped but body cells are appended as given, so rows can contain
        // markup like code tags and must write literal angle brackets as entities.
        var sb = new StringBuilder();
        sb.append("<table class=\"j-api-table\"><thead><tr>");
        for (var h : headers) {
            sb.append("<th>").append(escapeHtml(h)).append("</th>");
        }
        sb.append("</tr></thead><tbody>");
        // Rows are striped: the first row has no class, the second gets j-row--odd, the third
        // none, and so on, toggling after each row. An empty rows list gives an empty tbody.
        boolean odd = false;
        for (var row : rows) {
            sb.append("<tr").append(odd ? " class=\"j-row--odd\"" : "").append(">");
            for (var cell : row) {
                sb.append("<td>").append(cell).append("</td>");
            }
            sb.append("</tr>");
            odd = !odd;
        }
        sb.append("</tbody></table>");
        return sb.toString();
    }

    /** Feature card. */
    public static String featureCard(String icon, String title, String desc) {
        // The feature markup is a child of a JCard, so the card's own markup wraps the
        // j-feature-card div.
        return JCard.create().child(RenderNode.element("div").css("j-feature-card")
                .child(RenderNode.element("span").css("j-feature-card__icon").textChild(icon))
                .child(RenderNode.element("div").css("j-feature-card__body")
                        .child(RenderNode.element("strong").textChild(title))
                        .child(RenderNode.element("p").textChild(desc)))).renderNode().render();
    }

    /** Colored chip. */
    public static String chip(String label, String color) {
        // The label and color go to JChip; the chip's own render node produces the markup.
        return JChip.of(label).color(color).renderNode().render();
    }

    /** Inline tip/callout. */
    public static String tip(String text) {
        // The icon span comes before the text span; the text is added as a text child, unlike
        // tipHtml.
        return RenderNode.element("div").css("j-tip")
                .child(RenderNode.element("span").css("j-tip__icon").textChild("💡"))
                .child(RenderNode.element("span").textChild(text))
                .render();
    }

    /** Inline tip with raw HTML content. */
    public static String tipHtml(String html) {
        // Same markup as tip, but the text is inserted as given so callers can include inline
        // code.
        return "<div class=\"j-tip\"><span class=\"j-tip__icon\">💡</span><span>" + html + "</span></div>";
    }

    /** Minimal HTML escape. */
    private static String escapeHtml(String v) {
        // & must be replaced first; otherwise the & in the &lt; and &gt; just produced would be
        // escaped again. Example: "a<b & c" becomes "a&lt;b &amp; c".
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // -------------------------------------------------------
    // Sample block
    // -------------------------------------------------------

    /**
     * Tabbed sample block with Code and Preview tabs.
     *
     * @param lang     the code language
     * @param source   the source code to display
     * @param previewHtml  the HTML shown in the Preview panel
     */
    public static String sample(String lang, String source, String previewHtml) {
        // Uses a non-static preview by default.
        return sample(lang, source, previewHtml, false);
    }

    /**
     * Tabbed sample block with Code and Preview tabs.
     *
     * @param lang        the code language
     * @param source      the source code to display
     * @param previewHtml the HTML shown in the Preview panel
     * @param staticMarkup whether the preview is static generated markup
     */
    public static String sample(String lang, String source, String previewHtml, boolean staticMarkup) {
        // The code panel goes through the code helper; previewHtml is inserted as given.
        String codePanel = code(lang, source);
        // With staticMarkup set, the preview div gets the classes "j-preview j-preview--static";
        // otherwise just "j-preview".
        String previewClass = "j-preview" + (staticMarkup ? " j-preview--static" : "");
        // The Code tab and its panel both start with the --active modifier, and tabs and panels
        // appear in the same order.
        return """
                <div class="j-sample">
                  <div class="j-sample__tabs">
                    <button class="j-sample__tab j-sample__tab--active" type="button">Code</button>
                    <button class="j-sample__tab" type="button">Preview</button>
                  </div>
                  <div class="j-sample__panels">
                    <div class="j-sample__panel j-sample__panel--active">%s</div>
                    <div class="j-sample__panel">
                      <div class="%s">%s</div>
                    </div>
                  </div>
                </div>
                """.formatted(codePanel, previewClass, previewHtml);
    }
}
