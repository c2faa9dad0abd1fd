/*
 * Handles four kinds of results for the character detail screen, chosen by kind: a loaded
 * character detail (0), a successful collect (1), a successful uncollect (2) and, for any other
 * value, a translation result. Every branch writes into the same CharacterDetailActivity, through
 * its data binding, its translated flag, its tag and image adapters, its animator and its view
 * model. The collect, uncollect and translation-failure branches share ToastSlot.current: each
 * cancels whatever toast is stored there, then stores and shows a new one, so a fresh message
 * replaces the old one at once. The collect branches also post a CollectStatusEvent on the default
 * EventBus so other subscribers learn of the change.
 */
package app.billing;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import app.chat.adapter.MultiItemAdapter;
import app.databinding.CharacterDetailBinding;
import app.databinding.CharacterDetailBindingImpl;

import com.solranor.aichat.ToastSlot;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.events.CollectStatusEvent;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.GlobalUserInfoBean;
import com.solranor.aichat.model.TranslateResultBean;
import com.solranor.aichat.view.CharacterDetailActivity;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import appcontext.AppContextHolder;

/**
 * A Kotlin function of one argument. invoke casts that argument to the type its kind expects
 * (CharacterDetailBean, Integer or TranslateResultBean), so an argument of another type throws
 * ClassCastException.
 */
