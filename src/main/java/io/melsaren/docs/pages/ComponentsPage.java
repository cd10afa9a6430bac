/*
 * Renders the Components docs page as one HTML string: a heading and intro that quote the size of
 * the standard component registry, a Java usage example, a gallery of live samples, then one table
 * per category. The gallery runs real component builders at render time, so its preview reflects
 * the current component code, while the source text shown beside it is a separate literal.
 * Category tables come from JComponentRegistry.standard(), grouped by category and emitted in a
 * fixed category order, and each row's Java class name is derived from its tag name. No state is
 * kept between calls.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;
import io.melsaren.ui.components.ComponentDefinition;
import io.melsaren.ui.components.JAlert;
import io.melsaren.ui.components.JAvatar;
import io.melsaren.ui.components.JBadge;
import io.melsaren.ui.components.JBanner;
import io.melsaren.ui.components.JButton;
import io.melsaren.ui.components.JCard;
import io.melsaren.ui.components.JChip;
import io.melsaren.ui.components.JComponentRegistry;
import io.melsaren.ui.components.JInput;
import io.melsaren.ui.components.JRating;
import io.melsaren.ui.components.JSeparator;
import io.melsaren.ui.components.JToggle;
import io.melsaren.ui.core.RenderNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Documentation page that renders the "Components" docs content. */
public final class ComponentsPage implements DocsPage {

  @Override public String filename() { return "components.html"; }
  @Override public String pageTitle() { return "Components"; }

  /** Renders this documentation page as an HTML document. */
  @Override
  public String render() {
    StringBuilder sb = new StringBuilder();
    sb.append(DocsShell.h1("Components"));
    // The count covers every registered component, including any whose category is missing from
    // the order list below and therefore gets no table.
    sb.append(DocsShell.pHtml("Melsaren ships " + totalCount() + " UI components that mirror the complete Melsaren component set. "
        + "Each component implements " + DocsShell.inline("JvComponent")
        + " and produces semantic HTML via " + DocsShell.inline("renderNode().render()") + ". The JS runtime hydrates interactivity."));

    sb.append(DocsShell.tipHtml("All components are registered in "
        + DocsShell.inline("JComponentRegistry.standard()")
        + " and can be referenced from Melsaren template strings once registered with the "
        + DocsShell.inline("ComponentRegistry") + " on your TemplateRenderer."));

    sb.append(DocsShell.h2("Usage Pattern"));
    // Text block indentation is stripped relative to the closing delimiter, so the example keeps
    // only its relative indent.
    sb.append(DocsShell.code("java", """
      // Import any component and call its factory method
      import io.melsaren.ui.components.JCard;
      import io.melsaren.ui.components.JButton;
      import io.melsaren.ui.core.RenderNode;

      // Compose components with the fluent builder API
      String html = JCard.create()
          .child(
              RenderNode.element("p").textChild("Card body text"))
          .child(
              JButton.filled("Save").color("primary").renderNode())
          .renderNode()
          .render();
      """));

    // ---- Live gallery: Java source -> rendered HTML ---------------------
    sb.append(DocsShell.h2("Live Gallery"));
    sb.append(DocsShell.p("Each panel below shows real Melsaren Java and its "
        + "actual rendered output. Switch to the Preview tab to see the "
        + "component, styled by the bundled Melsaren stylesheet \u2014 the same "
        + "HTML the framework emits at runtime."));
    sb.append(gallery());

    // ---- Every tag, grouped by category ---------------------------------
    Map<String, List<ComponentDefinition>> byCategory = groupByCategory();
    // Fixes the table order independently of registry order; a category string not listed here is
    // never rendered, and matching is exact and case-sensitive.
    List<String> categoryOrder = List.of(
        "layout", "navigation", "display", "forms", "feedback", "loading", "advanced");
    for (String cat : categoryOrder) {
      List<ComponentDefinition> comps = byCategory.getOrDefault(cat, List.of());
      // Skipping empty groups avoids a heading over an empty table for a listed category that has
      // no components.
      if (comps.isEmpty()) continue;
      sb.append(categorySection(cat, comps));
    }
    // wrap receives the finished body, so every section must be appended before this point.
    return DocsShell.wrap(pageTitle(), sb.toString());
  }

