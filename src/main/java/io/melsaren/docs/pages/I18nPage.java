package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/** Internationalisation with melsaren-i18n: locale fallback and pluralisation. */
public final class I18nPage extends ReferencePage {

    @Override public String filename() { return "i18n.html"; }
    @Override public String pageTitle() { return "i18n"; }

    @Override
    String intro() {
        return "melsaren-i18n provides type-safe internationalisation: messages are looked up for the active locale, "
                + "fall back to broader locales when missing, and choose plural forms by count.";
    }

    @Override
    List<Section> sections() {
        return List.of(
                section("Locale Fallback", DocsShell.p("A message missing from the active locale is looked up in the "
                        + "language without its region, then in the default locale, so a partial translation still renders.")
                        + DocsShell.table(
                                List.of("Active locale", "Lookup order"),
                                List.of(
                                        List.of("<code>ar-JO</code>", "<code>ar-JO</code>, <code>ar</code>, default"),
                                        List.of("<code>en-GB</code>", "<code>en-GB</code>, <code>en</code>, default")))),
                section("Pluralisation", DocsShell.p("A message with a count has one form for each plural category "
                        + "of the language; the count selects the form. English uses one and other, while Arabic "
                        + "also has zero, two, few and many.")),
                section("Active Locale", DocsShell.pHtml("The " + DocsShell.inline("LangPlugin")
                        + " holds the active locale and message overrides; see <a href=\"plugins.html\">Plugins</a>.")
                        + DocsShell.code("java", """
                        LangPlugin lang = plugins.get(LangPlugin.class);
                        lang.locale("ar-JO")
                            .message("save", "Save");
                        String locale = lang.locale();
                        """)));
    }
}
