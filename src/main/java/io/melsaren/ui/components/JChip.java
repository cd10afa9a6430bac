/*
 * Builds a chip as a span with one text child: the label is fixed at creation, and chained setters
 * that return the same instance add colour and outline modifier classes.
 */
package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A compact label, optionally coloured and outlined. */
public final class JChip {

    private final String label;
    private String color;
    private boolean outlined;

    private JChip(String label) {
        this.label = label;
    }

    public static JChip of(String label) {
        return new JChip(label);
    }

    public JChip color(String color) {
        this.color = color;
        return this;
    }

    public JChip outlined() {
        this.outlined = true;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("span").css("j-chip");
        // The colour is appended as given, so warning yields j-chip--warning.
        if (color != null) node.css("j-chip--" + color);
        if (outlined) node.css("j-chip--outlined");
        return node.textChild(label);
    }
}
