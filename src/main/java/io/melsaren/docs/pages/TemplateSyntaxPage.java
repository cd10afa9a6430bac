/*
 * Produces template.html through ReferencePage: an intro plus five ordered sections showing
 * template syntax. These are static Java snippets, a directive table and one HTML paragraph on the
 * .jvl Java subset. Nothing here renders a template; each example is text shown to the reader.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

public final class TemplateSyntaxPage extends ReferencePage {

    @Override public String filename() { return "template.html"; }
    @Override public String pageTitle() { return "Template Syntax"; }

    @Override
    String intro() {
        // Three literals form a single sentence, and each one ends with a space, which is what
        // keeps the words apart after concatenation.
        return "Melsaren templates use Vue-style syntax on the JVM: interpolation, "
                + "conditional rendering, loops, bindings, events, models, raw HTML, "
                + "and custom directives.";
    }

    @Override
    List<Section> sections() {
        // In Rendering Basics, the inner triple quotes are escaped with backslashes so they do not
        // end the outer text block; the resulting string holds plain triple quotes, as a reader
        // would type them. In Components, each doubled backslash leaves one backslash before the
        // quote in the string, so the displayed snippet shows the escaped quotes that Java source
        // needs. The Directives table puts code markup inside its first cells. Its attribute
        // quotes are escaped only for Java, so the HTML receives ordinary double quotes.
        return List.of(
                section("Rendering Basics", DocsShell.code("java", """
                        public final class UserPage {
                          public String name = "Alex";
                          public boolean ready = true;

                          @Template
                          public String view() {
                            return \"\"\"
                                <section>
                                  <h1>Hello, {{ name }}</h1>
                                  <p v-if="ready">Ready</p>
                                  <p v-else>Loading</p>
                                </section>
                                \"\"\";
                          }
                        }
                        """)),

                section("Directives", DocsShell.table(
                        List.of("Syntax", "Purpose"),
                        List.of(
                                List.of("<code>{{ expr }}</code>", "Escaped interpolation"),
                                List.of("<code>v-html=\"expr\"</code>", "Render trusted raw HTML"),
                                List.of("<code>v-if / v-else-if / v-else</code>", "Conditional branches"),
                                List.of("<code>v-for=\"(item, i) in items\"</code>", "Repeat an element"),
                                List.of("<code>:attr=\"expr\"</code>", "Bind attributes"),
                                List.of("<code>@click.prevent=\"save(id)\"</code>", "Emit browser events to server actions"),
                                List.of("<code>v-model.trim=\"field\"</code>", "Two-way form value metadata"),
                                List.of("<code>v-show=\"expr\"</code>", "Toggle display without removing markup")))),

                section("Components", DocsShell.code("java", """
                        TemplateRenderer renderer = new TemplateRenderer();
                        renderer.components().register("user-chip", (props, slots) ->
                            "<span class=\\"j-chip\\">" + props.get("label") + "</span>");

                        String html = renderer.render("<user-chip :label=\\"name\\" />", page);
                        """)),

                section(".jvl Java Subset",
                        DocsShell.pHtml("The " + DocsShell.inline("<code lang=\"java\">") + " block is a Melsaren component DSL with Java syntax. It supports state fields, computed returns, watches, lifecycle hooks, simple state assignments, list add/clear, notify/router composables, println, and component method calls. Unsupported Java statements are reported as diagnostics instead of being silently emitted.")),

                section("Custom Directives", DocsShell.code("java", """
                        renderer.directives().register("permission", (directive, scope, attrs) -> {
                          Object value = ExprEvaluator.eval(
                              ExprParser.parse(directive.expression()), scope);
                          return "users:create".equals(value);
                        });
                        """))
        );
    }
}
