package hf

/**
 * The name the kids' detail screen uses for app.model.ErrorModel (code first, then message).
 */
typealias ErrorModel = app.model.ErrorModel
