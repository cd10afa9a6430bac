/*
 * Pins RenderNode output: escaping, class merging, bare boolean attributes and unclosed void
 * elements.
 */
package io.melsaren.ui.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RenderNodeTest {

    @Test
    void escapesTextAndAttributeValues() {
        var node = RenderNode.element("a").attr("title", "a \"b\" <c> & d").css("x").css("y")
                .textChild("1 < 2 & \"3\" > 0");

        // Attribute values also escape double quotes, which text keeps; attributes print in the
        // order they were first set, and two css calls merge into one class.
        assertEquals("<a title=\"a &quot;b&quot; &lt;c&gt; &amp; d\" class=\"x y\">1 &lt; 2 &amp; \"3\" &gt; 0</a>",
                node.render());
    }

    @Test
    void writesBooleanAttributesBareAndVoidElementsUnclosed() {
        var node = RenderNode.element("div")
                .child(RenderNode.element("input").attr("checked", true).attr("disabled", false))
                .child(RenderNode.element("script").attr("defer", true))
                .child(RenderNode.element("hr"))
                .child(RenderNode.text("t"));

        // script is not void, so it is closed even when empty.
        assertEquals("<div><input checked><script defer></script><hr>t</div>", node.render());
    }
}
