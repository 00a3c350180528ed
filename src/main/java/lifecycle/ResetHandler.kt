package lifecycle

/** Puts a piece of the update module back to its first state. */
abstract class ResetHandler {
    abstract fun reset()
}
