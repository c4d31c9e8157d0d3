/* Stand-in for RequestBodyUtil (base.network, not served): a JSON request body of a map. */
package base.network.request.body.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyUtil {
    private RequestBodyUtil() {
    }

    public static RequestBody createRequestBody(Map<?, ?> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
