/*
 * A class with no fields, constructors or methods declared in its body.
 */
package rules;

public class InterstitialRules {
}
