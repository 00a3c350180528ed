package app.provider

import android.content.Context

/** What [ProviderFactory.get] builds from the supplied context and config. */
class ProviderRegistry(context: Context, config: RegistryConfig)

/** The config a [ProviderRegistry] is built with, as [ProviderFactory]'s data source supplies it. */
interface RegistryConfig
