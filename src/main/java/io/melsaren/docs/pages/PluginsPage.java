/*
 * Builds the plugins documentation page as one HTML string. render() assembles a heading, an
 * intro, a usage sample whose plugin count is read from PluginRegistry.defaults() at render time,
 * a summary table, and then one section per PluginDoc in the static PLUGINS list.
 * pluginSummaryTable() and the per-plugin loop both walk PLUGINS in list order, so an entry's
 * position decides where it appears in both places. Every HTML fragment comes from the statically
 * imported DocsShell helpers, and the finished body is handed to wrap() together with the page
 * title.
 */
package io.melsaren.docs.pages;

import static io.melsaren.docs.DocsShell.*;

import io.melsaren.plugins.PluginRegistry;

import java.util.List;

/**
 * Generates {@code plugins.html} — documents every built-in plugin in {@code melsaren-plugins}.
 */
public final class PluginsPage implements DocsPage {

  /**
   * Output name for this page; it is independent of pageTitle(), so renaming one leaves the other
   * untouched.
   */
  @Override public String filename()  { return "plugins.html"; }
  /**
   * Also passed to wrap() at the end of render(), so this value is both the title the interface
   * reports and the title the shell wraps the body with.
   */
  @Override public String pageTitle() { return "Plugins"; }

  /**
   * Appends fragments strictly in reading order to a single StringBuilder: h1, intro, usage
   * sample, summary heading and table, then the per-plugin sections. Nothing is cached; each call
   * recomputes the plugin count and rebuilds every table, so repeated calls give identical output
   * only while the registry defaults stay the same.
   */
  @Override
  public String render() {
    // Counts what PluginRegistry.defaults() registers rather than using PLUGINS.size(). The number
    // in the sample therefore tracks the registry, while the tables below track the hand-written
    // PLUGINS list. Because the two sources are read independently, the sample's count and the
    // number of rows in the summary table can differ.
    int pluginCount = PluginRegistry.defaults().all().size();
    StringBuilder sb = new StringBuilder();
    // Uses the literal "Plugins" rather than pageTitle(), so the visible heading and the wrapped
    // title stay in step only by hand.
    sb.append(h1("Plugins"));
    // pHtml is used here, and the inline(...) results for the module and type names are
    // concatenated straight into its argument, producing a single paragraph.
    sb.append(pHtml("Plugins live in the " + inline("melsaren-plugins") + " module. "
      + "Each plugin implements " + inline("MelsarenPlugin") + " and is registered in "
      + inline("PluginRegistry") + ". "
      + "On the server they hold state and queue commands; the JS runtime executes browser-side actions on hydration."));

    // Java's text-block rules strip the block's shared leading whitespace before formatted() runs,
    // and %d is then replaced by pluginCount; for example, a registry holding 21 plugins yields
    // "(21 plugins included)". Because the block is used as a format string, any literal percent
    // sign added to this sample must be written as %% or formatted() will treat it as a
    // conversion.
    sb.append(code("java", """
      import io.melsaren.plugins.PluginRegistry;
      import io.melsaren.plugins.NotifyPlugin;

      // Use the pre-wired defaults (%d plugins included)
      PluginRegistry plugins = PluginRegistry.defaults();

      // Retrieve and use a plugin
      NotifyPlugin notify = plugins.get(NotifyPlugin.class);
      notify.success("Saved successfully!");
      """.formatted(pluginCount)));

    // The overview table comes before the detailed sections and draws from the same PLUGINS list,
    // one row per entry.
    sb.append(h2("All Plugins"));
    sb.append(pluginSummaryTable());

    // Emits one section per PluginDoc in list order: a class-name heading, a description
    // paragraph, a Java sample, and the API table when rows exist. The example text reaches code()
    // unchanged, so its indentation is whatever remains after text-block stripping.
    for (PluginDoc p : PLUGINS) {
      // className is used raw as heading text here and again in the summary table, so renaming a
      // plugin class means updating this one field.
      sb.append(h3(p.className()));
      // Descriptions go through p, not pHtml, while the API cells below are raw HTML with <code>
      // tags and entities like &lt;. Markup added to a description is therefore handled
      // differently from markup in the api rows.
      sb.append(p(p.description()));
      // The example is an ordinary string, so nothing checks that its calls match the api rows or
      // the real plugin classes; the two must be kept in step by hand.
      sb.append(code("java", p.example()));
      // Guards the table so that an entry built with an empty api list gets no empty table. Each
      // entry in PLUGINS has at least one row, so the check only matters for new entries.
      if (!p.api().isEmpty()) {
        // Each api row holds two cells, matching the two column headers given here.
        sb.append(table(List.of("Method / Field", "Description"), p.api()));
      }
    }

    // wrap() receives the same title as pageTitle() plus the accumulated body, and its result is
    // the complete page.
    return wrap(pageTitle(), sb.toString());
  }

