/*
 * Supplies store.html through its four ReferencePage overrides. The section list covers plain
 * store state, computed values, snapshots with selector subscriptions, and the registry.
 */
package io.melsaren.docs.pages;

import io.melsaren.docs.DocsShell;

import java.util.List;

/**
 * Documentation page for the melsaren-store state layer. Every section is a fixed Java snippet, and
 * nothing in it is compiled or executed when the page renders.
 */
public final class StorePage extends ReferencePage {

    @Override public String filename() { return "store.html"; }
    @Override public String pageTitle() { return "Store"; }

    @Override
    String intro() {
        // The intro is one sentence split across two literals joined with +. The trailing space in
        // the first literal is the only thing separating the words at the join.
        return "melsaren-store is a small Pinia-style state layer with stores, "
                + "computed values, subscriptions, and a registry for app-wide lookup.";
    }

    @Override
    List<Section> sections() {
        // The snippets are plain strings, so renaming a method on Store, Computed or StoreRegistry
        // will not break the build; these examples have to be updated by hand. In the selector
        // example, the trailing comments carry the point: a new owner with an unchanged unread
        // count of 0 is shown as not firing, while the change to 2 fires.
        return List.of(
                section("Store State", DocsShell.code("java", """
                        Store<Integer> counter = new Store<>("counter", 0);
                        Runnable off = counter.subscribe(next -> System.out.println(next));

                        counter.update(n -> n + 1);
                        counter.set(0);
                        off.run();
                        """)),

                section("Computed Values", DocsShell.code("java", """
                        Store<List<String>> users = new Store<>("users", List.of("a", "b", "c"));
                        Computed<List<String>, Integer> count = users.computed(List::size);
                        Runnable off = count.subscribe(next -> System.out.println("count = " + next));

                        users.set(List.of("x"));
                        int current = count.get();
                        off.run();
                        """)),

                section("Snapshots and Selectors", DocsShell.code("java", """
                        record Inbox(String owner, int unread) {}

                        Store<Inbox> inbox = new Store<>("inbox", new Inbox("Ada", 0));
                        Store.Snapshot<Inbox> snapshot = inbox.snapshot();

                        Runnable off = inbox.subscribe(Inbox::unread, unread -> {
                          System.out.println("unread changed to " + unread);
                        });

                        inbox.set(new Inbox("Ada Lovelace", 0)); // selector does not fire
                        inbox.set(new Inbox("Ada Lovelace", 2)); // selector fires
                        off.run();
                        """)),

                section("Registry", DocsShell.code("java", """
                        StoreRegistry.clear();
                        Store<String> user = StoreRegistry.register(new Store<>("user", "me"));
                        Store<String> same = StoreRegistry.get("user");
                        """))
        );
    }
}
