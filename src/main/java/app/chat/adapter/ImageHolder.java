package app.chat.adapter;

import app.databinding.RechargePackageBaseBinding;

/**
 * Builds on M1.a_2 rather than RecyclerView.ViewHolder, passing the binding's z view.
 */
public final class ImageHolder extends M1.a_2 {
    public final RechargePackageBaseBinding binding;

    public ImageHolder(RechargePackageBaseBinding rechargePackageBaseBinding) {
        super(rechargePackageBaseBinding.z);
        this.binding = rechargePackageBaseBinding;
    }
}
