package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

import java.util.ArrayList;
import java.util.List;

/** A card container that holds other nodes in the order they are added. */
public final class JCard {

    private final List<RenderNode> children = new ArrayList<>();

    private JCard() {
    }

    public static JCard create() {
        return new JCard();
    }

    public JCard child(RenderNode child) {
        children.add(child);
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("div").css("j-card");
        children.forEach(node::child);
        return node;
    }
}