  // ── Data ──────────────────────────────────────────────────────────────

  record PluginDoc(
      String className,
      String pluginName,
      String description,
      String example,
      List<List<String>> api) {}

  /**
   * Source of both the summary table and the detailed sections, and list order is display order.
   * className feeds the h3 heading and the first summary column, pluginName the quoted second
   * column, the description's first sentence the summary, example the code block, and api the
   * per-plugin table. List.of rejects null elements, so a null entry, row or cell fails when the
   * class initialises.
   */
  private static final List<PluginDoc> PLUGINS = List.of(

    // ── Storage ──────────────────────────────────────────────────────────
    new PluginDoc(
        "LocalStorage",
        "localStorage",
        "SSR-safe key/value store backed by the browser's localStorage on the client.",
        """
        LocalStorage ls = plugins.get(LocalStorage.class);
        ls.set("token", "abc123");
        String token = ls.get("token");
        ls.remove("token");
        ls.clear();
        """,
        List.of(
            List.of("<code>set(key, value)</code>", "Store a string value"),
            List.of("<code>get(key)</code>", "Retrieve a value (null if absent)"),
            List.of("<code>remove(key)</code>", "Delete a key"),
            List.of("<code>has(key)</code>", "Check if key exists"),
            List.of("<code>clear()</code>", "Remove all stored keys"))),

    new PluginDoc(
        "SessionStorage",
        "sessionStorage",
        "Like LocalStorage but backed by sessionStorage — data is cleared when the tab closes.",
        """
        SessionStorage ss = plugins.get(SessionStorage.class);
        ss.set("step", "2");
        """,
        List.of(List.of("<code>set / get / remove / has / clear</code>", "Same API as LocalStorage"))),

    new PluginDoc(
        "StoragePlugin",
        "storage",
        "Combined storage facade exposing local and session stores from one plugin.",
        """
        StoragePlugin storage = plugins.get(StoragePlugin.class);
        storage.local().set("token", "abc123");
        storage.session().set("wizard-step", "2");
        storage.clear();
        """,
        List.of(
            List.of("<code>local()</code>", "Access the LocalStorage facade"),
            List.of("<code>session()</code>", "Access the SessionStorage facade"),
            List.of("<code>clear()</code>", "Clear both storage scopes"))),

    // ── Notifications ────────────────────────────────────────────────────
    new PluginDoc(
        "NotifyPlugin",
        "notify",
        "Shows toast notifications (success, error, warning, info). "
            + "Server-side the call is queued; the JS runtime displays the toast on hydration.",
        """
        NotifyPlugin notify = plugins.get(NotifyPlugin.class);
        notify.success("Profile saved!");
        notify.error("Failed to connect.");
        notify.warning("Session expires in 5 minutes.");
        notify.info("New update available.");
        """,
        List.of(
            List.of("<code>success(message)</code>", "Green toast, 3 s timeout"),
            List.of("<code>error(message)</code>", "Red toast, 5 s timeout"),
            List.of("<code>warning(message)</code>", "Yellow toast, 4 s timeout"),
            List.of("<code>info(message)</code>", "Blue toast, 3 s timeout"),
            List.of("<code>notify(message, level, timeoutMs)</code>", "Custom level and timeout"),
            List.of("<code>drainPending()</code>", "Return and clear the queued notifications"))),

    // ── Dialogs ──────────────────────────────────────────────────────────
    new PluginDoc(
        "DialogPlugin",
        "dialog",
        "Programmatically opens predefined info, success, warning, error, confirmation, prompt, or custom dialogs.",
        """
        DialogPlugin dialog = plugins.get(DialogPlugin.class);
        dialog.info("Account created!");
        dialog.warning("This cannot be undone.");
        dialog.confirmation("Delete", "Delete this item?", "onDelete");
        dialog.custom("Advanced options", "advanced-dialog-slot", "onAdvancedDialog");
        dialog.prompt("Enter your name:");
        """,
        List.of(
            List.of("<code>info/success/warning/error(message)</code>", "Predefined one-button dialogs"),
            List.of("<code>confirm(message)</code>", "Native-style synchronous confirm shortcut"),
            List.of("<code>confirmation(title, message, callback)</code>", "Styled confirm/cancel dialog with callback id"),
            List.of("<code>custom(title, slot, callback)</code>", "Custom slot dialog with callback id"),
            List.of("<code>prompt(message)</code>", "Prompt dialog with text input"),
            List.of("<code>drainPending()</code>", "Return and clear queued dialog commands"))),

    // ── Loading indicators ────────────────────────────────────────────────
    new PluginDoc(
        "LoadingPlugin",
        "loading",
        "Full-page loading overlay (spinner) for blocking operations.",
        """
        LoadingPlugin loading = plugins.get(LoadingPlugin.class);
        loading.show("Saving...");
        // ... do work ...
        loading.hide();
        """,
        List.of(
            List.of("<code>show(message)</code>", "Display the full-page spinner with message"),
            List.of("<code>hide()</code>", "Hide the spinner"),
            List.of("<code>isActive()</code>", "Whether the spinner is currently shown"))),

    new PluginDoc(
        "LoadingBarPlugin",
        "loading-bar",
        "Slim progress bar at the top of the page for Ajax / navigation progress. "
            + "Distinct from LoadingPlugin's full-page spinner.",
        """
        LoadingBarPlugin bar = plugins.get(LoadingBarPlugin.class);
        bar.start();
        bar.increment(40);   // 40 %
        bar.increment(60);   // 100 %
        bar.stop();
        """,
        List.of(
            List.of("<code>start()</code>", "Start indeterminate progress"),
            List.of("<code>stop()</code>", "Complete and hide bar"),
            List.of("<code>increment(int)</code>", "Advance by n percent"),
            List.of("<code>setPosition(int)</code>", "Jump to exact percentage"),
            List.of("<code>color(String)</code>", "Bar colour (CSS colour or token)"),
            List.of("<code>size(int)</code>", "Bar height in pixels"))),

    // ── Cookies ───────────────────────────────────────────────────────────
    new PluginDoc(
        "CookiesPlugin",
        "cookies",
        "Read and write browser cookies server-side (via SSR value injection) and client-side.",
        """
        CookiesPlugin cookies = plugins.get(CookiesPlugin.class);
        cookies.set("theme", "dark");
        String theme = cookies.get("theme");
        cookies.remove("theme");
        """,
        List.of(
            List.of("<code>set(name, value)</code>", "Write a cookie"),
            List.of("<code>set(name, value, options)</code>", "Write with expiry/path/SameSite options"),
            List.of("<code>get(name)</code>", "Read a cookie value"),
            List.of("<code>has(name)</code>", "Test if cookie exists"),
            List.of("<code>remove(name)</code>", "Delete a cookie"),
            List.of("<code>getAll()</code>", "Return all cookies as a Map"))),

    // ── Dark mode ─────────────────────────────────────────────────────────
    new PluginDoc(
        "DarkPlugin",
        "dark",
        "Manages dark-mode state. Persists across page loads.",
        """
        DarkPlugin dark = plugins.get(DarkPlugin.class);
        dark.set(true);           // force dark mode
        dark.toggle();            // flip
        boolean isDark = dark.isActive();
        """,
        List.of(
            List.of("<code>set(boolean)</code>", "Enable or disable dark mode"),
            List.of("<code>toggle()</code>", "Toggle dark / light"),
            List.of("<code>isActive()</code>", "Current dark-mode state"))),

    // ── Themes ────────────────────────────────────────────────────────────
    new PluginDoc(
        "ThemePlugin",
        "theme",
        "Apply and switch named design-token presets at runtime.",
        """
        ThemePlugin theme = plugins.get(ThemePlugin.class);
        theme.apply("ocean");
        String current = theme.current();
        """,
        List.of(
            List.of("<code>apply(name)</code>", "Switch to a named preset"),
            List.of("<code>current()</code>", "Currently active preset name"))),

    new PluginDoc(
        "IconSetPlugin",
        "icon-set",
        "Describes the active icon family and style for the browser runtime.",
        """
        IconSetPlugin icons = plugins.get(IconSetPlugin.class);
        icons.set("material-symbols").style("rounded");
        String activeSet = icons.set();
        """,
        List.of(
            List.of("<code>set(String)</code>", "Set the icon family"),
            List.of("<code>style(String)</code>", "Set the icon style variant"),
            List.of("<code>set()</code>", "Current icon family"),
            List.of("<code>style()</code>", "Current icon style"))),

    new PluginDoc(
        "LangPlugin",
        "lang",
        "Holds the active locale and lightweight message overrides.",
        """
        LangPlugin lang = plugins.get(LangPlugin.class);
        lang.locale("ar-JO")
            .message("save", "Save");
        String locale = lang.locale();
        """,
        List.of(
            List.of("<code>locale(String)</code>", "Set the active locale"),
            List.of("<code>locale()</code>", "Current locale"),
            List.of("<code>message(key, value)</code>", "Register a message override"),
            List.of("<code>message(key)</code>", "Read a message override"),
            List.of("<code>messages()</code>", "Read all message overrides"))),

    // ── Screen ────────────────────────────────────────────────────────────
    new PluginDoc(
        "ScreenPlugin",
        "screen",
        "Provides the current viewport dimensions and breakpoint name.",
        """
        ScreenPlugin screen = plugins.get(ScreenPlugin.class);
        boolean mobile = screen.lt("md");       // true on xs / sm
        boolean wide   = screen.gt("lg");
        String bp = screen.breakpoint();        // xs | sm | md | lg | xl
        """,
        List.of(
            List.of("<code>breakpoint()</code>", "Active breakpoint name: xs sm md lg xl"),
            List.of("<code>lt(bp)</code>", "True when viewport is narrower than breakpoint"),
            List.of("<code>gt(bp)</code>", "True when viewport is wider than breakpoint"))),

    // ── Platform ──────────────────────────────────────────────────────────
    new PluginDoc(
        "PlatformPlugin",
        "platform",
        "Detects the current platform (OS, browser, device type).",
        """
        PlatformPlugin platform = plugins.get(PlatformPlugin.class);
        boolean ios     = platform.is("ios");
        boolean android = platform.is("android");
        boolean desktop = platform.is("desktop");
        boolean mobile  = platform.is("mobile");
        """,
        List.of(
            List.of("<code>is(String)</code>", "Test for a platform tag"),
            List.of("<code>userAgent()</code>", "Raw user-agent string (SSR: empty)"))),

    // ── Clipboard ────────────────────────────────────────────────────────
    new PluginDoc(
        "ClipboardPlugin",
        "clipboard",
        "Write text to the clipboard. Server-side the command is queued for the JS runtime.",
        """
        ClipboardPlugin clipboard = plugins.get(ClipboardPlugin.class);
        clipboard.copy("https://app.example");
        """,
        List.of(
            List.of("<code>copy(text)</code>", "Copy text to clipboard"),
            List.of("<code>drainPending()</code>", "Return and clear queued copy commands"))),

    // ── Meta ──────────────────────────────────────────────────────────────
    new PluginDoc(
        "MetaPlugin",
        "meta",
        "Manage HTML document meta tags (title, description, og:* etc.).",
        """
        MetaPlugin meta = plugins.get(MetaPlugin.class);
        meta.title("Product Detail — Acme Shop");
        meta.description("Buy the finest widgets.");
        meta.og("image", "https://cdn.example.com/product.jpg");
        """,
        List.of(
            List.of("<code>title(String)</code>", "Set document title"),
            List.of("<code>description(String)</code>", "Set meta description"),
            List.of("<code>og(property, content)</code>", "Set an Open Graph tag"),
            List.of("<code>canonical(String)</code>", "Set canonical URL"),
            List.of("<code>renderTags()</code>", "Render all pending tags as &lt;meta&gt; / &lt;title&gt; HTML"))),

    new PluginDoc(
        "AddressbarColorPlugin",
        "addressbar-color",
        "Sets the browser address-bar / status-bar colour on mobile devices via a theme-color meta tag.",
        """
        AddressbarColorPlugin abc = plugins.get(AddressbarColorPlugin.class);
        abc.setColor("#1976D2");
        // Reset to browser default
        abc.reset();
        """,
        List.of(
            List.of("<code>setColor(hex)</code>", "Apply a colour to the browser chrome"),
            List.of("<code>reset()</code>", "Clear custom colour (browser default)"),
            List.of("<code>getColor()</code>", "Current colour or empty string"))),

    new PluginDoc(
        "EdgeToEdgePlugin",
        "edge-to-edge",
        "Stores mobile edge-to-edge and safe-area preferences for browser or native shells.",
        """
        EdgeToEdgePlugin edge = plugins.get(EdgeToEdgePlugin.class);
        edge.enable()
            .safeArea(true)
            .statusBar("transparent", "light")
            .navigationBar("transparent", "dark");
        """,
        List.of(
            List.of("<code>enable() / disable()</code>", "Toggle edge-to-edge rendering"),
            List.of("<code>safeArea(boolean)</code>", "Enable safe-area compensation"),
            List.of("<code>fullscreen(boolean)</code>", "Request full-screen layout"),
            List.of("<code>statusBar(color, style)</code>", "Configure the status bar"),
            List.of("<code>navigationBar(color, style)</code>", "Configure the navigation bar"),
            List.of("<code>edgeToEdgeSupported()</code>", "Capability check for the current platform"))),

    new PluginDoc(
        "AppFullscreenPlugin",
        "app-fullscreen",
        "Manages browser full-screen mode via the Fullscreen API.",
        """
        AppFullscreenPlugin fs = plugins.get(AppFullscreenPlugin.class);
        fs.request();           // enter full-screen
        fs.exit();              // leave full-screen
        fs.toggle();
        boolean active = fs.isActive();
        """,
        List.of(
            List.of("<code>request()</code>", "Enter full-screen mode"),
            List.of("<code>exit()</code>", "Leave full-screen mode"),
            List.of("<code>toggle()</code>", "Toggle full-screen on/off"),
            List.of("<code>isActive()</code>", "Whether full-screen is currently active"),
            List.of("<code>isCapable()</code>", "Whether the Fullscreen API is available"))),

    new PluginDoc(
        "AppVisibilityPlugin",
        "app-visibility",
        "Wraps the Page Visibility API to detect when the browser tab is hidden or shown.",
        """
        AppVisibilityPlugin vis = plugins.get(AppVisibilityPlugin.class);
        if (vis.isVisible()) {
            startPolling();
        }
        """,
        List.of(
            List.of("<code>isVisible()</code>", "True when the page/tab is in the foreground"),
            List.of("<code>setVisible(boolean)</code>", "Called by the runtime on visibility change"))),

    // ── BottomSheet ───────────────────────────────────────────────────────
    new PluginDoc(
        "BottomSheetPlugin",
        "bottom-sheet",
        "Shows a bottom-sheet list of quick actions (like Android share sheets). "
            + "Server side the action list is queued; the JS runtime renders the overlay.",
        """
        import io.melsaren.plugins.BottomSheetPlugin.BottomSheetAction;

        BottomSheetPlugin bs = plugins.get(BottomSheetPlugin.class);
        bs.title("Choose an action")
          .show(List.of(
            new BottomSheetAction("Share",  "share"),
            new BottomSheetAction("Delete", "delete")
          ));
        """,
        List.of(
            List.of("<code>title(String)</code>", "Header text for the bottom sheet"),
            List.of("<code>grid(boolean)</code>", "Display actions in a grid layout"),
            List.of("<code>show(List&lt;Action&gt;)</code>", "Queue actions for display"),
            List.of("<code>drainPending()</code>", "Return and clear queued actions"))));

  /**
   * Builds one row per PluginDoc: the class name in code tags, pluginName quoted inside code tags,
   * and a summary cut at the description's first period. Splitting on a literal dot keeps only the
   * text before the first ".", and a "." is appended back. For example, "Shows toast notifications
   * (success, error, warning, info). Server-side…" becomes "Shows toast notifications (success,
   * error, warning, info).". Any period counts, including one inside parentheses or an
   * abbreviation, and a description with no period is kept whole with a "." added.
   */
  private static String pluginSummaryTable() {
    // stream().map(...).toList() yields an unmodifiable list whose order matches PLUGINS.
    List<List<String>> rows = PLUGINS.stream()
        .map(p -> List.of("<code>" + p.className() + "</code>",
                          "<code>\"" + p.pluginName() + "\"</code>",
                          p.description().split("\\.")[0] + "."))
        .toList();
    // The column headers must stay in the same order as the three cells each row is built with
    // above.
    return table(List.of("Class", "pluginName()", "Summary"), rows);
  }
}
