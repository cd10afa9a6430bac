/*
 * Template for reference pages: render() emits an h1 from pageTitle(), the intro through p(), then
 * each Section's title as an h2 followed by its body appended unchanged, so subclasses must supply
 * bodies as finished HTML.
 */
package io.melsaren.docs.pages;

import static io.melsaren.docs.DocsShell.*;

import java.util.List;

/** Base for reference pages rendered as an intro paragraph followed by titled sections. */
abstract class ReferencePage implements DocsPage {

  record Section(String title, String body) {}

  abstract String intro();
  abstract List<Section> sections();

  @Override
  public String render() {
    var sb = new StringBuilder();
    sb.append(h1(pageTitle()));
    sb.append(p(intro()));
    for (var section : sections()) {
      sb.append(h2(section.title()));
      sb.append(section.body());
    }
    return wrap(pageTitle(), sb.toString());
  }

  static Section section(String title, String body) {
    return new Section(title, body);
  }
}
