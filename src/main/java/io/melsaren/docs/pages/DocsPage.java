package io.melsaren.docs.pages;

/** One page of the documentation site. */
public interface DocsPage {

    /** The file the page is written to, which nav links and other pages point at. */
    String filename();

    /** The title shown in the browser tab and matched against nav labels to mark the active link. */
    String pageTitle();

    /** The whole HTML document. */
    String render();
}
