package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A full-width notice with an optional leading icon. */
public final class JBanner {

    private final String message;
    private String icon;

    private JBanner(String message) {
        this.message = message;
    }

    public static JBanner create(String message) {
        return new JBanner(message);
    }

    public JBanner icon(String icon) {
        this.icon = icon;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("div").css("j-banner");
        // The icon is a ligature: the font turns its name into the glyph, and without the font
        // the name itself shows.
        if (icon != null) node.child(RenderNode.element("span").css("material-symbols-outlined").textChild(icon));
        return node.textChild(message);
    }
}
