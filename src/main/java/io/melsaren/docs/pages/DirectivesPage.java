package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * Documents the directives of melsaren-ui-directives. The nav badge reads count(), so it follows
 * the entries listed here.
 */
public final class DirectivesPage implements DocsPage {

    @Override public String filename()  { return "directives.html"; }
    @Override public String pageTitle() { return "Directives"; }

    @Override
    public String render() {
        var sb = new StringBuilder();
        sb.append(DocsShell.h1("Directives"));
        sb.append(DocsShell.pHtml(
            "The " + DocsShell.inline("melsaren-ui-directives") + " module provides " + count()
            + " directives. Each is a template attribute that the server writes into the rendered HTML; "
            + "the JS runtime attaches the behaviour on hydration."));

        sb.append(DocsShell.code("html", """
            <j-card v-intersection="onVisible">
              <j-button v-ripple label="Open"></j-button>
              <j-button v-close-popup label="Close"></j-button>
            </j-card>
            """));

        // Cells are raw HTML, so the attribute goes in code tags here.
        sb.append(DocsShell.table(List.of("Directive", "Attribute", "What it does"),
            DIRECTIVES.stream()
                .map(d -> List.of(d.name(), "<code>" + d.attribute() + "</code>", d.description()))
                .toList()));

        return DocsShell.wrap(pageTitle(), sb.toString());
    }

    record DirectiveDoc(String name, String attribute, String description) {}

    /** The number of documented directives, which the nav badge shows. */
    public static int count() { return DIRECTIVES.size(); }

    static final List<DirectiveDoc> DIRECTIVES = List.of(
        new DirectiveDoc("ClosePopup", "v-close-popup", "Closes the dialog or menu that contains the element when it is clicked."),
        new DirectiveDoc("Intersection", "v-intersection", "Calls a handler when the element enters or leaves the viewport."),
        new DirectiveDoc("Ripple", "v-ripple", "Shows a ripple effect where the element is clicked or touched."),
        new DirectiveDoc("Mutation", "v-mutation", "Calls a handler when the element's children or attributes change."),
        new DirectiveDoc("Morph", "v-morph", "Animates the element into another element's size and position."),
        new DirectiveDoc("Scroll", "v-scroll", "Calls a handler with the scroll position when its container scrolls."),
        new DirectiveDoc("ScrollFire", "v-scroll-fire", "Calls a handler once, when the element scrolls into view."),
        new DirectiveDoc("TouchHold", "v-touch-hold", "Calls a handler after the element is pressed and held."),
        new DirectiveDoc("Pan", "v-pan", "Reports the direction and distance of a drag over the element."),
        new DirectiveDoc("Repeat", "v-repeat", "Calls a handler repeatedly while the element is held down."),
        new DirectiveDoc("Swipe", "v-swipe", "Calls a handler when the element is swiped in a direction.")
    );
}
