package app.net.converter

import i.h0
import love.freebook.core.net.response.ApiResponse
import m.h_2
import m.w
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseConverterFactory : h_2.a() {

    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: w
    ): h_2<h0, *>? {
        // Only parameterized ApiResponse types or their subclasses get this converter. Returning
        // null lets Retrofit try other factories.
        if (type is ParameterizedType) {
            val rawType = type.rawType
            if (rawType is Class<*> && ApiResponse::class.java.isAssignableFrom(rawType)) {
                return ApiResponseConverter(type)
            }
        }
        return null
    }
}
