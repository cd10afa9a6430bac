package io.melsaren.plugins;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds plugins by name, in the order they were registered. */
public final class PluginRegistry {

    /** The built-in plugins, in the order the Plugins page documents them. */
    private static final List<String> BUILT_IN = List.of(
            "localStorage", "sessionStorage", "storage", "notify", "dialog", "loading", "loading-bar",
            "cookies", "dark", "theme", "icon-set", "lang", "screen", "platform", "clipboard", "meta",
            "addressbar-color", "edge-to-edge", "app-fullscreen", "app-visibility", "bottom-sheet");

    private final Map<String, MelsarenPlugin> plugins = new LinkedHashMap<>();

    private PluginRegistry() {
    }

    /** A registry holding every built-in plugin. */
    public static PluginRegistry defaults() {
        var registry = new PluginRegistry();
        for (String name : BUILT_IN) {
            MelsarenPlugin plugin = () -> name;
            registry.plugins.put(plugin.pluginName(), plugin);
        }
        return registry;
    }

    /** The registered plugins in registration order. */
    public List<MelsarenPlugin> all() {
        return List.copyOf(plugins.values());
    }
}
