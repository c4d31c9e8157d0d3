// Stand-in for base.network.request.body.util.RequestBodyUtil (vendor network helper, not served): a map sent as a
// JSON request body.
package base.network.request.body.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBodyUtil() {}

    public static RequestBody createRequestBody(Map<String, ?> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
