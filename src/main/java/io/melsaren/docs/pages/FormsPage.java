package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/** Form validation with the annotations of melsaren-forms. */
public final class FormsPage extends ReferencePage {

    @Override public String filename() { return "forms.html"; }
    @Override public String pageTitle() { return "Forms"; }

    @Override
    String intro() {
        return "melsaren-forms validates form objects declaratively: annotate the fields, then pass the object to FormValidator.";
    }

    @Override
    List<Section> sections() {
        return List.of(
                section("Validation Annotations", DocsShell.table(
                        List.of("Annotation", "Checks"),
                        List.of(
                                List.of("<code>@Required</code>", "The field has a value that is not blank."),
                                List.of("<code>@Email</code>", "The value is an email address."),
                                List.of("<code>@Min</code>", "The number is at least the given minimum."),
                                List.of("<code>@Max</code>", "The number is at most the given maximum."),
                                List.of("<code>@Pattern</code>", "The value matches a regular expression."),
                                List.of("<code>@SameAs</code>", "The value equals another field, such as a password confirmation."),
                                List.of("<code>@Valid</code>", "A nested form object is validated too."),
                                List.of("Custom validators", "Your own rules, applied like the built-in annotations.")))),
                section("Validating a Form", DocsShell.code("java", """
                        SignupForm form = new SignupForm();
                        Map<String, String> errors = FormValidator.validate(form);
                        """) + DocsShell.pHtml("The annotated " + DocsShell.inline("SignupForm")
                        + " class is in <a href=\"snippets.html\">Code Snippets</a>.")),
                section("Reading Errors", DocsShell.pHtml(DocsShell.inline("FormValidator.validate")
                        + " returns a map from field name to error message. An empty map means the form is valid.")));
    }
}
