/*
 * Static table from a data-binding root tag to its layout resource id, filled once when the class
 * is first loaded. A tag is the layout file name wrapped in "layout/" and "_0". A lookup with the
 * tag read from an inflated root view therefore gives the resource to bind. A tag that is not
 * listed gives null from the map. The class cannot be instantiated and holds only this table.
 */
package lookup;

import java.util.HashMap;

import com.solranor.aichat.R;

/**
 * The root tag of each data-binding layout, "layout/<name>_0", and the layout it names.
 */
public final class LayoutIdLookup {
    /**
     * Capacity 40 for 40 entries: HashMap rounds it up to 64 slots, whose resize threshold at the
     * default 0.75 load factor is 48, so filling the table never triggers a resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(40);

    static {
        // Entries are added in name order, but HashMap keeps no order; only each key-to-id pairing
        // matters.
        layoutIds.put("layout/activity_app_language_0", R.layout.activity_app_language);
        layoutIds.put("layout/activity_character_detail_0", R.layout.activity_character_detail);
        layoutIds.put("layout/activity_chat_lang_0", R.layout.activity_chat_lang);
        layoutIds.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
        layoutIds.put("layout/activity_chats_0", R.layout.activity_chats);
        layoutIds.put("layout/activity_chats_report_0", R.layout.activity_chats_report);
        layoutIds.put("layout/activity_check_in_0", R.layout.activity_check_in);
        layoutIds.put("layout/activity_detail_card_0", R.layout.activity_detail_card);
        layoutIds.put("layout/activity_flower_detail_0", R.layout.activity_flower_detail);
        layoutIds.put("layout/activity_login_0", R.layout.activity_login);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        // The key and the resource must spell the layout name the same way, as here, because the
        // tag comes from the file name; changing only one of them breaks the lookup.
        layoutIds.put("layout/activity_my_proile_0", R.layout.activity_my_proile);
        layoutIds.put("layout/activity_my_web_0", R.layout.activity_my_web);
        layoutIds.put("layout/activity_on_sale_0", R.layout.activity_on_sale);
        layoutIds.put("layout/activity_role_search_0", R.layout.activity_role_search);
        layoutIds.put("layout/activity_shop_0", R.layout.activity_shop);
        layoutIds.put("layout/activity_splash_layout_0", R.layout.activity_splash_layout);
        layoutIds.put("layout/activity_system_notification_0", R.layout.activity_system_notification);
        layoutIds.put("layout/dialog_change_password_0", R.layout.dialog_change_password);
        layoutIds.put("layout/dialog_email_login_0", R.layout.dialog_email_login);
        layoutIds.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
        layoutIds.put("layout/fragment_character_category_0", R.layout.fragment_character_category);
        layoutIds.put("layout/fragment_chats_0", R.layout.fragment_chats);
        layoutIds.put("layout/fragment_chats_child_0", R.layout.fragment_chats_child);
        layoutIds.put("layout/fragment_explore_0", R.layout.fragment_explore);
        layoutIds.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
        layoutIds.put("layout/fragment_heartbeat_0", R.layout.fragment_heartbeat);
        layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
        layoutIds.put("layout/item_chat_lang_0", R.layout.item_chat_lang);
        layoutIds.put("layout/list_all_records_layout_0", R.layout.list_all_records_layout);
        layoutIds.put("layout/list_app_language_0", R.layout.list_app_language);
        layoutIds.put("layout/list_character_category_layout_0", R.layout.list_character_category_layout);
        // Same rule here: the key repeats the resource name exactly as it is spelled.
        layoutIds.put("layout/list_chat_child_layou_0", R.layout.list_chat_child_layou);
        layoutIds.put("layout/list_chats_shop_layout_0", R.layout.list_chats_shop_layout);
        layoutIds.put("layout/list_favorite_role_list_0", R.layout.list_favorite_role_list);
        layoutIds.put("layout/list_feedback_cate_list_0", R.layout.list_feedback_cate_list);
        layoutIds.put("layout/list_hot_search_layout_0", R.layout.list_hot_search_layout);
        layoutIds.put("layout/list_main_popular_layout_0", R.layout.list_main_popular_layout);
        layoutIds.put("layout/list_role_search_layout_0", R.layout.list_role_search_layout);
        layoutIds.put("layout/list_system_notification_layout_0", R.layout.list_system_notification_layout);
    }

    /**
     * The private constructor means the table is reached only through the static field.
     */
    private LayoutIdLookup() {
    }
}
