package kotlinx.coroutines.channels

// Sends the element and reports a thrown failure as a closed result.
public suspend fun <E> trySendBlockingResult(channel: SendChannel<E>, data: E): ChannelResult<Unit> {
    val result = runCatching { channel.send(data) }
    // Success wraps Unit. Any exception, including cancellation, becomes Closed with that
    // exception as its cause.
    return ChannelResult(if (result.isFailure) ChannelResult.Closed(result.exceptionOrNull()) else Unit)
}
