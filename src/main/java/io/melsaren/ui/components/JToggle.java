/*
 * Builds a switch as a label holding a checkbox input and then the label text, with an optional
 * colour modifier class.
 */
package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** An on/off switch: a checkbox inside its label. */
public final class JToggle {

    private final String label;
    private boolean checked;
    private String color;

    private JToggle(String label) {
        this.label = label;
    }

    public static JToggle create(String label) {
        return new JToggle(label);
    }

    public JToggle checked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public JToggle color(String color) {
        this.color = color;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("label").css("j-toggle");
        if (color != null) node.css("j-toggle--" + color);
        // The boolean attr overload writes checked bare when true and leaves it out when false.
        return node.child(RenderNode.element("input").attr("type", "checkbox").attr("checked", checked))
                .textChild(label);
    }
}
