// Stand-in for Firebase's ComponentContainer (obfuscated as n4.x): what a component factory
// builds its instance from.
package n4;

public interface x {
}
