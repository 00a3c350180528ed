// Stand-in for Guava's IntsMethodsForWeb, the empty base class of Guava's Ints (app.collect.Ints
// copies Ints); the served Android flavour of Guava has no such class.
package selection;

public abstract class ItemSelectionListener {
}
