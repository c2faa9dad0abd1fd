/*
 * Drives a RecyclerView list whose rows are all of one kind, picked once by the viewType passed to
 * the constructor. Both onCreateViewHolder and onBindViewHolder switch on that field and ignore
 * the per-position type argument, so one instance never mixes row kinds; values 0 to 13 each map
 * to a layout, a holder class and a bind routine, and any other value falls through to system
 * notifications. Creation inflates the layout and wraps it in a holder, either through data
 * binding or by looking up each required child view and failing with the missing view's resource
 * name. Binding then casts the item to the bean type that same viewType expects and pushes it into
 * the holder's views. The remaining public methods wrap the base adapter's list, empty-view and
 * click APIs, and findImageById scans the items for an image id.
 */
package app.chat.adapter;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.callback.ItemPositionCallback;
import app.databinding.CharacterCardBindingImpl;
import app.databinding.ItemSwipeMenuBinding;
import app.databinding.FavoriteBaseBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.LangItemBinding;
import app.databinding.LangItemBindingImpl;
import app.databinding.RechargePackageBaseBinding;
import app.databinding.RechargePackageBinding;
import app.databinding.RecordItemBinding;
import app.databinding.RecordItemBindingImpl;
import app.databinding.ListRoleSearchLayoutBinding;
import app.databinding.CheckInDayBinding;
import app.databinding.CheckInDayPairBinding;
import app.databinding.ListSystemNotificationLayoutBinding;
import app.databinding.ListHotSearchLayoutBinding;
import app.databinding.TextRowBinding;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.solranor.aichat.utils.ImageLoader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solranor.aichat.base.App;
import com.solranor.aichat.R;
import com.solranor.aichat.model.CharacterBean;
import com.solranor.aichat.model.ChatChildItemBean;
import com.solranor.aichat.model.FavoriteListBean;
import com.solranor.aichat.model.ImageBean;
import com.solranor.aichat.model.Lang;
import com.solranor.aichat.model.RechargePackageChildBean;
import com.solranor.aichat.model.RecordsItemBean;
import com.solranor.aichat.model.RoleSearchItemBean;
import com.solranor.aichat.model.SignItemBean;
import com.solranor.aichat.model.SystemNotificationItemBean;

import java.util.Date;

/**
 * Items are held as Object, so every bind and lookup casts to the bean type its viewType expects;
 * giving an instance items of another type throws ClassCastException when a row is bound.
 */
