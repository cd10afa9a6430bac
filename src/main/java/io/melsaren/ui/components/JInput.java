/*
 * Builds a text field as a label element that wraps its optional caption and then an input named
 * by the fixed field name; chained setters store label, placeholder and outline for renderNode.
 */
package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A named text field with its label. */
public final class JInput {

    private final String name;
    private String label;
    private String placeholder;
    private boolean outlined;

    private JInput(String name) {
        this.name = name;
    }

    public static JInput named(String name) {
        return new JInput(name);
    }

    public JInput label(String label) {
        this.label = label;
        return this;
    }

    public JInput placeholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public JInput outlined() {
        this.outlined = true;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("label").css("j-input");
        if (outlined) node.css("j-input--outlined");
        // The caption is added before the input so it renders ahead of the field; a null label or
        // placeholder is left out rather than written empty.
        if (label != null) node.textChild(label);
        var input = RenderNode.element("input").attr("name", name);
        if (placeholder != null) input.attr("placeholder", placeholder);
        return node.child(input);
    }
}
