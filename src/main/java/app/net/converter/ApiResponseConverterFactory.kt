/*
 * Gives Retrofit an ApiResponseConverter only for parameterized types whose raw class is
 * ApiResponse or a subclass of it. Returning null for any other type lets Retrofit ask the next
 * converter factory.
 */
package app.net.converter

import okhttp3.ResponseBody
import love.freebook.core.net.response.ApiResponse
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type is ParameterizedType) {
            val rawType = type.rawType
            if (rawType is Class<*> && ApiResponse::class.java.isAssignableFrom(rawType)) {
                return ApiResponseConverter(type)
            }
        }
        return null
    }
}
