package hooks

/** The update checker's listener slot (`UpdateChecker.listener`), cleared on reset. */
interface UpdateListener
