package group.flowbird.easytick.sdk.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the ticketing rules engine's plain-text answers as String; other types are left to the
 * next converter.
 */
public final class TreApiConverterFactory extends Converter.Factory {

    public static TreApiConverterFactory create() {
        return new TreApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) return null;
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }
}
