/*
 * Two-argument callback whose kind decides what it does with a position and an item. Kinds 0 and 1
 * mark one image in CharacterDetailActivity's image grid as unlocked and write it back at that
 * position; the new URL comes from a BuyUnlockCardEvent or from the ChatEndBean of a
 * ChatEndUpdateEvent. Any other kind is a fold step that copies coroutine context elements into an
 * array, using a shared counter as the write index.
 */
package app.billing;

import app.chat.adapter.MultiItemAdapter;

import com.solranor.aichat.events.BuyUnlockCardEvent;
import com.solranor.aichat.events.ChatEndUpdateEvent;
import com.solranor.aichat.model.ImageBean;
import com.solranor.aichat.view.CharacterDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ImageUnlockCallback extends Lambda implements Function2 {
    public final int kind;
    /**
     * event and target change type with kind: for 0 and 1 they are an unlock event and the
     * activity; otherwise they are the destination array and its Ref.IntRef counter.
     */
    public final Object event;
    public final Object target;

    public ImageUnlockCallback(Object event, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.event = event;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // -1: no image of the grid has that id, so there is nothing to update.
                if (intValue < 0) return Unit.INSTANCE;
                ImageBean itemBean = (ImageBean) obj2;
                // This check runs after the negative-position check, so a null item at a valid
                // position throws instead of being skipped.
                Intrinsics.checkNotNullParameter(itemBean, "itemBean");
                itemBean.setUrl(((BuyUnlockCardEvent) this.event).getImageUrl());
                itemBean.setUnlock(true);
                MultiItemAdapter imageAdapter = ((CharacterDetailActivity) this.target).imageAdapter;
                if (imageAdapter != null) {
                    // setItem replaces the adapter entry at that position, so the grid shows the
                    // unlocked image.
                    imageAdapter.setItem(intValue, itemBean);
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                if (intValue2 < 0) return Unit.INSTANCE;
                ImageBean itemBean2 = (ImageBean) obj2;
                Intrinsics.checkNotNullParameter(itemBean2, "itemBean");
                itemBean2.setUrl(((ChatEndUpdateEvent) this.event).getChatEndBean().getUnlock_image_url());
                itemBean2.setUnlock(true);
                MultiItemAdapter imageAdapter2 = ((CharacterDetailActivity) this.target).imageAdapter;
                if (imageAdapter2 != null) {
                    imageAdapter2.setItem(intValue2, itemBean2);
                }
                return Unit.INSTANCE;
            default:
                // Stores each folded context element at the next index of the array
                Object obj3 = this.event;
                // The fold accumulator is Unit and is ignored; only the element is used.
                Intrinsics.checkNotNullParameter((Unit) obj, "<anonymous parameter 0>");
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(element, "element");
                CoroutineContext[] elements = (CoroutineContext[]) obj3;
                Ref.IntRef index = (Ref.IntRef) this.target;
                // Post-increment: starting at index 0, three elements are written to slots 0, 1
                // and 2 and the index ends at 3, so the array must be at least as long as the
                // number of elements.
                int position = index.element;
                index.element = position + 1;
                elements[position] = element;
                return Unit.INSTANCE;
        }
    }
}
