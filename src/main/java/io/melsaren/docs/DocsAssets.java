/*
 * Generates the static files of a documentation site and writes them under a chosen output
 * directory. writeAll is the only method here that touches the file system. It creates assets/ and
 * assets/melsaren/, then writes the stylesheet from docsCss, the script from docsJs, an SVG
 * favicon, and three stylesheets copied off the classpath through loadResource. The stylesheet is
 * three text constants joined in cascade order, and the script is a single constant. docsCss and
 * docsJs are public, so the same text can be obtained without writing any files. Every method is
 * static and no field changes after class initialisation, so calls need no particular order.
 */
package io.melsaren.docs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Writes the docs site assets: the shared documentation stylesheet and
 * JavaScript, the favicon, and the Melsaren CSS bundled on the classpath.
 */
public final class DocsAssets {

    /**
     * Every member is static, so this private constructor only keeps the class from being
     * instantiated; nothing in the class calls it.
     */
    private DocsAssets() {
    }

    /** Melsaren stylesheets bundled on the classpath: theme, UI, icons. */
    private static final String[] MELSAREN_CSS = {
            "melsaren-theme.css",
            "melsaren-ui.css",
            "melsaren-icons.css"
    };

    /** Relative hrefs of the copied Melsaren stylesheets, in the same order. */
    public static final List<String> MELSAREN_CSS_HREFS = List.of(
            "assets/melsaren/melsaren-theme.css",
            "assets/melsaren/melsaren-ui.css",
            "assets/melsaren/melsaren-icons.css"
    );

    /**
     * Styling for the docs&rsquo; code/preview sample tabs. The
     * {@code .j-preview} sandbox takes its colours from the Melsaren surface
     * tokens and falls back to a light surface when they are absent.
     */
    static final String PREVIEW_CSS = """
            .j-sample {
              border: 1px solid var(--border);
              border-radius: 10px;
              overflow: hidden;
              margin: 16px 0 28px;
              background: var(--bg-dark);
            }
            .j-sample__tabs {
              display: flex; gap: 2px;
              background: var(--bg-panel);
              border-bottom: 1px solid var(--border);
              padding: 0 6px;
            }
            .j-sample__tab {
              appearance: none; border: none; background: none; cursor: pointer;
              color: var(--text-dim);
              font: inherit; font-size: 12.5px; font-weight: 600;
              padding: 9px 14px;
              border-bottom: 2px solid transparent;
              transition: color .15s, border-color .15s;
            }
            .j-sample__tab:hover { color: var(--text-main); }
            .j-sample__tab--active { color: var(--brand); border-bottom-color: var(--brand); }
            .j-sample__panels { position: relative; }
            .j-sample__panel { display: none; }
            .j-sample__panel--active { display: block; }
            .j-sample__panel .j-code { margin: 0; border: none; border-radius: 0; }
            
            /* The live-render sandbox: real Melsaren CSS applies only in here. */
            .j-preview {
              padding: 28px 24px;
              display: flex; flex-wrap: wrap; align-items: center; gap: 14px;
              background:
                linear-gradient(45deg, rgba(255,255,255,.02) 25%, transparent 25%) 0 0/16px 16px,
                var(--jv-color-surface, #fff);
              color: var(--jv-color-on-surface, #16181d);
            }
            .j-preview--static::after {
              content: "static markup \u2014 no JS runtime";
              position: absolute; right: 10px; bottom: 8px;
              font-size: 10.5px; color: var(--text-dim); opacity: .7;
            }
            .j-sample__panel { position: relative; }
            """;

