/*
 * Routing reference page built on ReferencePage: it supplies a one-sentence intro and five
 * sections whose bodies are already rendered with code(), table() and pHtml().
 */
package io.melsaren.docs.pages;

import static io.melsaren.docs.DocsShell.*;

import java.util.List;

public final class RoutingPage extends ReferencePage {
  @Override public String filename()  { return "routing.html"; }
  @Override public String pageTitle() { return "Routing"; }

  /**
   * The base class passes this intro through p() rather than pHtml(), so it is written as plain
   * prose with no inline(...) fragments.
   */
  @Override String intro() {
    return "The router maps paths to handlers with static segments, path parameters, query parsing, navigation guards, and a not-found fallback.";
  }

  /**
   * Sections render in list order. Each body is built when sections() is called, so every render()
   * rebuilds them. Each table row must pair an API name with its use in two cells to match the two
   * headers, and the code blocks are text blocks whose common indentation Java strips before they
   * reach code().
   */
  @Override List<Section> sections() {
    return List.of(
      section("Route Table", code("java", """
        Router router = new Router()
            .add(Route.builder("/").handler("home").build())
            .add(Route.builder("/users/:id").handler("userDetail").build())
            .notFound(Route.builder("/404").handler("notFound").build());

        RouteMatch match = router.resolve("/users/42?tab=profile");
        String id = match.param("id");
        String tab = match.query().get("tab");
        """)),
      section("Navigation Guards", code("java", """
        Router router = new Router()
            .add(Route.builder("/admin")
                .handler("admin")
                .guard(match -> currentUser.isAdmin())
                .build());

        boolean allowed = router.navigate("/admin");
        """)),
      section("Route Lifecycle", table(List.of("API", "Use"), List.of(
        List.of("<code>resolve(path)</code>", "Match without changing current route"),
        List.of("<code>navigate(path)</code>", "Run guards and update current route"),
        List.of("<code>onChange(listener)</code>", "React after successful navigation"),
        List.of("<code>current()</code>", "Read the active match")
      ))),
      section("Browser Modes", code("bash", """
        melsaren mode routing web history
        melsaren mode routing web history --fallback
        melsaren mode routing web hash
        melsaren mode routing web anchor
        """)),
      section("Anchor Routing",
        pHtml("Generated apps declare Anchor Routing support through " + inline("/.well-known/anchor-routing.txt") + ", " + inline("/.well-known/anchor-routing.json") + ", and " + inline("/ar.txt") + ". Runtime links can use page anchors such as " + inline("/home~components") + " or capsule anchors such as " + inline("/~checkout.open;id.42") + "."))
    );
  }
}
