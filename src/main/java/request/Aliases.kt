package request

/**
 * The player and the subtitle screen name the subtitle update bodies here; they are the classes of
 * app.request.
 */
typealias SubtitleConfig = app.request.SubtitleConfig
typealias UpdateUserRequest = app.request.UpdateSubtitleRequest
typealias SubtitleConfigRequest = app.request.UpdateSubtitleRequest
