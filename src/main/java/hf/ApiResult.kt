package hf

/**
 * The name the kids' detail screen uses for the result of a call: app.model.DefaultResult.
 */
typealias ApiResult<T> = app.model.DefaultResult<T>
