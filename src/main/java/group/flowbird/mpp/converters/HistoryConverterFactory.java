/*
 * A Retrofit converter factory that sends every response body to a new HistoryResponseConverter,
 * whatever return type is declared. Request bodies are left to the base Converter.Factory
 * behaviour.
 */
package group.flowbird.mpp.converters;

import group.flowbird.mpp.model.history.model.HistoryList;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HistoryConverterFactory extends Converter.Factory {


    public static HistoryConverterFactory create() {
        return new HistoryConverterFactory();
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The base Converter.Factory returns null here, so Retrofit asks the next registered
        // factory for request bodies.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }


    @Override
    public Converter<ResponseBody, HistoryList> responseBodyConverter(Type type,
                                                                      Annotation[] annotations, Retrofit retrofit) {
        // Type and annotations are not checked, so this factory claims every response. Retrofit
        // asks factories in the order they were added, so any factory meant for other types must
        // be registered before this one.
        return new HistoryResponseConverter();
    }
}
