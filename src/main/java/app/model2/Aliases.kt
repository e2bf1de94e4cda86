package app.model2

/**
 * The names callers use for the models of this package: each stands for the class that holds the
 * fields.
 */
typealias AppConfig = ConfigResponse
typealias UpdateCheck = CheckUpdate
typealias CountryResponse = CountriesResponse
typealias CommentItem = CommentsResponse
typealias SearchHit = SearchResults
typealias SearchResponse = SearchiaResponse
typealias CategoryDetail = SecondData
typealias CategoryGroup = DataX
typealias SeasonDetail = Seasons
typealias WatchedHistoryResponse<T> = BaseListResponse<T>
