/*
 * Maps an Android layout resource id and its root view to the ViewDataBinding object for that
 * layout, and throws when the view's tag does not match the layout. A static SparseIntArray first
 * turns each R.layout id into a small local number from 1 to 40; getDataBinder switches on that
 * number, checks the root view's string tag and constructs the binding class chosen for that case.
 * Ids absent from the table yield null, and collectDependencies supplies one further mapper from
 * the data binding base adapters library. getLayoutId works in the other direction, from a tag
 * string to a layout id through LayoutIdLookup. Every case but fragment_heartbeat calls a
 * one-argument binding constructor; that one builds its binding from individually cast views and
 * sets its dirty flags itself.
 */
package com.solranor.aichat;

import com.solranor.aichat.R;
import app.databinding.ListHotSearchLayoutBinding;
import app.databinding.ActivityOnSaleBinding;
import app.databinding.ListMainPopularLayoutBinding;
import app.databinding.ListRoleSearchLayoutBinding;
import app.databinding.ActivityRoleSearchBinding;
import app.databinding.ListSystemNotificationLayoutBinding;
import app.databinding.ActivityShopBinding;
import app.databinding.ActivitySplashLayoutBinding;
import app.databinding.SystemNotificationBindingImpl;
import app.databinding.InputFormBinding;
import app.databinding.EditFormBinding;
import app.databinding.ImageGridBinding;
import app.databinding.FragmentCharacterCategoryBindingImpl;
import app.databinding.FragmentChatsBindingImpl;
import app.databinding.FragmentChatsChildBindingImpl;
import app.databinding.TabPagerBinding;
import app.databinding.FragmentFavoriteBindingImpl;
import app.databinding.ActivityAppLanguageBindingImpl;
import app.databinding.ListFragmentBindingImpl;
import app.databinding.CharacterDetailBindingImpl;
import app.databinding.InputBarBindingImpl;
import app.databinding.ProfileContentBindingImpl;
import app.databinding.ItemChatLangBindingImpl;
import app.databinding.RecordItemBindingImpl;
import app.databinding.ActivityChatsBindingImpl;
import app.databinding.LangItemBindingImpl;
import app.databinding.SearchLayoutBindingImpl;
import app.databinding.CharacterCardBindingImpl;
import app.databinding.ActivityCheckInBindingImpl;
import app.databinding.UserInfoBindingImpl;
import app.databinding.ItemSwipeMenuBindingImpl;
import app.databinding.ActivityDetailCardBindingImpl;
import app.databinding.ActivityFlowerDetailBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.FavoriteItemBinding;
import app.databinding.ActivityMyProfileBindingImpl;
import app.databinding.ListFeedbackCateListBinding;
import app.databinding.ActivityMyWebBinding;
import app.databinding.RechargePackageBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lookup.LayoutIdLookup;

