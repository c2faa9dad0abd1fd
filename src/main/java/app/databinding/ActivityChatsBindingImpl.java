/*
 * Looks up the chat screen's views, then writes a CharacterDetailBean into five of them: a
 * collected or not-collected icon, an avatar loaded through ImageLoader, a "N flowers/Message"
 * line, the name and the intimacy count. Setters and field-change callbacks OR bits into
 * mDirtyFlags under a lock and call requestRebind(). executeBindings() later takes those bits,
 * clears them and rewrites only the views they cover. The bean is registered as an observable
 * under local field 0, so its own change notifications arrive through onFieldChange().
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;
import com.solranor.aichat.model.CharacterDetailBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one CharacterDetailBean into the chat screen. Bit 0x1 marks the whole bean, bit 0x2
 * marks only the intimacy text, and bit 0x4 is set once by the constructor.
 */
public final class ActivityChatsBindingImpl extends ActivityChatsBinding {

    /**
     * Maps the ids of views that no expression writes to their slot in the 23-entry bindings
     * array; slots 0 to 5 are not listed here and are found by view tag, which the constructor
     * clears afterwards.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.editImage, 6);
        viewsWithIds.put(R.id.chatsView7, 7);
        viewsWithIds.put(R.id.emojiImage, 8);
        viewsWithIds.put(R.id.avatarImage, 9);
        viewsWithIds.put(R.id.chatsView10, 10);
        viewsWithIds.put(R.id.moreImage, 11);
        viewsWithIds.put(R.id.chatsView12, 12);
        viewsWithIds.put(R.id.refreshLayout, 13);
        viewsWithIds.put(R.id.postList, 14);
        viewsWithIds.put(R.id.chatsFooter, 15);
        viewsWithIds.put(R.id.chatsView16, 16);
        viewsWithIds.put(R.id.sendImage, 17);
        viewsWithIds.put(R.id.inputField, 18);
        viewsWithIds.put(R.id.coverImage, 19);
        viewsWithIds.put(R.id.closeImage, 20);
        viewsWithIds.put(R.id.chatsView21, 21);
        viewsWithIds.put(R.id.countText, 22);
    }

    public ActivityChatsBindingImpl(android.view.View root
    ) {
        // Asks for 23 slots, one more than the highest index read below (22), so every cast in the
        // private constructor has an entry to read.
        this(root, mapBindings(null, root, 23, null, viewsWithIds));
    }
    private ActivityChatsBindingImpl(android.view.View root, Object[] bindings
    ) {
        // Arguments follow the base class's parameter order, not slot order, so each slot index
        // must stay paired with its parameter position.
        super(root,
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[14],
                (AppCompatImageView) bindings[11],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[6],
                (SmartRefreshLayout) bindings[13],
                (AppCompatEditText) bindings[18],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[8],
                (AppCompatTextView) bindings[22],
                (AppCompatImageView) bindings[20]
        );
        // views without a field, cast only to check their type
        AppCompatImageView extraImage = (AppCompatImageView) bindings[10];
        LinearLayoutCompat extraLayout = (LinearLayoutCompat) bindings[12];
        ClassicsFooter footer = (ClassicsFooter) bindings[15];
        ConstraintLayout extraContainer = (ConstraintLayout) bindings[7];
        AppCompatImageView extraIcon = (AppCompatImageView) bindings[21];
        ConstraintLayout extraPanel = (ConstraintLayout) bindings[16];
        // Tags are cleared on exactly the five views that executeBindings() writes to, plus the root.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.chatText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        synchronized(this) {
            // Bit 0x4 lies inside both the 0x7 and 0x5 masks in executeBindings(), so the first pass writes
            // every bound view even before a bean is set.
            mDirtyFlags = 4L;
        }
        // Schedules the first executeBindings() pass instead of writing views inside the
        // constructor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step, so a bit set by another thread during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once into a local so the whole pass uses one object even if
        // setCharacterDetail() runs meanwhile.
        CharacterDetailBean characterDetail = this.characterDetail;
        String characterDetailAvatar = null;
        Drawable collectDrawable = null;
        String characterDetailName;
        String flowersMessage;
        String intimacyValue;

        // Any of bits 0x1, 0x2 or 0x4 needs at least the intimacy text; only 0x1 and 0x4 also need
        // the four bean-derived values below.
        if ((dirtyFlags & 0x7L) != 0) {
            long detailDirty = dirtyFlags & 0x5L;
            if (detailDirty != 0) {
                boolean isCollect;
                int messageValue;
                if (characterDetail != null) {
                    // read characterDetail.avatar
                    characterDetailAvatar = characterDetail.getAvatar();
                    // read characterDetail.is_collect
                    isCollect = characterDetail.is_collect();
                    // read characterDetail.message_value
                    messageValue = characterDetail.getMessage_value();
                    // read characterDetail.name
                    characterDetailName = characterDetail.getName();
                } else {
                    // A null bean gives a null name, the not-collected icon and "0
                    // flowers/Message".
                    characterDetailName = null;
                    isCollect = false;
                    messageValue = 0;
                }
                String messageValueText = String.valueOf(messageValue);
                if (detailDirty != 0) {
                    if (isCollect) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // Resolves the icon through backImage's context: is_collect true picks
                // icon_collected, otherwise icon_not_collected.
                collectDrawable = AppCompatResources.getDrawable(backImage.getContext(), isCollect ? R.drawable.icon_collected : R.drawable.icon_not_collected);
                // Example: message_value 12 gives "12 flowers/Message".
                flowersMessage = messageValueText + " flowers/Message";
            } else {
                flowersMessage = null;
                collectDrawable = null;
                characterDetailName = null;
            }
            // read String.valueOf(characterDetail.user_intimacy)
            intimacyValue = String.valueOf(characterDetail != null ? characterDetail.getUser_intimacy() : 0);
        } else {
            characterDetailAvatar = null;
            flowersMessage = null;
            intimacyValue = null;
            characterDetailName = null;
        }
        // Runs only when the whole bean changed or bit 0x4 came from the constructor or
        // invalidateAll(); with bit 0x2 alone these four views keep their current content.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backImage.setImageDrawable(collectDrawable);
            // shareImage receives the avatar URL through ImageLoader.loadAvatar, or null when the
            // bean is null.
            com.solranor.aichat.utils.ImageLoader.loadAvatar(this.shareImage, characterDetailAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, flowersMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatText, characterDetailName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // nameText shows the intimacy count, e.g. user_intimacy 35 shows "35".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, intimacyValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reports pending work while any bit is set; it turns false only after executeBindings() has
     * zeroed the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps notifications from the registered bean to bits: field id 0 marks everything through
     * 0x1, field id 10 marks only the intimacy text through 0x2. Any other id returns false and
     * leaves the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the change registration from the old bean to the new one before storing it, then sets
     * bit 0x1, announces BR id 2 and schedules a rebind. A null bean is accepted, and the next
     * pass writes the missing-bean defaults.
     */
    @Override
    public final void setCharacterDetail(CharacterDetailBean characterDetail) {
        updateRegistration(0, characterDetail);
        this.characterDetail = characterDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Replaces rather than ORs the flags with 0x4; because 0x4 lies in both masks, every bound
     * view is rewritten anyway, so dropping pending 0x1 or 0x2 bits loses nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /** BR id 2 is characterDetail. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false with no state change; a value that is not a
        // CharacterDetailBean throws ClassCastException at the cast.
        if (variableId != 2) {
            return false;
        }
        setCharacterDetail((CharacterDetailBean) variable);
        return true;
    }
}
