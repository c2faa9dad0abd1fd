// To append at the end of object network.ApiClient once CallbackAdapter joins the build (the cycle closes);
// needs the imports app.callbacks.CallbackAdapter, com.solranor.aichat.model.ResultData,
// com.solranor.aichat.model.UserPurchaseBean and kotlin.coroutines.suspendCoroutine.

    /** Sends a Play purchase to the backend for checking; the backend credits it only once, when Play's token is its own. */
    @JvmStatic
    suspend fun verifyPurchase(params: HashMap<String, Any>): ResultData<UserPurchaseBean> = suspendCoroutine { cont ->
        post("https://api.service.example/pay/verify", params, CallbackAdapter(cont, 5))
    }
