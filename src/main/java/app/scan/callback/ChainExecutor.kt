package app.scan.callback

/** A step of a permission request chain. */
interface ChainExecutor
