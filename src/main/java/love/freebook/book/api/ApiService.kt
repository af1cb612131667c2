package love.freebook.book.api

import love.freebook.book.bean.BookDetailBean
import love.freebook.book.bean.ScanBean
import love.freebook.book.bean.SearchBookBean
import love.freebook.common.bean.letter.LetterListBean
import love.freebook.core.net.response.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for books: search, scan, detail, and the letters written about a book.
 */
interface ApiService {

    //    按关键词搜索图书
    @GET("flyBird/books/search")
    suspend fun searchBook(
        @Query("keywords") key: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<SearchBookBean>

    /**
     * 扫码查书：条码 / 二维码内容
     */
    @GET("flyBird/books/scan")
    suspend fun searchBook(
        @Query("code") code: String,
    ): ApiResponse<ScanBean>

    //图书详情
    @GET("flyBird/books/show")
    suspend fun getBookDetail(
        @Query("book_id") book_id: Long,
    ): ApiResponse<BookDetailBean>

    /**
     * 图书详情里的书单
     */
    @GET("flyBird/post/get_list")
    suspend fun getLetterList(
        @Query("post_type") post_type: Int,
        @Query("book_id") book_id: Long,
        @Query("page") page: Int,
        @Query("filter_type") filter_type: String = "book",
    ): ApiResponse<LetterListBean>

    /**
     * 读书笔记
     */
    @GET("flyBird/post/get_list")
    suspend fun getLetterList(
        @Query("book_id") book_id: Long,
        @Query("order") order: String,
        @Query("page") page: Int,
        @Query("post_type") post_type: Int,
        @Query("filter_type") filter_type: String,
        @Query("page_size") pageSize: Int
    ): ApiResponse<LetterListBean>

    /**
     * 书评：evaluation_status 0 全部 / 1 推荐 / 2 不推荐
     */
    @GET("flyBird/post/get_list")
    suspend fun getLetters(
        @Query("book_id") book_id: Long,
        @Query("evaluation_status") evaluation_status: Int,
        @Query("order") order: String,
        @Query("page") page: Int,
        @Query("post_type") post_type: Int,
        @Query("filter_type") filter_type: String,
        @Query("page_size") pageSize: Int
    ): ApiResponse<LetterListBean>
}
