/*
 * Binds one favorite item to a card made of a cover image, up to two tag labels, an intro and a
 * name. setVariable() stores the item and sets bit 0x1, while the constructor and invalidateAll()
 * set 0x2; each then calls requestRebind(). executeBindings() takes and clears the flags under the
 * lock. When either bit is set, it reads the item, derives tag bits from the tag count and writes
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.solranor.aichat.R;
import com.solranor.aichat.model.FavoriteListBean;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

public final class FavoriteItemBinding extends FavoriteBaseBinding {

  /**
   * Only the card view is mapped by id, at slot 6; slots 0 to 5 are not listed here.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.textView13, 6);
  }

  public long mDirtyFlags = -1L;

  public FavoriteItemBinding(@androidx.annotation.NonNull View rootView) {
    this(rootView, mapBindings(null, rootView, 7, null, sViewIds));
  }
  private FavoriteItemBinding(View rootView, Object[] bindings) {
    // Slot 3 becomes firstTagText, 4 secondTagText, 5 introText and 2 nameText.
    super(rootView, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
    // view that has no field in the base binding
    CardView cardView = (CardView) bindings[6];
    this.iconImage.setTag(null);
    this.firstTagText.setTag(null);
    this.secondTagText.setTag(null);
    this.introText.setTag(null);
    this.nameText.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(rootView);
    synchronized(this) {
         // Bit 0x2 lies inside the 0x3 mask, so the first executeBindings() binds every view.
         mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock means a setVariable() that lands during the pass
        // sets a bit that the next pass will see.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on one item even if mItem is reassigned meanwhile.
    FavoriteListBean favoriteItem = this.mItem;
    List<java.lang.String> favoriteItemTags = null;
    java.lang.String favoriteItemIntro = null;
    java.lang.String favoriteItemCover = null;
    java.lang.String favoriteItemName = null;
    boolean favoriteItemTagsSizeAbove1 = false;
    boolean favoriteItemTagsSizeAbove0 = false;
    int secondTagVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            if (favoriteItem != null) {
                // read favoriteItem.tags
                favoriteItemTags = favoriteItem.getTags();
                // read favoriteItem.intro
                favoriteItemIntro = favoriteItem.getIntro();
                // read favoriteItem.cover
                favoriteItemCover = favoriteItem.getCover();
                // read favoriteItem.name
                favoriteItemName = favoriteItem.getName();
            }

            int tagsSize = 0;
            if (favoriteItemTags != null) {
                // read favoriteItem.tags.size()
                tagsSize = favoriteItemTags.size();
            }
            // Example: tags [a, b, c] give size 3 and both flags true; tags [a] give size 1 and
            // only the second flag true; a null item or null list gives size 0 and both flags
            // false.
            favoriteItemTagsSizeAbove1 = tagsSize > 1;
            favoriteItemTagsSizeAbove0 = tagsSize > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (favoriteItemTagsSizeAbove1) {
                        // 0xa0 sets 0x20, which allows reading tag 1, together with 0x80; 0x50
                        // sets 0x40 and 0x10. Of these, only 0x20 is tested below.
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (favoriteItemTagsSizeAbove0) {
                        // 0x8 allows reading tag 0, and 0x4 marks the empty case.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The second tag view hides unless there are two or more tags.
            secondTagVisibility = favoriteItemTagsSizeAbove1 ? View.VISIBLE : View.GONE;
    }
    // a tag is read only when the list is long enough to hold it
    java.lang.String favoriteItemTagsGet1 = (dirtyFlags & 0x20L) != 0 && favoriteItemTags != null ? favoriteItemTags.get(1) : null;
    // With a single tag only 0x8 is set, so get(0) runs and get(1) does not.
    java.lang.String favoriteItemTagsGet0 = (dirtyFlags & 0x8L) != 0 && favoriteItemTags != null ? favoriteItemTags.get(0) : null;
    java.lang.String firstTag = null;
    java.lang.String secondTag = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // An empty list gives both tags an empty string rather than null; for [a], first is "a"
        // and second is empty.
        firstTag = favoriteItemTagsSizeAbove0 ? favoriteItemTagsGet0 : "";
        secondTag = favoriteItemTagsSizeAbove1 ? favoriteItemTagsGet1 : "";
    }

    if ((dirtyFlags & 0x3L) != 0) {
        AppCompatImageView iconImageView = this.iconImage;
        // The cover is null when the item is null; the placeholder drawable is resolved from this
        // view's context on every pass.
        com.solranor.aichat.utils.ImageLoader.loadWithPlaceholder(iconImageView, favoriteItemCover,
            AppCompatResources.getDrawable(iconImageView.getContext(), R.drawable.favorite_placeholder));
        // secondTagText's visibility follows the tag count.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTagText, firstTag);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTagText, secondTag);
        this.secondTagText.setVisibility(secondTagVisibility);
        // Intro and name get null when the item is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, favoriteItemIntro);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, favoriteItemName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
         if (mDirtyFlags != 0x0) {
               return true;
         }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
         mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /** BR id 2 is the favourite item. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other id returns false and leaves mItem unchanged; a non-null value of another type
    // throws ClassCastException at the cast below.
    if (variableId != 2) {
      return false;
    }
    this.mItem = (FavoriteListBean) variable;
    synchronized(this) {
         // OR keeps 0x2 set if the first pass is still pending.
         mDirtyFlags |= 0x1L;
    }
    // Notifies registered callbacks of property 2 before the rebind is scheduled.
    notifyPropertyChanged(2);
    requestRebind();
    return true;
  }
}
