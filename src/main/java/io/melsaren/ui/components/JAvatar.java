package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A round avatar showing initials. */
public final class JAvatar {

    private final String initials;
    private String color;

    private JAvatar(String initials) {
        this.initials = initials;
    }

    public static JAvatar initials(String initials) {
        return new JAvatar(initials);
    }

    public JAvatar color(String color) {
        this.color = color;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("span").css("j-avatar");
        if (color != null) node.css("j-avatar--" + color);
        return node.textChild(initials);
    }
}
