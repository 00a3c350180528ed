package app.provider

import android.content.Context

/** What [ProviderFactory.get] builds: the supplied context with the supplied config. */
class ProviderRegistry(val context: Context, val config: RegistryConfig)

/** The config a [ProviderRegistry] is built with, as [ProviderFactory]'s data source supplies it. */
interface RegistryConfig