  /** Builds the particular live examples, rendering each to its real HTML. */
  private static String gallery() {
    // Each sample passes the displayed source text and the evaluated expression separately;
    // editing one without the other makes the shown code disagree with the preview.
    StringBuilder sb = new StringBuilder();

    // Buttons
    sb.append(DocsShell.sample("java", """
      JButton.filled("Save").color("primary").renderNode().render();
      JButton.outlined("Cancel").renderNode().render();
      JButton.text("Learn more").color("primary").renderNode().render();
      """,
        JButton.filled("Save").color("primary").renderNode().render()
            + JButton.outlined("Cancel").renderNode().render()
            + JButton.text("Learn more").color("primary").renderNode().render()));

    // Card composed of other components
    sb.append(DocsShell.sample("java", """
      JCard.create()
          .child(RenderNode.element("h3").textChild("Monthly report"))
          .child(RenderNode.element("p").textChild("Revenue is up 12% over last month."))
          .child(JButton.filled("Open").color("primary").renderNode())
          .renderNode().render();
      """,
        JCard.create()
            .child(RenderNode.element("h3").textChild("Monthly report"))
            .child(RenderNode.element("p").textChild("Revenue is up 12% over last month."))
            .child(JButton.filled("Open").color("primary").renderNode())
            .renderNode().render()));

    // Chips + badge
    sb.append(DocsShell.sample("java", """
      JChip.of("Active").color("primary").renderNode().render();
      JChip.of("Beta").color("warning").outlined().renderNode().render();
      JBadge.of("12").color("primary").renderNode().render();
      """,
        JChip.of("Active").color("primary").renderNode().render()
            + JChip.of("Beta").color("warning").outlined().renderNode().render()
            + JBadge.of("12").color("primary").renderNode().render()));

    // Alerts + banner
    sb.append(DocsShell.sample("java", """
      JAlert.success("Your changes were saved.").renderNode().render();
      JAlert.warning("Storage is almost full.").renderNode().render();
      JBanner.create("A new version is available.").icon("info").renderNode().render();
      """,
        JAlert.success("Your changes were saved.").renderNode().render()
            + JAlert.warning("Storage is almost full.").renderNode().render()
            + JBanner.create("A new version is available.").icon("info").renderNode().render()));

    // Avatar, rating, toggle
    sb.append(DocsShell.sample("java", """
      JAvatar.initials("JS").color("primary").renderNode().render();
      JRating.create().value(4).max(5).readonly(true).renderNode().render();
      JToggle.create("Dark mode").checked(true).color("primary").renderNode().render();
      """,
        JAvatar.initials("JS").color("primary").renderNode().render()
            + JRating.create().value(4.0).max(5).readonly(true).renderNode().render()
            + JToggle.create("Dark mode").checked(true).color("primary").renderNode().render()));

    // Form inputs
    sb.append(DocsShell.sample("java", """
      JInput.named("email")
          .label("Email")
          .placeholder("you@example.com")
          .outlined()
          .renderNode().render();
      JSeparator.horizontal().renderNode().render();
      """,
        JInput.named("email").label("Email").placeholder("you@example.com")
            .outlined().renderNode().render()
            + JSeparator.horizontal().renderNode().render()));

    return sb.toString();
  }

  /**
   * LinkedHashMap keeps categories in first-seen order and toList keeps registry order within each
   * group, so table rows follow registry order. groupingBy throws NullPointerException if any
   * category() returns null.
   */
  private static Map<String, List<ComponentDefinition>> groupByCategory() {
    return JComponentRegistry.standard().stream()
        .collect(Collectors.groupingBy(ComponentDefinition::category,
            LinkedHashMap::new, Collectors.toList()));
  }

  private static int totalCount() {
    return JComponentRegistry.standard().size();
  }

  private static String categorySection(String cat, List<ComponentDefinition> comps) {
    StringBuilder sb = new StringBuilder();
    // The category name is written into the markup exactly as given, with no escaping done in this
    // method.
    sb.append("<div class=\"j-cat-heading\">");
    sb.append("<span class=\"j-cat-pill\">").append(cat).append("</span>");
    sb.append("</div>");
    // One row per component, with three cells matching the header order below: the tag in code
    // markup, the derived class name and the description.
    List<List<String>> rows = comps.stream()
        .map(c -> List.of(
            "<code>" + c.tagName() + "</code>",
            javaClass(c.tagName()),
            c.description()))
        .toList();
    sb.append(DocsShell.table(List.of("Tag", "Java Class", "Description"), rows));
    return sb.toString();
  }

  private static String javaClass(String tag) {
    // These tags need names that plain segment capitalization cannot produce; the general rule
    // would give JFab and JNoSsr.
    Map<String, String> special = Map.of(
        "j-fab", "JFAB", "j-no-ssr", "JNoSSR"
    );
    if (special.containsKey(tag)) return "<code>" + special.get(tag) + "</code>";
    // Drops the first two characters, expecting a "j-" prefix, so a tag shorter than two
    // characters throws StringIndexOutOfBoundsException. Example: "j-toolbar-title" splits into
    // toolbar and title, giving JToolbarTitle.
    String[] parts = tag.substring(2).split("-");
    StringBuilder name = new StringBuilder("J");
    for (String p : parts) {
      // Empty segments from doubled hyphens are skipped (split keeps these and drops only trailing
      // ones), so "j-a--b" gives JAB.
      if (!p.isEmpty()) {
        name.append(Character.toUpperCase(p.charAt(0)));
        // Only the first letter is upper-cased and the rest of the segment keeps its case, so
        // "j-date-picker" gives JDatePicker.
        name.append(p.substring(1));
      }
    }
    return "<code>" + name + "</code>";
  }
}
