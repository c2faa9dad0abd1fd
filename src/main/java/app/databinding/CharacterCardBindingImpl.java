/*
 * Writes a CharacterBean into a card: a cover thumbnail with a placeholder drawable, the name, the
 * intro and two tag chips that show only when the tag list is long enough. setVariable() stores
 * the bean, sets bit 0x1 and requests a rebind; executeBindings() then takes the flags, picks the
 * tag branches and writes all five views at once. The bean is not registered as an observable, so
 * edits inside it show only after another setVariable() or invalidateAll() call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.solranor.aichat.R;
import com.solranor.aichat.model.CharacterBean;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Binds a CharacterBean into a card: cover, name, intro and up to two tags. Bits 0x1 and 0x2 mean
 * rebind everything; higher bits are set only inside executeBindings() to choose the tag branches.
 */
public final class CharacterCardBindingImpl extends androidx.databinding.ViewDataBinding {

    public CharacterBean mItem;
    public final AppCompatImageView imageView;
    public final AppCompatTextView descView;
    public final AppCompatTextView tag1View;
    public final AppCompatTextView tag2View;
    public final AppCompatTextView nameView;
    public long mDirtyFlags;

    public CharacterCardBindingImpl(View _root) {
        // Passes no id table, so all six slots, the root and five views, are filled from view
        // tags, which the constructor then clears.
        this(_root, mapBindings(null, _root, 6, null, null));
    }
    private CharacterCardBindingImpl(View _root, Object[] _bindings) {
        super(null, _root, 0);
        this.imageView = (AppCompatImageView) _bindings[1];
        this.descView = (AppCompatTextView) _bindings[5];
        this.tag1View = (AppCompatTextView) _bindings[2];
        this.tag2View = (AppCompatTextView) _bindings[3];
        this.nameView = (AppCompatTextView) _bindings[4];
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.descView.setTag(null);
        this.tag1View.setTag(null);
        this.tag2View.setTag(null);
        this.nameView.setTag(null);
        ((CardView) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized(this) {
            // Bit 0x2 falls in the 0x3 mask, so the first pass writes every view even before an
            // item is set; with no item the texts are null or empty and both tags are GONE.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharacterBean character = mItem;
        // Either bit 0x1 (new item) or 0x2 (constructor or invalidateAll()) means every value is
        // recomputed.
        long characterDirty = dirtyFlags & 0x3L;
        String characterIntro;
        String characterCoverThumb;
        String characterName;
        List<String> characterTags;
        boolean hasFirstTag;
        boolean hasSecondTag;
        int secondTagVisibility;
        int firstTagVisibility;
        if (characterDirty != 0) {
            if (character != null) {
                // read character.intro
                characterIntro = character.getIntro();
                // read character.cover_thumb
                characterCoverThumb = character.getCover_thumb();
                // read character.name
                characterName = character.getName();
                // read character.tags
                characterTags = character.getTags();
            } else {
                characterTags = null;
                characterIntro = null;
                characterCoverThumb = null;
                characterName = null;
            }
            int characterTagsSize;
            // A null tag list counts as empty, so neither chip shows.
            if (characterTags != null) {
                // read character.tags.size()
                characterTagsSize = characterTags.size();
            } else {
                characterTagsSize = 0;
            }
            hasFirstTag = characterTagsSize > 0;
            hasSecondTag = characterTagsSize > 1;
            if (characterDirty != 0) {
                // 40 is 0x20|0x8 and 20 is 0x10|0x4; bit 0x20 set here is what later allows
                // tags.get(0).
                dirtyFlags |= hasFirstTag ? 40L : 20L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 640 is 0x200|0x80 and 320 is 0x100|0x40; bit 0x80 gates tags.get(1), so the
                // second tag is read only when the list has at least two entries.
                dirtyFlags |= hasSecondTag ? 640L : 320L;
            }
            // Starts as GONE and turns VISIBLE only for two or more tags.
            secondTagVisibility = View.GONE;
            firstTagVisibility = hasFirstTag ? View.VISIBLE : View.GONE;
            if (hasSecondTag) {
                secondTagVisibility = View.VISIBLE;
            }
        } else {
            characterTags = null;
            characterIntro = null;
            characterCoverThumb = null;
            firstTagVisibility = 0;
            secondTagVisibility = 0;
            characterName = null;
            hasSecondTag = false;
            hasFirstTag = false;
        }
        // read character.tags.get(1)
        String characterSecondTag = (dirtyFlags & 0x80L) != 0 && characterTags != null ? characterTags.get(1) : null;
        // read character.tags.get(0)
        String characterFirstTag = (dirtyFlags & 0x20L) != 0 && characterTags != null ? characterTags.get(0) : null;
        // Example: tags ["Fantasy"] gives size 1, sets 0x20 but not 0x80, and reads only get(0);
        // tag1 shows "Fantasy" while tag2 gets "" and GONE, so get(1) is never called on a
        // one-element list.
        long bindDirty = dirtyFlags & 0x3L;
        String secondTagText;
        if (bindDirty != 0) {
            // With no first tag the text becomes "" rather than null, so the hidden chip keeps no
            // text from an earlier item.
            if (!hasFirstTag) {
                characterFirstTag = "";
            }
            secondTagText = hasSecondTag ? characterSecondTag : "";
        } else {
            characterFirstTag = null;
            secondTagText = null;
        }
        if (bindDirty != 0) {
            AppCompatImageView cover = this.imageView;
            // The placeholder drawable is resolved through the cover view's own context on every
            // pass.
            com.solranor.aichat.utils.ImageLoader.loadWithPlaceholder(cover, characterCoverThumb, AppCompatResources.getDrawable(cover.getContext(), R.drawable.card_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, characterIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag1View, characterFirstTag);
            this.tag1View.setVisibility(firstTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag2View, secondTagText);
            this.tag2View.setVisibility(secondTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, characterName);
        }
    }
    /**
     * True while any bit remains from setVariable(), invalidateAll() or the constructor.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Sets the flags to 2, which the 0x3 mask treats like a new item, so every view is rewritten.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /** BR id 1 is the character. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value that is not a CharacterBean throws at the cast. No
        // observable registration is made for the item.
        if (variableId != 1) {
            return false;
        }
        mItem = (CharacterBean) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }
}