public final class MultiItemAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    // Selects which item layout, holder and binding this adapter instance uses.
    private final int viewType;

    /**
     * The value is fixed for the adapter's life, and the item type, holder class and layout all
     * follow from it.
     */
    public MultiItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Each data-binding bind method follows the same steps: store the item, set bit 0 of
     * mDirtyFlags while holding the binding's lock, notify that binding's own property id, then
     * execute the pending bindings. The property id differs per binding class.
     */
    private final void bindRecord(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // Both casts hold only when this instance was built with viewType 0, the only case in
        // which onBindViewHolder routes here.
        RecordsViewHolder holder = (RecordsViewHolder) viewHolder;
        RecordsItemBean bean = (RecordsItemBean) item;
        // A null item skips the whole update, so a reused holder keeps whatever the previous bind
        // wrote into its views.
        if (bean != null) {
            RecordItemBindingImpl binding = (RecordItemBindingImpl) holder.binding;
            binding.mItem = bean;
            // The read-modify-write of the flag word happens under the binding's monitor, so it is
            // not interleaved with other code that locks the same binding.
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            // 6 is the id passed for this record binding; the system-notification binding in the
            // default case passes the same number for its own mItem.
            binding.notifyPropertyChanged(6);
            // Runs the refresh immediately rather than on a later frame, so the row already shows
            // this item before RecyclerView lays it out.
            binding.executePendingBindings();
        }
    }

    private final void bindLang(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        LangViewHolder holder = (LangViewHolder) viewHolder;
        Lang lang = (Lang) item;
        if (lang != null) {
            // A new listener is made on every bind so it captures this row's Lang; keeping the
            // earlier one would report the item the reused row showed before.
            holder.itemView.setOnClickListener(new AdapterClickListener(lang, 0, this));
            LangItemBindingImpl binding = (LangItemBindingImpl) holder.binding;
            binding.mItem = lang;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(7);
            binding.executePendingBindings();
            holder.binding.executePendingBindings();
            // The last row gets a different background color.
            if (position == getItemCount() - 1) {
                holder.binding.backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.language_row_last));
            } else {
                holder.binding.backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.language_row));
            }
            // getCh() may return null; Boolean.TRUE.equals treats null like false, so such a
            // language shows the unchecked icon instead of failing on unboxing.
            if (Boolean.TRUE.equals(lang.getCh())) {
                holder.binding.checkIcon.setImageResource(R.drawable.language_checked);
            } else {
                holder.binding.checkIcon.setImageResource(R.drawable.language_unchecked);
            }
        }
    }

    private final void bindCharacter(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        CharacterViewHolder holder = (CharacterViewHolder) viewHolder;
        CharacterBean bean = (CharacterBean) item;
        if (bean != null) {
            // The holder's binding came from DataBindingUtil.bind in CharacterViewHolder, so this
            // cast requires the inflated layout to produce CharacterCardBindingImpl.
            CharacterCardBindingImpl binding = (CharacterCardBindingImpl) holder.binding;
            binding.mItem = bean;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(1);
            binding.executePendingBindings();
            ((CharacterCardBindingImpl) holder.binding).executePendingBindings();
        }
    }

    private final void bindRechargePackage(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        RechargePackageHolder holder = (RechargePackageHolder) viewHolder;
        RechargePackageChildBean bean = (RechargePackageChildBean) item;
        if (bean != null) {
            // The cast reaches mItem on the concrete binding; the holder stores it as
            // RechargePackageBaseBinding.
            RechargePackageBinding binding = (RechargePackageBinding) holder.binding;
            binding.mItem = bean;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(3);
            binding.executePendingBindings();
            // Show the discount percentage only when the new price is below a known old price.
            if (bean.getOld_price() != 0 && bean.getNew_price() < bean.getOld_price()) {
                // 0 is View.VISIBLE and 8 below is View.GONE, so a hidden label takes no room in
                // the layout.
                holder.binding.extraText.setVisibility(0);
                // The difference is cast to float before dividing so the ratio keeps its fraction:
                // old 1000 and new 750 give 250 / 1000 * 100 = 25.0, shown as Extra 25%; old 300
                // and new 199 give 33.67, which Math.round turns into 34.
                float percent = (float) (bean.getOld_price() - bean.getNew_price()) / bean.getOld_price() * 100;
                holder.binding.extraText.setText("Extra " + Math.round(percent) + "%");
            } else {
                holder.binding.extraText.setVisibility(8);
            }
            // The price is in cents and shown with two decimals: 799 shows "$7.99", 800 "$8.00".
            holder.binding.priceText.setText(String.format(java.util.Locale.US, "$%.2f", bean.getNew_price() / 100.0));
        }
    }

    private final void bindFavorite(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        FavoriteListBean bean = (FavoriteListBean) item;
        if (bean != null) {
            // The holder keeps the binding as ViewDataBinding; it is narrowed through
            // FavoriteBaseBinding to FavoriteItemBinding to reach mItem, so the inflated layout
            // must produce that class.
            FavoriteItemBinding binding = (FavoriteItemBinding) (FavoriteBaseBinding) holder.binding;
            binding.mItem = bean;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(2);
            binding.executePendingBindings();
        }
    }

    private final void bindText(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        TextViewHolder holder = (TextViewHolder) viewHolder;
        String text = (String) item;
        if (text != null) {
            ListHotSearchLayoutBinding binding = holder.binding;
            // Only this bind method null-checks its binding; when it is null the row keeps its
            // previous text instead of throwing.
            if (binding != null) {
                binding.mItem = text;
                synchronized (binding) {
                    binding.mDirtyFlags |= 1L;
                }
                binding.notifyPropertyChanged(11);
                binding.executePendingBindings();
            }
        }
    }

    private final void bindRoleSearch(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        RoleSearchViewHolder holder = (RoleSearchViewHolder) viewHolder;
        RoleSearchItemBean bean = (RoleSearchItemBean) item;
        if (bean != null) {
            ListRoleSearchLayoutBinding binding = holder.binding;
            binding.mItem = bean;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            // The property id 2 is the same number bindFavorite passes to its own binding class.
            binding.notifyPropertyChanged(2);
            binding.executePendingBindings();
        }
    }

    /**
     * Dispatches on the adapter's viewType, not on the item or its position, so each case's casts
     * depend on the constructor value matching the items supplied.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        switch (viewType) {
            case 0:
                bindRecord(viewHolder, position, item);
                return;
            case 1:
                bindLang(viewHolder, position, item);
                return;
            case 2:
                bindCharacter(viewHolder, position, item);
                return;
            case 3:
                {
                    // This row has no bound variable, so each field is set by hand; created_at is
                    // shown exactly as the bean holds it, unlike the reformatted time in the
                    // default case.
                    ConversationHolder holder = (ConversationHolder) viewHolder;
                    ChatChildItemBean bean = (ChatChildItemBean) item;
                    if (bean != null) {
                        ItemSwipeMenuBinding binding = holder.binding;
                        binding.timeText.setText(bean.getCreated_at());
                        binding.nameText.setText(bean.getName());
                        binding.answerText.setText(bean.getAnswer());
                        // Avatar loading is handed to the shared ImageLoader helper with the
                        // bean's avatar value.
                        ImageLoader.loadAvatar(binding.avatarImage, bean.getAvatar());
                    }
                    return;
                }
            case 4:
                bindRechargePackage(viewHolder, position, item);
                return;
            case 5:
                {
                    SignPairViewHolder holder = (SignPairViewHolder) viewHolder;
                    SignItemBean bean = (SignItemBean) item;
                    if (bean != null) {
                        CheckInDayPairBinding binding = holder.binding;
                        // Days are counted from zero in the bean and shown from one: day 0 shows
                        // DAY 1 and day 6 shows DAY 7.
                        binding.dayText.setText("DAY " + (bean.getDay() + 1));
                        String coin = "+" + bean.getCoin();
                        binding.coinText.setText(coin);
                        // The VIP column repeats the same day label; only its coin amount differs,
                        // taken from coin_vip instead of coin.
                        String vipDay = "DAY " + (bean.getDay() + 1);
                        binding.vipDayText.setText(vipDay);
                        String vipCoin = "+" + bean.getCoin_vip();
                        binding.vipCoinText.setText(vipCoin);
                        // isVip() may return null; Boolean.TRUE.equals counts null as non-VIP, so
                        // the regular column is the live one.
                        boolean vip = Boolean.TRUE.equals(App.Companion.isVip());
                        AppCompatImageView statusImage = binding.statusImage;
                        View statusLayout = binding.statusLayout;
                        AppCompatImageView vipStatusImage = binding.vipStatusImage;
                        View vipStatusLayout = binding.vipStatusLayout;
                        // Only the column matching the user's status shows real progress; the
                        // other is forced to the inactive background and not-signed icon. A VIP on
                        // a signed day sees an active VIP column with the signed icon beside an
                        // inactive, unsigned regular column.
                        if (vip) {
                            // The background is inactive only when the day can neither be signed
                            // nor has been signed: can_sign false with signed false gives
                            // inactive, while can_sign true or signed true gives active.
                            if (!bean.getCan_sign() && !bean.getSigned()) {
                                vipStatusLayout.setBackgroundResource(R.drawable.checkin_inactive);
                            } else {
                                vipStatusLayout.setBackgroundResource(R.drawable.checkin_active);
                            }
                            if (bean.getSigned()) {
                                vipStatusImage.setImageResource(R.drawable.sign_signed);
                            } else {
                                vipStatusImage.setImageResource(R.drawable.sign_not_signed);
                            }
                            // Every one of the four views is set in each branch because holders
                            // are reused; skipping one would leave the state of a previously bound
                            // day on screen.
                            statusLayout.setBackgroundResource(R.drawable.checkin_inactive);
                            statusImage.setImageResource(R.drawable.sign_not_signed);
                        } else {
                            if (!bean.getCan_sign() && !bean.getSigned()) {
                                statusLayout.setBackgroundResource(R.drawable.checkin_inactive);
                            } else {
                                statusLayout.setBackgroundResource(R.drawable.checkin_active);
                            }
                            if (bean.getSigned()) {
                                statusImage.setImageResource(R.drawable.sign_signed);
                            } else {
                                statusImage.setImageResource(R.drawable.sign_not_signed);
                            }
                            vipStatusLayout.setBackgroundResource(R.drawable.checkin_inactive);
                            vipStatusImage.setImageResource(R.drawable.sign_not_signed);
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Same day, coin and status rules as the regular column of case 5, with no VIP
                    // check because this row has a single column.
                    SignViewHolder holder = (SignViewHolder) viewHolder;
                    SignItemBean bean = (SignItemBean) item;
                    if (bean != null) {
                        CheckInDayBinding binding = holder.binding;
                        binding.dayText.setText("DAY " + (bean.getDay() + 1));
                        String coin = "+" + bean.getCoin();
                        binding.coinText.setText(coin);
                        boolean canSign = bean.getCan_sign();
                        View statusLayout = binding.statusLayout;
                        // Inactive only when the day is neither signable nor already signed; any
                        // other combination gets the active background.
                        if (!canSign && !bean.getSigned()) {
                            statusLayout.setBackgroundResource(R.drawable.checkin_inactive);
                        } else {
                            statusLayout.setBackgroundResource(R.drawable.checkin_active);
                        }
                        boolean signed = bean.getSigned();
                        AppCompatImageView statusImage = binding.statusImage;
                        if (signed) {
                            statusImage.setImageResource(R.drawable.sign_signed);
                        } else {
                            statusImage.setImageResource(R.drawable.sign_not_signed);
                        }
                    }
                    return;
                }
            case 7:
                {
                    ImageViewHolder holder = (ImageViewHolder) viewHolder;
                    ImageBean bean = (ImageBean) item;
                    if (bean != null) {
                        // Locked and unlocked images share one holder, so each branch sets the
                        // lock overlay's visibility itself instead of relying on the layout
                        // default.
                        boolean unlock = bean.getUnlock();
                        ImageItemBinding binding = holder.binding;
                        if (unlock) {
                            ((ConstraintLayout) binding.lockLayout).setVisibility(8);
                            String thumb = bean.getThumb();
                            Drawable placeholder = AppCompatResources.getDrawable(getContext(), R.drawable.image_placeholder);
                            // A placeholder drawable is looked up from resources on every bind and
                            // passed along with the thumbnail to the loader.
                            ImageLoader.loadWithPlaceholder((AppCompatImageView) binding.image, thumb, placeholder);
                        } else {
                            ((ConstraintLayout) binding.lockLayout).setVisibility(0);
                            String thumb = bean.getThumb();
                            Drawable placeholder = AppCompatResources.getDrawable(getContext(), R.drawable.image_placeholder);
                            // Locked images go through ImageLoader.loadLocked rather than
                            // loadWithPlaceholder; how the two differ is decided inside
                            // ImageLoader.
                            ImageLoader.loadLocked((AppCompatImageView) binding.image, thumb, placeholder);
                            bean.getHotness();
                            // The hotness, coin and intimacy texts are written only in this locked
                            // branch; the unlocked branch leaves them untouched.
                            String hotness = String.valueOf(bean.getHotness());
                            ((AppCompatTextView) binding.hotnessText).setText(hotness);
                            bean.getCoin();
                            String coin = String.valueOf(bean.getCoin());
                            ((AppCompatTextView) binding.coinText).setText(coin);
                            bean.getIntimacy();
                            String intimacy = String.valueOf(bean.getIntimacy());
                            ((AppCompatTextView) binding.intimacyText).setText(intimacy);
                        }
                    }
                    return;
                }
            case 8:
                {
                    // The item is the label string itself, and the binding's text view is also the
                    // row's root view.
                    LabelHolder holder = (LabelHolder) viewHolder;
                    String text = (String) item;
                    if (text != null) {
                        ((AppCompatTextView) holder.binding.text).setText(text);
                    }
                    return;
                }
            case 9:
                {
                    // Same day, coin and VIP rules as case 5; only the background drawables
                    // differ.
                    SignPairAltViewHolder holder = (SignPairAltViewHolder) viewHolder;
                    SignItemBean bean = (SignItemBean) item;
                    if (bean != null) {
                        CheckInDayPairBinding binding = holder.binding;
                        binding.dayText.setText("DAY " + (bean.getDay() + 1));
                        String coin = "+" + bean.getCoin();
                        binding.coinText.setText(coin);
                        String vipDay = "DAY " + (bean.getDay() + 1);
                        binding.vipDayText.setText(vipDay);
                        String vipCoin = "+" + bean.getCoin_vip();
                        binding.vipCoinText.setText(vipCoin);
                        boolean vip = Boolean.TRUE.equals(App.Companion.isVip());
                        AppCompatImageView statusImage = binding.statusImage;
                        View statusLayout = binding.statusLayout;
                        AppCompatImageView vipStatusImage = binding.vipStatusImage;
                        View vipStatusLayout = binding.vipStatusLayout;
                        if (vip) {
                            if (!bean.getCan_sign() && !bean.getSigned()) {
                                // In this layout the plain pair background marks a day that cannot
                                // be signed and the alt background marks one that can be or
                                // already was.
                                vipStatusLayout.setBackgroundResource(R.drawable.checkin_pair_background);
                            } else {
                                vipStatusLayout.setBackgroundResource(R.drawable.checkin_pair_background_alt);
                            }
                            if (bean.getSigned()) {
                                vipStatusImage.setImageResource(R.drawable.sign_signed);
                            } else {
                                vipStatusImage.setImageResource(R.drawable.sign_not_signed);
                            }
                            statusLayout.setBackgroundResource(R.drawable.checkin_pair_background);
                            statusImage.setImageResource(R.drawable.sign_not_signed);
                        } else {
                            if (!bean.getCan_sign() && !bean.getSigned()) {
                                statusLayout.setBackgroundResource(R.drawable.checkin_pair_background);
                            } else {
                                statusLayout.setBackgroundResource(R.drawable.checkin_pair_background_alt);
                            }
                            if (bean.getSigned()) {
                                statusImage.setImageResource(R.drawable.sign_signed);
                            } else {
                                statusImage.setImageResource(R.drawable.sign_not_signed);
                            }
                            vipStatusLayout.setBackgroundResource(R.drawable.checkin_pair_background);
                            vipStatusImage.setImageResource(R.drawable.sign_not_signed);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // Case 6 logic with the backgrounds of case 9: plain for a day that is neither
                    // signable nor signed, alt otherwise.
                    SignAltViewHolder holder = (SignAltViewHolder) viewHolder;
                    SignItemBean bean = (SignItemBean) item;
                    if (bean != null) {
                        CheckInDayBinding binding = holder.binding;
                        binding.dayText.setText("DAY " + (bean.getDay() + 1));
                        String coin = "+" + bean.getCoin();
                        binding.coinText.setText(coin);
                        boolean canSign = bean.getCan_sign();
                        View statusLayout = binding.statusLayout;
                        if (!canSign && !bean.getSigned()) {
                            statusLayout.setBackgroundResource(R.drawable.checkin_pair_background);
                        } else {
                            statusLayout.setBackgroundResource(R.drawable.checkin_pair_background_alt);
                        }
                        boolean signed = bean.getSigned();
                        AppCompatImageView statusImage = binding.statusImage;
                        if (signed) {
                            statusImage.setImageResource(R.drawable.sign_signed);
                        } else {
                            statusImage.setImageResource(R.drawable.sign_not_signed);
                        }
                    }
                    return;
                }
            // These three delegate to bind methods that follow the shared mItem, dirty flag,
            // notify and execute steps.
            case 11:
                bindFavorite(viewHolder, position, item);
                return;
            case 12:
                bindText(viewHolder, position, item);
                return;
            case 13:
                bindRoleSearch(viewHolder, position, item);
                return;
            default:
                {
                    // Any viewType not listed above reaches this branch, negative values included.
                    SystemNotificationViewHolder holder = (SystemNotificationViewHolder) viewHolder;
                    SystemNotificationItemBean bean = (SystemNotificationItemBean) item;
                    if (bean != null) {
                        ListSystemNotificationLayoutBinding binding = (ListSystemNotificationLayoutBinding) holder.binding;
                        binding.mItem = bean;
                        synchronized (binding) {
                            binding.mDirtyFlags |= 1L;
                        }
                        binding.notifyPropertyChanged(6);
                        binding.executePendingBindings();
                        // created_at is parsed with the 24-hour pattern yyyy-MM-dd HH:mm:ss and
                        // shown as MM/dd with a 12-hour clock and AM/PM marker, so a 14:05 stamp
                        // appears as 02:05 with the PM marker.
                        long millis = TimeUtils.string2Millis(bean.getCreated_at(),
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
                        holder.binding.timeText.setText(TimeUtils.getSafeDateFormat("MM/dd hh:mm aa").format(new Date(millis)));
                    }
                    return;
                }
        }
    }

    /**
     * The type argument from the base adapter is ignored; the layout follows the constructor's
     * viewType, in step with onBindViewHolder's switch.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        // These hold the id named in the failure message. They start at the ids whose null checks
        // have no else branch, vipDayText in the pair layouts and statusImage in the single
        // layouts, so a missing view of that id is still reported by name.
        int missingId = R.id.vipDayText;
        int missingSingleId = R.id.statusImage;
        switch (viewType) {
            case 0:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // attachToParent is false because RecyclerView attaches the row itself; parent
                    // is still passed so the layout's LayoutParams are built for it.
                    RecordItemBinding binding = (RecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_all_records_layout, parent, false);
                    return new RecordsViewHolder(binding);
                }
            case 1:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    LangItemBinding binding = (LangItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_app_language, parent, false);
                    return new LangViewHolder(binding);
                }
            case 2:
                {
                    // Inflated as a plain view; CharacterViewHolder creates the data binding from
                    // it.
                    View view = LayoutInflater.from(context).inflate(R.layout.list_character_category_layout, parent, false);
                    return new CharacterViewHolder(view);
                }
            case 3:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ItemSwipeMenuBinding binding = (ItemSwipeMenuBinding) DataBindingUtil.inflate(inflater, R.layout.list_chat_child_layou, parent, false);
                    return new ConversationHolder(binding);
                }
            case 4:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    RechargePackageBaseBinding binding = (RechargePackageBaseBinding) DataBindingUtil.inflate(inflater, R.layout.list_chats_shop_layout, parent, false);
                    return new RechargePackageHolder(binding);
                }
            case 5:
                {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_check_in_pair_layout, parent, false);
                    // Each required child is looked up in turn and the first null records its id
                    // and falls through to the throw below; a holder is returned only when all
                    // eight children are found.
                    AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pairCoinText);
                    if (coinText != null) {
                        AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pairDayText);
                        if (dayText != null) {
                            AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.pairStatusImage);
                            if (statusImage != null) {
                                LinearLayoutCompat statusLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.pairStatusLayout);
                                if (statusLayout != null) {
                                    AppCompatTextView vipCoinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.vipCoinText);
                                    if (vipCoinText != null) {
                                        AppCompatTextView vipDayText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.vipDayText);
                                        if (vipDayText != null) {
                                            AppCompatImageView vipStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vipStatusImage);
                                            if (vipStatusImage != null) {
                                                // Set before the last lookup, so a missing
                                                // vipStatusLayout is reported by name without
                                                // needing its own else branch.
                                                missingId = R.id.vipStatusLayout;
                                                LinearLayoutCompat vipStatusLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                        R.id.vipStatusLayout);
                                                if (vipStatusLayout != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    CheckInDayPairBinding binding = new CheckInDayPairBinding(root, coinText, dayText, statusImage, statusLayout, vipCoinText,
                                                            vipDayText, vipStatusImage, vipStatusLayout);
                                                    return new SignPairViewHolder(binding);
                                                }
                                            } else {
                                                missingId = R.id.vipStatusImage;
                                            }
                                        }
                                    } else {
                                        missingId = R.id.vipCoinText;
                                    }
                                } else {
                                    missingId = R.id.pairStatusLayout;
                                }
                            } else {
                                missingId = R.id.pairStatusImage;
                            }
                        } else {
                            missingId = R.id.pairDayText;
                        }
                    } else {
                        missingId = R.id.pairCoinText;
                    }
                    // getResourceName gives the package-qualified entry name for the id, so a
                    // broken layout fails when its first row is created, naming the exact view,
                    // rather than later during binding.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 6:
                {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_check_in_single_layout, parent, false);
                    // The root is cast before any lookup and is passed twice to CheckInDayBinding,
                    // filling the root slot and the view slot after it.
                    ConstraintLayout root = (ConstraintLayout) view;
                    AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.signCoinText);
                    if (coinText != null) {
                        AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.signDayText);
                        if (dayText != null) {
                            AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.statusImage);
                            if (statusImage != null) {
                                CheckInDayBinding binding = new CheckInDayBinding(root, root, coinText, dayText, statusImage);
                                return new SignViewHolder(binding);
                            }
                        } else {
                            missingSingleId = R.id.signDayText;
                        }
                    } else {
                        missingSingleId = R.id.signCoinText;
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingSingleId));
                    throw new NullPointerException(message);
                }
            case 7:
                {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_character_image_layout, parent, false);
                    // Here the id is updated before each lookup, so whichever lookup returns null
                    // is already the recorded id. cardView, hotnessLayout and hotnessIcon are only
                    // checked for presence; the binding does not receive them.
                    int missingImageId = R.id.cardImage;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cardImage);
                    if (image != null) {
                        missingImageId = R.id.cardView;
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
                            missingImageId = R.id.hotnessLayout;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.hotnessLayout) != null) {
                                missingImageId = R.id.hotnessText;
                                AppCompatTextView hotnessText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.hotnessText);
                                if (hotnessText != null) {
                                    missingImageId = R.id.hotnessIcon;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.hotnessIcon) != null) {
                                        missingImageId = R.id.coinText;
                                        AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.coinText);
                                        if (coinText != null) {
                                            missingImageId = R.id.intimacyText;
                                            AppCompatTextView intimacyText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.intimacyText);
                                            if (intimacyText != null) {
                                                missingImageId = R.id.lockLayout;
                                                ConstraintLayout lockLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lockLayout);
                                                if (lockLayout != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    ImageItemBinding binding = new ImageItemBinding(root, image, hotnessText, coinText, intimacyText, lockLayout);
                                                    return new ImageViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingImageId));
                    throw new NullPointerException(message);
                }
            case 8:
                {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_character_tag_layout, parent, false);
                    // The whole layout is the text view, so no child lookups are needed; the root
                    // is null-checked before the cast.
                    if (view == null) {
                        throw new NullPointerException("rootView");
                    }
                    AppCompatTextView textView = (AppCompatTextView) view;
                    // The same TextView fills both the root slot and the text slot of the binding.
                    TextRowBinding binding = new TextRowBinding(textView, textView);
                    return new LabelHolder(binding);
                }
            case 9:
                {
                    // Same eight lookups as case 5 against the alternate pair layout; here the
                    // vipStatusLayout id is recorded after its lookup fails rather than before it.
                    View view = LayoutInflater.from(context).inflate(R.layout.list_check_in_pair_alt_layout, parent, false);
                    AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pairCoinText);
                    if (coinText != null) {
                        AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pairDayText);
                        if (dayText != null) {
                            AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.pairStatusImage);
                            if (statusImage != null) {
                                LinearLayoutCompat statusLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.pairStatusLayout);
                                if (statusLayout != null) {
                                    AppCompatTextView vipCoinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.vipCoinText);
                                    if (vipCoinText != null) {
                                        AppCompatTextView vipDayText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.vipDayText);
                                        if (vipDayText != null) {
                                            AppCompatImageView vipStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vipStatusImage);
                                            if (vipStatusImage != null) {
                                                LinearLayoutCompat vipStatusLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                        R.id.vipStatusLayout);
                                                if (vipStatusLayout != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    CheckInDayPairBinding binding = new CheckInDayPairBinding(root, coinText, dayText, statusImage, statusLayout, vipCoinText,
                                                            vipDayText, vipStatusImage, vipStatusLayout);
                                                    return new SignPairAltViewHolder(binding);
                                                }
                                                missingId = R.id.vipStatusLayout;
                                            } else {
                                                missingId = R.id.vipStatusImage;
                                            }
                                        }
                                    } else {
                                        missingId = R.id.vipCoinText;
                                    }
                                } else {
                                    missingId = R.id.pairStatusLayout;
                                }
                            } else {
                                missingId = R.id.pairStatusImage;
                            }
                        } else {
                            missingId = R.id.pairDayText;
                        }
                    } else {
                        missingId = R.id.pairCoinText;
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 10:
                {
                    // Same lookups and failure handling as case 6, against the alternate single
                    // layout.
                    View view = LayoutInflater.from(context).inflate(R.layout.list_check_in_single_alt_layout, parent, false);
                    ConstraintLayout root = (ConstraintLayout) view;
                    AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.signCoinText);
                    if (coinText != null) {
                        AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.signDayText);
                        if (dayText != null) {
                            AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.statusImage);
                            if (statusImage != null) {
                                CheckInDayBinding binding = new CheckInDayBinding(root, root, coinText, dayText, statusImage);
                                return new SignAltViewHolder(binding);
                            }
                        } else {
                            missingSingleId = R.id.signDayText;
                        }
                    } else {
                        missingSingleId = R.id.signCoinText;
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingSingleId));
                    throw new NullPointerException(message);
                }
            case 11:
                {
                    // Like case 2, the holder creates the data binding from the inflated view.
                    View view = LayoutInflater.from(context).inflate(R.layout.list_favorite_role_list, parent, false);
                    return new FavoriteViewHolder(view);
                }
            case 12:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ListHotSearchLayoutBinding binding = (ListHotSearchLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.list_hot_search_layout, parent, false);
                    return new TextViewHolder(binding);
                }
            case 13:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ListRoleSearchLayoutBinding binding = (ListRoleSearchLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.list_role_search_layout, parent, false);
                    return new RoleSearchViewHolder(binding);
                }
            default:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The fallback layout for every viewType outside 0 to 13, matching the default
                    // bind branch.
                    ListSystemNotificationLayoutBinding binding = (ListSystemNotificationLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.list_system_notification_layout, parent, false);
                    return new SystemNotificationViewHolder(binding);
                }
        }
    }

    // Reports the position and bean of the image with the given id, or -1 and an empty bean if absent.
    public void findImageById(int id, ItemPositionCallback callback) {
        // index counts every item, so it equals the adapter position; the first match wins, so
        // with ids 5, 9, 9 a search for 9 reports position 1.
        int index = 0;
        for (Object item : getItems()) {
            int next = index + 1;
            // Every item is cast to ImageBean, so this works only on an adapter holding image
            // items; any other item type throws ClassCastException before the id is compared.
            ImageBean bean = (ImageBean) item;
            if (id == bean.getId()) {
                callback.onResult(index, bean);
                return;
            }
            index = next;
        }
        // The fallback bean is new and unfilled, so callers should test the position for -1 rather
        // than inspect the bean.
        callback.onResult(-1, new ImageBean());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only character cards clear an image request on recycle; every other view type just runs
        // the base behavior.
        switch (viewType) {
            case 2:
                super.onViewRecycled(holder);
                // The instanceof check skips holders of other classes, so the casts below cannot
                // fail.
                if (holder instanceof CharacterViewHolder) {
                    // Clearing the card image through Glide cancels any load still running for
                    // that view, so a reused card cannot receive an image meant for its earlier
                    // item.
                    RequestManager manager = Glide.with(holder.itemView.getContext());
                    AppCompatImageView view = ((CharacterCardBindingImpl) ((CharacterViewHolder) holder).binding).imageView;
                    manager.clear(view);
                }
                return;
            default:
                super.onViewRecycled(holder);
                return;
        }
    }

    /** Reports the position and bean of the image with the given id, as findImageById does. */
    public void selectImageById(int id, kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        // The callback's return value is discarded; it is invoked only for its effect, with the
        // position and bean findImageById reports.
        findImageById(id, (position, bean) -> callback.invoke(position, bean));
    }

    /** Shows the empty view of the given layout whenever the list is empty. */
    public void setEmptyView(Context context, int layoutId) {
        setEmptyViewLayout(context, layoutId);
    }

    /** Lets the adapter show its empty view (set by setEmptyView) when the list is empty. */
    public void enableEmptyView() {
        setEmptyViewEnable(true);
    }

    /** Replaces the whole list; null empties it. */
    public void setList(java.util.List<?> list) {
        // A copy is submitted, so later changes to the caller's list do not reach the adapter.
        submitList(list == null ? null : new java.util.ArrayList<Object>(list));
    }

    /**
     * Replaces the item at position through the base adapter's set; the position must lie within
     * the current list.
     */
    public void setItem(int position, Object item) {
        set(position, item);
    }

    /** The list itself, for callers that add to it and notify the insert themselves. */
    public java.util.List<Object> mutableData() {
        return (java.util.List<Object>) getItems();
    }

    /**
     * Keeps the binding so bind code can reach its generated fields; the row view is the binding's
     * root.
     */
    static final class RecordsViewHolder extends RecyclerView.ViewHolder {
        final RecordItemBinding binding;

        RecordsViewHolder(RecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class LangViewHolder extends RecyclerView.ViewHolder {
        final LangItemBinding binding;

        LangViewHolder(LangItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A row inflated as a plain view; its binding is looked up from the view. */
    static final class CharacterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as ViewDataBinding because DataBindingUtil.bind returns it; bindCharacter and
         * onViewRecycled cast it to CharacterCardBindingImpl.
         */
        final androidx.databinding.ViewDataBinding binding;

        CharacterViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }
    }

    static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        final androidx.databinding.ViewDataBinding binding;

        FavoriteViewHolder(View view) {
            super(view);
            // bindFavorite narrows this binding to FavoriteItemBinding before writing mItem.
            this.binding = DataBindingUtil.bind(view);
        }
    }

    /** Check-in day with a VIP column (view type 5). */
    static final class SignPairViewHolder extends RecyclerView.ViewHolder {
        final CheckInDayPairBinding binding;

        SignPairViewHolder(CheckInDayPairBinding binding) {
            // rootLayout is the ConstraintLayout passed first when onCreateViewHolder built this
            // binding.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /** Check-in day with a VIP column, second look (view type 9). */
    static final class SignPairAltViewHolder extends RecyclerView.ViewHolder {
        final CheckInDayPairBinding binding;

        SignPairAltViewHolder(CheckInDayPairBinding binding) {
            // Same binding class as SignPairViewHolder; a separate holder class keeps the
            // alternate pair layout's rows apart.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /** Check-in day (view type 6). */
    static final class SignViewHolder extends RecyclerView.ViewHolder {
        final CheckInDayBinding binding;

        SignViewHolder(CheckInDayBinding binding) {
            // The root comes from the layout that onCreateViewHolder cast to ConstraintLayout
            // before its lookups.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /** Check-in day, second look (view type 10). */
    static final class SignAltViewHolder extends RecyclerView.ViewHolder {
        final CheckInDayBinding binding;

        SignAltViewHolder(CheckInDayBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    static final class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageItemBinding binding;

        ImageViewHolder(ImageItemBinding binding) {
            // binding.root is the ConstraintLayout passed first to ImageItemBinding in
            // onCreateViewHolder.
            super(binding.root);
            this.binding = binding;
        }
    }

    static final class TextViewHolder extends RecyclerView.ViewHolder {
        final ListHotSearchLayoutBinding binding;

        TextViewHolder(ListHotSearchLayoutBinding binding) {
            // bindText still null-checks this binding before using it.
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class RoleSearchViewHolder extends RecyclerView.ViewHolder {
        final ListRoleSearchLayoutBinding binding;

        RoleSearchViewHolder(ListRoleSearchLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class SystemNotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used for every viewType outside 0 to 13.
         */
        final ListSystemNotificationLayoutBinding binding;

        SystemNotificationViewHolder(ListSystemNotificationLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The row tap listener, under the name the tabs set it by. */
    public final void setItemClickListener(OnItemClickListener<Object> listener) {
        // Delegates to the base adapter's item click slot; getItemClickListener reads the same
        // slot back.
        setOnItemClickListener(listener);
    }

    public final OnItemClickListener<Object> getItemClickListener() {
        return getOnItemClickListener();
    }

    /**
     * Null until setChildClickListeners runs, and it holds only the last array passed to it.
     */
    private android.util.SparseArray<OnItemChildClickListener<Object>> childClickListeners;

    /** The child-view tap listeners by view id; setting them registers each with the adapter. */
    public final android.util.SparseArray<OnItemChildClickListener<Object>> getChildClickListeners() {
        return childClickListeners;
    }

    public final void setChildClickListeners(android.util.SparseArray<OnItemChildClickListener<Object>> listeners) {
        childClickListeners = listeners;
        // keyAt gives the child view id and valueAt its listener; a null array throws
        // NullPointerException at size(), and listeners registered by an earlier call are not
        // removed here.
        for (int i = 0; i < listeners.size(); i++) {
            addOnItemChildClickListener(listeners.keyAt(i), listeners.valueAt(i));
        }
    }
}