/**
 * Holds no instance state: both tables it reads are static and filled once when the class loads,
 * so any instance answers every lookup the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local id used only as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * switch label in getDataBinder. They run from 1 to 40 with no gaps or repeats and none is 0,
   * because SparseIntArray.get returns 0 for a missing key and 0 therefore means an unknown
   * layout. A new constant must stay positive and distinct, or two layouts would share one switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYAPPLANGUAGE = 1;

  private static final int LAYOUT_ACTIVITYCHARACTERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCHATLANG = 3;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 4;

  private static final int LAYOUT_ACTIVITYCHATS = 5;

  private static final int LAYOUT_ACTIVITYCHATSREPORT = 6;

  private static final int LAYOUT_ACTIVITYCHECKIN = 7;

  private static final int LAYOUT_ACTIVITYDETAILCARD = 8;

  private static final int LAYOUT_ACTIVITYFLOWERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMYPROILE = 12;

  private static final int LAYOUT_ACTIVITYMYWEB = 13;

  private static final int LAYOUT_ACTIVITYONSALE = 14;

  private static final int LAYOUT_ACTIVITYROLESEARCH = 15;

  private static final int LAYOUT_ACTIVITYSHOP = 16;

  private static final int LAYOUT_ACTIVITYSPLASHLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATION = 18;

  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 19;

  private static final int LAYOUT_DIALOGEMAILLOGIN = 20;

  private static final int LAYOUT_DIALOGRATEUS = 21;

  private static final int LAYOUT_FRAGMENTCHARACTERCATEGORY = 22;

  private static final int LAYOUT_FRAGMENTCHATS = 23;

  private static final int LAYOUT_FRAGMENTCHATSCHILD = 24;

  private static final int LAYOUT_FRAGMENTEXPLORE = 25;

  private static final int LAYOUT_FRAGMENTFAVORITE = 26;

  private static final int LAYOUT_FRAGMENTHEARTBEAT = 27;

  private static final int LAYOUT_FRAGMENTMINE = 28;

  private static final int LAYOUT_ITEMCHATLANG = 29;

  private static final int LAYOUT_LISTALLRECORDSLAYOUT = 30;

  private static final int LAYOUT_LISTAPPLANGUAGE = 31;

  private static final int LAYOUT_LISTCHARACTERCATEGORYLAYOUT = 32;

  private static final int LAYOUT_LISTCHATCHILDLAYOU = 33;

  private static final int LAYOUT_LISTCHATSSHOPLAYOUT = 34;

  private static final int LAYOUT_LISTFAVORITEROLELIST = 35;

  private static final int LAYOUT_LISTFEEDBACKCATELIST = 36;

  private static final int LAYOUT_LISTHOTSEARCHLAYOUT = 37;

  private static final int LAYOUT_LISTMAINPOPULARLAYOUT = 38;

  private static final int LAYOUT_LISTROLESEARCHLAYOUT = 39;

  private static final int LAYOUT_LISTSYSTEMNOTIFICATIONLAYOUT = 40;

  /**
   * The initial capacity of 40 matches the 40 entries put below. A new layout needs a constant, a
   * put here and a switch case in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Keys are R.layout resource ids, whose values come from the resource build, so the table is
    // filled here at class load instead of being written as literals. Each put must pair a layout
    // with the constant whose case builds that layout's binding; a mismatched pair would make
    // getDataBinder compare a correctly tagged view against another layout's tag string and throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_app_language, LAYOUT_ACTIVITYAPPLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_character_detail, LAYOUT_ACTIVITYCHARACTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_chat_lang, LAYOUT_ACTIVITYCHATLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_chats, LAYOUT_ACTIVITYCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_chats_report, LAYOUT_ACTIVITYCHATSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_detail_card, LAYOUT_ACTIVITYDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_flower_detail, LAYOUT_ACTIVITYFLOWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_my_proile, LAYOUT_ACTIVITYMYPROILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_my_web, LAYOUT_ACTIVITYMYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_on_sale, LAYOUT_ACTIVITYONSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_role_search, LAYOUT_ACTIVITYROLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_splash_layout, LAYOUT_ACTIVITYSPLASHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.activity_system_notification, LAYOUT_ACTIVITYSYSTEMNOTIFICATION);
    // Dialog layouts sit in the same table as activities, fragments and list items, and
    // getDataBinder resolves them by the same tag test without treating them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.dialog_email_login, LAYOUT_DIALOGEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_character_category, LAYOUT_FRAGMENTCHARACTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_chats_child, LAYOUT_FRAGMENTCHATSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_heartbeat, LAYOUT_FRAGMENTHEARTBEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.item_chat_lang, LAYOUT_ITEMCHATLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_all_records_layout, LAYOUT_LISTALLRECORDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_app_language, LAYOUT_LISTAPPLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_character_category_layout, LAYOUT_LISTCHARACTERCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_chat_child_layou, LAYOUT_LISTCHATCHILDLAYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_chats_shop_layout, LAYOUT_LISTCHATSSHOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_favorite_role_list, LAYOUT_LISTFAVORITEROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_feedback_cate_list, LAYOUT_LISTFEEDBACKCATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_hot_search_layout, LAYOUT_LISTHOTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_main_popular_layout, LAYOUT_LISTMAINPOPULARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_role_search_layout, LAYOUT_LISTROLESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solranor.aichat.R.layout.list_system_notification_layout, LAYOUT_LISTSYSTEMNOTIFICATIONLAYOUT);
  }

  /**
   * Returns a new one-element list on each call, hence the capacity of 1; the mapper it holds
   * gives the caller one more place to look for layouts this class does not know, such as those
   * that reach the null return in getDataBinder.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout id and its root view to a binding in three steps: translate the id through
   * INTERNAL_LAYOUT_ID_LOOKUP, require a non-null tag on the view, then let the case for that
   * layout compare the tag with its single accepted string. For an id absent from the table the
   * view is never touched and null comes back. For example, R.layout.activity_login maps to 10, so
   * a view tagged "layout/activity_login_0" yields ActivityLoginBindingImpl, while the same view
   * passed with activity_main's id reaches case 11 and throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 is what SparseIntArray.get gives for a key it lacks, so only ids put in the
    // static block get past this test.
    if(localizedLayoutId > 0) {
      // getTag() reads the view's plain tag, not a keyed one. The null check runs before the
      // switch, so a view with no tag is reported with RuntimeException rather than the per-layout
      // IllegalArgumentException used below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 40 constants have a case, and each case either returns a binding or throws, so for a
      // known id control never leaves the switch normally.
      switch(localizedLayoutId) {
        // The equals call is made on the string literal, so a tag of another type, such as an
        // Integer, fails the test and reaches the throw instead of causing a ClassCastException.
        // Only the tag ending in _0 is accepted, and the message echoes the received tag so the
        // mismatch is visible.
        case  LAYOUT_ACTIVITYAPPLANGUAGE: {
          if ("layout/activity_app_language_0".equals(tag)) {
            return new ActivityAppLanguageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_app_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERDETAIL: {
          if ("layout/activity_character_detail_0".equals(tag)) {
            return new CharacterDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_character_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATLANG: {
          // The binding class for a layout is fixed only by this switch: here activity_chat_lang
          // yields InputBarBindingImpl, so a class name need not echo its layout name, and callers
          // that cast the result must use the class constructed in the matching case.
          if ("layout/activity_chat_lang_0".equals(tag)) {
            return new InputBarBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chat_setting_0".equals(tag)) {
            return new ProfileContentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATS: {
          if ("layout/activity_chats_0".equals(tag)) {
            return new ActivityChatsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSREPORT: {
          if ("layout/activity_chats_report_0".equals(tag)) {
            return new SearchLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_chats_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIN: {
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILCARD: {
          if ("layout/activity_detail_card_0".equals(tag)) {
            return new ActivityDetailCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOWERDETAIL: {
          if ("layout/activity_flower_detail_0".equals(tag)) {
            return new ActivityFlowerDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_flower_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROILE: {
          if ("layout/activity_my_proile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_my_proile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWEB: {
          if ("layout/activity_my_web_0".equals(tag)) {
            // ActivityMyWebBinding is instantiated directly, so that class must be concrete and
            // have a constructor taking a single View, as every class built in the cases from here
            // on must too.
            return new ActivityMyWebBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_my_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONSALE: {
          if ("layout/activity_on_sale_0".equals(tag)) {
            return new ActivityOnSaleBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_on_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROLESEARCH: {
          if ("layout/activity_role_search_0".equals(tag)) {
            return new ActivityRoleSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_role_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHLAYOUT: {
          if ("layout/activity_splash_layout_0".equals(tag)) {
            return new ActivitySplashLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMNOTIFICATION: {
          if ("layout/activity_system_notification_0".equals(tag)) {
            return new SystemNotificationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if ("layout/dialog_change_password_0".equals(tag)) {
            return new InputFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILLOGIN: {
          if ("layout/dialog_email_login_0".equals(tag)) {
            return new EditFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new ImageGridBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARACTERCATEGORY: {
          if ("layout/fragment_character_category_0".equals(tag)) {
            return new FragmentCharacterCategoryBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATS: {
          if ("layout/fragment_chats_0".equals(tag)) {
            return new FragmentChatsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATSCHILD: {
          if ("layout/fragment_chats_child_0".equals(tag)) {
            return new FragmentChatsChildBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new TabPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEARTBEAT: {
          // The test is inverted here so the throw comes first and the longer construction below
          // runs only for the accepted tag "layout/fragment_heartbeat_0".
          if (!"layout/fragment_heartbeat_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_heartbeat is invalid. Received: " + tag);
          }
          // This binding is assembled here from the views mapped out of the layout
          // Indices 0 to 23 are read below, so the 24 passed here must cover at least that many
          // views. Each cast assumes the view at that index has the named type; if the layout's
          // views are reordered or change type, the cast throws ClassCastException.
          Object[] boundViews = ListFragmentBindingImpl.mapViews(view, 24, ListFragmentBindingImpl.sViewsWithIds);
          AppCompatImageView imageView6 = (AppCompatImageView) boundViews[6];
          AppCompatImageView imageView8 = (AppCompatImageView) boundViews[8];
          AppCompatImageView imageView19 = (AppCompatImageView) boundViews[19];
          AppCompatImageView imageView18 = (AppCompatImageView) boundViews[18];
          AppCompatTextView textView13 = (AppCompatTextView) boundViews[13];
          AppCompatTextView textView12 = (AppCompatTextView) boundViews[12];
          AppCompatImageView imageView7 = (AppCompatImageView) boundViews[7];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) boundViews[1];
          LinearLayoutCompat linearLayout23 = (LinearLayoutCompat) boundViews[23];
          AppCompatImageView imageView2 = (AppCompatImageView) boundViews[2];
          RecyclerView recyclerView = (RecyclerView) boundViews[22];
          // boundViews[0] is both the refresh layout handed to the constructor and the view whose
          // plain tag is cleared after construction.
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) boundViews[0];
          ConstraintLayout constraintLayout4 = (ConstraintLayout) boundViews[4];
          AppCompatImageView imageView17 = (AppCompatImageView) boundViews[17];
          AppCompatImageView imageView16 = (AppCompatImageView) boundViews[16];
          AppCompatTextView textView11 = (AppCompatTextView) boundViews[11];
          AppCompatTextView textView10 = (AppCompatTextView) boundViews[10];
          AppCompatImageView imageView5 = (AppCompatImageView) boundViews[5];
          AppCompatImageView imageView21 = (AppCompatImageView) boundViews[21];
          AppCompatImageView imageView20 = (AppCompatImageView) boundViews[20];
          AppCompatTextView textView15 = (AppCompatTextView) boundViews[15];
          AppCompatTextView textView14 = (AppCompatTextView) boundViews[14];
          AppCompatImageView imageView9 = (AppCompatImageView) boundViews[9];
          AppCompatImageView imageView3 = (AppCompatImageView) boundViews[3];
          // The constructor takes the root view followed by nineteen of the cast views in a fixed
          // order. Many arguments share a type, nine AppCompatImageViews and six
          // AppCompatTextViews, so swapping two of the same type still compiles but puts the wrong
          // widget in that slot of the binding.
          ListFragmentBindingImpl binding = new ListFragmentBindingImpl(view, imageView19, imageView18, textView13, textView12,
              imageView7, linearLayout23, recyclerView, refreshLayout, constraintLayout4, imageView17, imageView16,
              textView11, textView10, imageView5, imageView21, imageView20, textView15, textView14, imageView9);
          // -1L sets all 64 bits. The flags are narrowed to 1L further down, before invalidateAll() runs.
          binding.mDirtyFlags = -1L;
          // Clears the plain tag on the refresh layout, leaving the binding reachable through the
          // keyed tag set next. If that view is the same object as view, a later getDataBinder
          // call with it fails the null-tag check and throws RuntimeException.
          binding.refreshLayout.setTag(null);
          // R.id.dataBinding is the view tag id under which the binding is stored
          view.setTag(R.id.dataBinding, binding);
          // The flag write happens while holding the binding's own monitor, so code that
          // synchronizes on the binding sees 1L rather than the -1L set above. The keyed tag was
          // stored before this, so the binding can already be found from its view when
          // invalidateAll() requests the first rebind.
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new UserInfoBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLANG: {
          if ("layout/item_chat_lang_0".equals(tag)) {
            return new ItemChatLangBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_chat_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTALLRECORDSLAYOUT: {
          if ("layout/list_all_records_layout_0".equals(tag)) {
            return new RecordItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_all_records_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTAPPLANGUAGE: {
          if ("layout/list_app_language_0".equals(tag)) {
            return new LangItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_app_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHARACTERCATEGORYLAYOUT: {
          if ("layout/list_character_category_layout_0".equals(tag)) {
            return new CharacterCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_character_category_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATCHILDLAYOU: {
          if ("layout/list_chat_child_layou_0".equals(tag)) {
            return new ItemSwipeMenuBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_chat_child_layou is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATSSHOPLAYOUT: {
          if ("layout/list_chats_shop_layout_0".equals(tag)) {
            return new RechargePackageBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_chats_shop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFAVORITEROLELIST: {
          if ("layout/list_favorite_role_list_0".equals(tag)) {
            return new FavoriteItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_favorite_role_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFEEDBACKCATELIST: {
          if ("layout/list_feedback_cate_list_0".equals(tag)) {
            return new ListFeedbackCateListBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_feedback_cate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHOTSEARCHLAYOUT: {
          if ("layout/list_hot_search_layout_0".equals(tag)) {
            return new ListHotSearchLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_hot_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMAINPOPULARLAYOUT: {
          if ("layout/list_main_popular_layout_0".equals(tag)) {
            return new ListMainPopularLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_main_popular_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROLESEARCHLAYOUT: {
          if ("layout/list_role_search_layout_0".equals(tag)) {
            return new ListRoleSearchLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_role_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSYSTEMNOTIFICATIONLAYOUT: {
          if ("layout/list_system_notification_layout_0".equals(tag)) {
            // This is the last case; a forty-first layout needs its own case here besides a
            // constant and a put, and going past the initial capacity of 40 is not an error
            // because SparseIntArray grows as needed.
            return new ListSystemNotificationLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_system_notification_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known id returns or
    // throws inside the switch; null lets the caller look elsewhere, for example in the mapper
    // listed by collectDependencies.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. Every path ends in null or an exception: an
   * empty array gives null before any lookup, a known layout whose first view has no tag throws
   * RuntimeException, and every other input gives null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so views[0] is never read from an empty array, where it would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same rule as in getDataBinder(View) applies: 0 means the layout is unknown to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of views[0] is read; the rest of the array is never inspected, and a known
    // layout with a present tag still falls through to the null below because no case here builds
    // a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a layout id through the LayoutIdLookup.layoutIds table. A null tag
   * returns 0 without a lookup, and a tag missing from the table also gives 0, the same value that
   * means an unknown layout in INTERNAL_LAYOUT_ID_LOOKUP, so callers test for 0 rather than null.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer, so layoutIds must hold Integer values for its keys; a null
    // result is caught on the next line before unboxing, which would otherwise throw
    // NullPointerException for a tag absent from the table.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No variable names are kept: the bindings name their variables by literal ids, so there is no
   * table to answer from.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
