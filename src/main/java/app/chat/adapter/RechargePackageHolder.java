package app.chat.adapter;

import app.databinding.RechargePackageBaseBinding;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Builds on QuickViewHolder rather than RecyclerView.ViewHolder, passing the binding's root view.
 */
public final class RechargePackageHolder extends QuickViewHolder {
    public final RechargePackageBaseBinding binding;

    public RechargePackageHolder(RechargePackageBaseBinding rechargePackageBaseBinding) {
        super(rechargePackageBaseBinding.getRoot());
        this.binding = rechargePackageBaseBinding;
    }
}
