package params;

import java.util.HashMap;

/**
 * Starts a request body: checks the coroutine's resume value (a failure is thrown) and gives an empty
 * parameter map for the request task to fill.
 */
public final class RequestParams {
    private RequestParams() {
    }

    public static HashMap<String, Object> newParams(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return new HashMap<>();
    }
}
