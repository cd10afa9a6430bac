package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A button in one of three variants: filled, outlined or text. */
public final class JButton {

    private final String label;
    private final String variant;
    private String color;

    private JButton(String label, String variant) {
        this.label = label;
        this.variant = variant;
    }

    public static JButton filled(String label) {
        return new JButton(label, "filled");
    }

    public static JButton outlined(String label) {
        return new JButton(label, "outlined");
    }

    public static JButton text(String label) {
        return new JButton(label, "text");
    }

    public JButton color(String color) {
        this.color = color;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("button").css("j-button j-button--" + variant);
        if (color != null) node.css("j-button--" + color);
        return node.attr("type", "button").textChild(label);
    }
}
