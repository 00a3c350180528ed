package app.ui

/** The guide video's length and the playback position, both in whole seconds. */
class VideoInfo(var duration: Long, var position: Long) {
    var durationSeconds: Long by this::duration
    var positionSeconds: Long by this::position
}
