/*
 * Renders the agents page. DocsShell fragments are appended in reading order to one builder, then
 * passed to DocsShell.wrap with the page title. The sections are headings followed by tables or
 * code blocks: the required files, the UI generation contract, the mapping from native controls to
 * components, an approved template, module coverage and validation commands.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * Holds no state; each render call builds the whole page again.
 */
public final class AgentsPage implements DocsPage {

    /**
     * Matches the agents.html href in the DocsShell navigation.
     */
    @Override public String filename() { return "agents.html"; }
    /**
     * Must stay equal to the nav label "Agents", because buildNav marks the active link by
     * comparing labels with this title.
     */
    @Override public String pageTitle() { return "Agents"; }

    @Override
    public String render() {
        // Every fragment below is an already-rendered string; the builder only joins them in
        // order.
        var sb = new StringBuilder();

        sb.append(DocsShell.h1("Agent Rules"));
        // pHtml keeps markup, so the escaped code element returned by inline is embedded as-is
        // inside the paragraph.
        sb.append(DocsShell.pHtml("Melsaren projects are Java-first. Agents should read the IDEL contracts,"
                + " component registry, plugin registry, and examples before generating UI or framework code."
                + " The compact files live in " + DocsShell.inline("idel/") + "."));
        // Same as the paragraph above: tipHtml keeps the inline code markup, which tip would not.
        sb.append(DocsShell.tipHtml("Main rule: do not generate native HTML controls in app templates. Use Melsaren " + DocsShell.inline("j-*") + " components."));

        sb.append(DocsShell.h2("Required Reads"));
        // DocsShell.table escapes headers but not cells, so the code tags in the File column
        // render as real markup.
        sb.append(DocsShell.table(
                List.of("File", "Purpose"),
                List.of(
                        List.of("<code>AGENTS.md</code>", "Root rules for Codex-style agents."),
                        List.of("<code>idel/melsaren-codex.idel</code>", "Machine-readable project contract."),
                        List.of("<code>idel/melsaren-components.idel</code>", "Melsaren component dictionary and native HTML mappings."),
                        List.of("<code>idel/melsaren-ecosystem.idel</code>", "Plugins, directives, utilities, forms, i18n, TES, and testing surfaces."),
                        List.of("<code>idel/melsaren-subprojects.idel</code>", "Monorepo module map and ownership hints."),
                        List.of("<code>docs/agents.md</code>", "Human-readable agent guide."),
                        List.of("<code>docs/melsaren-examples.md</code>", "Approved generation patterns."),
                        List.of("<code>docs/npm-interop.md</code>", "Read when editing npm wrapper generation, browser package interop, or app-local npm workflows.")
                )
        ));

        sb.append(DocsShell.h2("UI Generation Contract"));
        // Java strips the text block's common leading whitespace and keeps a trailing newline;
        // code then receives it as plain text labelled with the idel language.
        sb.append(DocsShell.code("idel", """
                Forbid.Codex.Generate.React
                Forbid.Codex.Generate.Vue
                Forbid.Codex.Generate.Angular
                Forbid.Codex.Generate.NativeHtmlControls.InAppTemplates

                Use.Melsaren.Component.Button
                Use.Melsaren.Component.Input
                Use.Melsaren.Component.Textarea
                Use.Melsaren.Component.Select
                Use.Melsaren.Component.Form
                Use.Melsaren.Component.Checkbox
                Use.Melsaren.Component.Radio
                Use.Melsaren.Component.Dialog

                Map.Html.Button.To.Melsaren.Button
                Map.Html.Input.To.Melsaren.Input
                Map.Html.Textarea.To.Melsaren.Textarea
                Map.Html.Select.To.Melsaren.Select
                Map.Html.Form.To.Melsaren.Form
                """));

        sb.append(DocsShell.h2("Native Control Mapping"));
        // Angle brackets and quotes in these cells are written as entities (&lt;, &gt;, &quot;)
        // because table cells are inserted as given; a literal <button> would turn into a real
        // element.
        sb.append(DocsShell.table(
                List.of("Intent", "Do not generate", "Generate"),
                List.of(
                        List.of("Action", "<code>&lt;button&gt;</code>", "<code>&lt;j-button&gt;</code>"),
                        List.of("Icon action", "<code>&lt;button&gt;</code>", "<code>&lt;j-icon-button&gt;</code>"),
                        List.of("Text input", "<code>&lt;input&gt;</code>", "<code>&lt;j-input&gt;</code>"),
                        List.of("Textarea", "<code>&lt;textarea&gt;</code>", "<code>&lt;j-textarea&gt;</code>"),
                        List.of("Select", "<code>&lt;select&gt;</code> / <code>&lt;option&gt;</code>", "<code>&lt;j-select&gt;</code>"),
                        List.of("Checkbox", "<code>&lt;input type=&quot;checkbox&quot;&gt;</code>", "<code>&lt;j-checkbox&gt;</code>"),
                        List.of("Radio", "<code>&lt;input type=&quot;radio&quot;&gt;</code>", "<code>&lt;j-radio&gt;</code>"),
                        List.of("Form", "<code>&lt;form&gt;</code>", "<code>&lt;j-form&gt;</code>"),
                        List.of("Dialog", "<code>&lt;dialog&gt;</code>", "<code>&lt;j-dialog&gt;</code>"),
                        List.of("Data table", "<code>&lt;table&gt;</code>", "<code>&lt;j-table&gt;</code> or <code>&lt;j-markup-table&gt;</code>")
                )
        ));

        sb.append(DocsShell.h2("Approved Example"));
        // Unlike the table cells above, this template uses literal tags because it reaches the
        // code helper as a text child rather than through raw concatenation.
        sb.append(DocsShell.code("html", """
                <template>
                  <j-page>
                    <j-card>
                      <j-card-section>
                        <h1>Account</h1>
                        <j-input name="email" label="Email" type="email" required></j-input>
                        <j-checkbox name="terms" label="Accept terms"></j-checkbox>
                      </j-card-section>
                      <j-card-actions>
                        <j-button color="primary" variant="filled" data-jvl-on-click="save">
                          Save
                        </j-button>
                      </j-card-actions>
                    </j-card>
                  </j-page>
                </template>
                """));

        sb.append(DocsShell.h2("Subproject Coverage"));
        // Module names are wrapped in code tags by hand, for the same raw-cell reason as the
        // tables above.
        sb.append(DocsShell.table(
                List.of("Area", "Modules", "Use"),
                List.of(
                        List.of("Core", "<code>melsaren-core</code>, <code>melsaren-devtools</code>", "Annotations, boot hooks, component metadata, capabilities, and dev tooling."),
                        List.of("Rendering", "<code>melsaren-template</code>, <code>melsaren-runtime</code>, <code>melsaren-ui-core</code>", "SSR-safe rendering, escaping, templates, .jvl compilation, and hydration contracts."),
                        List.of("UI", "<code>javelle-ui*</code>", "Components, directives, CSS, icons, fonts, themes, a11y, motion, and Material presets."),
                        List.of("State", "<code>melsaren-reactive</code>, <code>melsaren-store</code>", "Signals, refs, computed values, watchers, stores, and persistence."),
                        List.of("Ecosystem", "<code>melsaren-plugins</code>, <code>melsaren-utils</code>, <code>melsaren-forms</code>, <code>melsaren-i18n</code>, <code>melsaren-tes</code>", "Browser capabilities, utility facades, validation, localization, and temporal expression syntax."),
                        List.of("Delivery", "<code>melsaren-cli</code>, <code>melsaren-bom</code>, <code>melsaren-docs</code>", "Project generation, dependency management, and documentation.")
                )
        ));

        sb.append(DocsShell.h2("Validation"));
        // Shown as a bash block; the comment lines inside are part of the displayed text.
        sb.append(DocsShell.code("bash", """
                ./mvnw -pl melsaren-docs test
                ./mvnw -pl melsaren-ui-components test
                ./mvnw -pl melsaren-plugins test
                ./mvnw -pl melsaren-utils test

                # For shared contracts:
                ./mvnw test

                # For generated apps or .jvl changes when the CLI is available:
                melsaren jvl src/main/resources --check --strict
                """));

        // wrap adds the head, sidebar and footer, and the pageTitle() passed here also picks the
        // active nav link.
        return DocsShell.wrap(pageTitle(), sb.toString());
    }
}
