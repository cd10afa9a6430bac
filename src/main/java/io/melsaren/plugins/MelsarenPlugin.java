package io.melsaren.plugins;

/** A plugin that can be registered in a {@link PluginRegistry}. */
public interface MelsarenPlugin {

    /** The name the plugin is registered under. */
    String pluginName();
}
