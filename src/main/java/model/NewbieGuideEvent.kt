package model

/** Asks the status screen to show its first-use guide; posted on EventBus once per install. */
class NewbieGuideEvent