    /**
     * Writes the full asset set under outDir: favicon.svg at the root, docs.css and docs.js in
     * assets/, and the three bundled stylesheets in assets/melsaren/, matching MELSAREN_CSS_HREFS.
     * Files.writeString with no options creates or truncates, so rerunning over an existing site
     * replaces every file. The writes are not transactional: if a later step fails, the files
     * written before it stay on disk.
     */
    public static void writeAll(Path outDir) {
        // One try covers every step. An IOException from creating directories, from any write, or
        // from a missing classpath resource ends the method at the first failure and is rethrown
        // unchecked below, and the steps after it do not run.
        try {
            // resolve only joins paths and does not touch the disk. For example, an outDir of site
            // gives site/assets here and site/assets/melsaren on the next line. A relative outDir
            // stays relative and is resolved against the process working directory by the later
            // file operations.
            Path assets = outDir.resolve("assets");
            // This is the deepest directory any file is written to, which is why it alone is
            // passed to createDirectories.
            Path melsaren = assets.resolve("melsaren");
            // createDirectories also creates every missing parent, so this single call makes
            // outDir and assets too, and it does not fail when they already exist. It must run
            // before any write, because Files.writeString does not create parent directories and
            // would throw NoSuchFileException on a fresh output directory. If an element of the
            // path exists as a regular file, the call throws and nothing is written.
            Files.createDirectories(melsaren);
            // docs.css holds the text from docsCss. The dark palette sits on :root and the light
            // one on [data-theme="light"], which the script sets on body, so the light variables
            // apply to body and everything inside it. PREVIEW_CSS and ADDON_CSS read the same
            // variables, such as --bg-dark and --brand. The .j-preview rule instead reads the
            // --jv-color-surface and --jv-color-on-surface variables and falls back to #fff and
            // #16181d when no loaded stylesheet defines them.
            Files.writeString(assets.resolve("docs.css"), docsCss(), StandardCharsets.UTF_8);
            // The script comes from a Java text block, where each doubled backslash is written out
            // as a single one, so regex escapes and the script's own unicode escapes appear
            // doubled in the source and reach the browser single. A Unicode escape with one
            // backslash is decoded by Java itself, so the file must be encoded as UTF-8. On first
            // open of the search box the script fetches assets/search-index.json relative to the
            // page. writeAll does not write that file, and if the fetch or JSON parse fails, the
            // index becomes an empty array and every query reports no matches.
            Files.writeString(assets.resolve("docs.js"), docsJs(), StandardCharsets.UTF_8);
            // The favicon sits at the root of outDir, beside assets/ rather than inside it.
            // Because it is written before the classpath stylesheets are copied, a failure in the
            // copy loop still leaves docs.css, docs.js and favicon.svg on disk.
            Files.writeString(outDir.resolve("favicon.svg"), favicon(), StandardCharsets.UTF_8);
            // Iterates MELSAREN_CSS in declaration order. MELSAREN_CSS_HREFS repeats the same names
            // with the assets/melsaren/ prefix. Adding or renaming a stylesheet therefore means
            // editing both lists, or pages will link a file that was never written.
            for (String name : MELSAREN_CSS) {
                // The same "assets/melsaren/" + name string is both the classpath subpath and the
                // output location. For example, "melsaren-ui.css" is read from
                // /io/melsaren/docs/assets/melsaren/melsaren-ui.css and written to
                // outDir/assets/melsaren/melsaren-ui.css. Content is decoded and re-encoded as
                // UTF-8, so bytes that are not valid UTF-8 come out as replacement characters.
                Files.writeString(melsaren.resolve(name), loadResource("assets/melsaren/" + name),
                        StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // UncheckedIOException keeps the IOException as its cause, so the specific failure
            // stays reachable through getCause, for example the missing-resource message from
            // loadResource or the path of a file that could not be written. Callers of writeAll
            // also do not have to declare IOException.
            throw new UncheckedIOException("Failed to write docs assets", e);
        }
    }

    /**
     * Reads a text resource bundled beside this class. path is relative to the package directory,
     * e.g. "assets/melsaren/melsaren-theme.css".
     */
    private static String loadResource(String path) throws IOException {
        // The leading slash makes the lookup absolute from the classpath root. Without it,
        // Class.getResourceAsStream would resolve the name against this class's package and the
        // io/melsaren/docs prefix would appear twice.
        String full = "/io/melsaren/docs/" + path;
        // getResourceAsStream returns null instead of throwing when nothing exists under the name.
        // The try-with-resources closes the stream after a successful read or when readAllBytes
        // throws, and a null resource is skipped at close time, so the check below runs without an
        // exception from closing.
        try (InputStream in = DocsAssets.class.getResourceAsStream(full)) {
            // Turning the null into a checked IOException gives a missing file the same path as a
            // disk error. writeAll wraps it, so a stylesheet absent from the classpath stops the
            // whole run, and the message carries the full name, for example
            // /io/melsaren/docs/assets/melsaren/melsaren-icons.css.
            if (in == null) {
                throw new IOException("Missing bundled resource on classpath: " + full);
            }
            // readAllBytes loads the whole resource into memory before decoding. The String
            // constructor does not strip a leading byte-order mark, so a resource saved with one
            // keeps it as its first character, and writeAll writes that character back out in the
            // copy.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Called only from writeAll. The markup has no variable parts, so every call returns equal
     * text.
     */
    private static String favicon() {
        // The 32 by 32 viewBox lets the drawing scale to any icon size the browser asks for. The
        // rounded square is filled with #6366f1, the same value as --brand in BASE_CSS, so
        // changing the brand colour means editing both. The letter is centred horizontally by
        // placing it at x=16, half the width, with text-anchor middle. Its y=23 sets the text
        // baseline, not the top of the glyph.
        return """
                <svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 32 32">
                  <rect width="32" height="32" rx="7" fill="#6366f1"/>
                  <text x="16" y="23" font-family="-apple-system,Segoe UI,Roboto,sans-serif"
                        font-size="20" font-weight="800" fill="#fff" text-anchor="middle">J</text>
                </svg>
                """;
    }

    /**
     * writeAll uses this for assets/docs.css, and because it is public the same text is available
     * without writing files. The three parts are joined with no separator. That works because each
     * text block ends with a newline, so the last rule of one part and the first rule of the next
     * never share a line.
     */
    public static String docsCss() {
        // The order of the parts sets the cascade, since among rules of equal specificity the
        // later one wins. For example, the narrow-screen media block in ADDON_CSS sets .j-main
        // margin-left to 0 and .j-sidebar to position static. It overrides the same selectors in
        // BASE_CSS only because ADDON_CSS comes after BASE_CSS. The .j-sample__panel .j-code rule
        // in PREVIEW_CSS beats the base .j-code margin and border through higher specificity, so
        // it does not depend on order. Moving BASE_CSS last would undo the responsive layout.
        return BASE_CSS + PREVIEW_CSS + ADDON_CSS;
    }

    /**
     * The highlighter is chosen from a language-* class on each .j-code code element: java, html
     * or xml, and bash, sh or shell; any other value is only escaped. Each highlighter escapes the
     * text and marks tokens with placeholders, and only wrap turns them into span tags at the end.
     * Without that delay, the keyword pass would match the word class inside an inserted span's
     * class attribute. Search gives each term 5 for a title hit and 1 for a text hit, so the query
     * tab copy scores 7 against a title containing tab and text containing both words. Only the
     * top 20 results are shown.
     */
    public static String docsJs() {
        // The script calls applyTheme as soon as it loads, and that reads document.body, so it
        // must be included after the body element opens. Everything else waits for
        // DOMContentLoaded while the document is still loading. The theme choice is stored in
        // localStorage under melsaren-docs-theme; with nothing stored it follows
        // prefers-color-scheme, defaulting to dark. The on-page TOC is built only when .j-content
        // has at least three .j-docs__h2/.j-docs__h3 headings. Heading ids are slugs with -2, -3
        // appended to repeats, so two "Usage" headings become usage and usage-2, and a heading
        // with no ASCII letters or digits gets section. Highlighting and copy buttons skip blocks
        // already marked by data-hl or already holding a .j-copy, so running them twice adds
        // nothing.
        return DOCS_JS;
    }

    // ── docs.css ──────────────────────────────────────────────────────────────
    private static final String BASE_CSS = """
            *, *::before, *::after { box-sizing: border-box; margin: 0; padding: 0; }
            
            :root {
              --sidebar-w: 260px;
              --brand:     #6366f1;
              --brand-dim: #4f52c9;
              font-size: 15px;
              line-height: 1.6;
            }
            
            /* Dark palette (default). */
            :root, [data-theme="dark"] {
              --bg-dark:   #0f1117;
              --bg-mid:    #1a1f2e;
              --bg-panel:  #242938;
              --text-main: #e2e8f0;
              --text-dim:  #94a3b8;
              --text-code: #7dd3fc;
              --border:    #2d3748;
              --link:      #818cf8;
              --success:   #34d399;
              --warning:   #fbbf24;
              --danger:    #f87171;
              --code-bg:   #0d1117;
              --tok-kw:    #c792ea;
              --tok-str:   #c3e88d;
              --tok-num:   #f78c6c;
              --tok-com:   #5c6370;
              --tok-tag:   #7dd3fc;
              --tok-attr:  #ffcb6b;
              --tok-fn:    #82aaff;
              color-scheme: dark;
            }
            
            /* Light palette. */
            [data-theme="light"] {
              --bg-dark:   #ffffff;
              --bg-mid:    #f6f7f9;
              --bg-panel:  #eef0f4;
              --text-main: #1e293b;
              --text-dim:  #64748b;
              --text-code: #0369a1;
              --border:    #e2e8f0;
              --link:      #4f46e5;
              --success:   #059669;
              --warning:   #b45309;
              --danger:    #dc2626;
              --code-bg:   #f8fafc;
              --tok-kw:    #8b3fcf;
              --tok-str:   #0a7d33;
              --tok-num:   #b45309;
              --tok-com:   #94a3b8;
              --tok-tag:   #0369a1;
              --tok-attr:  #b45309;
              --tok-fn:    #2563eb;
              color-scheme: light;
            }
            
            html { scroll-behavior: smooth; scroll-padding-top: 24px; }
            
            body {
              font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
              background: var(--bg-mid);
              color: var(--text-main);
              display: flex;
              min-height: 100vh;
              transition: background .2s, color .2s;
            }
            
            /* \u2500\u2500 Sidebar \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-sidebar {
              position: fixed; top: 0; left: 0;
              width: var(--sidebar-w);
              height: 100vh;
              background: var(--bg-dark);
              border-right: 1px solid var(--border);
              overflow-y: auto;
              z-index: 100;
              display: flex; flex-direction: column;
            }
            
            .j-sidebar__brand {
              display: flex; align-items: center; gap: 10px;
              padding: 20px 16px 16px;
              border-bottom: 1px solid var(--border);
              margin-bottom: 8px;
            }
            
            .j-brand__logo {
              display: inline-flex; align-items: center; justify-content: center;
              width: 32px; height: 32px; border-radius: 8px;
              background: var(--brand); color: #fff;
              font-weight: 800; font-size: 16px;
            }
            
            .j-brand__name  { font-weight: 700; font-size: 16px; }
            .j-brand__version {
              font-size: 10px; background: var(--bg-panel);
              padding: 2px 6px; border-radius: 4px; color: var(--text-dim);
              margin-left: auto;
            }
            
            /* Search trigger + theme toggle row */
            .j-sidebar__tools {
              display: flex; gap: 8px; align-items: center;
              padding: 8px 12px 4px;
            }
            .j-search-trigger {
              flex: 1; display: flex; align-items: center; gap: 8px;
              background: var(--bg-panel); border: 1px solid var(--border);
              border-radius: 8px; padding: 7px 10px;
              color: var(--text-dim); font: inherit; font-size: 13px;
              cursor: pointer; text-align: left;
            }
            .j-search-trigger:hover { border-color: var(--brand); color: var(--text-main); }
            .j-search-trigger kbd {
              margin-left: auto; font-size: 10.5px;
              background: var(--bg-dark); border: 1px solid var(--border);
              border-radius: 4px; padding: 1px 5px; color: var(--text-dim);
            }
            .j-theme-toggle {
              appearance: none; cursor: pointer;
              width: 34px; height: 34px; flex-shrink: 0;
              background: var(--bg-panel); border: 1px solid var(--border);
              border-radius: 8px; color: var(--text-main);
              font-size: 15px; line-height: 1;
              display: inline-flex; align-items: center; justify-content: center;
            }
            .j-theme-toggle:hover { border-color: var(--brand); }
            
            /* \u2500\u2500 Nav \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-nav { padding: 4px 0; }
            .j-nav__group { padding: 8px 0; }
            .j-nav__group-title {
              font-size: 10px; font-weight: 700; letter-spacing: .08em;
              text-transform: uppercase; color: var(--text-dim);
              padding: 6px 16px 4px;
            }
            .j-nav__item {
              list-style: none;
              display: flex; align-items: center;
              position: relative;
            }
            .j-nav__link {
              flex: 1; display: flex; align-items: center;
              padding: 6px 16px; font-size: 13.5px;
              color: var(--text-dim);
              text-decoration: none; border-radius: 0;
              transition: background .15s, color .15s;
            }
            .j-nav__link:hover         { background: var(--bg-panel); color: var(--text-main); }
            .j-nav__link--active       { background: var(--bg-panel); color: var(--brand); font-weight: 600; }
            .j-nav__item .j-badge {
              position: absolute; right: 12px;
              font-size: 10px; pointer-events: none;
              background: var(--brand); color: #fff;
            }
            
            /* \u2500\u2500 Main \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-main {
              margin-left: var(--sidebar-w);
              flex: 1;
              display: flex; flex-direction: column;
            }
            
            .j-content {
              max-width: 900px;
              margin: 0 auto;
              padding: 48px 40px 80px;
              width: 100%;
            }
            
            .j-footer {
              border-top: 1px solid var(--border);
              padding: 20px 40px;
              font-size: 13px; color: var(--text-dim);
              margin-left: 0;
              text-align: center;
            }
            
            /* \u2500\u2500 Typography \u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-docs__h1 { font-size: 2.2rem; font-weight: 800; margin-bottom: 12px; line-height: 1.2; }
            .j-docs__h2 {
              font-size: 1.35rem; font-weight: 700;
              margin: 40px 0 12px;
              padding-bottom: 8px;
              border-bottom: 1px solid var(--border);
            }
            .j-docs__h3 { font-size: 1.05rem; font-weight: 600; margin: 24px 0 8px; }
            .j-docs__p  { line-height: 1.8; color: var(--text-main); margin-bottom: 16px; }
            .j-docs__p a { color: var(--link); text-decoration: none; }
            .j-docs__p a:hover { text-decoration: underline; }
            
            /* \u2500\u2500 Code \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-code {
              background: var(--code-bg);
              border: 1px solid var(--border);
              border-radius: 8px;
              padding: 16px 20px;
              overflow-x: auto;
              margin: 16px 0 24px;
              font-size: 13px;
              line-height: 1.7;
              position: relative;
            }
            .j-code code { font-family: 'JetBrains Mono', 'Fira Code', 'Cascadia Code', Consolas, monospace; color: var(--text-main); }
            .j-inline-code {
              background: var(--bg-panel); color: var(--text-code);
              padding: 2px 6px; border-radius: 4px;
              font-family: 'JetBrains Mono', Consolas, monospace;
              font-size: .875em;
            }
            
            /* \u2500\u2500 Tables \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-api-table {
              width: 100%; border-collapse: collapse;
              background: var(--bg-dark); border-radius: 8px;
              overflow: hidden; margin: 12px 0 32px;
              font-size: 13.5px;
            }
            .j-api-table th {
              background: var(--bg-panel); text-align: left;
              padding: 10px 14px; font-weight: 600; font-size: 12px;
              text-transform: uppercase; letter-spacing: .05em; color: var(--text-dim);
              border-bottom: 1px solid var(--border);
            }
            .j-api-table td {
              padding: 9px 14px; border-bottom: 1px solid var(--border);
              vertical-align: top;
            }
            .j-row--odd td { background: rgba(127,127,127,.06); }
            .j-api-table tr:last-child td { border-bottom: none; }
            
            /* \u2500\u2500 Cards \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-card {
              background: var(--bg-dark);
              border: 1px solid var(--border);
              border-radius: 10px;
              padding: 20px;
              margin-bottom: 16px;
            }
            
            .j-feature-grid {
              display: grid;
              grid-template-columns: repeat(auto-fill, minmax(240px, 1fr));
              gap: 14px;
              margin: 24px 0 32px;
            }
            
            .j-feature-card {
              display: flex; gap: 14px; align-items: flex-start;
            }
            .j-feature-card__icon { font-size: 1.6rem; flex-shrink: 0; line-height: 1; margin-top: 2px; }
            .j-feature-card__body strong { display: block; margin-bottom: 4px; }
            .j-feature-card__body p { font-size: 13px; color: var(--text-dim); margin: 0; }
            
            /* \u2500\u2500 Chips + Badges \u2500\u2500\u2500 */
            .j-docs .j-chip {
              display: inline-flex; align-items: center; gap: 4px;
              background: var(--bg-panel); border-radius: 999px;
              padding: 2px 10px; font-size: 12px;
            }
            .j-chip--primary { background: var(--brand); color: #fff; }
            .j-chip--positive { background: #14532d; color: var(--success); }
            .j-chip--warning  { background: #451a00; color: var(--warning); }
            .j-chip--negative { background: #450a0a; color: var(--danger); }
            
            .j-nav .j-badge, .j-docs .j-badge {
              display: inline-flex; align-items: center; justify-content: center;
              background: var(--brand); color: #fff;
              border-radius: 999px; padding: 1px 7px;
              font-size: 10.5px; font-weight: 700; min-width: 20px;
            }
            .j-badge--positive { background: #14532d; color: var(--success); }
            .j-badge--warning  { background: #451a00; color: var(--warning); }
            
            /* \u2500\u2500 Hero \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-hero {
              background: linear-gradient(135deg, var(--bg-dark) 0%, var(--bg-panel) 100%);
              border: 1px solid var(--border);
              border-radius: 14px;
              padding: 48px 44px;
              margin-bottom: 40px;
            }
            .j-hero__eyebrow {
              font-size: 11px; font-weight: 700; letter-spacing: .12em;
              text-transform: uppercase; color: var(--brand);
              margin-bottom: 12px;
            }
            .j-hero__title  { font-size: 3rem; font-weight: 900; line-height: 1.1; margin-bottom: 16px; }
            .j-hero__lead   { font-size: 1.1rem; color: var(--text-dim); line-height: 1.7; max-width: 520px; }
            
            .j-hero__badges { margin-top: 24px; display: flex; gap: 10px; flex-wrap: wrap; }
            
            /* \u2500\u2500 Module grid \u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-module-grid {
              display: grid;
              grid-template-columns: repeat(auto-fill, minmax(200px, 1fr));
              gap: 10px;
              margin: 16px 0 32px;
            }
            .j-module-card {
              background: var(--bg-dark); border: 1px solid var(--border);
              border-radius: 8px; padding: 14px;
            }
            .j-module-card__name { font-weight: 600; font-size: 13px; margin-bottom: 4px; color: var(--brand); }
            .j-module-card__desc { font-size: 12px; color: var(--text-dim); }
            
            /* \u2500\u2500 Step list \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-steps { list-style: none; counter-reset: steps; padding: 0; }
            .j-steps li {
              counter-increment: steps;
              display: flex; gap: 16px; align-items: flex-start;
              margin-bottom: 20px;
            }
            .j-steps li::before {
              content: counter(steps);
              display: inline-flex; align-items: center; justify-content: center;
              min-width: 28px; height: 28px; border-radius: 50%;
              background: var(--brand); color: #fff;
              font-weight: 700; font-size: 13px; flex-shrink: 0;
            }
            
            /* \u2500\u2500 Tip \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-tip {
              display: flex; gap: 10px; align-items: flex-start;
              background: rgba(99,102,241,.12);
              border-left: 3px solid var(--brand);
              border-radius: 0 8px 8px 0;
              padding: 12px 16px;
              margin: 16px 0 24px;
              font-size: 13.5px;
            }
            .j-tip__icon { font-size: 1.1rem; }
            
            /* \u2500\u2500 Separator \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 */
            .j-separator { border: none; border-top: 1px solid var(--border); margin: 32px 0; }
            
            /* \u2500\u2500 Component category heading \u2500 */
            .j-cat-heading {
              display: flex; align-items: center; gap: 10px;
              margin: 36px 0 10px;
            }
            .j-cat-pill {
              font-size: 11px; font-weight: 700; letter-spacing: .07em;
              text-transform: uppercase; padding: 3px 10px;
              border-radius: 999px; background: var(--bg-panel); color: var(--brand);
            }
            
            /* \u2500\u2500 Developer docs additions \u2500 */
            .j-doc-card-grid {
              display: grid;
              grid-template-columns: repeat(auto-fit, minmax(230px, 1fr));
              gap: 12px;
              margin: 18px 0 30px;
            }
            .j-doc-card {
              background: var(--bg-dark);
              border: 1px solid var(--border);
              border-radius: 8px;
              padding: 16px;
            }
            .j-doc-card strong { display: block; margin-bottom: 6px; color: var(--text-main); }
            .j-doc-card p { color: var(--text-dim); font-size: 13px; line-height: 1.6; margin: 0; }
            .j-doc-card a { color: var(--link); text-decoration: none; }
            .j-doc-card a:hover { text-decoration: underline; }
            .j-path-list { display: grid; gap: 8px; margin: 12px 0 28px; }
            .j-path-row {
              display: grid;
              grid-template-columns: minmax(190px, 280px) 1fr;
              gap: 12px; align-items: start;
              background: rgba(127,127,127,.05);
              border: 1px solid var(--border);
              border-radius: 8px; padding: 10px 12px; font-size: 13px;
            }
            .j-path-row code { color: var(--text-code); white-space: normal; overflow-wrap: anywhere; }
            .j-path-row span { color: var(--text-dim); }
            .j-command-grid {
              display: grid;
              grid-template-columns: repeat(auto-fit, minmax(260px, 1fr));
              gap: 12px; margin: 14px 0 28px;
            }
            .j-command {
              background: var(--bg-dark); border: 1px solid var(--border);
              border-radius: 8px; padding: 14px;
            }
            .j-command code { color: var(--text-code); font-size: 12.5px; overflow-wrap: anywhere; }
            .j-command p { color: var(--text-dim); font-size: 13px; line-height: 1.6; margin-top: 8px; }
            .j-sample-grid {
              display: grid;
              grid-template-columns: repeat(auto-fit, minmax(250px, 1fr));
              gap: 12px; margin: 16px 0 30px;
            }
            .j-sample-card {
              background: var(--bg-dark); border: 1px solid var(--border);
              border-radius: 8px; padding: 16px;
            }
            .j-sample-card h3 { font-size: 15px; margin-bottom: 8px; }
            .j-sample-card p { color: var(--text-dim); font-size: 13px; line-height: 1.6; margin-bottom: 10px; }
            .j-sample-card code { color: var(--text-code); font-size: 12px; overflow-wrap: anywhere; }
            """;

    // Copy buttons, anchors, TOC rail, search palette, syntax tokens, responsive rules.
    private static final String ADDON_CSS = """
            /* \u2500\u2500 Copy button on code blocks \u2500 */
            .j-copy {
              position: absolute; top: 8px; right: 8px;
              appearance: none; cursor: pointer;
              background: var(--bg-panel); color: var(--text-dim);
              border: 1px solid var(--border); border-radius: 6px;
              font: inherit; font-size: 11px; font-weight: 600;
              padding: 4px 8px; opacity: 0;
              transition: opacity .15s, color .15s, border-color .15s;
            }
            .j-code:hover .j-copy, .j-sample:hover .j-copy { opacity: 1; }
            .j-copy:hover { color: var(--text-main); border-color: var(--brand); }
            .j-copy--done { color: var(--success); border-color: var(--success); }
            
            /* \u2500\u2500 Anchored headings \u2500 */
            .j-docs__h2, .j-docs__h3 { scroll-margin-top: 24px; position: relative; }
            .j-anchor {
              position: absolute; left: -1.1em; top: 0;
              color: var(--text-dim); text-decoration: none;
              opacity: 0; transition: opacity .12s; font-weight: 400;
            }
            .j-docs__h2:hover .j-anchor, .j-docs__h3:hover .j-anchor { opacity: .8; }
            .j-anchor:hover { color: var(--brand); }
            
            /* \u2500\u2500 On-page TOC rail \u2500 */
            .j-layout-with-toc { display: grid; grid-template-columns: 1fr; }
            .j-toc {
              position: fixed; top: 0; right: 0;
              width: 220px; height: 100vh; overflow-y: auto;
              padding: 56px 20px 40px; font-size: 12.5px;
              border-left: 1px solid var(--border);
            }
            .j-toc__title {
              font-size: 10px; font-weight: 700; letter-spacing: .08em;
              text-transform: uppercase; color: var(--text-dim);
              margin-bottom: 10px;
            }
            .j-toc a {
              display: block; padding: 4px 0 4px 10px;
              color: var(--text-dim); text-decoration: none;
              border-left: 2px solid transparent;
              line-height: 1.4; transition: color .12s, border-color .12s;
            }
            .j-toc a:hover { color: var(--text-main); }
            .j-toc a.j-toc--h3 { padding-left: 22px; font-size: 12px; }
            .j-toc a.j-toc--active { color: var(--brand); border-left-color: var(--brand); }
            @media (min-width: 1180px) {
              body.j-has-toc .j-main { margin-right: 220px; }
            }
            @media (max-width: 1179px) { .j-toc { display: none; } }
            
            /* \u2500\u2500 Search palette \u2500 */
            .j-search-overlay {
              position: fixed; inset: 0; z-index: 1000;
              background: rgba(0,0,0,.55);
              display: none; align-items: flex-start; justify-content: center;
              padding-top: 12vh;
            }
            .j-search-overlay--open { display: flex; }
            .j-search-box {
              width: min(620px, 92vw);
              background: var(--bg-dark); border: 1px solid var(--border);
              border-radius: 12px; overflow: hidden;
              box-shadow: 0 20px 60px rgba(0,0,0,.45);
            }
            .j-search-box input {
              width: 100%; border: none; outline: none;
              background: var(--bg-dark); color: var(--text-main);
              font: inherit; font-size: 16px; padding: 16px 18px;
              border-bottom: 1px solid var(--border);
            }
            .j-search-results { max-height: 56vh; overflow-y: auto; }
            .j-search-result {
              display: block; padding: 10px 18px; text-decoration: none;
              color: var(--text-main); border-bottom: 1px solid var(--border);
            }
            .j-search-result:last-child { border-bottom: none; }
            .j-search-result--active, .j-search-result:hover { background: var(--bg-panel); }
            .j-search-result__title { font-size: 14px; font-weight: 600; }
            .j-search-result__page { font-size: 11.5px; color: var(--brand); margin-left: 8px; }
            .j-search-result__excerpt { font-size: 12.5px; color: var(--text-dim); margin-top: 2px; line-height: 1.5; }
            .j-search-result mark { background: rgba(99,102,241,.35); color: inherit; border-radius: 2px; }
            .j-search-empty { padding: 20px 18px; color: var(--text-dim); font-size: 13.5px; }
            
            /* \u2500\u2500 Syntax highlighting tokens \u2500 */
            .j-code .tok-kw   { color: var(--tok-kw); }
            .j-code .tok-str  { color: var(--tok-str); }
            .j-code .tok-num  { color: var(--tok-num); }
            .j-code .tok-com  { color: var(--tok-com); font-style: italic; }
            .j-code .tok-tag  { color: var(--tok-tag); }
            .j-code .tok-attr { color: var(--tok-attr); }
            .j-code .tok-fn   { color: var(--tok-fn); }
            .j-code .tok-ann  { color: var(--tok-attr); }
            
            /* \u2500\u2500 Responsive \u2500 */
            @media (max-width: 720px) { .j-path-row { grid-template-columns: 1fr; } }
            @media (max-width: 860px) {
              body { display: block; }
              .j-sidebar {
                position: static; width: 100%; height: auto; max-height: none;
                border-right: none; border-bottom: 1px solid var(--border);
              }
              .j-nav {
                display: grid; grid-template-columns: repeat(auto-fit, minmax(170px, 1fr));
                padding: 4px 8px 12px;
              }
              .j-nav__link { border-radius: 6px; padding: 7px 10px; }
              .j-main { margin-left: 0; }
              .j-content { padding: 28px 18px 56px; }
              .j-footer { padding: 18px; }
              .j-hero { padding: 32px 24px; }
              .j-hero__title { font-size: 2.35rem; }
            }
            """;

    // ── docs.js ───────────────────────────────────────────────────────────────
    private static final String DOCS_JS = """
            (function () {
              'use strict';
            
              // \u2500\u2500 Theme toggle \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              var THEME_KEY = 'melsaren-docs-theme';
              function systemTheme() {
                return window.matchMedia && window.matchMedia('(prefers-color-scheme: light)').matches
                  ? 'light' : 'dark';
              }
              function currentTheme() {
                return localStorage.getItem(THEME_KEY) || systemTheme();
              }
              function applyTheme(t) {
                document.body.setAttribute('data-theme', t);
                var btn = document.querySelector('.j-theme-toggle');
                if (btn) {
                  btn.textContent = t === 'light' ? '\\u263E' : '\\u2600';
                  btn.setAttribute('aria-label', 'Switch to ' + (t === 'light' ? 'dark' : 'light') + ' theme');
                }
              }
              applyTheme(currentTheme());
            
              // \u2500\u2500 slugify \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              function slug(text) {
                return text.toLowerCase().trim()
                  .replace(/[^a-z0-9\\s-]/g, '')
                  .replace(/\\s+/g, '-')
                  .replace(/-+/g, '-');
              }
            
              // \u2500\u2500 Syntax highlighting (lightweight, java/html/bash) \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              var KEYWORDS = /\\b(abstract|assert|boolean|break|byte|case|catch|char|class|const|continue|default|do|double|else|enum|extends|final|finally|float|for|goto|if|implements|import|instanceof|int|interface|long|native|new|package|private|protected|public|record|return|sealed|short|static|strictfp|super|switch|synchronized|this|throw|throws|transient|try|var|void|volatile|while|true|false|null|yield|permits|non-sealed)\\b/g;
              function esc(s) {
                return s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;');
              }
              // Placeholders use the Private Use Area (U+E000+) so they can never
              // collide with source characters or whitespace (newlines, tabs).
              var OPEN = { com: '\\uE000', str: '\\uE002', attr: '\\uE004', kw: '\\uE006',
                           tag: '\\uE008', fn: '\\uE00A', num: '\\uE00C' };
              var CLOSE = '\\uE001';
              function hlJava(src) {
                var out = esc(src);
                out = out.replace(/(\\/\\/[^\\n]*|\\/\\*[\\s\\S]*?\\*\\/)/g, OPEN.com + '$1' + CLOSE);
                out = out.replace(/(&quot;|&#34;|&#39;|')(?:\\\\.|[^\\\\])*?\\1/g, OPEN.str + '$&' + CLOSE);
                out = out.replace(/(@[A-Za-z_][\\w]*)/g, OPEN.attr + '$1' + CLOSE);
                out = out.replace(KEYWORDS, OPEN.kw + '$1' + CLOSE);
                out = out.replace(/\\b(\\d[\\d_.]*[fFdDlL]?)\\b/g, OPEN.num + '$1' + CLOSE);
                out = out.replace(/\\b([A-Za-z_][\\w]*)(?=\\()/g, OPEN.fn + '$1' + CLOSE);
                return wrap(out);
              }
              function hlHtml(src) {
                var out = esc(src);
                out = out.replace(/(&lt;!--[\\s\\S]*?--&gt;)/g, OPEN.com + '$1' + CLOSE);
                out = out.replace(/(&quot;|&#34;|')(?:[^&]|&(?!quot;))*?\\1/g, OPEN.str + '$&' + CLOSE);
                out = out.replace(/(&lt;\\/?)([a-zA-Z][\\w:-]*)/g, '$1' + OPEN.tag + '$2' + CLOSE);
                out = out.replace(/([a-zA-Z-]+)(=)/g, OPEN.attr + '$1' + CLOSE + '$2');
                return wrap(out);
              }
              function hlBash(src) {
                var out = esc(src);
                out = out.replace(/(#[^\\n]*)/g, OPEN.com + '$1' + CLOSE);
                out = out.replace(/(&quot;|')(?:\\\\.|[^\\\\])*?\\1/g, OPEN.str + '$&' + CLOSE);
                out = out.replace(/\\b(npx|cd|melsaren|mvn|java|git|echo|export|sudo|chmod|curl)\\b/g, OPEN.kw + '$1' + CLOSE);
                out = out.replace(/(--?[a-zA-Z][\\w-]*)/g, OPEN.attr + '$1' + CLOSE);
                return wrap(out);
              }
              function wrap(s) {
                return s
                  .replace(/\\uE000/g, '<span class="tok-com">')
                  .replace(/\\uE002/g, '<span class="tok-str">')
                  .replace(/\\uE004/g, '<span class="tok-attr">')
                  .replace(/\\uE006/g, '<span class="tok-kw">')
                  .replace(/\\uE008/g, '<span class="tok-tag">')
                  .replace(/\\uE00A/g, '<span class="tok-fn">')
                  .replace(/\\uE00C/g, '<span class="tok-num">')
                  .replace(/\\uE001/g, '</span>');
              }
              function highlight() {
                document.querySelectorAll('.j-code code').forEach(function (code) {
                  if (code.dataset.hl) return;
                  var lang = (code.className.match(/language-(\\w+)/) || [])[1] || '';
                  var src = code.textContent;
                  var html = lang === 'java' ? hlJava(src)
                    : (lang === 'html' || lang === 'xml') ? hlHtml(src)
                    : (lang === 'bash' || lang === 'sh' || lang === 'shell') ? hlBash(src)
                    : esc(src);
                  code.innerHTML = html;
                  code.dataset.hl = '1';
                });
              }
            
              // \u2500\u2500 Copy buttons \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              function addCopyButtons() {
                document.querySelectorAll('.j-code').forEach(function (pre) {
                  if (pre.querySelector('.j-copy')) return;
                  var btn = document.createElement('button');
                  btn.className = 'j-copy';
                  btn.type = 'button';
                  btn.textContent = 'Copy';
                  btn.addEventListener('click', function () {
                    var code = pre.querySelector('code');
                    var text = code ? code.textContent : pre.textContent;
                    navigator.clipboard.writeText(text).then(function () {
                      btn.textContent = 'Copied';
                      btn.classList.add('j-copy--done');
                      setTimeout(function () { btn.textContent = 'Copy'; btn.classList.remove('j-copy--done'); }, 1400);
                    });
                  });
                  pre.appendChild(btn);
                });
              }
            
              // \u2500\u2500 Anchored headings + TOC + scroll-spy \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              function buildToc() {
                var content = document.querySelector('.j-content');
                if (!content) return;
                var heads = content.querySelectorAll('.j-docs__h2, .j-docs__h3');
                if (heads.length < 3) return;
            
                var used = {};
                var items = [];
                heads.forEach(function (h) {
                  var base = slug(h.textContent) || 'section';
                  var id = base, n = 2;
                  while (used[id]) { id = base + '-' + (n++); }
                  used[id] = true;
                  h.id = id;
                  var a = document.createElement('a');
                  a.className = 'j-anchor';
                  a.href = '#' + id;
                  a.textContent = '#';
                  a.setAttribute('aria-label', 'Link to this section');
                  h.insertBefore(a, h.firstChild);
                  items.push({ id: id, text: h.textContent.replace(/^#/, ''), h3: h.classList.contains('j-docs__h3') });
                });
            
                var nav = document.createElement('nav');
                nav.className = 'j-toc';
                nav.setAttribute('aria-label', 'On this page');
                var html = '<div class="j-toc__title">On this page</div>';
                items.forEach(function (it) {
                  html += '<a href="#' + it.id + '" class="' + (it.h3 ? 'j-toc--h3' : '') + '">' + esc(it.text) + '</a>';
                });
                nav.innerHTML = html;
                document.body.appendChild(nav);
                document.body.classList.add('j-has-toc');
            
                var links = Array.prototype.slice.call(nav.querySelectorAll('a'));
                var spy = new IntersectionObserver(function (entries) {
                  entries.forEach(function (e) {
                    if (e.isIntersecting) {
                      links.forEach(function (l) { l.classList.remove('j-toc--active'); });
                      var active = nav.querySelector('a[href="#' + e.target.id + '"]');
                      if (active) active.classList.add('j-toc--active');
                    }
                  });
                }, { rootMargin: '0px 0px -75% 0px', threshold: 0 });
                heads.forEach(function (h) { spy.observe(h); });
              }
            
              // \u2500\u2500 Sample tabs (Code | Preview) \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              function wireSamples() {
                document.querySelectorAll('.j-sample').forEach(function (s) {
                  var tabs = s.querySelectorAll('.j-sample__tab');
                  var panels = s.querySelectorAll('.j-sample__panel');
                  tabs.forEach(function (tab, i) {
                    tab.addEventListener('click', function () {
                      tabs.forEach(function (t) { t.classList.remove('j-sample__tab--active'); });
                      panels.forEach(function (p) { p.classList.remove('j-sample__panel--active'); });
                      tab.classList.add('j-sample__tab--active');
                      if (panels[i]) panels[i].classList.add('j-sample__panel--active');
                    });
                  });
                });
              }
            
              // \u2500\u2500 Search palette \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              var searchIndex = null, overlay = null, input = null, resultsBox = null, activeIdx = 0, currentHits = [];
              function ensureSearchDom() {
                if (overlay) return;
                overlay = document.createElement('div');
                overlay.className = 'j-search-overlay';
                overlay.innerHTML =
                  '<div class="j-search-box" role="dialog" aria-label="Search docs">' +
                  '<input type="text" placeholder="Search the docs\\u2026" aria-label="Search" autocomplete="off">' +
                  '<div class="j-search-results"></div></div>';
                document.body.appendChild(overlay);
                input = overlay.querySelector('input');
                resultsBox = overlay.querySelector('.j-search-results');
                overlay.addEventListener('click', function (e) { if (e.target === overlay) closeSearch(); });
                input.addEventListener('input', runSearch);
                input.addEventListener('keydown', onSearchKey);
              }
              function openSearch() {
                ensureSearchDom();
                overlay.classList.add('j-search-overlay--open');
                input.value = '';
                resultsBox.innerHTML = '<div class="j-search-empty">Type to search across all pages.</div>';
                input.focus();
                if (!searchIndex) {
                  fetch('assets/search-index.json').then(function (r) { return r.json(); })
                    .then(function (j) { searchIndex = j; }).catch(function () { searchIndex = []; }).then(runSearch);
                }
              }
              function closeSearch() { if (overlay) overlay.classList.remove('j-search-overlay--open'); }
              function escRe(s) { return s.replace(/[.*+?^${}()|[\\]\\\\]/g, '\\\\$&'); }
              function runSearch() {
                var q = input.value.trim();
                if (!q || !searchIndex) {
                  resultsBox.innerHTML = '<div class="j-search-empty">' + (q ? 'Loading\\u2026' : 'Type to search across all pages.') + '</div>';
                  currentHits = []; return;
                }
                var terms = q.toLowerCase().split(/\\s+/);
                var hits = [];
                searchIndex.forEach(function (entry) {
                  var hay = entry.text.toLowerCase();
                  var score = 0;
                  terms.forEach(function (t) {
                    if (entry.title.toLowerCase().indexOf(t) >= 0) score += 5;
                    var idx = hay.indexOf(t);
                    if (idx >= 0) score += 1;
                  });
                  if (score > 0) {
                    var first = hay.indexOf(terms[0]);
                    var start = Math.max(0, first - 40);
                    var excerpt = (start > 0 ? '\\u2026' : '') + entry.text.substr(start, 120) + '\\u2026';
                    hits.push({ entry: entry, score: score, excerpt: excerpt });
                  }
                });
                hits.sort(function (a, b) { return b.score - a.score; });
                hits = hits.slice(0, 20);
                currentHits = hits; activeIdx = 0;
                if (!hits.length) { resultsBox.innerHTML = '<div class="j-search-empty">No matches for \\u201C' + esc(q) + '\\u201D.</div>'; return; }
                var re = new RegExp('(' + terms.map(escRe).join('|') + ')', 'ig');
                resultsBox.innerHTML = hits.map(function (h, i) {
                  var ex = h.excerpt.replace(re, '\\uE000$1\\uE001').replace(/&/g,'&amp;').replace(/</g,'&lt;')
                    .replace(/\\uE000/g, '<mark>').replace(/\\uE001/g, '</mark>');
                  return '<a class="j-search-result' + (i === 0 ? ' j-search-result--active' : '') + '" href="' + h.entry.href + '">' +
                    '<span class="j-search-result__title">' + h.entry.title + '</span>' +
                    '<span class="j-search-result__page">' + h.entry.page + '</span>' +
                    '<div class="j-search-result__excerpt">' + ex + '</div></a>';
                }).join('');
              }
              function onSearchKey(e) {
                var rows = resultsBox.querySelectorAll('.j-search-result');
                if (e.key === 'Escape') { closeSearch(); return; }
                if (e.key === 'ArrowDown') { e.preventDefault(); activeIdx = Math.min(activeIdx + 1, rows.length - 1); }
                else if (e.key === 'ArrowUp') { e.preventDefault(); activeIdx = Math.max(activeIdx - 1, 0); }
                else if (e.key === 'Enter') { if (rows[activeIdx]) window.location.href = rows[activeIdx].getAttribute('href'); return; }
                else return;
                rows.forEach(function (r, i) { r.classList.toggle('j-search-result--active', i === activeIdx); });
                if (rows[activeIdx]) rows[activeIdx].scrollIntoView({ block: 'nearest' });
              }
            
              // \u2500\u2500 Wire global controls \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500
              function wireControls() {
                var toggle = document.querySelector('.j-theme-toggle');
                if (toggle) toggle.addEventListener('click', function () {
                  var next = currentTheme() === 'light' ? 'dark' : 'light';
                  localStorage.setItem(THEME_KEY, next);
                  applyTheme(next);
                });
                var trigger = document.querySelector('.j-search-trigger');
                if (trigger) trigger.addEventListener('click', openSearch);
                document.addEventListener('keydown', function (e) {
                  if ((e.metaKey || e.ctrlKey) && e.key.toLowerCase() === 'k') { e.preventDefault(); openSearch(); }
                  else if (e.key === '/' && !/^(INPUT|TEXTAREA)$/.test(document.activeElement.tagName)) { e.preventDefault(); openSearch(); }
                });
              }
            
              function init() {
                highlight();
                addCopyButtons();
                buildToc();
                wireSamples();
                wireControls();
              }
              if (document.readyState === 'loading') document.addEventListener('DOMContentLoaded', init);
              else init();
            })();
            """;
}
