/*
 * Supplies the content of the MVC reference page, mvc.html, to the ReferencePage base through two
 * overrides. intro gives one sentence, and sections gives five titled sections in display order.
 * Each section body is built from DocsShell code blocks or a table, and two sections join a Java
 * block and an HTML block into one body by string concatenation.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

public final class MvcPagesPage extends ReferencePage {
    @Override public String filename() { return "mvc.html"; }
    @Override public String pageTitle() { return "MVC Pages"; }

    /**
     * Package-private like the base method it overrides, and returns plain prose with no markup.
     */
    @Override
    String intro() {
        return "melsaren-mvc combines page annotations, template rendering, action dispatch, "
            + "and navigation into a server-rendered application layer.";
    }

    /**
     * List.of fixes the section order and gives an immutable list; a null title or body would
     * throw at construction.
     */
    @Override
    List<Section> sections() {
        // Inside these text blocks, \\" becomes \" in the shown sample, so the example Java string
        // literal displays with valid escaped quotes around ProfilePage.
        return List.of(
            section("Page Class",
                DocsShell.code("java", """
                @Page("/profile")
                public final class ProfilePage {
                  public String name = "Melsaren";

                  @Template
                  public String view() {
                    return "<main data-jv-page=\\"ProfilePage\\"><h1>{{ name }}</h1></main>";
                  }

                  @Action
                  public ActionResult save() {
                    return ActionResult.success("Saved");
                  }
                }
                """)),
            section("HTML Template Files",
                DocsShell.code("java", """
                @Page("/profile")
                public final class ProfilePage {
                  public String name = "Melsaren";

                  @Template("ProfilePage.html")
                  public String view() {
                    return "";
                  }
                }
                """)
                + DocsShell.code("html", """
                <!-- src/main/resources/app/ProfilePage.html -->
                <main data-jv-page="ProfilePage">
                  <h1>{{ name }}</h1>
                </main>
                """)),
            section("Application Wiring",
                DocsShell.code("java", """
                MelsarenApp app = MelsarenApp.create("Admin")
                    .page(ProfilePage.class);

                String html = app.navigate("/profile");
                """)),
            section("Action Results",
                DocsShell.table(List.of("Result", "Use"),
                    List.of(
                        List.of("<code>navigate(url)</code>", "Move the browser to another URL"),
                        List.of("<code>reload()</code>", "Reload current page"),
                        List.of("<code>update(target, html)</code>", "Replace a DOM fragment"),
                        List.of("<code>notify(message, level)</code>", "Send a browser notification command"),
                        List.of("<code>many(...)</code>", "Compose multiple results")
                    ))),
            section("SSE Patches",
                DocsShell.code("java", """
                PatchBroadcaster patches = new PatchBroadcaster();
                Signal<Integer> count = Signal.of("count", 0);

                ReactivePatchBinder.create(patches)
                    .text("#count", count.readonly());

                count.set(1); // streams event: patch with {"op":"text","target":"#count","text":1}
                """)
                + DocsShell.code("html", """
                <script>
                  window.__MELSAREN_PATCHES__ = true; // connects /__melsaren/patches
                </script>
                <script src="/__melsaren/runtime.js" defer></script>
                """))
        );
    }
}
