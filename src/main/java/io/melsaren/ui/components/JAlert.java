package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** An inline message box whose type sets its colour. */
public final class JAlert {

    private final String type;
    private final String message;

    private JAlert(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public static JAlert success(String message) {
        return new JAlert("success", message);
    }

    public static JAlert warning(String message) {
        return new JAlert("warning", message);
    }

    public RenderNode renderNode() {
        return RenderNode.element("div").css("j-alert j-alert--" + type)
                .attr("role", "alert")
                .textChild(message);
    }
}
