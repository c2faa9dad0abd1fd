/*
 * Shows one character's detail screen: initViews reads the roleId extra, sets up the tag list, the
 * image grid and the click targets, observeViewModel subscribes to the view model's live data, and
 * loadData starts the detail request for that id. Taps close the screen, toggle collection, open
 * the settings or intimacy popup, start a chat with the bound bean, or switch the intro between
 * its original and translated text. Between initViews and onDestroy the activity is on the default
 * EventBus, so unlock, intimacy and collect events update the bound bean and the image grid. The
 * translate tap keeps its state in the translated flag and the animator, which is built on first
 * use.
 */
package com.solranor.aichat.view;

import app.chat.adapter.ChatAnimationListener;
import app.chat.adapter.MultiItemAdapter;

import settings.SettingsCallback;

import clicks.ItemClickListener;

import app.databinding.CharacterDetailBinding;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import app.billing.CharacterDetailCallback;
import app.billing.ImageUnlockCallback;
import app.billing.ObserverWrapper;
import app.billing.TitleFadeListener;
import app.billing.ToastLambda;

import app.api.request.CancelCollectRequest;
import app.api.request.CollectRoleRequest;
import app.api.request.RoleDetailRequest;
import app.api.request.TranslateIntroRequest;

import flags.IgnoredTranslateSwitch;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.solranor.aichat.R;
import com.solranor.aichat.utils.DimensionUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.events.BuyUnlockCardEvent;
import com.solranor.aichat.events.ChatEndUpdateEvent;
import com.solranor.aichat.events.CollectStatusEvent;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.view.dialog.ChatSettingsDialog;
import com.solranor.aichat.view.dialog.IntimacyExplanationDialog;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;

import org.greenrobot.eventbus.ThreadMode;

/**
 * mBinding and mViewModel come from BaseActivity and are null-checked at every use, so a missing
 * binding or view model only skips that step and never throws.
 */
public final class CharacterDetailActivity extends BaseActivity<CharacterDetailViewModel, CharacterDetailBinding> implements View.OnClickListener {

	/**
	 * Assigned zero in the static block and used as the intimacy popup's horizontal offset.
	 */
	public static final int DEFAULT_POSITION;
	/** Read by the callbacks before they touch the screen; its value is not used. */
	public static final int DEFAULT_STATE = 0;
	/**
	 * Created in initViews with type 8 and shown in recyclerView1 as a wrapping row of tags.
	 */
	public MultiItemAdapter tagAdapter;
	/**
	 * Created in initViews with type 7 and shown in recyclerView2 as a two-column grid; the unlock
	 * subscribers select images in it by id.
	 */
	public MultiItemAdapter imageAdapter;
	/**
	 * Stays null until the first translation request builds it, is reused by later requests, and
	 * is cancelled in onDestroy.
	 */
	public ValueAnimator animator;
	/**
	 * True only while textView1 shows the translated intro; each translate tap reads it to choose
	 * which text to show next.
	 */
	public boolean translated;

	/**
	 * Stays -1 when no roleId extra was given; the detail, collect and cancel-collect requests all
	 * receive this value unchanged.
	 */
	public int roleId = -1;

	static {
		DEFAULT_POSITION = 0;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_character_detail;
	}

	@Override
	public final void initViews() {
		initStatusBar();
		// The @Subscribe methods below receive events only while registered, from here until
		// onDestroy unregisters the activity.
		EventBus.getDefault().register(this);

		// getIntExtra returns -1 when start was called with a null id and put no extra.
		roleId = (getIntent() != null ? getIntent().getIntExtra("roleId", -1) : -1);

		tagAdapter = new MultiItemAdapter(8);
		RecyclerView recyclerView1 = (mBinding != null ? ((CharacterDetailBinding) mBinding).recyclerView1 : null);
		if (recyclerView1 != null) {
			// A row-direction FlexboxLayoutManager lays tags left to right and wraps them onto new
			// lines when a row is full.
			FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
			manager.setFlexDirection(FlexDirection.ROW);
			recyclerView1.setLayoutManager(manager);
		}
		recyclerView1 = (mBinding != null ? ((CharacterDetailBinding) mBinding).recyclerView1 : null);
		if (recyclerView1 != null) {
			recyclerView1.setAdapter(tagAdapter);
		}

		imageAdapter = new MultiItemAdapter(7);
		imageAdapter.setOnItemClickListener(new ItemClickListener(this, 6));
		RecyclerView recyclerView2 = (mBinding != null ? ((CharacterDetailBinding) mBinding).recyclerView2 : null);
		if (recyclerView2 != null) {
			// Two columns, so each row of the grid holds a pair of images.
			recyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
		}
		recyclerView2 = (mBinding != null ? ((CharacterDetailBinding) mBinding).recyclerView2 : null);
		if (recyclerView2 != null) {
			recyclerView2.setAdapter(imageAdapter);
		}

		AppCompatImageView imageView5 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView5 : null);
		if (imageView5 != null) {
			// Glide ties this load to the activity's lifecycle, so it stops when the screen is
			// destroyed.
			com.bumptech.glide.Glide.with(this).load(R.drawable.detail_gif).into(imageView5);
		}