public final class CharacterDetailCallback extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1 or 2, with any other value meaning a translation result.
     */
    public final int kind;
    /**
     * Screen that every branch updates; its binding may be null, so each access to it is guarded.
     */
    public final CharacterDetailActivity activity;

    public CharacterDetailCallback(CharacterDetailActivity characterDetailActivity, int kind) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        this.kind = kind;
        this.activity = characterDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppCompatImageView appCompatImageView;
        AppCompatImageView appCompatImageView2;
        // Both start null and are assigned only on some paths, so a null bean or binding flows on
        // as null instead of failing.
        List list = null;
        CharacterDetailBean characterDetailBean = null;
        switch (this.kind) {
            case 0:
                CharacterDetailBean characterDetail = (CharacterDetailBean) obj;
                BaseActivity baseActivity = this.activity;
                CharacterDetailBinding characterDetailBinding = (CharacterDetailBinding) baseActivity.binding;
                // The binding is read afresh and null-checked each time, so a null binding just
                // skips that view update.
                if (characterDetailBinding != null) {
                    characterDetailBinding.setCharacterDetail(characterDetail);
                }
                CharacterDetailBinding characterDetailBinding2 = (CharacterDetailBinding) this.activity.binding;
                if (characterDetailBinding2 != null) {
                    GlobalUserInfoBean globalUserInfoBean = App.userInfo;
                    // Global user info is written straight onto the generated implementation. The
                    // field is set, its dirty bit is OR-ed in while holding the binding's lock so
                    // concurrent flag updates are not lost, and then the property change is
                    // announced and a rebind is requested so the views pick up the value.
                    CharacterDetailBindingImpl characterDetailBindingImpl = (CharacterDetailBindingImpl) characterDetailBinding2;
                    characterDetailBindingImpl.globalUserInfo = globalUserInfoBean;
                    synchronized (characterDetailBindingImpl) {
                        characterDetailBindingImpl.dirtyFlags |= 2;
                    }
                    characterDetailBindingImpl.notifyPropertyChanged(9);
                    characterDetailBindingImpl.requestRebind();
                }
                // A non-empty stored translation is shown instead of the original intro.
                // translated is set in both branches so it always matches what textView1 shows.
                if (TextUtils.isEmpty(characterDetail != null ? characterDetail.getIntro_translate() : null)) {
                    CharacterDetailActivity characterDetailActivity = this.activity;
                    characterDetailActivity.translated = false;
                    CharacterDetailBinding characterDetailBinding3 = (CharacterDetailBinding) characterDetailActivity.binding;
                    TextView textView = characterDetailBinding3 != null ? characterDetailBinding3.textView1 : null;
                    if (textView != null) {
                        textView.setText(characterDetail != null ? characterDetail.getIntro() : null);
                    }
                } else {
                    CharacterDetailActivity characterDetailActivity2 = this.activity;
                    characterDetailActivity2.translated = true;
                    CharacterDetailBinding characterDetailBinding4 = (CharacterDetailBinding) characterDetailActivity2.binding;
                    TextView textView2 = characterDetailBinding4 != null ? characterDetailBinding4.textView1 : null;
                    if (textView2 != null) {
                        textView2.setText(characterDetail != null ? characterDetail.getIntro_translate() : null);
                    }
                }
                // Gender 1 picks the female icon; any other value, and a null detail, pick the
                // male icon.
                if (characterDetail != null && characterDetail.getGender() == 1) {
                    CharacterDetailBinding characterDetailBinding5 = (CharacterDetailBinding) this.activity.binding;
                    if (characterDetailBinding5 != null && (appCompatImageView2 = characterDetailBinding5.genderIcon) != null) {
                        appCompatImageView2.setImageResource(R.drawable.icon_head_gender_f_1);
                    }
                } else {
                    CharacterDetailBinding characterDetailBinding6 = (CharacterDetailBinding) this.activity.binding;
                    if (characterDetailBinding6 != null && (appCompatImageView = characterDetailBinding6.genderIcon) != null) {
                        appCompatImageView.setImageResource(R.drawable.icon_head_gender_m_1);
                    }
                }
                // A null detail clears both lists by passing null to setList. An adapter that is
                // itself null is skipped.
                MultiItemAdapter tagAdapter = this.activity.tagAdapter;
                if (tagAdapter != null) {
                    tagAdapter.setList(characterDetail != null ? characterDetail.getTags() : null);
                }
                MultiItemAdapter imageAdapter = this.activity.imageAdapter;
                if (imageAdapter != null) {
                    if (characterDetail != null) {
                        list = characterDetail.getImage_list();
                    }
                    imageAdapter.setList(list);
                }
                // Called last, so the binding, the intro text and both lists are already filled
                // when the activity reacts to the loaded detail.
                this.activity.onDetailLoaded();
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                App context = AppContextHolder.getApp();
                // Only one toast is shown at a time: the previous one is cancelled first
                Toast toast = ToastSlot.current;
                if (toast != null) {
                    toast.cancel();
                }
                ToastSlot.current = new Toast(context);
                // Duration 0 is Toast.LENGTH_SHORT. The toast is stored in ToastSlot.current
                // before it is shown, so the next message can cancel it.
                Toast makeText = Toast.makeText(context, "Successful collection", 0);
                ToastSlot.current = makeText;
                // checkNotNull throws a NullPointerException if makeText returned null, so show is
                // never called on a null toast.
                Intrinsics.checkNotNull(makeText);
                makeText.setText("Successful collection");
                Toast toast2 = ToastSlot.current;
                Intrinsics.checkNotNull(toast2);
                toast2.show();
                BaseActivity baseActivity2 = this.activity;
                // The bean is taken from the binding, not from the view model. If the binding is
                // null, the bean stays null, nothing is marked and setCharacterDetail is skipped,
                // but the event below is still posted.
                CharacterDetailBinding characterDetailBinding7 = (CharacterDetailBinding) baseActivity2.binding;
                if (characterDetailBinding7 != null) {
                    characterDetailBean = characterDetailBinding7.characterDetail;
                }
                if (characterDetailBean != null) {
                    characterDetailBean.set_collect(true);
                }
                CharacterDetailBinding characterDetailBinding8 = (CharacterDetailBinding) baseActivity2.binding;
                if (characterDetailBinding8 != null) {
                    // Setting the same bean again, now changed, makes the binding refresh the
                    // views that depend on its collect flag.
                    characterDetailBinding8.setCharacterDetail(characterDetailBean);
                }
                // The first argument carries the new collect state (true here, false in the
                // uncollect branch); the second is true in both branches.
                EventBus.getDefault().post(new CollectStatusEvent(true, true));
                return Unit.INSTANCE;
            case 2:
                Integer num2 = (Integer) obj;
                // Mirrors the collect branch, with the toast text, the flag and the event state
                // reversed.
                App context2 = AppContextHolder.getApp();
                Toast toast3 = ToastSlot.current;
                if (toast3 != null) {
                    toast3.cancel();
                }
                ToastSlot.current = new Toast(context2);
                Toast makeText2 = Toast.makeText(context2, "Successful uncollected", 0);
                ToastSlot.current = makeText2;
                Intrinsics.checkNotNull(makeText2);
                makeText2.setText("Successful uncollected");
                Toast toast4 = ToastSlot.current;
                Intrinsics.checkNotNull(toast4);
                toast4.show();
                BaseActivity baseActivity3 = this.activity;
                CharacterDetailBinding characterDetailBinding9 = (CharacterDetailBinding) baseActivity3.binding;
                if (characterDetailBinding9 != null) {
                    characterDetailBean = characterDetailBinding9.characterDetail;
                }
                if (characterDetailBean != null) {
                    characterDetailBean.set_collect(false);
                }
                CharacterDetailBinding characterDetailBinding10 = (CharacterDetailBinding) baseActivity3.binding;
                if (characterDetailBinding10 != null) {
                    characterDetailBinding10.setCharacterDetail(characterDetailBean);
                }
                EventBus.getDefault().post(new CollectStatusEvent(false, true));
                return Unit.INSTANCE;
            default:
                // The steps up to the animator reset run on both success and failure, so whatever
                // the outcome, imageView2 is enabled again, its Y rotation returns to 0, and the
                // running animator is cancelled and dropped.
                TranslateResultBean translateResultBean = (TranslateResultBean) obj;
                CharacterDetailActivity characterDetailActivity3 = this.activity;
                CharacterDetailBinding characterDetailBinding11 = (CharacterDetailBinding) characterDetailActivity3.binding;
                View view = characterDetailBinding11 != null ? characterDetailBinding11.imageView2 : null;
                if (view != null) {
                    view.setEnabled(true);
                }
                CharacterDetailBinding characterDetailBinding12 = (CharacterDetailBinding) characterDetailActivity3.binding;
                View view2 = characterDetailBinding12 != null ? characterDetailBinding12.imageView2 : null;
                if (view2 != null) {
                    view2.setRotationY(0.0f);
                }
                ValueAnimator valueAnimator = characterDetailActivity3.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                // The field is cleared so the cancelled animator is not kept.
                characterDetailActivity3.animator = null;
                // A null result or empty text counts as failure. Then only the translate_error
                // toast is shown, and the intro text and translated stay as they were.
                if (translateResultBean != null && !TextUtils.isEmpty(translateResultBean.getResult())) {
                    characterDetailActivity3.translated = true;
                    CharacterDetailBinding characterDetailBinding13 = (CharacterDetailBinding) characterDetailActivity3.binding;
                    TextView textView3 = characterDetailBinding13 != null ? characterDetailBinding13.textView1 : null;
                    if (textView3 != null) {
                        textView3.setText(translateResultBean.getResult());
                    }
                    // The translation is also stored on the bean held in the view model's
                    // detailData, so the next time case 0 receives that same bean it shows the
                    // translated intro instead of the original.
                    CharacterDetailViewModel characterDetailViewModel = (CharacterDetailViewModel) characterDetailActivity3.viewModel;
                    if (characterDetailViewModel != null) {
                        MutableLiveData detailData = characterDetailViewModel.detailData;
                        if (detailData != null) {
                            characterDetailBean = (CharacterDetailBean) detailData.getValue();
                        }
                    }
                    if (characterDetailBean != null) {
                        characterDetailBean.setIntro_translate(translateResultBean.getResult());
                    }
                    return Unit.INSTANCE;
                }
                // The failure message comes from the translate_error string resource and is shown
                // through the same cancel-then-show toast steps as the collect branches.
                String string = characterDetailActivity3.getString(R.string.translate_error);
                App context3 = AppContextHolder.getApp();
                Toast toast5 = ToastSlot.current;
                if (toast5 != null) {
                    toast5.cancel();
                }
                ToastSlot.current = new Toast(context3);
                Toast makeText3 = Toast.makeText(context3, string, 0);
                ToastSlot.current = makeText3;
                Intrinsics.checkNotNull(makeText3);
                makeText3.setText(string);
                Toast toast6 = ToastSlot.current;
                Intrinsics.checkNotNull(toast6);
                toast6.show();
                return Unit.INSTANCE;
        }
    }
}
