package config

/** The app's remote settings under the name the web page's mode check uses. */
typealias RemoteConfig = remote.ConfigStore
