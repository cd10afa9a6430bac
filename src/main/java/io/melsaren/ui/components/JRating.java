/*
 * Builds a rating as a div of max star spans, marking as filled each one whose index is below the
 * rounded value.
 */
package io.melsaren.ui.components;

import io.melsaren.ui.core.RenderNode;

/** A row of stars, the first round(value) of them filled. */
public final class JRating {

    private double value;
    private int max = 5;
    private boolean readonly;

    private JRating() {
    }

    public static JRating create() {
        return new JRating();
    }

    public JRating value(double value) {
        this.value = value;
        return this;
    }

    public JRating max(int max) {
        this.max = max;
        return this;
    }

    public JRating readonly(boolean readonly) {
        this.readonly = readonly;
        return this;
    }

    public RenderNode renderNode() {
        var node = RenderNode.element("div").css("j-rating");
        if (readonly) node.css("j-rating--readonly");
        // Math.round rounds half up: 3.5 fills four stars and 3.4 fills three; a value above max
        // fills all of them, a negative one fills none, and a max of zero or less leaves the div
        // empty.
        long filled = Math.round(value);
        for (int i = 0; i < max; i++) {
            var star = RenderNode.element("span").css("j-rating__star");
            if (i < filled) star.css("j-rating__star--filled");
            node.child(star.textChild("\u2605"));
        }
        return node;
    }
}
