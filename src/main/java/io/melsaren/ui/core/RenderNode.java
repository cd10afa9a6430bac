package io.melsaren.ui.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small HTML tree: an element with attributes and children, or a text node. Every builder
 * method returns the node itself so calls can be chained.
 */
public final class RenderNode {

    /** Elements that never take content, so they are written without a closing tag. */
    private static final Set<String> VOID_ELEMENTS = Set.of("hr", "input", "br", "img", "meta", "link");

    private final String tag;
    private final String text;
    /** Insertion order is kept so attributes render in the order they were set. */
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<RenderNode> children = new ArrayList<>();

    /**
     * The factories set exactly one of tag and text, and renderTo relies on tag being null to mean
     * a text node.
     */
    private RenderNode(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public static RenderNode element(String tag) {
        return new RenderNode(tag, null);
    }

    public static RenderNode text(String text) {
        return new RenderNode(null, text);
    }

    /** Adds classes to the class attribute, after a space when it already holds some. */
    public RenderNode css(String classes) {
        // css("x").css("y") gives class="x y". Classes are not de-duplicated, so adding one twice
        // repeats it.
        attributes.merge("class", classes, (current, added) -> current + " " + added);
        return this;
    }

    public RenderNode attr(String name, String value) {
        attributes.put(name, value);
        return this;
    }

    /** A boolean attribute is written bare when on and left out when off. */
    public RenderNode attr(String name, boolean on) {
        if (on) {
            // A null value is the marker renderTo uses to write the name alone. attr(name,
            // (String) null) has the same effect.
            attributes.put(name, null);
        } else {
            attributes.remove(name);
        }
        return this;
    }

    public RenderNode child(RenderNode child) {
        children.add(child);
        return this;
    }

    public RenderNode textChild(String text) {
        return child(text(text));
    }

    public String render() {
        var sb = new StringBuilder();
        renderTo(sb);
        return sb.toString();
    }

    private void renderTo(StringBuilder sb) {
        if (tag == null) {
            // Text must be non-null. escapeText calls replace on it, so a null text throws
            // NullPointerException at render time.
            sb.append(escapeText(text));
            return;
        }
        sb.append('<').append(tag);
        for (var attribute : attributes.entrySet()) {
            sb.append(' ').append(attribute.getKey());
            if (attribute.getValue() != null) {
                // Values are wrapped in double quotes, so quotes are escaped here as well. Text
                // content keeps its quotes.
                sb.append("=\"").append(escapeText(attribute.getValue()).replace("\"", "&quot;")).append('"');
            }
        }
        sb.append('>');
        // Children and the closing tag are skipped, so anything added to an hr or input never
        // reaches the output.
        if (VOID_ELEMENTS.contains(tag)) {
            return;
        }
        for (var child : children) {
            child.renderTo(sb);
        }
        sb.append("</").append(tag).append('>');
    }

    private static String escapeText(String value) {
        // & is replaced first. Otherwise the & inside &lt; and &gt; would be escaped again into
        // &amp;lt;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