		AppBarLayout appBar = (mBinding != null ? ((CharacterDetailBinding) mBinding).appBar : null);
		if (appBar != null) {
			appBar.addOnOffsetChangedListener(new TitleFadeListener(this, 0));
		}

		// the translate button is hidden for English
		if (Intrinsics.areEqual(DimensionUtils.getLanguage(), "en")) {
			View imageView2 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView2 : null);
			if (imageView2 != null) {
				imageView2.setVisibility(View.GONE);
			}
		}

		// onClick tells the views apart by identity: imageView6 and imageView7 close, imageView8
		// and imageView9 toggle collect, imageView10 and imageView11 open settings, button opens
		// chat, imageView12 shows the intimacy tip and imageView2 translates.
		View imageView6 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView6 : null);
		if (imageView6 != null) {
			imageView6.setOnClickListener(this);
		}
		View imageView7 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView7 : null);
		if (imageView7 != null) {
			imageView7.setOnClickListener(this);
		}
		View imageView8 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView8 : null);
		if (imageView8 != null) {
			imageView8.setOnClickListener(this);
		}
		View imageView9 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView9 : null);
		if (imageView9 != null) {
			imageView9.setOnClickListener(this);
		}
		View imageView10 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView10 : null);
		if (imageView10 != null) {
			imageView10.setOnClickListener(this);
		}
		View imageView11 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView11 : null);
		if (imageView11 != null) {
			imageView11.setOnClickListener(this);
		}
		View button = (mBinding != null ? ((CharacterDetailBinding) mBinding).button : null);
		if (button != null) {
			button.setOnClickListener(this);
		}
		View imageView12 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView12 : null);
		if (imageView12 != null) {
			imageView12.setOnClickListener(this);
		}
		View imageView2 = (mBinding != null ? ((CharacterDetailBinding) mBinding).imageView2 : null);
		if (imageView2 != null) {
			// On English, imageView2 is GONE, so this listener is never reached there.
			imageView2.setOnClickListener(this);
		}
	}

	@Override
	public final void observeViewModel() {
		MutableLiveData mutableLiveData;

		// Each observer is tied to this activity's lifecycle, so updates arrive only while the
		// screen is active and stop on destroy.
		CharacterDetailViewModel viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null && (mutableLiveData = viewModel.detailData) != null) {
			// The callback's second argument differs per live data: 0 for detail, 1 for collect, 2
			// for cancel-collect and 3 for translate.
			mutableLiveData.observe(this, new ObserverWrapper(1, new CharacterDetailCallback(this, 0)));
		}

		viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null && (mutableLiveData = viewModel.collectLiveData) != null) {
			mutableLiveData.observe(this, new ObserverWrapper(1, new CharacterDetailCallback(this, 1)));
		}

		viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null && (mutableLiveData = viewModel.collectMessageLiveData) != null) {
			// Collect messages go straight to a toast handler and do not pass through a
			// CharacterDetailCallback.
			mutableLiveData.observe(this, new ObserverWrapper(1, ToastLambda.COLLECT_MESSAGE));
		}

		viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null && (mutableLiveData = viewModel.cancelCollectLiveData) != null) {
			mutableLiveData.observe(this, new ObserverWrapper(1, new CharacterDetailCallback(this, 2)));
		}

		viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null && (mutableLiveData = viewModel.errorMessage) != null) {
			mutableLiveData.observe(this, new ObserverWrapper(1, ToastLambda.CANCEL_COLLECT_MESSAGE));
		}

		viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null && (mutableLiveData = viewModel.translateLiveData) != null) {
			mutableLiveData.observe(this, new ObserverWrapper(1, new CharacterDetailCallback(this, 3)));
		}
	}

	@Override
	public final void loadData() {
		CharacterDetailViewModel viewModel = (CharacterDetailViewModel) mViewModel;
		if (viewModel != null) {
			// The request runs in the view model's scope on the IO dispatcher, so its lifetime
			// follows the view model rather than this activity.
			CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new RoleDetailRequest(roleId, viewModel, null), 2);
		}
	}

	@Override
	public void onClick(View v) {
		// Each tapped view is compared with the binding's views in a fixed order; the first match
		// acts and every later check is skipped.
		boolean isCloseTap = false;
		boolean isCollectTap = false;
		boolean isSettingsTap = false;
		boolean isChatTap = false;
		boolean isIntimacyTap = false;
		boolean isTranslateTap = false;
		View view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView6 : null;
		if (Intrinsics.areEqual(v, view)) {
			isCloseTap = true;
		} else {
			view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView7 : null;
			isCloseTap = Intrinsics.areEqual(v, view);
		}
		if (isCloseTap) finish();
		else {

			view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView8 : null;
			isCollectTap = Intrinsics.areEqual(v, view);
			if (!isCollectTap) {
				view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView9 : null;
				isCollectTap = Intrinsics.areEqual(v, view);
			}

			if (isCollectTap) {
				// The collect state comes from the bean bound to the layout, which
				// collectStatusUpdate keeps current; a null bean counts as not collected, so the
				// tap then sends a collect request.
				CharacterDetailBean bean = (mBinding != null) ? ((CharacterDetailBinding) mBinding).characterDetail : null;
				boolean isCollect = bean != null && bean.is_collect();
				if (isCollect) {
					CharacterDetailViewModel viewModel = (CharacterDetailViewModel) mViewModel;
					if (viewModel != null) {
						int tempRoleId = roleId;
						CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new CancelCollectRequest(tempRoleId, viewModel, null), 2);
					}
				} else {
					CharacterDetailViewModel viewModel = (CharacterDetailViewModel) mViewModel;
					if (viewModel != null) {
						int tempRoleId = roleId;
						CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new CollectRoleRequest(tempRoleId, viewModel, null), 2);
					}
				}
			} else {
				view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView10 : null;
				isSettingsTap = Intrinsics.areEqual(v, view);
				if (!isSettingsTap) {
					view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView11 : null;
					isSettingsTap = Intrinsics.areEqual(v, view);
				}
				if (isSettingsTap) {
					// Settings popup: dismissed by back or by a touch outside, with a dimmed
					// shadow background, no blur, and no anchor view.
					PopupInfo options = new PopupInfo();
					Boolean trueValue = Boolean.TRUE;
					options.isDismissOnBackPressed = trueValue;
					options.isDismissOnTouchOutside = trueValue;
					options.hasShadowBg = trueValue;
					options.atView = null;
					options.touchPoint = null;
					options.popupPosition = null;
					options.autoDismiss = true;
					options.hasBlurBg = false;
					BasePopupView chatSettings = new ChatSettingsDialog(this, false, false, new SettingsCallback(this, 2), IgnoredTranslateSwitch.DEFAULT);
					chatSettings.popupInfo = options;
					chatSettings.show();
				} else {
					view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).button : null;
					isChatTap = Intrinsics.areEqual(v, view);
					if (isChatTap) {
						CharacterDetailBean characterDetail = (mBinding != null) ? ((CharacterDetailBinding) mBinding).characterDetail : null;
						// The whole bound bean is passed as the characterDetailBean extra; before
						// a detail has been bound this extra is null.
						Intent intent = new Intent(this, ChatsActivity.class);
						intent.putExtra("characterDetailBean", characterDetail);
						startActivity(intent);
					} else {
						view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView12 : null;
						isIntimacyTap = Intrinsics.areEqual(v, view);
						if (isIntimacyTap) {
							// Intimacy tip: anchored to imageView12 and shown above it, dismissed
							// by back or by a touch outside, with no shadow and no blur.
							PopupInfo options = new PopupInfo();
							Boolean trueValue = Boolean.TRUE;
							options.isDismissOnTouchOutside = trueValue;
							options.isDismissOnBackPressed = trueValue;
							Boolean falseValue = Boolean.FALSE;
							options.atView = null;
							options.touchPoint = null;
							options.popupPosition = null;
							options.hasBlurBg = false;
							options.autoDismiss = true;
							options.hasShadowBg = falseValue;
							options.atView = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView12 : null;
							options.popupPosition = PopupPosition.Top;
							IntimacyExplanationDialog intimacyDialog = new IntimacyExplanationDialog(this);
							intimacyDialog.defaultOffsetX = DEFAULT_POSITION;
							intimacyDialog.translationX = 0.0f;
							intimacyDialog.translationY = 0.0f;
							// maxY is the full screen height and overflow is 10 dp in pixels, for
							// example 30 px on a screen of density 3.0.
							intimacyDialog.maxY = XPopupUtils.getScreenHeight(intimacyDialog.getContext());
							intimacyDialog.overflow = XPopupUtils.dp2px(intimacyDialog.getContext(), 10.0f);
							intimacyDialog.attachPopupContainer = (FrameLayout) intimacyDialog.findViewById(R.id.frameLayout);
							intimacyDialog.popupInfo = options;
							intimacyDialog.show();
						} else {
							view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView2 : null;
							isTranslateTap = Intrinsics.areEqual(v, view);
							if (isTranslateTap) {
								// toggles the intro between the original and the translated text
								if (translated) {
									// The original text is read from detailData's current
									// value, not from the bound bean.
									translated = false;

									// The text is read again from detailData; if no value is
									// loaded, setText(null) shows an empty intro.
									TextView textView1 = (mBinding != null) ? ((CharacterDetailBinding) mBinding).textView1 : null;
									if (textView1 != null) {
										CharacterDetailViewModel viewModel = (CharacterDetailViewModel) mViewModel;
										MutableLiveData liveDataBean = (viewModel != null) ? viewModel.detailData : null;
										CharacterDetailBean bean = (liveDataBean != null) ? (CharacterDetailBean) liveDataBean.getValue() : null;
										textView1.setText(bean != null ? bean.getIntro() : null);
									}

								} else {
									// Three cases: a stored translation is shown at once; with no
									// translation but a non-empty intro, a request is sent; when
									// both are empty nothing happens and translated stays false.
									CharacterDetailViewModel viewModel = (CharacterDetailViewModel) mViewModel;
									MutableLiveData liveDataBean = (viewModel != null) ? viewModel.detailData : null;
									CharacterDetailBean bean = (liveDataBean != null) ? (CharacterDetailBean) liveDataBean.getValue() : null;
									if (TextUtils.isEmpty(bean != null ? bean.getIntro_translate() : null)) {
										viewModel = (CharacterDetailViewModel) mViewModel;
										liveDataBean = (viewModel != null) ? viewModel.detailData : null;
										bean = (liveDataBean != null) ? (CharacterDetailBean) liveDataBean.getValue() : null;
										if (!TextUtils.isEmpty(bean != null ? bean.getIntro() : null)) {

											// no translation yet: disable the button, animate it and request one
											view = (mBinding != null) ? ((CharacterDetailBinding) mBinding).imageView2 : null;
											if (view != null) {
												// A disabled view does not deliver clicks, so more
												// taps cannot send another request while this one is
												// shown as running.
												view.setEnabled(false);
											}
											if (animator == null) {
												// Runs from 0 to 360 over 2000 ms and restarts
												// without end until it is cancelled;
												// ChatAnimationListener receives every frame.
												animator = ValueAnimator.ofFloat(0.0f, 360.0f);
												animator.setDuration(2000L);
												animator.setRepeatMode(ValueAnimator.RESTART);
												animator.setRepeatCount(ValueAnimator.INFINITE);
												animator.addUpdateListener(new ChatAnimationListener(this, 1));
											}
											ValueAnimator va =animator;
											if (va != null) {
												va.start();
											}

											viewModel = (CharacterDetailViewModel) mViewModel;
											if (viewModel != null) {
												viewModel = (CharacterDetailViewModel) mViewModel;
												liveDataBean = (viewModel != null) ? viewModel.detailData : null;
												bean = (liveDataBean != null) ? (CharacterDetailBean) liveDataBean.getValue() : null;
												String content = bean != null ? bean.getIntro() : null;
												// A null intro read at this point is sent as an
												// empty string instead.
												if (content == null) {
													content = "";
												}

												viewModel = (CharacterDetailViewModel) mViewModel;
												liveDataBean = (viewModel != null) ? viewModel.detailData : null;
												bean = (liveDataBean != null) ? (CharacterDetailBean) liveDataBean.getValue() : null;
												// The bean's own id is sent, not roleId, and 0 when
												// no bean is loaded.
												int id = bean != null ? bean.getId() : 0;
												CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new TranslateIntroRequest("", content, id, viewModel, null), 2);
											}
										}
									} else {
										// A stored translation exists, so it is shown without a
										// request and the next tap restores the original.
										translated = true;

										TextView textView1 = (mBinding != null) ? ((CharacterDetailBinding) mBinding).textView1 : null;
										if (textView1 != null) {
											viewModel = (CharacterDetailViewModel) mViewModel;
											liveDataBean = (viewModel != null) ? viewModel.detailData : null;
											bean = (liveDataBean != null) ? (CharacterDetailBean) liveDataBean.getValue() : null;
											textView1.setText(bean != null ? bean.getIntro_translate() : null);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void unlockCard(BuyUnlockCardEvent event) {
		// Only events with getUnlock true change the grid; any others are ignored.
		if (event.getUnlock()) {
			MultiItemAdapter adapter = imageAdapter;
			if (adapter != null) {
				adapter.selectImageById(event.getImageId(), new ImageUnlockCallback(event, 0, this));
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void updateRoleIntimacy(ChatEndUpdateEvent event) {
		// Intimacy is written into the bound bean in place, without setting the bean on the
		// binding again.
		CharacterDetailBean bean = (mBinding != null ? ((CharacterDetailBinding) mBinding).characterDetail : null);
		if (bean != null) {
			bean.setUser_intimacy(event.getChatEndBean().getIntimacy());
		}
		// An image unlocked by the chat is passed to the grid by its id, the same path a purchase
		// event takes in unlockCard.
		if (event.getChatEndBean().getUnlock_image()) {
			MultiItemAdapter adapter = imageAdapter;
			if (adapter != null) {
				adapter.selectImageById(event.getChatEndBean().getUnlock_image_id(), new ImageUnlockCallback(event, 1, this));
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void collectStatusUpdate(CollectStatusEvent collectStatusEvent) {
		// Events flagged isDetail are skipped; only collect changes reported with isDetail false
		// update this screen.
		if (collectStatusEvent.isDetail()) return;
		CharacterDetailBean bean = (mBinding != null ? ((CharacterDetailBinding) mBinding).characterDetail : null);
		if (bean != null) {
			bean.set_collect(collectStatusEvent.isCollect());
		}
		// Setting the same bean again makes the binding re-evaluate its expressions with the new
		// collect flag.
		if (mBinding != null) {
			((CharacterDetailBinding) mBinding).setCharacterDetail(bean);
		}
	}

	/** Opens the detail of the character [roleId]; a null id opens it without one (-1). */
	public static void start(Context context, Integer roleId) {
		// A null context opens nothing.
		if (context == null) return;
		Intent intent = new Intent(context, CharacterDetailActivity.class);
		// With no extra, initViews reads roleId as -1.
		if (roleId != null) {
			intent.putExtra("roleId", roleId.intValue());
		}
		context.startActivity(intent);
	}

	/**
	 * Called once a loaded detail is bound, its intro shown and both lists filled. The collapsed bar
	 * shows the name and avatar from the same binding, so nothing else needs refreshing here.
	 */
	public final void onDetailLoaded() {
	}

	@Override
	public final void onDestroy() {
		// Unregistering stops events from reaching a destroyed activity, and cancelling ends the
		// animator's endless repeat and its listener updates.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (animator != null) {
			animator.cancel();
		}
	}

}
