/*
 * Builds the HTML for the documentation landing page, written as index.html with the title
 * Overview. render appends these pieces in a fixed order into one buffer and passes it with the
 * title to DocsShell.wrap: a hero banner, intro text, a feature-card grid, a module table, a bash
 * quick-start and a paragraph of links. hero, featureGrid and moduleTable each read the component
 * count from MelsarenUi.components() and the plugin count from PluginRegistry.defaults().all() on
 * every call. The directive and utility counts are fixed constants, so all three sections show the
 * same four figures. No state is kept between render calls.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;
import io.melsaren.plugins.PluginRegistry;
import io.melsaren.ui.MelsarenUi;
import io.melsaren.ui.components.JChip;
import io.melsaren.ui.core.RenderNode;

import java.util.List;

public final class IntroductionPage implements DocsPage {

    /**
     * Hand-kept counts that no registry supplies, unlike the component and plugin counts. They
     * stay at 11 and 25 whatever the directive and utility modules contain. The directive feature
     * card names exactly eleven directives, matching this value.
     */
    private static final int DIRECTIVE_COUNT     = 11;
    private static final int QUASAR_UTILITY_COUNT = 25;

    /**
     * The output file name for this page; the links built in render point at sibling files by bare
     * name, such as cli.html.
     */
    @Override public String filename() { return "index.html"; }
    @Override public String pageTitle() { return "Overview"; }

    /**
     * Section order in the buffer is the order on the page, so moving an append moves the section.
     */
    @Override
    public String render() {
        var sb = new StringBuilder();
        sb.append(hero());
        sb.append(DocsShell.h2("What is Melsaren?"));
        sb.append(DocsShell.p("Melsaren is a Java-first, server-side UI framework inspired by Quasar and Vue.js. "
            + "It brings component-based UI development — components, routing, reactive state, directives, plugins, "
            + "and a template engine — entirely to the JVM. Pages are rendered to clean HTML on the server; "
            + "the browser only hydrates interactivity."));
        sb.append(DocsShell.tip("Melsaren is intentionally opinionated: it provides one coherent answer to every "
            + "concern (routing, forms, i18n, state, SSR) so you don't have to integrate a dozen libraries."));
        sb.append(DocsShell.h2("Core Features"));
        sb.append(featureGrid());
        sb.append(DocsShell.h2("Module Overview"));
        sb.append(DocsShell.p("The framework is organised as a Maven multi-module reactor. "
            + "Each module can be used independently."));
        sb.append(moduleTable());
        // The text block's closing delimiter sets the indentation that gets stripped, so the
        // commands reach the code block flush left.
        sb.append(DocsShell.h2("30-second Quick Start"));
        sb.append(DocsShell.code("bash",
            """
            npx @nextera.one/melsaren-cli new hello-melsaren --package dev.example.hello --format jvl
            cd hello-melsaren
            melsaren dev --mode web --port 8080
            melsaren generate page Dashboard --route /dashboard
            melsaren build --mode web
            """));
        // This paragraph carries raw anchor tags from link, which is why it goes through pHtml and
        // not p like the plain-text paragraphs above it.
        sb.append(DocsShell.pHtml("For the full flow, see "
            + link("Quick Start", "getting-started.html") + ", "
            + link("CLI", "cli.html") + ", "
            + link("Code Snippets", "snippets.html") + ", and "
            + link("Sample Code", "samples.html") + "."));
        // Only the body is built here; the page title is passed separately for DocsShell to place.
        return DocsShell.wrap(pageTitle(), sb.toString());
    }

    /**
     * Joins label and href into an anchor exactly as given, with no escaping; every caller here
     * passes fixed literals.
     */
    private static String link(String label, String href) {
        return "<a href=\"" + href + "\">" + label + "</a>";
    }

    /**
     * Builds the banner as a RenderNode tree and renders it to a string in one step. The six chips
     * are the Java and Maven labels coloured primary, then four count chips. For example, if
     * components() holds 80 entries, the third chip reads "80 Components".
     */
    private static String hero() {
        int componentCount    = MelsarenUi.components().size();
        int pluginCount = PluginRegistry.defaults().all().size();
        return RenderNode.element("div").css("j-hero")
            .child(RenderNode.element("div").css("j-hero__eyebrow").textChild("Documentation"))
            .child(RenderNode.element("h1").css("j-hero__title").textChild("Melsaren"))
            .child(RenderNode.element("p").css("j-hero__lead")
                .textChild("A Java-first, server-side UI framework with Melsaren-style components, "
                    + "reactive state, type-safe routing, and a full template engine. "
                    + "Build rich applications — entirely in Java."))
            .child(RenderNode.element("div").css("j-hero__badges")
                .child(JChip.of("Java 21+").color("primary").renderNode())
                .child(JChip.of("Maven").color("primary").renderNode())
                .child(JChip.of(componentCount + " Components").renderNode())
                .child(JChip.of(DIRECTIVE_COUNT + " Directives").renderNode())
                .child(JChip.of(pluginCount + " Plugins").renderNode())
                .child(JChip.of(QUASAR_UTILITY_COUNT + " Utilities").renderNode()))
            .render();
    }

    /**
     * Produces twelve feature cards in list order inside a j-feature-grid div. Three titles embed
     * the live component and plugin counts, and two embed the fixed directive and utility
     * constants.
     */
    private static String featureGrid() {
        int componentCount    = MelsarenUi.components().size();
        int pluginCount = PluginRegistry.defaults().all().size();
        // A local record visible only in this method, used just to carry icon, title and
        // description to DocsShell.featureCard.
        record Feature(String icon, String title, String desc) {}
        var features = List.of(
            new Feature("🧩", componentCount + " UI Components", "Every Melsaren component mapped to Java — cards, tables, forms, dialogs, sliders, and more."),
            new Feature("🔀", "Type-safe Routing", "Regex-powered router with path params, query strings, guards, and wildcard fallbacks."),
            new Feature("\ud83d\udd8b\ufe0f", "Template Engine", "Vue-like templates: {{ }}, v-if, v-for, v-bind, v-model, custom directives, and components."),
            new Feature("⚡", "Reactive State", "Signals, computed values, watchers, async effects, and a Pinia-style global store."),
            new Feature("🔌", pluginCount + " Plugins", "LocalStorage, Notify, Dialog, Loading, Cookies, Dark mode, Screen, Platform, Clipboard, and more."),
            new Feature("🎨", DIRECTIVE_COUNT + " Directives", "ClosePopup, Intersection, Ripple, Mutation, Morph, Scroll, ScrollFire, TouchHold, Pan, Repeat, Swipe."),
            new Feature("🌍", "i18n", "Type-safe internationalisation with locale fallback and pluralisation."),
            new Feature("🛡️", "Form Validation", "Declarative validation annotations: @Required, @Email, @Min, @Max, @Pattern, @SameAs, @Valid, and custom validators."),
            new Feature("🧰", QUASAR_UTILITY_COUNT + " Utility Entries", "Date, Color, CSS variables, DOM, Morph, Formatter, Scroll, EventBus, and Quasar-style helpers."),
            new Feature("🧪", "Testing Support", "melsaren-testing provides component rendering assertions, store mocking, and i18n test fixtures."),
            new Feature("🖥️", "CLI", "Scaffold apps and modules: melsaren create, melsaren mode, melsaren ui, melsaren generate."),
            new Feature("☁️", "SpringFabric AXIS", "Standalone AXIS/CQRS dispatch for Melsaren pages; Spring-style, but not Spring-dependent.")
        );
        // The opening and closing div are written here around the card markup, so the grid wrapper
        // does not come from DocsShell.
        var div = new StringBuilder("<div class=\"j-feature-grid\">");
        for (var f : features) div.append(DocsShell.featureCard(f.icon(), f.title(), f.desc()));
        div.append("</div>");
        return div.toString();
    }

    /**
     * Passes a two-column header and 24 rows to DocsShell.table. The module-name cells already
     * contain code tags, so the cells are HTML fragments rather than plain text. The plugin,
     * utility, component and directive counts are filled in at call time; the component count is
     * read inline in its row rather than held in a local.
     */
    private static String moduleTable() {
        int pluginCount = PluginRegistry.defaults().all().size();
        return DocsShell.table(
            List.of("Module", "Purpose"),
            List.of(
                List.of("<code>melsaren-core</code>", "Lifecycle annotations, @Component, @State, @Ref, @Prop"),
                List.of("<code>melsaren-reactive</code>", "Signal, Computed, Scheduler, effect(), batch()"),
                List.of("<code>melsaren-template</code>", "Template parser + renderer (v-if, v-for, v-bind …)"),
                List.of("<code>melsaren-router</code>", "Type-safe regexp router with guards"),
                List.of("<code>melsaren-store</code>", "Pinia-style global reactive store"),
                List.of("<code>melsaren-forms</code>", "Validation annotations + FormValidator"),
                List.of("<code>melsaren-i18n</code>", "Internationalisation"),
                List.of("<code>melsaren-mvc</code>", "MelsarenApp, @Page, PageRenderer, ActionDispatcher"),
                List.of("<code>melsaren-plugins</code>", pluginCount + " plugins: Notify, Dialog, Dark, Screen, Clipboard …"),
                List.of("<code>melsaren-utils</code>", QUASAR_UTILITY_COUNT + " Quasar-compatible utility entries plus JVM helpers"),
                List.of("<code>melsaren-ui-core</code>", "RenderNode, JvComponent interface, HtmlEscaper"),
                List.of("<code>melsaren-ui-components</code>", MelsarenUi.components().size() + " Melsaren-equivalent UI components"),
                List.of("<code>melsaren-ui-directives</code>", DIRECTIVE_COUNT + " directive descriptors"),
                List.of("<code>melsaren-ui-icons</code>", "Material Symbols icon wrapper"),
                List.of("<code>melsaren-ui-theme</code>", "Design tokens, ThemePreset, ThemeTokens"),
                List.of("<code>melsaren-ui-css</code>", "CSS class helpers"),
                List.of("<code>melsaren-ui-material</code>", "Material Design preset"),
                List.of("<code>melsaren-ui-motion</code>", "Animation tokens"),
                List.of("<code>melsaren-ui-fonts</code>", "Font management"),
                List.of("<code>melsaren-ui-a11y</code>", "Accessibility utilities"),
                List.of("<code>melsaren-ui</code>", "MelsarenUi facade + JComponentRegistry"),
                List.of("<code>melsaren-testing</code>", "Test utilities and assertions"),
                List.of("<code>melsaren-springfabric</code>", "Standalone SpringFabric/AXIS dispatcher"),
                List.of("<code>melsaren-cli</code>", "CLI scaffold tool")
            )
        );
    }
}
