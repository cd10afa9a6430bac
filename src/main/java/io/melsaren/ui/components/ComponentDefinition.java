package io.melsaren.ui.components;

/** One registered component tag, the category it is listed under and what it is for. */
public record ComponentDefinition(String tagName, String category, String description) {
}
