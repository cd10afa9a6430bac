/*
 * Supplies the CLI reference page to ReferencePage: a filename, a title, an intro sentence and an
 * ordered list of sections. Each section is built with section from a heading and a pre-rendered
 * HTML fragment. Most fragments come from DocsShell helpers; two local builders lay out a grid of
 * labelled command cards. Some sections join several fragments with +, such as a paragraph
 * followed by a code block, so one section can hold mixed content.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * intro and sections override package-level methods of ReferencePage, which is why they carry no
 * public modifier.
 */
public final class CliPage extends ReferencePage {

    /**
     * Matches the cli.html href in the DocsShell navigation.
     */
    @Override public String filename() { return "cli.html"; }
    /**
     * Equal to the nav label "CLI", which is how buildNav picks this page's link as active.
     */
    @Override public String pageTitle() { return "CLI"; }

    @Override
    String intro() {
        // Returned as a plain sentence with no markup.
        return "The Melsaren CLI creates projects, runs the local server, generates app code, enables modes, validates JVL files, builds targets, and packages apps.";
    }

    @Override
    List<Section> sections() {
        // Sections appear in list order. Where a section needs more than one fragment the strings
        // are joined, as in Dev Server (pHtml then code) and Modes (code then table).
        // DocsShell.table inserts cells as given, so placeholders such as <app> and <pkg> are
        // written as &lt;app&gt; entities, while code blocks hold literal text. The last section
        // is built with commandGrid and command instead of DocsShell helpers.
        return List.of(
                section("Install Or Run", DocsShell.code("bash", """
                        # Run from npm without installing globally
                        npx @nextera.one/melsaren-cli --help

                        # From a Melsaren source checkout
                        ./bin/melsaren --help

                        # After installing the npm package
                        melsaren version
                        """)),
                section("Daily Workflow", DocsShell.code("bash", """
                        melsaren new hello --package dev.example.hello --format jvl
                        cd hello
                        melsaren dev --mode web --port 8080
                        melsaren generate page Dashboard --route /dashboard
                        melsaren build --mode web
                        """)),
                section("Create Commands", DocsShell.table(
                        List.of("Command", "Use"),
                        List.of(
                                List.of("<code>melsaren new &lt;app&gt;</code>", "Create a blank app. Alias of <code>create</code>."),
                                List.of("<code>melsaren create &lt;app&gt; --template dashboard</code>", "Create from a built-in starter template."),
                                List.of("<code>melsaren create &lt;app&gt; --sample notes</code>", "Create from a ready-made sample."),
                                List.of("<code>melsaren create &lt;app&gt; --from gh:owner/repo</code>", "Overlay a remote template repository."),
                                List.of("<code>melsaren create --list-templates</code>", "List built-in templates and samples.")
                        )
                )),
                section("Create Flags", DocsShell.table(
                        List.of("Flag", "Purpose"),
                        List.of(
                                List.of("<code>--package &lt;pkg&gt;</code>", "Java source package. Default: <code>app</code>."),
                                List.of("<code>--format html|jvl</code>", "Generate separate HTML templates or JVL single-file templates."),
                                List.of("<code>--mode &lt;modes&gt;</code>", "Enable extra targets at create time. Example: <code>pwa,android</code>."),
                                List.of("<code>--mvc-kind basic|secure|spring-fabric</code>", "MVC starter flavor when MVC mode is enabled."),
                                List.of("<code>--android-package</code>", "Native Android package id override."),
                                List.of("<code>--ios-bundle-id</code>", "Native iOS bundle id override."),
                                List.of("<code>--group-id</code>", "Generated Maven group id."),
                                List.of("<code>--melsaren-version</code>", "Melsaren dependency version in the generated app.")
                        )
                )),
                section("Dev Server", DocsShell.pHtml("Run " + DocsShell.inline("melsaren dev") + " from a generated app. The server binds to "
                        + DocsShell.inline("127.0.0.1") + ", defaults to " + DocsShell.inline("http://localhost:8080") + ", and watches resources, Java sources, app config, and mode files.")
                        + DocsShell.code("bash", """
                        melsaren dev
                        melsaren dev --mode web --port 3000
                        melsaren dev --check
                        melsaren dev --no-open
                        """)),
                section("Generators", DocsShell.table(
                        List.of("Command", "Writes"),
                        List.of(
                                List.of("<code>melsaren generate page Dashboard --route /dashboard</code>", "Page class, template, and router entry."),
                                List.of("<code>melsaren generate component UserCard</code>", "Reusable component class and template."),
                                List.of("<code>melsaren generate store Auth</code>", "State holder in <code>stores/</code>."),
                                List.of("<code>melsaren generate service Users</code>", "Service class in <code>services/</code>."),
                                List.of("<code>melsaren generate boot Auth</code>", "Boot class registered in <code>melsaren.config.json</code>."),
                                List.of("<code>melsaren generate layout Admin</code>", "Layout class and template."),
                                List.of("<code>melsaren generate module billing</code>", "Feature module skeleton with routes, page, policies, DTOs, stores, and services.")
                        )
                )),
                section("Modes", DocsShell.code("bash", """
                        melsaren mode list
                        melsaren mode add pwa
                        melsaren mode add android
                        melsaren mode add all

                        # Router modes for web-like targets
                        melsaren mode routing web history --fallback
                        melsaren mode routing web hash
                        melsaren mode routing web anchor
                        """) + DocsShell.table(
                        List.of("Mode", "Purpose"),
                        List.of(
                                List.of("web", "Base static web target. Enabled by default."),
                                List.of("pwa", "Manifest and service worker assets."),
                                List.of("ssr", "Server-side rendering entry and config."),
                                List.of("mvc", "MVC app shape and server-rendered routes."),
                                List.of("mobile", "Mobile bridge capabilities."),
                                List.of("android", "Android WebView host scaffold."),
                                List.of("ios", "SwiftUI WKWebView host scaffold."),
                                List.of("desktop", "Desktop shell metadata and Electron host.")
                        )
                )),
                section("Build And Package", DocsShell.code("bash", """
                        melsaren build --mode web
                        melsaren build --mode all
                        melsaren build --mode android --skip-maven

                        melsaren package --publisher ~developer
                        melsaren sign target/melsaren/packages/app-1.0.0.jvlpkg --publisher ~developer
                        melsaren verify target/melsaren/packages/app-1.0.0.jvlpkg
                        melsaren install target/melsaren/packages/app-1.0.0.jvlpkg --store .melsaren/runtime --dev-mode
                        """)),
                section("Diagnostics", DocsShell.code("bash", """
                        melsaren doctor
                        melsaren doctor --strict
                        melsaren test
                        melsaren test --smoke
                        melsaren jvl src/main/resources --check --strict
                        """)),
                section("Templates And Samples", DocsShell.code("bash", """
                        melsaren create --list-templates
                        melsaren create admin --template dashboard --package app
                        melsaren create docs-site --template docs --format jvl
                        melsaren create my-notes --sample notes --mode pwa
                        melsaren create remote-app --from gh:owner/repo
                        """)),
                section("Useful Shortcuts", commandGrid(
                        command("Create JVL app", "melsaren new my-app --package app --format jvl"),
                        command("Add a route", "melsaren generate page Reports --route /reports"),
                        command("Enable native", "melsaren mode add android"),
                        command("Build all", "melsaren build --mode all"),
                        command("Check templates", "melsaren jvl src/main/resources --check"),
                        command("Open dev tools", "melsaren devtools open --demo-runtime")
                ))
        );
    }

    /**
     * Joins the cards with no separator inside one j-command-grid div; called with no arguments it
     * returns an empty grid div.
     */
    private static String commandGrid(String... commands) {
        return "<div class=\"j-command-grid\">" + String.join("", commands) + "</div>";
    }

    /**
     * Puts label and value into the card template as given, without escaping. For ("Build all",
     * "melsaren build --mode all") the card shows a strong heading "Build all" over a code element
     * holding the command exactly as typed.
     */
    private static String command(String label, String value) {
        return """
                <article class="j-command">
                  <strong>%s</strong>
                  <p><code>%s</code></p>
                </article>
                """.formatted(label, value);
    }
}
