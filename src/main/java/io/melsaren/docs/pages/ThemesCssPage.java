/*
 * Supplies themes.html to ReferencePage as an intro and five ordered sections. Four are static: a
 * table of generated stylesheet paths, a CLI command listing, a table of helper-class groups and a
 * Java helper snippet. The fifth, Themed Components, pairs a source listing with HTML that JButton
 * and JChip produce each time sections is called. The preview therefore reflects those components'
 * current output, not a stored copy.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;
import io.melsaren.ui.components.JButton;
import io.melsaren.ui.components.JChip;

import java.util.List;

public final class ThemesCssPage extends ReferencePage {

    @Override public String filename() { return "themes.html"; }
    @Override public String pageTitle() { return "Themes & CSS"; }

    @Override
    String intro() {
        // The two literals are joined with +, and the trailing space in the first one separates
        // the words at the join.
        return "Melsaren UI generates theme tokens, icon/font stylesheets, and "
                + "Melsaren-compatible CSS for palette classes, Sass variables, helpers, components, "
                + "directives, plugins, and flex add-ons.";
    }

    @Override
    List<Section> sections() {
        // Table cells embed their own code markup; the SCSS row also nests several code elements
        // inside its description. In Themed Components, DocsShell.sample gets the language, the
        // listing text and the rendered HTML as separate arguments. The listing is a text block,
        // and the preview is a separate chain of the same five builder calls concatenated in the
        // same order. Editing one without the other makes the displayed code disagree with the
        // preview. The escape in the paragraph is an em dash written as a Unicode escape.
        return List.of(
                section("Generated Assets", DocsShell.table(
                        List.of("Path", "Contents"),
                        List.of(
                                List.of("<code>/styles/melsaren-ui.css</code>", "Component styles and helper classes"),
                                List.of("<code>/styles/melsaren-theme.css</code>", "Design tokens and dark/light mode variables"),
                                List.of("<code>/styles/melsaren-utilities.css</code>", "Melsaren-compatible CSS bundle, color palette, helper classes, and flex add-ons"),
                                List.of("<code>/styles/melsaren-ui.variables.scss</code>", "Melsaren-compatible Sass/SCSS variables such as <code>$primary</code>, <code>$red-1</code>, and <code>$space-md</code>"),
                                List.of("<code>/styles/melsaren-icons.css</code>", "Material Symbols class support"),
                                List.of("<code>/styles/melsaren-fonts.css</code>", "Font family declarations"),
                                List.of("<code>/styles/melsaren-animations.css</code>", "Animate.css keyframes from the Melsaren extras bundle")))),

                section("CLI Workflow", DocsShell.code("bash", """
                        melsaren ui add
                        melsaren ui preset material
                        melsaren ui theme create brand
                        melsaren ui theme color brand "#7c3aed"
                        melsaren ui theme set dark
                        melsaren ui theme generate
                        """)),

                section("Helper Classes", DocsShell.table(
                        List.of("Group", "Examples"),
                        List.of(
                                List.of("Spacing", "<code>pa-md</code>, <code>jv-pa-md</code>, <code>mx-auto</code>"),
                                List.of("Palette", "<code>text-red-14</code>, <code>bg-blue-10</code>, <code>text-grey-7</code>, <code>text-brand</code>, <code>bg-brand</code>"),
                                List.of("Flex", "<code>row</code>, <code>column</code>, <code>items-center</code>, <code>justify-between</code>"),
                                List.of("Responsive add-ons", "<code>jv-pa-sm-md</code>, <code>flex-lg-center</code>, <code>jv-col-gutter-xl</code>"),
                                List.of("Sizing", "<code>fit</code>, <code>full-width</code>, <code>window-height</code>"),
                                List.of("Positioning", "<code>fixed-top</code>, <code>absolute-full</code>, <code>z-max</code>"),
                                List.of("Animations", "<code>animated fadeIn</code>, <code>animated zoomOut</code>, <code>animated bounce</code>"),
                                List.of("Visibility", "<code>hide-xs</code>, <code>show-md</code>, <code>only-mobile</code>"),
                                List.of("Body/platform", "<code>body--dark</code>, <code>platform-ios</code>, <code>desktop</code>")))),

                section("Java Helpers", DocsShell.code("java", """
                        String cardClass = CssUtils.classes("j-card", CssUtils.pa("md"), CssUtils.when(active, "active"));
                        String tint = ColorUtils.lighten("#1976D2", 12);
                        String readable = ColorUtils.textColorFor("#1976D2");
                        """)),

                section("Themed Components",
                        DocsShell.pHtml("Components read their colours from the theme tokens in "
                                + DocsShell.inline("melsaren-theme.css") + ". Toggle this page between light and dark "
                                + "with the switch in the sidebar \u2014 the preview below follows the active theme.")
                                + DocsShell.sample("java", """
                                        JButton.filled("Primary").color("primary").renderNode().render();
                                        JButton.filled("Secondary").color("secondary").renderNode().render();
                                        JButton.filled("Error").color("error").renderNode().render();
                                        JChip.of("primary").color("primary").renderNode().render();
                                        JChip.of("secondary").color("secondary").renderNode().render();
                                        """,
                                        JButton.filled("Primary").color("primary").renderNode().render()
                                                + JButton.filled("Secondary").color("secondary").renderNode().render()
                                                + JButton.filled("Error").color("error").renderNode().render()
                                                + JChip.of("primary").color("primary").renderNode().render()
                                                + JChip.of("secondary").color("secondary").renderNode().render())));
    }
}
