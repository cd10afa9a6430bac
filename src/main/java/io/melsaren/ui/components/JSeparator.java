/*
 * Renders an hr with the separator class; RenderNode treats hr as a void element, so no closing
 * tag is written.
 */
package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A horizontal rule between blocks. */
public final class JSeparator {

    private JSeparator() {
    }

    public static JSeparator horizontal() {
        return new JSeparator();
    }

    public RenderNode renderNode() {
        return RenderNode.element("hr").css("j-separator");
    }
}
