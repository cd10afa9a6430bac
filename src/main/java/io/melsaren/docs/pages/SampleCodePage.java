/*
 * Builds the samples.html reference page from literal data: a title, an intro sentence and an
 * ordered list of titled sections whose bodies are HTML strings. The starter templates and
 * ready-made samples appear as card grids. Two private helpers build them: sample formats one card
 * from a name, a description and a CLI command, and sampleGrid wraps the cards in one container.
 * The other sections are command listings and a table built through DocsShell helpers. Nothing is
 * executed or looked up when the page is built.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * Fills in the four hooks it overrides from ReferencePage: the output file name, the title, the
 * intro text and the section list.
 */
public final class SampleCodePage extends ReferencePage {

    @Override public String filename() { return "samples.html"; }
    @Override public String pageTitle() { return "Sample Code"; }

    @Override
    String intro() {
        return "Melsaren ships built-in starter templates and ready-made samples "
                + "so developers can start from working code instead of an empty page.";
    }

    @Override
    List<Section> sections() {
        // List.of keeps the sections in the order written here and throws NullPointerException if
        // any element is null. Each text block loses the indentation it shares with its closing
        // delimiter, so every command line reaches DocsShell.code starting at column zero. The
        // blank lines inside the Create Then Add Targets and Run Sample Code blocks stay as empty
        // lines. The Generated Sample Shape table pairs a two-item header with rows of exactly two
        // cells. Each first cell carries its own code markup, so a new row has to write that
        // markup by hand.
        return List.of(
                section("List What Is Available", DocsShell.code("bash",
                        "melsaren create --list-templates\n")),

                section("Starter Templates",
                        sampleGrid(
                                sample("basic", "Minimal home and about pages.", "melsaren create my-basic --template basic --package app"),
                                sample("startup", "Product landing app with pricing, contact, and investor-ready sections.", "melsaren create launch-site --template startup --package app"),
                                sample("dashboard", "Admin shell with dashboard widgets, users, settings, billing module, and utility components.", "melsaren create admin --template dashboard --package app"),
                                sample("blog", "Static blog with posts list, post detail route, sharing, and clipboard helpers.", "melsaren create blog --template blog --format jvl"),
                                sample("docs", "Documentation site starter with sidebar navigation and API pages.", "melsaren create docs-site --template docs --format jvl"),
                                sample("enterprise", "Enterprise shell with auth, settings, audit pages, and secure-storage plugins.", "melsaren create backoffice --template enterprise --mode pwa"),
                                sample("studio", "Large command-center starter with analytics, customers, billing, team, integrations, audit, and settings.", "melsaren create studio --template studio"),
                                sample("workspace", "Intent-first enterprise workspace with users, roles, products, orders, invoices, tasks, reports, OpenLogs, and assistant pages.", "melsaren create workspace --template workspace"))),

                section("Ready-Made Samples",
                        sampleGrid(
                                sample("notes", "Personal notes app with list, editor, tags, local-first storage, share, clipboard, and filesystem plugins.", "melsaren create my-notes --sample notes --mode pwa"),
                                sample("todo", "Todo app with categories, due dates, reminders, offline sync, and notifications.", "melsaren create tasks --sample todo --format jvl"),
                                sample("music", "Audio player with playlists, player controls, media session, background mode, and filesystem plugins.", "melsaren create music --sample music --mode mobile,android"),
                                sample("audiobooks", "Audiobook player with chapters, sleep timer, library sync, and native media plugins.", "melsaren create books --sample audiobooks --mode mobile"),
                                sample("mobile", "Mobile-first app shell with bottom navigation, native plugins, and hash routing.", "melsaren create mobile-app --sample mobile --mode android"),
                                sample("web", "Web-first marketing site with hero, features, pricing, and contact pages.", "melsaren create web-site --sample web"))),

                section("Remote Templates",
                        DocsShell.p("Remote templates are overlaid after the base scaffold and built-in "
                                + "starter or sample, so they can override generated files.")
                        + DocsShell.code("bash", """
                        melsaren create commerce --from gh:owner/repo
                        melsaren create portal --from https://github.com/acme/melsaren-portal.git
                        melsaren create admin --from gh:acme/templates --from-subpath admin
                        melsaren create local-test --from ../my-template
                        """)),

                section("Create Then Add Targets",
                        DocsShell.code("bash", """
                        melsaren create admin --template dashboard --package app --format jvl
                        cd admin

                        melsaren mode add pwa
                        melsaren mode add android
                        melsaren mode routing web history --fallback
                        melsaren build --mode all
                        """)),

                section("Generated Sample Shape",
                        DocsShell.p("A sample uses the same first-party generators as a blank app: "
                                + "pages, components, modules, UI preset, and plugin metadata.")
                        + DocsShell.table(
                                List.of("Generated Area", "What To Inspect"),
                                List.of(
                                        List.of("<code>src/main/java/app/pages</code>", "Page classes and state fields."),
                                        List.of("<code>src/main/resources/app/pages</code>", "Page templates in HTML or JVL format."),
                                        List.of("<code>src/main/java/app/components</code>", "Reusable component classes."),
                                        List.of("<code>src/main/java/app/modules</code>", "Feature modules generated by the starter or sample."),
                                        List.of("<code>melsaren.plugins.json</code>", "Native/runtime plugin declarations when the starter needs them."),
                                        List.of("<code>melsaren.config.json</code>", "Enabled modes, modules, source package, MVC kind, and page format."))))
                ,

                section("Run Sample Code",
                        DocsShell.code("bash", """
                        melsaren create my-notes --sample notes --package app --format jvl
                        cd my-notes
                        melsaren dev --mode web --port 8080

                        # In another shell
                        melsaren jvl src/main/resources --check
                        melsaren build --mode web
                        """))
        );
    }

    /**
     * Joins the card strings with no separator inside a single grid div. Called with no arguments,
     * it still returns an empty grid element. Callers here pass only the output of sample, but any
     * string is inserted as it stands.
     */
    private static String sampleGrid(String... cards) {
        return "<div class=\"j-sample-grid\">" + String.join("", cards) + "</div>";
    }

    /**
     * The three %s slots are filled in argument order: name goes into the heading, description
     * into the paragraph and command into the code element, so swapping arguments swaps what the
     * card shows. The text block drops its shared indentation, so each card starts with the
     * article tag at column zero and ends with a newline. The values go in verbatim, so any markup
     * inside them stays markup.
     */
    private static String sample(String name, String description, String command) {
        return """
                <article class="j-sample-card">
                  <h3>%s</h3>
                  <p>%s</p>
                  <code>%s</code>
                </article>
                """.formatted(name, description, command);
    }

}
