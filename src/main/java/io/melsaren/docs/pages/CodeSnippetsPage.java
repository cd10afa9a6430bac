/*
 * Supplies the reference page written to snippets.html: a fixed intro sentence plus an ordered
 * list of titled sections, each holding HTML that DocsShell builds from literal code strings. It
 * overrides four members of ReferencePage, holds no state, and builds the same content again on
 * every call. Together the snippets describe one small app end to end: a counter page, its
 * template, the routes that mount it, and a layout linking those routes. Because of that, names
 * shared between sections must be changed together, such as label, count, CounterPage,
 * "MainLayout", "/" and "/counter".
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/** Copyable Melsaren docs page. */
public final class CodeSnippetsPage extends ReferencePage {
  /** Returns the output filename. */
  @Override public String filename() { return "snippets.html"; }
  /** Returns the page title. */
  @Override public String pageTitle() { return "Code Snippets"; }

  /** Returns the page intro. */
  @Override String intro() {
    // Plain text that names the topics in the same order the sections below appear, so keep it in
    // step when sections are added, removed or reordered.
    return "Copyable Melsaren snippets for pages, templates, routing, components, reactive state, forms, and runtime actions.";
  }

  /** Returns the page sections. */
  @Override List<Section> sections() {
    // List.of fixes the page order and rejects null sections. Each body is a Java text block,
    // whose common leading whitespace is stripped relative to the closing delimiter, so moving
    // that delimiter changes the indentation readers copy. The snippet code is only string data
    // and is never compiled, so renamed framework APIs will not break this build. Reusable
    // Component joins three code blocks into one body: the class, its template and a usage tag.
    // Runtime Actions pairs its source with a separate hand-written preview of plain button
    // elements, which is why that preview carries no data-jv attributes.
    return List.of(
      section("Page Component", DocsShell.code("java", """
        package app.pages;

        import io.melsaren.core.Component;
        import io.melsaren.core.Computed;
        import io.melsaren.core.State;
        import io.melsaren.core.Template;
        import io.melsaren.core.Watch;

        @Component("counter-page")
        public final class CounterPage {
          @State
          private int count = 0;

          @Template("CounterPage.jvl")
          public String view() {
            return "";
          }

          @Computed
          public String label() {
            return "Count " + count;
          }

          @Watch(value = "count", immediate = true)
          public void onCountChanged(Integer next, Integer previous) {
            System.out.println("count = " + next);
          }
        }
        """)),
      section("JVL Template", DocsShell.code("html", """
        <template>
          <j-page class="j-page counter-page">
            <section class="component">
              <h1>{{ label }}</h1>
              <p v-if="count == 0">Start counting.</p>
              <p v-else>Current value: {{ count }}</p>

              <j-button
                class="j-button j-button--filled"
                type="button"
                data-jv-action="notify"
                data-jv-level="success"
                data-jv-message="Clicked">
                Notify
              </j-button>
            </section>
          </j-page>
        </template>
        """)),
      section("Router Boot", DocsShell.code("java", """
        package app.boot;

        import app.layouts.MainLayout;
        import app.pages.CounterPage;
        import app.pages.NotFoundPage;
        import io.melsaren.core.Boot;
        import io.melsaren.core.MelsarenApp;
        import io.melsaren.core.MelsarenBoot;

        @Boot(order = 10)
        public final class RouterBoot implements MelsarenBoot {
          @Override
          public void boot(MelsarenApp app) {
            app.route("/", CounterPage.class, "MainLayout");
            app.route("/counter", CounterPage.class, "MainLayout");
            app.notFound(NotFoundPage.class);
          }
        }
        """)),
      section("Layout Template", DocsShell.code("html", """
        <template>
          <j-layout class="j-layout j-layout--row app-layout">
            <j-header class="j-header">
              <j-toolbar class="j-toolbar">
                <j-toolbar-title>Melsaren App</j-toolbar-title>
                <a class="j-button j-button--text" href="/" data-jv-router>Home</a>
                <a class="j-button j-button--text" href="/counter" data-jv-router>Counter</a>
              </j-toolbar>
            </j-header>

            <j-page-container class="j-page-container">
              <router-view></router-view>
            </j-page-container>
          </j-layout>
        </template>
        """)),
      section("Reusable Component", DocsShell.code("java", """
        package app.components;

        import io.melsaren.core.Component;
        import io.melsaren.core.Prop;
        import io.melsaren.core.Template;

        @Component("metric-card")
        public final class MetricCard {
          @Prop(required = true)
          private String label;

          @Prop(defaultValue = "0")
          private String value;

          @Template("MetricCard.jvl")
          public String view() {
            return "";
          }
        }
        """) + DocsShell.code("html", """
        <template>
          <article class="metric-card">
            <span>{{ label }}</span>
            <strong>{{ value }}</strong>
          </article>
        </template>
        """) + DocsShell.code("html", """
        <metric-card label="Open tasks" value="12"></metric-card>
        """)),
      section("Reactive Values", DocsShell.code("java", """
        import io.melsaren.reactive.Computed;
        import io.melsaren.reactive.Effect;
        import io.melsaren.reactive.Signal;

        Signal<Integer> count = Signal.of("count", 1);
        Computed<String> label = Computed.of("label", () -> "Count " + count.get());

        Effect.create("log-count", () -> {
          System.out.println(label.get());
        });

        count.update(value -> value + 1);
        """)),
      section("Form Validation", DocsShell.code("java", """
        import io.melsaren.forms.Email;
        import io.melsaren.forms.FormValidator;
        import io.melsaren.forms.MinLength;
        import io.melsaren.forms.Required;
        import java.util.Map;

        public final class SignupForm {
          @Required
          public String name;

          @Required
          @Email
          public String email;

          @MinLength(8)
          public String password;
        }

        SignupForm form = new SignupForm();
        Map<String, String> errors = FormValidator.validate(form);
        """)),
      section("Runtime Actions", DocsShell.p("Generated apps include a browser runtime that responds to data attributes for common UI actions. The preview shows the rendered markup; the wiring runs only inside a generated app.") + DocsShell.sample("html", """
        <j-button
          class="j-button j-button--filled"
          type="button"
          data-jv-action="notify"
          data-jv-level="success"
          data-jv-message="Saved">
          Save
        </j-button>

        <j-button
          class="j-button j-button--text"
          type="button"
          data-jv-action="copy"
          data-jv-copy="melsaren dev --mode web"
          data-jv-action-output="#action-log">
          Copy command
        </j-button>

        <output id="action-log"></output>
        """, """
        <button class="j-button j-button--filled" type="button">Save</button>
        <button class="j-button j-button--text" type="button">Copy command</button>
        """, true))
    );
  }
}
