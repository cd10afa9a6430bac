package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * The first steps of a new app, from creating it to building it. The commands are those of the
 * Overview quick start and the CLI daily workflow.
 */
public final class QuickStartPage extends ReferencePage {

    @Override public String filename() { return "getting-started.html"; }
    @Override public String pageTitle() { return "Quick Start"; }

    @Override
    String intro() {
        return "Create a Melsaren app with the CLI, run it on the dev server, add a page, and build it for the web.";
    }

    @Override
    List<Section> sections() {
        return List.of(
                section("Steps", steps(
                        "Create the app: " + DocsShell.inline("npx @nextera.one/melsaren-cli new hello-melsaren --package dev.example.hello --format jvl"),
                        "Enter its folder: " + DocsShell.inline("cd hello-melsaren"),
                        "Start the dev server on port 8080: " + DocsShell.inline("melsaren dev --mode web --port 8080"),
                        "Add a routed page: " + DocsShell.inline("melsaren generate page Dashboard --route /dashboard"),
                        "Build the web target: " + DocsShell.inline("melsaren build --mode web"))),
                section("Next Steps", DocsShell.pHtml("See <a href=\"cli.html\">CLI</a> for every command, "
                        + "<a href=\"template.html\">Template Syntax</a> for page templates, and "
                        + "<a href=\"routing.html\">Routing</a> for routes and guards.")));
    }

    /** A numbered list; each step is HTML that is already escaped. */
    private static String steps(String... steps) {
        return "<ol class=\"j-steps\"><li>" + String.join("</li><li>", steps) + "</li></ol>";
    }
}
