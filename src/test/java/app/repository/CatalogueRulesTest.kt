/*
 * Checks the repository layer against the stub backend: home rows, category paging, comments, each
 * user's bookmarks, history and ratings, and search. Each test builds a repository over `b.api`
 * (or `b.searchApi` for search) and wraps every call in `await`. It then reads the answer with
 * `body()` or checks a failure with `assertError`. `b.login` switches the account that later calls
 * are made as, so a call's result depends on which login came before it.
 */
package app.repository

import android.app.Application
import app.model.UiState
import app.model2.FacetRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browsing, paging, search and each user's own lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogueRulesTest {
    /**
     * A fresh backend for each test, so bookmarks, comments and logins never carry over; `stop`
     * shuts its server down after every test.
     */
    private val b = Backend()

    @After
    fun stop() = b.server.stop()

    @Test
    fun homePageHasTheCatalogueRows() {
        val rows = await { MainRepositoryImpl(b.api).getPage(1) }.body().data!!.data!!
        // The four rows come in this order, and each row is identified by its category's Persian
        // name.
        assertEquals(listOf("تازه‌ها", "اکران آنلاین", "فیلم‌ها", "سریال‌ها"), rows.map { it.data?.category?.nameFa })
        assertTrue(rows.all { it.type == "category" && !it.data?.items.isNullOrEmpty() })
    }

    @Test
    fun categoryPagingReturnsTheNextItems() {
        val categories = CategoryRepositoryImpl(b.api)
        // The third argument is the page number. Category 2's six items split into four, then two,
        // then none, so a page past the end is an empty list, not an error.
        fun page(n: Int) = await { categories.getCategoryMovies(2, 4, n) }.body().data!!.single().data!!.items!!.map { it.id }
        assertEquals(listOf(4, 1, 3, 2), page(1))
        assertEquals(listOf(6, 5), page(2))
        assertEquals(emptyList<Int>(), page(3))
    }

    @Test
    fun commentsArePostedAndListedNewestFirstByPage() {
        val comments = CommentRepositoryImpl(b.api)
        // Posting before any login is refused with 401.
        await { comments.postComment("movies", 2, "اول", false) }.assertError(401)
        b.login("09121112233")
        // Three comments posted oldest first; only the third, "سوم", is marked as a spoiler.
        listOf("اول", "دوم", "سوم").forEach { await { comments.postComment("movies", 2, it, it == "سوم") }.body() }
        // A comment that is only blank space is refused with 400, even for a logged-in user.
        await { comments.postComment("movies", 2, " ", false) }.assertError(400)
        // Page 1 with two per page holds the newest two, so "اول" is pushed to page 2. The spoiler
        // flag comes back as the number 1 or 0, not a boolean.
        val first = await { comments.getComments("movies", 2, 1, 2) }.body().data!!
        assertEquals(listOf("سوم", "دوم"), first.map { it.comment })
        assertEquals(listOf(1, 0), first.map { it.isSpoil })
        assertEquals(listOf("اول"), await { comments.getComments("movies", 2, 2, 2) }.body().data!!.map { it.comment })
        // The same id under "series" does not show these movie comments; the result is an Error,
        // not an empty list.
        assertTrue(await { comments.getComments("series", 2, 1, 2) } .let { it is app.model.DefaultResult.Error })
    }

    @Test
    fun bookmarksHistoryAndLikesBelongToTheirUser() {
        val movies = MovieDetailRepositoryImpl(b.api)
        val bookmarks = BookMarkRepositoryImpl(b.api)
        b.login("09121112233")
        await { movies.likeMovie(1) }.body()
        await { movies.likeMovie(5) }.body()
        await { movies.rateMovie(5, 1) }.body()
        await { ExoPlayerRepositoryImpl(b.api, b.prefs).setLastSecond("1012", "300") }.body()
        // Liking a movie bookmarks it, and the list is newest first: 5, then 1. The playback
        // position saved for 1012 is what puts it in the history list.
        assertEquals(listOf(5, 1), await { bookmarks.getBookMarkList(10, 1) }.body().data!!.map { it.id })
        assertEquals(listOf(1012), await { HistoryRepositoryImpl(b.api).getHistoryList(10, 1) }.body().data!!.map { it.id })
        // The detail answer carries this user's own like (`userFavorite`) and rating (`userRank`)
        // for the title.
        val five = await { movies.getMoviesByCategory(5) }.body().data!!
        assertEquals(true, five.userFavorite)
        assertEquals(1, five.userRank)
        await { bookmarks.removeBookmark(5) }.body()
        assertEquals(listOf(1), await { bookmarks.getBookMarkList(10, 1) }.body().data!!.map { it.id })

        b.login("09127778899")
        // A second user sees none of the first user's bookmarks and has no rating on movie 5.
        assertEquals(emptyList<Int>(), await { bookmarks.getBookMarkList(10, 1) }.body().data!!.map { it.id })
        assertEquals(null, await { movies.getMoviesByCategory(5) }.body().data!!.userRank)
    }

    @Test
    fun searchFiltersAndPages() {
        val search = SearchRepositoryImpl(b.searchApi, b.prefs)
        // An empty term restricted to type "movie" matches all six movies.
        val all = await { search.searchContent(term = "", type = "movie") }.body().entity!!
        assertEquals(6, all.totalHits)
        val animation = FacetRecord(name = "انیمیشن")
        // `getGenresList` is read without `await`. It returns the genre facets with their hit
        // counts.
        assertTrue(search.getGenresList().any { it.name == "انیمیشن" && it.count == 2 })
        // Filters are combined: the animation genre together with the subtitle state. The result
        // is compared as a set because its order is not checked.
        val kids = await { search.searchContent(genres = listOf(animation), subtitle = UiState.PassiveState.ReadyState) }.body().entity!!
        assertEquals(setOf("3", "6", "102"), kids.results!!.map { it.documentId }.toSet())
        // `index` is an offset into all eight hits with no type filter. Starting at 6 returns the
        // last two, at positions 6 and 7.
        val page2 = await { search.searchContent(term = "", index = 6) }.body().entity!!
        assertEquals(8, page2.totalHits)
        assertEquals(listOf(6, 7), page2.results!!.map { it.position })
        assertEquals(listOf("شب بی‌پایان"), await { search.searchContent(term = "شب") }.body().entity!!.results!!.map { it.source?.persianTitle })
        // A click is logged with the hit's document id, the `queryId` of the search it came from,
        // and its position.
        await { search.logSearchClick("4", all.queryId!!, 0) }.body()
    }
}
