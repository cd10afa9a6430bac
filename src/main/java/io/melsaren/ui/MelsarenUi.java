package io.melsaren.ui;

import io.melsaren.ui.components.ComponentDefinition;
import io.melsaren.ui.components.JComponentRegistry;

import java.util.List;

/** Entry point to Melsaren UI. */
public final class MelsarenUi {

    private MelsarenUi() {
    }

    /** The standard component registry. */
    public static List<ComponentDefinition> components() {
        return JComponentRegistry.standard();
    }
}
