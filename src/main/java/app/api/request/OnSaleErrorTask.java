package app.api.request;

import com.solranor.aichat.viewmodel.OnSaleViewModel;

@SuppressWarnings("ConstantConditions")
public final class OnSaleErrorTask extends q6.i implements w6.p_2 {
    public final OnSaleViewModel viewModel;
    public final Exception exception;

    /**
     * Carries an exception raised elsewhere into the task so its message can reach purchaseError.
     */
    public OnSaleErrorTask(OnSaleViewModel viewModel, Exception e, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.exception = e;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new OnSaleErrorTask(this.viewModel, this.exception, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((OnSaleErrorTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        Q1.c_2.q(result);
        // The message is passed on as it is; a null message is passed on as null, with no fallback
        // text.
        this.viewModel.purchaseError.h(this.exception.getMessage());
        return k6.k_2.a;
    }
}
