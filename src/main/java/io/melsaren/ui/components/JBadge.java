package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A small count or status badge. */
public final class JBadge {

    private final String label;
    private String color;

    private JBadge(String label) {
        this.label = label;
    }

    public static JBadge of(String label) {
        return new JBadge(label);
    }

    public JBadge color(String color) {
        this.color = color;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("span").css("j-badge");
        if (color != null) node.css("j-badge--" + color);
        return node.textChild(label);
    }
}
