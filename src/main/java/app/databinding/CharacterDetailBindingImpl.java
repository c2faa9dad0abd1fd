/*
 * Binds a character model and a user model to the detail screen's views. The public constructor
 * maps 46 view slots from the root and passes the views the base class keeps to it. It then clears
 * the bound views' tags and marks everything dirty, so the first pass fills every view. Setters
 * and field-change callbacks only set bits in dirtyFlags under the instance lock and request a
 * rebind. executeBindings later snapshots and clears those bits, reads the models and updates only
 * the views whose bits are set. The character model is registered for change callbacks; the user
 * model is only stored.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solranor.aichat.R;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.GlobalUserInfoBean;

import androidx.appcompat.content.res.AppCompatResources;

public final class CharacterDetailBindingImpl extends CharacterDetailBinding {

  /**
   * Maps a key to the slot of a view that is only looked up, never bound. Every slot must stay
   * below the 46 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 15 to 45 come from this table; slots 0 to 14 are the layout's bound views, whose tags
    // the constructor clears after mapping.
    sViewsWithIds.put(R.id.appBar, 15);
    sViewsWithIds.put(R.id.detailView16, 16);
    sViewsWithIds.put(R.id.appEdit, 17);
    sViewsWithIds.put(R.id.ivBack, 18);
    sViewsWithIds.put(R.id.detailView19, 19);
    sViewsWithIds.put(R.id.detailView20, 20);
    sViewsWithIds.put(R.id.appTitle, 21);
    sViewsWithIds.put(R.id.appChat, 22);
    sViewsWithIds.put(R.id.rvHorizontalView, 23);
    sViewsWithIds.put(R.id.masterBackground, 24);
    sViewsWithIds.put(R.id.bottomRight, 25);
    sViewsWithIds.put(R.id.topArrowTips, 26);
    sViewsWithIds.put(R.id.bottomLeft, 27);
    sViewsWithIds.put(R.id.topArrow, 28);
    sViewsWithIds.put(R.id.detailView29, 29);
    sViewsWithIds.put(R.id.detailView30, 30);
    sViewsWithIds.put(R.id.detailView31, 31);
    sViewsWithIds.put(R.id.detailView32, 32);
    sViewsWithIds.put(R.id.detailView33, 33);
    sViewsWithIds.put(R.id.ivPublic, 34);
    sViewsWithIds.put(R.id.detailView35, 35);
    sViewsWithIds.put(R.id.detailView36, 36);
    sViewsWithIds.put(R.id.detailView37, 37);
    sViewsWithIds.put(R.id.detailView38, 38);
    sViewsWithIds.put(R.id.detailView39, 39);
    sViewsWithIds.put(R.id.detailView40, 40);
    sViewsWithIds.put(R.id.detailView41, 41);
    sViewsWithIds.put(R.id.detailView42, 42);
    sViewsWithIds.put(R.id.rvBottom, 43);
    sViewsWithIds.put(R.id.detailView44, 44);
    sViewsWithIds.put(R.id.buttonChat, 45);
  }

  public CharacterDetailBindingImpl(View view) {
    // mapBindings walks the view tree once and returns 46 entries. A slot with no matching view
    // stays null, and the cast in the next constructor lets that null through to the base class.
    this(view, mapBindings(null, view, 46, null, sViewsWithIds));
  }
  /**
   * Argument positions must follow the base constructor's parameter order, since most neighbours
   * share a type. For example, slot 21 goes to appTitle, which the base class stores as textView1.
   */
  private CharacterDetailBindingImpl(View view, Object[] bindings) {
    super(view
        , (AppBarLayout) bindings[15]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[21]
        , (AppCompatImageView) bindings[22]
        , (RecyclerView) bindings[23]
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[17]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (AppCompatButton) bindings[45]
        , (AppCompatImageView) bindings[27]
        , (AppCompatImageView) bindings[25]
        , (RecyclerView) bindings[43]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[28]
        , (AppCompatImageView) bindings[26]
        , (AppCompatTextView) bindings[7]
        , (AppCompatImageView) bindings[34]
        , (AppCompatImageView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatImageView) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatImageView) bindings[18]
        , (ConstraintLayout) bindings[24]
        );
    // views the base class does not keep; the casts still check their types
    AppCompatImageView imageView16 = (AppCompatImageView) bindings[16];
    AppCompatTextView textView41 = (AppCompatTextView) bindings[41];
    LinearLayout layout44 = (LinearLayout) bindings[44];
    AppCompatImageView imageView30 = (AppCompatImageView) bindings[30];
    AppCompatImageView imageView42 = (AppCompatImageView) bindings[42];
    AppCompatImageView imageView19 = (AppCompatImageView) bindings[19];
    AppCompatTextView textView20 = (AppCompatTextView) bindings[20];
    AppCompatTextView textView31 = (AppCompatTextView) bindings[31];
    AppCompatImageView imageView32 = (AppCompatImageView) bindings[32];
    AppCompatTextView textView33 = (AppCompatTextView) bindings[33];
    CardView card36 = (CardView) bindings[36];
    CardView card35 = (CardView) bindings[35];
    AppCompatImageView imageView37 = (AppCompatImageView) bindings[37];
    AppCompatImageView imageView38 = (AppCompatImageView) bindings[38];
    CardView card40 = (CardView) bindings[40];
    CardView card39 = (CardView) bindings[39];
    AppCompatTextView textView29 = (AppCompatTextView) bindings[29];
    // These are the views executeBindings writes to, plus the root layout in slot 0; their tags
    // are cleared once mapping is done.
    this.coverImage.setTag(null);
    this.flowerCountText.setTag(null);
    this.avatarImage.setTag(null);
    this.topAvatar.setTag(null);
    this.nameText.setTag(null);
    this.topTitle.setTag(null);
    this.imageView8.setTag(null);
    this.imageView9.setTag(null);
    this.flowerPriceText.setTag(null);
    this.characterAvatar.setTag(null);
    this.characterName.setTag(null);
    this.intimacyText.setTag(null);
    this.userAvatar.setTag(null);
    this.userNickname.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so the binding can be found from the view later.
    setRootTag(view);
    synchronized(this) {
        // The field initializer has already run, so the all-ones start value is replaced by flag 3
        // alone. Because 0x8 passes the 0xa, 0xd and 0x9 checks, the first pass runs every block.
        dirtyFlags = 0x8L;
    }
    // Schedules executeBindings instead of binding now, so the views stay unfilled until that pass
    // runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock the setters write under, so a bit set on another thread is seen.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setCharacterDetail(CharacterDetailBean characterDetail) {
    // Registers the new bean in local slot 0 so its change notifications reach onFieldChange; a
    // different bean replaces the earlier registration.
    updateRegistration(0, characterDetail);
    this.characterDetail = characterDetail;
    synchronized(this) {
      // Bit 0 selects every character-derived view in executeBindings, the intimacy text included
      // through the 0xd check.
      dirtyFlags |= 0x1L;
    }
    // Uses 2, the id setVariable maps to this model, so listeners on the binding hear of the new
    // value.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: the whole bean, 10: user_intimacy
    if (fieldId == 0) {
      // A general change on the bean refreshes all character views, the same as setting a new
      // bean.
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          // Bit 2 alone passes the 0xd check but not 0x9, so the next pass rewrites only
          // intimacyText: 0x4 & 0xd is 0x4, while 0x4 & 0x9 is 0.
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    // Any other field id leaves the flags untouched and reports that nothing changed.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the flags under the lock. A setter that runs during this pass sets fresh
    // bits and schedules another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String globalUserInfoNickname = null;
    // Both models are read into locals once, so every view in one pass sees the same pair of
    // references even if a setter swaps a model meanwhile.
    GlobalUserInfoBean globalUserInfo = this.globalUserInfo;
    boolean characterDetailIsCollect = false;
    java.lang.String characterDetailMessageValueText = null;
    Drawable collectIconDrawable = null;
    Drawable topTitleIcCollectDrawable = null;
    java.lang.String characterDetailName = null;
    java.lang.String globalUserInfoAvatar = null;
    CharacterDetailBean characterDetail = this.characterDetail;
    java.lang.String characterDetailUserIntimacy = null;
    java.lang.String characterDetailFlowersPerMessage = null;
    int characterDetailMessageValue = 0;
    java.lang.String characterDetailAvatar = null;
    java.lang.String characterDetailCover = null;

    // 0xa is bit 1 or bit 3, that is, a new user model or a full rebind. With a null user both
    // strings stay null and the user views are given null.
    if ((dirtyFlags & 0xaL) != 0) {
            if (globalUserInfo != null) {
                // read globalUserInfo.nickname
                globalUserInfoNickname = globalUserInfo.getNickname();
                // read globalUserInfo.avatar
                globalUserInfoAvatar = globalUserInfo.getAvatar();
            }
    }
    // 0xd covers a new bean, an intimacy change or a full rebind.
    if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 narrows this to a new bean or a full rebind; an intimacy-only change skips these
            // reads.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null bean the defaults hold: not collected, message value 0, and null
                    // avatar, cover and name.
                    if (characterDetail != null) {
                        // read characterDetail.avatar
                        characterDetailAvatar = characterDetail.getAvatar();
                        // read characterDetail.is_collect
                        characterDetailIsCollect = characterDetail.is_collect();
                        // read characterDetail.message_value
                        characterDetailMessageValue = characterDetail.getMessage_value();
                        // read characterDetail.cover
                        characterDetailCover = characterDetail.getCover();
                        // read characterDetail.name
                        characterDetailName = characterDetail.getName();
                    }

                    // read String.valueOf(characterDetail.message_value)
                    characterDetailMessageValueText = java.lang.String.valueOf(characterDetailMessageValue);
                // Records which collect branch was taken, in the local copy of the flags only; the
                // drawable choice below reads the boolean directly.
                if((dirtyFlags & 0x9L) != 0) {
                    if(characterDetailIsCollect) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                    // read String.valueOf(characterDetail.message_value)+" flowers/Message"
                    characterDetailFlowersPerMessage = characterDetailMessageValueText + " flowers/Message";

                    // Both collect icons take the same choice, each loaded with its own view's
                    // context. For example, is_collect true gives icon_collected on both.
                    collectIconDrawable = AppCompatResources.getDrawable(imageView8.getContext(), characterDetailIsCollect ? R.drawable.icon_collected : R.drawable.icon_not_collected);
                    topTitleIcCollectDrawable = AppCompatResources.getDrawable(imageView9.getContext(), characterDetailIsCollect ? R.drawable.icon_collected : R.drawable.icon_not_collected);
            }
            // read String.valueOf(characterDetail.user_intimacy)
            characterDetailUserIntimacy = java.lang.String.valueOf(characterDetail != null ? characterDetail.getUser_intimacy() : 0);
    }
    // Reached only for a new bean or a full rebind. The avatar goes into three image views and the
    // name into three text views. For example, message value 5 shows "5" in flowerCountText and "5
    // flowers/Message" in flowerPriceText.
    if ((dirtyFlags & 0x9L) != 0) {
        com.solranor.aichat.utils.ImageLoader.loadImage(this.coverImage, characterDetailCover);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowerCountText, characterDetailMessageValueText);
        com.solranor.aichat.utils.ImageLoader.loadAvatar(this.avatarImage, characterDetailAvatar);
        com.solranor.aichat.utils.ImageLoader.loadAvatar(this.topAvatar, characterDetailAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, characterDetailName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTitle, characterDetailName);
        this.imageView8.setImageDrawable(collectIconDrawable);
        this.imageView9.setImageDrawable(topTitleIcCollectDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowerPriceText, characterDetailFlowersPerMessage);
        com.solranor.aichat.utils.ImageLoader.loadAvatar(this.characterAvatar, characterDetailAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.characterName, characterDetailName);
    }
    // Intimacy is recomputed on every 0xd pass, so a null bean shows "0" here rather than empty
    // text.
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intimacyText, characterDetailUserIntimacy);
    }
    // Runs for a new user model or a full rebind, so a user change never touches the character
    // views.
    if ((dirtyFlags & 0xaL) != 0) {
        com.solranor.aichat.utils.ImageLoader.loadAvatar(this.userAvatar, globalUserInfoAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, globalUserInfoNickname);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): characterDetail
      flag 1 (0x2L): globalUserInfo
      flag 2 (0x4L): characterDetail.user_intimacy
      flag 3 (0x8L): all bindings
      flags 4-7 (0x10L-0x80L): characterDetail.is_collect branches
    flag mapping end*/

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with flag 3, which reruns every block on the next pass.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /** BR ids: 2 characterDetail, 9 globalUserInfo. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The cast throws ClassCastException if a value of another type is passed for this id; the
    // same holds for id 9.
    if (variableId == 2) {
      setCharacterDetail((CharacterDetailBean) variable);
      return true;
    }
    if (variableId == 9) {
      // Stored without updateRegistration, so changes inside the user bean never reach
      // onFieldChange. Only another call here rebinds the user views.
      this.globalUserInfo = (GlobalUserInfoBean) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      // 9 is the id this method accepts for the user model.
      notifyPropertyChanged(9);
      requestRebind();
      return true;
    }
    // Unknown ids return false, so the caller can tell the variable is not part of this layout.
    return false;
  }

	/** Public, for the detail callback that rebinds after it sets the user. */
	@Override
	public void requestRebind() {
		// Only widens access; the pass is still scheduled through the base class.
		super.requestRebind();
	}
}
