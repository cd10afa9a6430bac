/*
 * Holds a fixed, ordered catalogue of component definitions, each a tag name, a category and a
 * description, and hands that one list to every caller. The thirty entries are grouped by category
 * in list order: seven layout, eight display, eleven forms, three feedback and one advanced.
 * Consumers filter by category and expect tags in this order, and the docs tests assert a total of
 * thirty, so adding, removing or moving an entry means updating those expectations.
 */
package io.melsaren.ui.components;

import java.util.List;

/** The catalogue of component tags that ship with Melsaren UI. */
public final class JComponentRegistry {

    /** List.of is unmodifiable, so callers can share this one instance. */
    private static final List<ComponentDefinition> STANDARD = List.of(
            new ComponentDefinition("j-layout", "layout", "Page shell that places header, drawer, page container and footer."),
            new ComponentDefinition("j-header", "layout", "Top bar of a layout, usually holding a toolbar."),
            new ComponentDefinition("j-toolbar", "layout", "Horizontal bar for a title and actions."),
            new ComponentDefinition("j-toolbar-title", "layout", "Title text that fills the free space of a toolbar."),
            new ComponentDefinition("j-page-container", "layout", "Wrapper that offsets pages for the header and drawers."),
            new ComponentDefinition("j-page", "layout", "Routed page content inside a page container."),
            new ComponentDefinition("j-separator", "layout", "Horizontal or vertical dividing line."),
            new ComponentDefinition("j-card", "display", "Surface that groups related content and actions."),
            new ComponentDefinition("j-card-section", "display", "Padded content block inside a card."),
            new ComponentDefinition("j-card-actions", "display", "Row of buttons at the edge of a card."),
            new ComponentDefinition("j-chip", "display", "Compact label, optionally coloured or outlined."),
            new ComponentDefinition("j-badge", "display", "Small count or status marker."),
            new ComponentDefinition("j-avatar", "display", "Round image or initials for a person or entity."),
            new ComponentDefinition("j-table", "display", "Data table with columns, sorting and pagination."),
            new ComponentDefinition("j-markup-table", "display", "Styled wrapper for a hand-written HTML table."),
            new ComponentDefinition("j-button", "forms", "Filled, outlined or text button."),
            new ComponentDefinition("j-icon-button", "forms", "Round button that shows only an icon."),
            new ComponentDefinition("j-fab", "forms", "Floating action button for the main action of a page."),
            new ComponentDefinition("j-form", "forms", "Form that validates its fields before submit."),
            new ComponentDefinition("j-input", "forms", "Single-line text field with label and hint."),
            new ComponentDefinition("j-textarea", "forms", "Multi-line text field."),
            new ComponentDefinition("j-select", "forms", "Choice of one or more options from a list."),
            new ComponentDefinition("j-checkbox", "forms", "Checkbox with its label."),
            new ComponentDefinition("j-radio", "forms", "Radio button for one choice in a group."),
            new ComponentDefinition("j-toggle", "forms", "On/off switch."),
            new ComponentDefinition("j-rating", "forms", "Star rating input or read-only display."),
            new ComponentDefinition("j-alert", "feedback", "Inline success, info, warning or error message."),
            new ComponentDefinition("j-banner", "feedback", "Full-width notice with an icon and actions."),
            new ComponentDefinition("j-dialog", "feedback", "Modal dialog over the page."),
            new ComponentDefinition("j-no-ssr", "advanced", "Content rendered only in the browser, skipped on the server."));

    /**
     * Private so the class is used only through its static list.
     */
    private JComponentRegistry() {
    }

    /**
     * Returns the shared list itself, not a copy; because it comes from List.of, any add, remove
     * or set call throws UnsupportedOperationException, so a caller that wants to edit it must
     * copy it first.
     */
    public static List<ComponentDefinition> standard() {
        return STANDARD;
    }
}
