/*
 * Binds the profile screen to one user bean. setUserInfo, setGlobalUserInfo and setVariable with
 * id 5 all store the bean and mark bit 1, and invalidateAll marks bit 2. executeBindings snapshots
 * and clears the flags under the lock. When either bit is set, it reads the bean's id, nickname,
 * VIP state and avatar and writes them into the avatar, the id label, the nickname and the VIP and
 * non-VIP views. The constructor maps 32 view slots, passes 26 of them to the superclass and sets
 * three more fields itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.solranor.aichat.R;
import com.solranor.aichat.model.GlobalUserInfoBean;

public final class UserInfoBindingImpl extends UserInfoBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long mDirtyFlags = -1;

	static {
		VIEW_IDS.put(R.id.chatsReportLayout, 7);
		VIEW_IDS.put(R.id.linearVip0, 8);
		VIEW_IDS.put(R.id.linearVipTitle, 9);
		VIEW_IDS.put(R.id.genderIcon, 10);
		VIEW_IDS.put(R.id.gemIcon, 11);
		VIEW_IDS.put(R.id.mineView12, 12);
		VIEW_IDS.put(R.id.topLayout, 13);
		VIEW_IDS.put(R.id.alphaView, 14);
		VIEW_IDS.put(R.id.gemNum, 15);
		VIEW_IDS.put(R.id.linearSystem, 16);
		VIEW_IDS.put(R.id.notificationIcon, 17);
		VIEW_IDS.put(R.id.linearTh, 18);
		VIEW_IDS.put(R.id.personStatusBtn, 19);
		VIEW_IDS.put(R.id.mineView20, 20);
		VIEW_IDS.put(R.id.layoutGem, 21);
		VIEW_IDS.put(R.id.linearVip, 22);
		VIEW_IDS.put(R.id.linearItem4, 23);
		VIEW_IDS.put(R.id.linearIcon5, 24);
		VIEW_IDS.put(R.id.layoutGetVip, 25);
		VIEW_IDS.put(R.id.layoutGenderSelect, 26);
		VIEW_IDS.put(R.id.getVipIcon, 27);
		VIEW_IDS.put(R.id.vipLayout, 28);
		VIEW_IDS.put(R.id.personStatus, 29);
		VIEW_IDS.put(R.id.paymentLayout, 30);
		VIEW_IDS.put(R.id.linearPerpetual, 31);
	}

	public UserInfoBindingImpl(View view) {
		// Slots 7 to 31 come from VIEW_IDS, slot 0 is the scroll view root, and slots 1 to 6 are
		// bound views the constructor reads by position.
		this(view, mapBindings(null, view, 32, null, VIEW_IDS));
	}
	private UserInfoBindingImpl(View view, Object[] objects) {
		super(
			view,
			(AppCompatTextView) objects[15],
			(AppCompatImageView) objects[11],
			(LinearLayoutCompat) objects[21],
			(AppCompatImageView) objects[10],
			(LinearLayoutCompat) objects[26],
			(AppCompatImageView) objects[27],
			(LinearLayoutCompat) objects[25],
			(AppCompatImageView) objects[2],
			(LinearLayoutCompat) objects[23],
			(AppCompatImageView) objects[24],
			(AppCompatTextView) objects[31],
			(AppCompatImageView) objects[1],
			(ConstraintLayout) objects[16],
			(AppCompatTextView) objects[4],
			(AppCompatTextView) objects[3],
			(AppCompatTextView) objects[18],
			(LinearLayoutCompat) objects[22],
			(AppCompatImageView) objects[8],
			(AppCompatTextView) objects[9],
			(AppCompatButton) objects[5],
			(AppCompatImageView) objects[6],
			(LinearLayoutCompat) objects[30],
			(AppCompatImageView) objects[29],
			(AppCompatButton) objects[19],
			(ConstraintLayout) objects[13],
			(LinearLayoutCompat) objects[28]
		);

		synchronized (this) {
			// Bit 2 requests a full first bind and replaces the -1 set by the field initializer.
			mDirtyFlags = 2;
		}

		// views the screen uses that the constructor does not take
		notificationIcon = (AppCompatImageView) objects[17];
		chatsReportLayout = (LinearLayoutCompat) objects[7];
		alphaView = (View) objects[14];

		vipView.setTag(null);
		((NestedScrollView) objects[0]).setTag(null);
		avatarImage.setTag(null);
		textView3.setTag(null);
		nicknameText.setTag(null);
		button1.setTag(null);
		vipIcon.setTag(null);

		setRootTag(view);
		requestRebind();
	}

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
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Clearing under the lock means a setter that runs during this pass sets bit 1 again,
			// so hasPendingBindings stays true and the new bean is bound on the next pass.
			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;
		}

		GlobalUserInfoBean localGlobalUserInfoBean = this.mGlobalUserInfo;
		String nicknameLabel = null;

		int id = 0;
		String avatar = null;
		String nickname = null;

		boolean isVip = false;
		String idLabel = null;

		int vipVisibility = 0;
		int nonVipVisibility = 0;

		if ((dirtyFlags & 3) != 0) {
			// With no bean, isVip stays false, id stays 0 and the strings stay null. The VIP
			// views are hidden, the button is shown and the id label reads "ID:0".
			if (localGlobalUserInfoBean != null) {
				id = localGlobalUserInfoBean.getId();
				nickname = localGlobalUserInfoBean.getNickname();
				isVip = localGlobalUserInfoBean.is_vip();
				avatar = localGlobalUserInfoBean.getAvatar();
			}

			if ((dirtyFlags & 3) != 0) {
				if (isVip) {
					dirtyFlags |= 32;
					dirtyFlags |= 8;
				} else {
					dirtyFlags |= 16;
					dirtyFlags |= 4;
				}
			}

			// The VIP views and the button are always shown in opposite states.
			vipVisibility = isVip ? View.VISIBLE : View.GONE;
			nonVipVisibility = isVip ? View.GONE : View.VISIBLE;

			// For example, a bean with id 1024 gives ID:1024.
			idLabel = "ID:" + id;
		}

		if ((dirtyFlags & 3) != 0) {
			nicknameLabel = String.valueOf(nickname);
		}

		if ((dirtyFlags & 3) != 0) {
			vipView.setVisibility(vipVisibility);
			// ImageLoader receives the avatar string as it is, which is null when there is no
			// bean.
			com.solranor.aichat.utils.ImageLoader.loadAvatar(avatarImage, avatar);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(textView3, idLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(nicknameText, nicknameLabel);
			button1.setVisibility(nonVipVisibility);
			vipIcon.setVisibility(vipVisibility);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
		return false;
	}

	@Override
	public final void setUserInfo(GlobalUserInfoBean userInfo) {
		// The bean is stored before the flag is set, so the rebind requested below reads this
		// bean.
		this.mGlobalUserInfo = userInfo;
		synchronized (this) {
			mDirtyFlags |= 1;
		}

		// BR id 5 matches the id setVariable accepts, so observers of that property are told of
		// the change.
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public final void setGlobalUserInfo(GlobalUserInfoBean globalUserInfo) {
		// Delegates so both setters mark the same flag and notify the same property.
		setUserInfo(globalUserInfo);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	/** BR id 5 is userInfo. */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Any other id returns false and leaves the bean unchanged.
		if (variableId != 5) {
			return false;
		}
		// The cast throws if the value is not a GlobalUserInfoBean.
		setUserInfo((GlobalUserInfoBean) variable);
		return true;
	}
}
