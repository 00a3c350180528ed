/*
 * Holds two untyped fields whose meaning depends on the constructor used. Built from a
 * ResultHolder and a ValueSupplier, get creates a ProviderRegistry from a supplied Context and
 * RegistryConfig. Built from a ScanCallback and a ChainExecutor, forwardRequest hands the texts
 * and items to that callback.
 */
package app.provider

import android.content.Context
import supply.ValueSupplier
import app.scan.callback.ChainExecutor
import app.scan.callback.ScanCallback
import app.sdk.core.ResultHolder

public class ProviderFactory : ValueSupplier {
    public val contextSource: Any
    public val dataSource: Any

    public constructor(contextSource: ResultHolder, dataSource: ValueSupplier) {
        this.contextSource = contextSource
        this.dataSource = dataSource
    }

    // The same two fields also carry a builder and its chain task, used by forwardRequest
    public constructor(pb: ScanCallback, chainTask: ChainExecutor) {
        this.contextSource = pb
        this.dataSource = chainTask
    }

    /**
     * The ResultHolder must also be a ValueSupplier, or the cast throws ClassCastException.
     */
    override fun get(): Any {
        val context = (contextSource as ValueSupplier).get() as Context
        val obj = (dataSource as ValueSupplier).get()
        return ProviderRegistry(context, obj as RegistryConfig)
    }

    /**
     * Only objects from the second constructor support this call; the others fail on the casts.
     */
    public fun forwardRequest(message: String, confirmText: String, cancelText: String, items: List<*>) {
        (contextSource as ScanCallback).handleRequest(
            dataSource as ChainExecutor,
            true,
            items,
            message,
            confirmText,
            cancelText
        )
    }
}
