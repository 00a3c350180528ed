package hooks

/** The update checker's handler slot (`UpdateChecker.callback`), cleared on reset. */
interface UpdateHandler
