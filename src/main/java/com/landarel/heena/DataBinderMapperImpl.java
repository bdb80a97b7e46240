/*
 * Turns Android layout resource IDs and the string tags on inflated root views into binding
 * objects, and turns tags back into layout IDs. A layout ID is first mapped to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in the single-view getDataBinder then uses
 * that number, together with an exact check of the root view's tag, to pick which binding class to
 * construct. getLayoutId goes the other way, from a tag string to a resource ID, through a map
 * that is built the first time it is used, and convertBrIdToString answers from a one-entry table.
 * The local constants, the static put block, the switch cases, the imports and the tag map all
 * describe the same 76 layouts, so a layout added or removed in one place must change in all of
 * them.
 */
package com.landarel.heena;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.databinding.ActivityDetailPlayListBindingImpl;
import com.landarel.heena.databinding.ActivityEqualizerBindingImpl;
import com.landarel.heena.databinding.ActivityListMusicBindingImpl;
import com.landarel.heena.databinding.ActivityListVideoBindingImpl;
import com.landarel.heena.databinding.ActivityMainBindingImpl;
import com.landarel.heena.databinding.ActivityManageScanListBindingImpl;
import com.landarel.heena.databinding.ActivityMusicPlayerBindingImpl;
import com.landarel.heena.databinding.ActivityPrivateVideosBindingImpl;
import com.landarel.heena.databinding.ActivitySearchMusicBindingImpl;
import com.landarel.heena.databinding.ActivitySearchVideoBindingImpl;
import com.landarel.heena.databinding.ActivitySelectMusicBindingImpl;
import com.landarel.heena.databinding.ActivitySetEnterPinBindingImpl;
import com.landarel.heena.databinding.ActivitySettingsBindingImpl;
import com.landarel.heena.databinding.ActivityVideoPlayerBindingImpl;
import com.landarel.heena.databinding.BottomSheetFavoriteMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetFolderMusicMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetFolderVideoMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetMusicMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetMusicQueueBindingImpl;
import com.landarel.heena.databinding.BottomSheetNowPlayingMusicMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetPlayListMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetPlayListMusicMenuBindingImpl;
import com.landarel.heena.databinding.BottomSheetPlaylistBindingImpl;
import com.landarel.heena.databinding.BottomSheetPrivateVideoMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetSearchVideoMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetVideoMenuMoreBindingImpl;
import com.landarel.heena.databinding.BottomSheetVideoPlayListBindingImpl;
import com.landarel.heena.databinding.BottomSheetVideoQueueBindingImpl;
import com.landarel.heena.databinding.DialogDetailBindingImpl;
import com.landarel.heena.databinding.DialogInputNameBindingImpl;
import com.landarel.heena.databinding.DialogSortBindingImpl;
import com.landarel.heena.databinding.DialogWarningOverlayPermissionBindingImpl;
import com.landarel.heena.databinding.EqualizerViewBindingImpl;
import com.landarel.heena.databinding.FragmentFolderMusicBindingImpl;
import com.landarel.heena.databinding.FragmentFolderVideoBindingImpl;
import com.landarel.heena.databinding.FragmentManageScanMusicBindingImpl;
import com.landarel.heena.databinding.FragmentManageScanVideoBindingImpl;
import com.landarel.heena.databinding.FragmentMusicBindingImpl;
import com.landarel.heena.databinding.FragmentPlayListBindingImpl;
import com.landarel.heena.databinding.FragmentTabMusicBindingImpl;
import com.landarel.heena.databinding.FragmentVideoBindingImpl;
import com.landarel.heena.databinding.ItemBottomSheetVideoPlayListBindingImpl;
import com.landarel.heena.databinding.ItemDetailPlaylistBindingImpl;
import com.landarel.heena.databinding.ItemEqualizerBindingImpl;
import com.landarel.heena.databinding.ItemFolderMusicBindingImpl;
import com.landarel.heena.databinding.ItemFolderVideoBindingImpl;
import com.landarel.heena.databinding.ItemFullListVideoBindingImpl;
import com.landarel.heena.databinding.ItemGridVideoBindingImpl;
import com.landarel.heena.databinding.ItemListMusicBindingImpl;
import com.landarel.heena.databinding.ItemListVideoBindingImpl;
import com.landarel.heena.databinding.ItemManageScanVideoBindingImpl;
import com.landarel.heena.databinding.ItemMusicBindingImpl;
import com.landarel.heena.databinding.ItemPlayListBindingImpl;
import com.landarel.heena.databinding.ItemPlayListBottomSheetBindingImpl;
import com.landarel.heena.databinding.ItemPlayingQueueMusicBindingImpl;
import com.landarel.heena.databinding.ItemPlayingQueueVideoBindingImpl;
import com.landarel.heena.databinding.ItemSearchMusicHistoryBindingImpl;
import com.landarel.heena.databinding.ItemSearchMusicResultBindingImpl;
import com.landarel.heena.databinding.ItemSearchVideoHistoryBindingImpl;
import com.landarel.heena.databinding.ItemSearchVideoResultBindingImpl;
import com.landarel.heena.databinding.ItemSelectSongBindingImpl;
import com.landarel.heena.databinding.ItemShortcutMenuVideoBindingImpl;
import com.landarel.heena.databinding.ItemVideoBindingImpl;
import com.landarel.heena.databinding.LayoutBrightnessControllerBindingImpl;
import com.landarel.heena.databinding.LayoutPopupVideoPlayerBindingImpl;
import com.landarel.heena.databinding.LayoutSpeedControllerBindingImpl;
import com.landarel.heena.databinding.LayoutVideoPlayerControllerBindingImpl;
import com.landarel.heena.databinding.LayoutVolumeControllerBindingImpl;
import com.landarel.heena.databinding.ViewEnterPinBindingImpl;
import com.landarel.heena.databinding.ViewHighSecureBottomNavigationBindingImpl;
import com.landarel.heena.databinding.ViewMiniMediaPlayingBindingImpl;
import com.landarel.heena.databinding.ViewModifyPinBindingImpl;
import com.landarel.heena.databinding.ViewSearchBoxBindingImpl;
import com.landarel.heena.databinding.ViewSetEmailBindingImpl;
import com.landarel.heena.databinding.ViewSetPinBindingImpl;
import com.landarel.heena.databinding.WindowTimerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables and no instance fields, so every instance gives the same answers. No
 * call order is needed, because class loading fills INTERNAL_LAYOUT_ID_LOOKUP before any method
 * can run. A layout that is not listed here gets null or 0 back rather than an exception. The only
 * throws come from a listed layout whose tag is missing or does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "not one of these layouts". A constant given the value 0 would make its layout
   * unreachable. Each value from 1 to 76 is used exactly once, and the numbers follow the
   * alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYDETAILPLAYLIST = 1;

  private static final int LAYOUT_ACTIVITYEQUALIZER = 2;

  private static final int LAYOUT_ACTIVITYLISTMUSIC = 3;

  private static final int LAYOUT_ACTIVITYLISTVIDEO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMANAGESCANLIST = 6;

  private static final int LAYOUT_ACTIVITYMUSICPLAYER = 7;

  /**
   * Each constant matters only through two uses: its put in the static block and its case label.
   * Two constants with the same value would stop the switch from compiling, because case labels
   * must be distinct.
   */
  private static final int LAYOUT_ACTIVITYPRIVATEVIDEOS = 8;

  private static final int LAYOUT_ACTIVITYSEARCHMUSIC = 9;

  private static final int LAYOUT_ACTIVITYSEARCHVIDEO = 10;

  private static final int LAYOUT_ACTIVITYSELECTMUSIC = 11;

  private static final int LAYOUT_ACTIVITYSETENTERPIN = 12;

  private static final int LAYOUT_ACTIVITYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 14;

  /**
   * Values 15 through 28 cover the fourteen bottom_sheet_ layouts. Renumbering one of them is
   * harmless as long as the value stays unique and positive, since both of its uses refer to it by
   * name.
   */
  private static final int LAYOUT_BOTTOMSHEETFAVORITEMENUMORE = 15;

  private static final int LAYOUT_BOTTOMSHEETFOLDERMUSICMENUMORE = 16;

  private static final int LAYOUT_BOTTOMSHEETFOLDERVIDEOMENUMORE = 17;

  private static final int LAYOUT_BOTTOMSHEETMUSICMENUMORE = 18;

  private static final int LAYOUT_BOTTOMSHEETMUSICQUEUE = 19;

  private static final int LAYOUT_BOTTOMSHEETNOWPLAYINGMUSICMENUMORE = 20;

  private static final int LAYOUT_BOTTOMSHEETPLAYLISTMENUMORE = 21;

  private static final int LAYOUT_BOTTOMSHEETPLAYLISTMUSICMENU = 22;

  private static final int LAYOUT_BOTTOMSHEETPLAYLIST = 23;

  private static final int LAYOUT_BOTTOMSHEETPRIVATEVIDEOMENUMORE = 24;

  private static final int LAYOUT_BOTTOMSHEETSEARCHVIDEOMENUMORE = 25;

  private static final int LAYOUT_BOTTOMSHEETVIDEOMENUMORE = 26;

  private static final int LAYOUT_BOTTOMSHEETVIDEOPLAYLIST = 27;

  private static final int LAYOUT_BOTTOMSHEETVIDEOQUEUE = 28;

  /**
   * Values 29 to 32 cover the dialog_ layouts and 33 covers equalizer_view, which is registered
   * and tag-checked exactly like the prefixed layouts.
   */
  private static final int LAYOUT_DIALOGDETAIL = 29;

  private static final int LAYOUT_DIALOGINPUTNAME = 30;

  private static final int LAYOUT_DIALOGSORT = 31;

  private static final int LAYOUT_DIALOGWARNINGOVERLAYPERMISSION = 32;

  private static final int LAYOUT_EQUALIZERVIEW = 33;

  /**
   * Values 34 to 41 cover the eight fragment_ layouts.
   */
  private static final int LAYOUT_FRAGMENTFOLDERMUSIC = 34;

  private static final int LAYOUT_FRAGMENTFOLDERVIDEO = 35;

  private static final int LAYOUT_FRAGMENTMANAGESCANMUSIC = 36;

  private static final int LAYOUT_FRAGMENTMANAGESCANVIDEO = 37;

  private static final int LAYOUT_FRAGMENTMUSIC = 38;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 39;

  private static final int LAYOUT_FRAGMENTTABMUSIC = 40;

  private static final int LAYOUT_FRAGMENTVIDEO = 41;

  /**
   * Values 42 to 63 cover the twenty-two item_ layouts, the largest group. Their order here has no
   * effect on behaviour, only their uniqueness does.
   */
  private static final int LAYOUT_ITEMBOTTOMSHEETVIDEOPLAYLIST = 42;

  private static final int LAYOUT_ITEMDETAILPLAYLIST = 43;

  private static final int LAYOUT_ITEMEQUALIZER = 44;

  private static final int LAYOUT_ITEMFOLDERMUSIC = 45;

  private static final int LAYOUT_ITEMFOLDERVIDEO = 46;

  private static final int LAYOUT_ITEMFULLLISTVIDEO = 47;

  private static final int LAYOUT_ITEMGRIDVIDEO = 48;

  private static final int LAYOUT_ITEMLISTMUSIC = 49;

  private static final int LAYOUT_ITEMLISTVIDEO = 50;

  private static final int LAYOUT_ITEMMANAGESCANVIDEO = 51;

  private static final int LAYOUT_ITEMMUSIC = 52;

  private static final int LAYOUT_ITEMPLAYLIST = 53;

  private static final int LAYOUT_ITEMPLAYLISTBOTTOMSHEET = 54;

  private static final int LAYOUT_ITEMPLAYINGQUEUEMUSIC = 55;

  private static final int LAYOUT_ITEMPLAYINGQUEUEVIDEO = 56;

  private static final int LAYOUT_ITEMSEARCHMUSICHISTORY = 57;

  private static final int LAYOUT_ITEMSEARCHMUSICRESULT = 58;

  private static final int LAYOUT_ITEMSEARCHVIDEOHISTORY = 59;

  private static final int LAYOUT_ITEMSEARCHVIDEORESULT = 60;

  private static final int LAYOUT_ITEMSELECTSONG = 61;

  private static final int LAYOUT_ITEMSHORTCUTMENUVIDEO = 62;

  private static final int LAYOUT_ITEMVIDEO = 63;

  /**
   * Values 64 to 68 cover the layouts whose own names begin with layout_, which is why those
   * constant names repeat the word LAYOUT.
   */
  private static final int LAYOUT_LAYOUTBRIGHTNESSCONTROLLER = 64;

  private static final int LAYOUT_LAYOUTPOPUPVIDEOPLAYER = 65;

  private static final int LAYOUT_LAYOUTSPEEDCONTROLLER = 66;

  private static final int LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER = 67;

  private static final int LAYOUT_LAYOUTVOLUMECONTROLLER = 68;

  /**
   * Values 69 to 75 cover the view_ layouts, and window_timer takes the last value, 76.
   */
  private static final int LAYOUT_VIEWENTERPIN = 69;

  private static final int LAYOUT_VIEWHIGHSECUREBOTTOMNAVIGATION = 70;

  private static final int LAYOUT_VIEWMINIMEDIAPLAYING = 71;

  private static final int LAYOUT_VIEWMODIFYPIN = 72;

  private static final int LAYOUT_VIEWSEARCHBOX = 73;

  private static final int LAYOUT_VIEWSETEMAIL = 74;

  private static final int LAYOUT_VIEWSETPIN = 75;

  /**
   * 76 is both the highest local ID and the number of layouts. It matches the initial capacities
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would take 77,
   * and the capacities would then only cost one resize, not a wrong result.
   */
  private static final int LAYOUT_WINDOWTIMER = 76;

  /**
   * Keys are R.layout resource IDs and values are the local constants above. SparseIntArray keeps
   * its keys sorted and finds them by binary search without boxing them to Integer. Its initial
   * capacity of 76 equals the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Runs once during class initialization, before any method of this class can execute, so a
    // lookup never sees a half-filled table. Each put pairs a layout resource with the constant
    // whose case builds its binding. A layout missing from this block makes getDataBinder return
    // null for it even if its case still exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_detail_play_list, LAYOUT_ACTIVITYDETAILPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_equalizer, LAYOUT_ACTIVITYEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_list_music, LAYOUT_ACTIVITYLISTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_list_video, LAYOUT_ACTIVITYLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_manage_scan_list, LAYOUT_ACTIVITYMANAGESCANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_music_player, LAYOUT_ACTIVITYMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_private_videos, LAYOUT_ACTIVITYPRIVATEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_search_music, LAYOUT_ACTIVITYSEARCHMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_search_video, LAYOUT_ACTIVITYSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_select_music, LAYOUT_ACTIVITYSELECTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_set_enter_pin, LAYOUT_ACTIVITYSETENTERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    // Entries need not be inserted in key order: SparseIntArray.put places each key at its sorted
    // position, so the order of these lines affects only load-time work, not lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_favorite_menu_more, LAYOUT_BOTTOMSHEETFAVORITEMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_folder_music_menu_more, LAYOUT_BOTTOMSHEETFOLDERMUSICMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_folder_video_menu_more, LAYOUT_BOTTOMSHEETFOLDERVIDEOMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_music_menu_more, LAYOUT_BOTTOMSHEETMUSICMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_music_queue, LAYOUT_BOTTOMSHEETMUSICQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_now_playing_music_menu_more, LAYOUT_BOTTOMSHEETNOWPLAYINGMUSICMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_play_list_menu_more, LAYOUT_BOTTOMSHEETPLAYLISTMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_play_list_music_menu, LAYOUT_BOTTOMSHEETPLAYLISTMUSICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_playlist, LAYOUT_BOTTOMSHEETPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_private_video_menu_more, LAYOUT_BOTTOMSHEETPRIVATEVIDEOMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_search_video_menu_more, LAYOUT_BOTTOMSHEETSEARCHVIDEOMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_video_menu_more, LAYOUT_BOTTOMSHEETVIDEOMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_video_play_list, LAYOUT_BOTTOMSHEETVIDEOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.bottom_sheet_video_queue, LAYOUT_BOTTOMSHEETVIDEOQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.dialog_detail, LAYOUT_DIALOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.dialog_input_name, LAYOUT_DIALOGINPUTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.dialog_sort, LAYOUT_DIALOGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.dialog_warning_overlay_permission, LAYOUT_DIALOGWARNINGOVERLAYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.equalizer_view, LAYOUT_EQUALIZERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_folder_music, LAYOUT_FRAGMENTFOLDERMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_folder_video, LAYOUT_FRAGMENTFOLDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_manage_scan_music, LAYOUT_FRAGMENTMANAGESCANMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_manage_scan_video, LAYOUT_FRAGMENTMANAGESCANVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_tab_music, LAYOUT_FRAGMENTTABMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_bottom_sheet_video_play_list, LAYOUT_ITEMBOTTOMSHEETVIDEOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_detail_playlist, LAYOUT_ITEMDETAILPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_equalizer, LAYOUT_ITEMEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_folder_music, LAYOUT_ITEMFOLDERMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_folder_video, LAYOUT_ITEMFOLDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_full_list_video, LAYOUT_ITEMFULLLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_grid_video, LAYOUT_ITEMGRIDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_list_music, LAYOUT_ITEMLISTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_list_video, LAYOUT_ITEMLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_manage_scan_video, LAYOUT_ITEMMANAGESCANVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_play_list_bottom_sheet, LAYOUT_ITEMPLAYLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_playing_queue_music, LAYOUT_ITEMPLAYINGQUEUEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_playing_queue_video, LAYOUT_ITEMPLAYINGQUEUEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_search_music_history, LAYOUT_ITEMSEARCHMUSICHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_search_music_result, LAYOUT_ITEMSEARCHMUSICRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_search_video_history, LAYOUT_ITEMSEARCHVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_search_video_result, LAYOUT_ITEMSEARCHVIDEORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_select_song, LAYOUT_ITEMSELECTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_shortcut_menu_video, LAYOUT_ITEMSHORTCUTMENUVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.layout_brightness_controller, LAYOUT_LAYOUTBRIGHTNESSCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.layout_popup_video_player, LAYOUT_LAYOUTPOPUPVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.layout_speed_controller, LAYOUT_LAYOUTSPEEDCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.layout_video_player_controller, LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.layout_volume_controller, LAYOUT_LAYOUTVOLUMECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_enter_pin, LAYOUT_VIEWENTERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_high_secure_bottom_navigation, LAYOUT_VIEWHIGHSECUREBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_mini_media_playing, LAYOUT_VIEWMINIMEDIAPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_modify_pin, LAYOUT_VIEWMODIFYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_search_box, LAYOUT_VIEWSEARCHBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_set_email, LAYOUT_VIEWSETEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.view_set_pin, LAYOUT_VIEWSETPIN);
    // Registering a layout here without adding a matching case has a visible effect in
    // getDataBinder. The lookup yields a positive local ID and the tag null check still runs. No
    // case label then matches, control drops out of the switch, and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landarel.heena.R.layout.window_timer, LAYOUT_WINDOWTIMER);
  }

  /**
   * Finds a binding in three steps: the layout ID becomes a local ID through
   * INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is checked for null, and the matching case
   * compares the tag with one exact string before constructing the binding from component and
   * view. For example, R.layout.dialog_sort gives 31, and a view tagged "layout/dialog_sort_0"
   * yields a new DialogSortBindingImpl. The same layout with any other non-null tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout ID comes back as 0, the SparseIntArray default, rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local IDs belong to this mapper. A result of 0 skips the tag read entirely and
    // goes straight to the null return, so an untagged view from an unrelated layout never reaches
    // the RuntimeException below.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by whichever case matches. It is held as an Object, and
      // each case compares it by value.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout this mapper knows, a missing tag is an error rather than a reason to return
        // null. The check runs before the switch, so it applies to all 76 layouts alike.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: return a new binding when the tag matches, otherwise throw.
      // No case breaks or falls through, so control leaves the switch only when no case label
      // equals the local ID.
      switch(localizedLayoutId) {
        // The string literal sits on the left of equals, so a tag that is not a String just
        // compares false and reaches the throw instead of failing with a cast error. The message
        // names the layout and echoes the tag it received. For example,
        // "layout/activity_detail_play_list_1" is rejected because only the "_0" form is accepted.
        case  LAYOUT_ACTIVITYDETAILPLAYLIST: {
          if ("layout/activity_detail_play_list_0".equals(tag)) {
            return new ActivityDetailPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_play_list is invalid. Received: " + tag);
        }
        // The layout ID chooses the case, and the tag must then agree with it. A call with
        // R.layout.activity_equalizer and a view tagged "layout/activity_main_0" maps to 2, enters
        // this case, fails the comparison and throws, even though that tag is valid for local ID
        // 5.
        case  LAYOUT_ACTIVITYEQUALIZER: {
          if ("layout/activity_equalizer_0".equals(tag)) {
            return new ActivityEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTMUSIC: {
          if ("layout/activity_list_music_0".equals(tag)) {
            return new ActivityListMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIDEO: {
          if ("layout/activity_list_video_0".equals(tag)) {
            return new ActivityListVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_video is invalid. Received: " + tag);
        }
        // Every tag is the layout's resource name placed between a "layout/" prefix and a "_0"
        // suffix. A tag of just "activity_main" or "layout/activity_main" is rejected here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGESCANLIST: {
          if ("layout/activity_manage_scan_list_0".equals(tag)) {
            return new ActivityManageScanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_scan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAYER: {
          if ("layout/activity_music_player_0".equals(tag)) {
            return new ActivityMusicPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATEVIDEOS: {
          if ("layout/activity_private_videos_0".equals(tag)) {
            return new ActivityPrivateVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMUSIC: {
          if ("layout/activity_search_music_0".equals(tag)) {
            return new ActivitySearchMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHVIDEO: {
          if ("layout/activity_search_video_0".equals(tag)) {
            return new ActivitySearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMUSIC: {
          if ("layout/activity_select_music_0".equals(tag)) {
            return new ActivitySelectMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETENTERPIN: {
          if ("layout/activity_set_enter_pin_0".equals(tag)) {
            return new ActivitySetEnterPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_enter_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // Matching is on the whole string, never a prefix or suffix. Only the exact text
        // "layout/bottom_sheet_favorite_menu_more_0" builds this binding, and any longer or
        // shorter variant throws.
        case  LAYOUT_BOTTOMSHEETFAVORITEMENUMORE: {
          if ("layout/bottom_sheet_favorite_menu_more_0".equals(tag)) {
            return new BottomSheetFavoriteMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_favorite_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFOLDERMUSICMENUMORE: {
          if ("layout/bottom_sheet_folder_music_menu_more_0".equals(tag)) {
            return new BottomSheetFolderMusicMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_folder_music_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFOLDERVIDEOMENUMORE: {
          if ("layout/bottom_sheet_folder_video_menu_more_0".equals(tag)) {
            return new BottomSheetFolderVideoMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_folder_video_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMUSICMENUMORE: {
          if ("layout/bottom_sheet_music_menu_more_0".equals(tag)) {
            return new BottomSheetMusicMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_music_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMUSICQUEUE: {
          if ("layout/bottom_sheet_music_queue_0".equals(tag)) {
            return new BottomSheetMusicQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_music_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNOWPLAYINGMUSICMENUMORE: {
          if ("layout/bottom_sheet_now_playing_music_menu_more_0".equals(tag)) {
            return new BottomSheetNowPlayingMusicMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_now_playing_music_menu_more is invalid. Received: " + tag);
        }
        // This case and the next, bottom_sheet_play_list_music_menu, both spell play_list with an
        // underscore, unlike bottom_sheet_playlist two cases below. A tag that mixes the two
        // spellings matches none of them.
        case  LAYOUT_BOTTOMSHEETPLAYLISTMENUMORE: {
          if ("layout/bottom_sheet_play_list_menu_more_0".equals(tag)) {
            return new BottomSheetPlayListMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_play_list_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYLISTMUSICMENU: {
          if ("layout/bottom_sheet_play_list_music_menu_0".equals(tag)) {
            return new BottomSheetPlayListMusicMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_play_list_music_menu is invalid. Received: " + tag);
        }
        // The name here is playlist with no underscore. A view tagged
        // "layout/bottom_sheet_play_list_0" that arrives under this layout ID fails the comparison
        // and throws IllegalArgumentException.
        case  LAYOUT_BOTTOMSHEETPLAYLIST: {
          if ("layout/bottom_sheet_playlist_0".equals(tag)) {
            return new BottomSheetPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRIVATEVIDEOMENUMORE: {
          if ("layout/bottom_sheet_private_video_menu_more_0".equals(tag)) {
            return new BottomSheetPrivateVideoMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_private_video_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSEARCHVIDEOMENUMORE: {
          if ("layout/bottom_sheet_search_video_menu_more_0".equals(tag)) {
            return new BottomSheetSearchVideoMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_search_video_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVIDEOMENUMORE: {
          if ("layout/bottom_sheet_video_menu_more_0".equals(tag)) {
            return new BottomSheetVideoMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_video_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVIDEOPLAYLIST: {
          if ("layout/bottom_sheet_video_play_list_0".equals(tag)) {
            return new BottomSheetVideoPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_video_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVIDEOQUEUE: {
          if ("layout/bottom_sheet_video_queue_0".equals(tag)) {
            return new BottomSheetVideoQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_video_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAIL: {
          if ("layout/dialog_detail_0".equals(tag)) {
            return new DialogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTNAME: {
          if ("layout/dialog_input_name_0".equals(tag)) {
            return new DialogInputNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORT: {
          if ("layout/dialog_sort_0".equals(tag)) {
            return new DialogSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNINGOVERLAYPERMISSION: {
          if ("layout/dialog_warning_overlay_permission_0".equals(tag)) {
            return new DialogWarningOverlayPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning_overlay_permission is invalid. Received: " + tag);
        }
        // equalizer_view has no activity_, fragment_ or item_ prefix, but its tag still follows
        // the "layout/<name>_0" form that every case checks.
        case  LAYOUT_EQUALIZERVIEW: {
          if ("layout/equalizer_view_0".equals(tag)) {
            return new EqualizerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERMUSIC: {
          if ("layout/fragment_folder_music_0".equals(tag)) {
            return new FragmentFolderMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERVIDEO: {
          if ("layout/fragment_folder_video_0".equals(tag)) {
            return new FragmentFolderVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGESCANMUSIC: {
          if ("layout/fragment_manage_scan_music_0".equals(tag)) {
            return new FragmentManageScanMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_scan_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGESCANVIDEO: {
          if ("layout/fragment_manage_scan_video_0".equals(tag)) {
            return new FragmentManageScanVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_scan_video is invalid. Received: " + tag);
        }
        // fragment_music is a separate layout from fragment_folder_music and fragment_tab_music.
        // Each has its own local ID, so a tag meant for one is rejected when it arrives under
        // another's layout ID.
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_play_list_0".equals(tag)) {
            return new FragmentPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMUSIC: {
          if ("layout/fragment_tab_music_0".equals(tag)) {
            return new FragmentTabMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETVIDEOPLAYLIST: {
          if ("layout/item_bottom_sheet_video_play_list_0".equals(tag)) {
            return new ItemBottomSheetVideoPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_video_play_list is invalid. Received: " + tag);
        }
        // item_detail_playlist spells playlist as one word, while item_play_list and
        // item_play_list_bottom_sheet further down use an underscore. The tag must copy the
        // spelling exactly.
        case  LAYOUT_ITEMDETAILPLAYLIST: {
          if ("layout/item_detail_playlist_0".equals(tag)) {
            return new ItemDetailPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUALIZER: {
          if ("layout/item_equalizer_0".equals(tag)) {
            return new ItemEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERMUSIC: {
          if ("layout/item_folder_music_0".equals(tag)) {
            return new ItemFolderMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERVIDEO: {
          if ("layout/item_folder_video_0".equals(tag)) {
            return new ItemFolderVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLLISTVIDEO: {
          if ("layout/item_full_list_video_0".equals(tag)) {
            return new ItemFullListVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_full_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDVIDEO: {
          if ("layout/item_grid_video_0".equals(tag)) {
            return new ItemGridVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMUSIC: {
          if ("layout/item_list_music_0".equals(tag)) {
            return new ItemListMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTVIDEO: {
          if ("layout/item_list_video_0".equals(tag)) {
            return new ItemListVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESCANVIDEO: {
          if ("layout/item_manage_scan_video_0".equals(tag)) {
            return new ItemManageScanVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_scan_video is invalid. Received: " + tag);
        }
        // item_music and item_list_music are different entries. A view tagged
        // "layout/item_list_music_0" passed with R.layout.item_music reaches this case and throws.
        case  LAYOUT_ITEMMUSIC: {
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        }
        // A view tagged "layout/item_play_list_bottom_sheet_0" passed with R.layout.item_play_list
        // lands in this case, because the layout ID picks it. It then fails the comparison and
        // throws, because the longer tag is not equal to this one.
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTBOTTOMSHEET: {
          if ("layout/item_play_list_bottom_sheet_0".equals(tag)) {
            return new ItemPlayListBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYINGQUEUEMUSIC: {
          if ("layout/item_playing_queue_music_0".equals(tag)) {
            return new ItemPlayingQueueMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playing_queue_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYINGQUEUEVIDEO: {
          if ("layout/item_playing_queue_video_0".equals(tag)) {
            return new ItemPlayingQueueVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playing_queue_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMUSICHISTORY: {
          if ("layout/item_search_music_history_0".equals(tag)) {
            return new ItemSearchMusicHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_music_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMUSICRESULT: {
          if ("layout/item_search_music_result_0".equals(tag)) {
            return new ItemSearchMusicResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_music_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIDEOHISTORY: {
          if ("layout/item_search_video_history_0".equals(tag)) {
            return new ItemSearchVideoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIDEORESULT: {
          if ("layout/item_search_video_result_0".equals(tag)) {
            return new ItemSearchVideoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSONG: {
          if ("layout/item_select_song_0".equals(tag)) {
            return new ItemSelectSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTCUTMENUVIDEO: {
          if ("layout/item_shortcut_menu_video_0".equals(tag)) {
            return new ItemShortcutMenuVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shortcut_menu_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRIGHTNESSCONTROLLER: {
          if ("layout/layout_brightness_controller_0".equals(tag)) {
            return new LayoutBrightnessControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brightness_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPVIDEOPLAYER: {
          if ("layout/layout_popup_video_player_0".equals(tag)) {
            return new LayoutPopupVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCONTROLLER: {
          if ("layout/layout_speed_controller_0".equals(tag)) {
            return new LayoutSpeedControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER: {
          if ("layout/layout_video_player_controller_0".equals(tag)) {
            return new LayoutVideoPlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOLUMECONTROLLER: {
          if ("layout/layout_volume_controller_0".equals(tag)) {
            return new LayoutVolumeControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_volume_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWENTERPIN: {
          if ("layout/view_enter_pin_0".equals(tag)) {
            return new ViewEnterPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_enter_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHIGHSECUREBOTTOMNAVIGATION: {
          if ("layout/view_high_secure_bottom_navigation_0".equals(tag)) {
            return new ViewHighSecureBottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_high_secure_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMINIMEDIAPLAYING: {
          if ("layout/view_mini_media_playing_0".equals(tag)) {
            return new ViewMiniMediaPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mini_media_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODIFYPIN: {
          if ("layout/view_modify_pin_0".equals(tag)) {
            return new ViewModifyPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_modify_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHBOX: {
          if ("layout/view_search_box_0".equals(tag)) {
            return new ViewSearchBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_box is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETEMAIL: {
          if ("layout/view_set_email_0".equals(tag)) {
            return new ViewSetEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_set_email is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETPIN: {
          if ("layout/view_set_pin_0".equals(tag)) {
            return new ViewSetPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_set_pin is invalid. Received: " + tag);
        }
        // This is the last case, for local ID 76. Any positive local ID without a case here would
        // leave the switch and end at the null return below.
        case  LAYOUT_WINDOWTIMER: {
          if ("layout/window_timer_0".equals(tag)) {
            return new WindowTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_timer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout ID missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case for
    // IDs 1 to 76 either returns or throws. A null result tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Receives several root views for one layout but reads only the tag of the first. The switch
   * below has no cases, so the outcomes are: null for a null or empty array, null for an
   * unregistered layout, a RuntimeException when the layout is registered and views[0] has no tag,
   * and null in every other case. No binding is ever constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException and a null array cannot raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not registered here,
    // and the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is examined, and the tags of the other views are ignored. If views[0] itself
      // is null, calling getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every local ID that passes the tag check leaves this switch at once
      // and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the full tag string in InnerLayoutIdLookup.sKeys and returns the R.layout ID stored
   * under it. For example, "layout/item_video_0" gives R.layout.item_video. "layout/item_video",
   * or any other unlisted string, gives 0, the same value returned for null.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map, so InnerLayoutIdLookup is not
    // initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 76-entry map is therefore built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps a missing key from being unboxed, which would throw
    // NullPointerException. Instead it returns 0, the same "unknown layout" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Answers only from InnerBrLookup.sKeys. An input of 0 gives "_all", and any other value,
   * negative or positive, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and builds its one-entry table. After that, each
    // call is a single binary search.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and a new mapper instance on every call. Each caller gets its own ArrayList
   * and can change it without affecting what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one. The short name would refer to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class, it runs its
   * static block on first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 1 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only one registered, so "_all" is the only non-null string
      // convertBrIdToString can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The inverse of the pairing formed by the static put block and the case tags. Each key is the
   * exact string one case in getDataBinder compares against, and each value is the R.layout ID
   * that INTERNAL_LAYOUT_ID_LOOKUP sends to that case. If a tag changes in the switch but not
   * here, getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 76 rounds its table up to 128 slots. With the default 0.75
     * load factor it resizes only after 96 entries, so the 76 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys are matched with String hashCode and equals, so lookup is exact and case-sensitive.
      // For example, "Layout/activity_detail_play_list_0" would return 0 from getLayoutId.
      sKeys.put("layout/activity_detail_play_list_0", com.landarel.heena.R.layout.activity_detail_play_list);
      sKeys.put("layout/activity_equalizer_0", com.landarel.heena.R.layout.activity_equalizer);
      sKeys.put("layout/activity_list_music_0", com.landarel.heena.R.layout.activity_list_music);
      sKeys.put("layout/activity_list_video_0", com.landarel.heena.R.layout.activity_list_video);
      sKeys.put("layout/activity_main_0", com.landarel.heena.R.layout.activity_main);
      sKeys.put("layout/activity_manage_scan_list_0", com.landarel.heena.R.layout.activity_manage_scan_list);
      sKeys.put("layout/activity_music_player_0", com.landarel.heena.R.layout.activity_music_player);
      sKeys.put("layout/activity_private_videos_0", com.landarel.heena.R.layout.activity_private_videos);
      sKeys.put("layout/activity_search_music_0", com.landarel.heena.R.layout.activity_search_music);
      sKeys.put("layout/activity_search_video_0", com.landarel.heena.R.layout.activity_search_video);
      sKeys.put("layout/activity_select_music_0", com.landarel.heena.R.layout.activity_select_music);
      sKeys.put("layout/activity_set_enter_pin_0", com.landarel.heena.R.layout.activity_set_enter_pin);
      sKeys.put("layout/activity_settings_0", com.landarel.heena.R.layout.activity_settings);
      sKeys.put("layout/activity_video_player_0", com.landarel.heena.R.layout.activity_video_player);
      sKeys.put("layout/bottom_sheet_favorite_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_favorite_menu_more);
      sKeys.put("layout/bottom_sheet_folder_music_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_folder_music_menu_more);
      sKeys.put("layout/bottom_sheet_folder_video_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_folder_video_menu_more);
      sKeys.put("layout/bottom_sheet_music_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_music_menu_more);
      sKeys.put("layout/bottom_sheet_music_queue_0", com.landarel.heena.R.layout.bottom_sheet_music_queue);
      sKeys.put("layout/bottom_sheet_now_playing_music_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_now_playing_music_menu_more);
      sKeys.put("layout/bottom_sheet_play_list_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_play_list_menu_more);
      sKeys.put("layout/bottom_sheet_play_list_music_menu_0", com.landarel.heena.R.layout.bottom_sheet_play_list_music_menu);
      // This key spells playlist as one word, just as the bottom_sheet_playlist case does.
      // getLayoutId("layout/bottom_sheet_play_list_0") therefore finds nothing and returns 0.
      sKeys.put("layout/bottom_sheet_playlist_0", com.landarel.heena.R.layout.bottom_sheet_playlist);
      sKeys.put("layout/bottom_sheet_private_video_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_private_video_menu_more);
      sKeys.put("layout/bottom_sheet_search_video_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_search_video_menu_more);
      sKeys.put("layout/bottom_sheet_video_menu_more_0", com.landarel.heena.R.layout.bottom_sheet_video_menu_more);
      sKeys.put("layout/bottom_sheet_video_play_list_0", com.landarel.heena.R.layout.bottom_sheet_video_play_list);
      sKeys.put("layout/bottom_sheet_video_queue_0", com.landarel.heena.R.layout.bottom_sheet_video_queue);
      sKeys.put("layout/dialog_detail_0", com.landarel.heena.R.layout.dialog_detail);
      sKeys.put("layout/dialog_input_name_0", com.landarel.heena.R.layout.dialog_input_name);
      sKeys.put("layout/dialog_sort_0", com.landarel.heena.R.layout.dialog_sort);
      sKeys.put("layout/dialog_warning_overlay_permission_0", com.landarel.heena.R.layout.dialog_warning_overlay_permission);
      sKeys.put("layout/equalizer_view_0", com.landarel.heena.R.layout.equalizer_view);
      sKeys.put("layout/fragment_folder_music_0", com.landarel.heena.R.layout.fragment_folder_music);
      sKeys.put("layout/fragment_folder_video_0", com.landarel.heena.R.layout.fragment_folder_video);
      sKeys.put("layout/fragment_manage_scan_music_0", com.landarel.heena.R.layout.fragment_manage_scan_music);
      sKeys.put("layout/fragment_manage_scan_video_0", com.landarel.heena.R.layout.fragment_manage_scan_video);
      sKeys.put("layout/fragment_music_0", com.landarel.heena.R.layout.fragment_music);
      sKeys.put("layout/fragment_play_list_0", com.landarel.heena.R.layout.fragment_play_list);
      sKeys.put("layout/fragment_tab_music_0", com.landarel.heena.R.layout.fragment_tab_music);
      sKeys.put("layout/fragment_video_0", com.landarel.heena.R.layout.fragment_video);
      sKeys.put("layout/item_bottom_sheet_video_play_list_0", com.landarel.heena.R.layout.item_bottom_sheet_video_play_list);
      sKeys.put("layout/item_detail_playlist_0", com.landarel.heena.R.layout.item_detail_playlist);
      sKeys.put("layout/item_equalizer_0", com.landarel.heena.R.layout.item_equalizer);
      sKeys.put("layout/item_folder_music_0", com.landarel.heena.R.layout.item_folder_music);
      sKeys.put("layout/item_folder_video_0", com.landarel.heena.R.layout.item_folder_video);
      sKeys.put("layout/item_full_list_video_0", com.landarel.heena.R.layout.item_full_list_video);
      sKeys.put("layout/item_grid_video_0", com.landarel.heena.R.layout.item_grid_video);
      sKeys.put("layout/item_list_music_0", com.landarel.heena.R.layout.item_list_music);
      sKeys.put("layout/item_list_video_0", com.landarel.heena.R.layout.item_list_video);
      sKeys.put("layout/item_manage_scan_video_0", com.landarel.heena.R.layout.item_manage_scan_video);
      sKeys.put("layout/item_music_0", com.landarel.heena.R.layout.item_music);
      sKeys.put("layout/item_play_list_0", com.landarel.heena.R.layout.item_play_list);
      // Both this key and "layout/item_play_list_0" above are stored as separate, complete
      // strings. A lookup never falls back from the longer one to the shorter.
      sKeys.put("layout/item_play_list_bottom_sheet_0", com.landarel.heena.R.layout.item_play_list_bottom_sheet);
      sKeys.put("layout/item_playing_queue_music_0", com.landarel.heena.R.layout.item_playing_queue_music);
      sKeys.put("layout/item_playing_queue_video_0", com.landarel.heena.R.layout.item_playing_queue_video);
      sKeys.put("layout/item_search_music_history_0", com.landarel.heena.R.layout.item_search_music_history);
      sKeys.put("layout/item_search_music_result_0", com.landarel.heena.R.layout.item_search_music_result);
      sKeys.put("layout/item_search_video_history_0", com.landarel.heena.R.layout.item_search_video_history);
      sKeys.put("layout/item_search_video_result_0", com.landarel.heena.R.layout.item_search_video_result);
      sKeys.put("layout/item_select_song_0", com.landarel.heena.R.layout.item_select_song);
      sKeys.put("layout/item_shortcut_menu_video_0", com.landarel.heena.R.layout.item_shortcut_menu_video);
      sKeys.put("layout/item_video_0", com.landarel.heena.R.layout.item_video);
      sKeys.put("layout/layout_brightness_controller_0", com.landarel.heena.R.layout.layout_brightness_controller);
      sKeys.put("layout/layout_popup_video_player_0", com.landarel.heena.R.layout.layout_popup_video_player);
      sKeys.put("layout/layout_speed_controller_0", com.landarel.heena.R.layout.layout_speed_controller);
      sKeys.put("layout/layout_video_player_controller_0", com.landarel.heena.R.layout.layout_video_player_controller);
      sKeys.put("layout/layout_volume_controller_0", com.landarel.heena.R.layout.layout_volume_controller);
      sKeys.put("layout/view_enter_pin_0", com.landarel.heena.R.layout.view_enter_pin);
      sKeys.put("layout/view_high_secure_bottom_navigation_0", com.landarel.heena.R.layout.view_high_secure_bottom_navigation);
      sKeys.put("layout/view_mini_media_playing_0", com.landarel.heena.R.layout.view_mini_media_playing);
      sKeys.put("layout/view_modify_pin_0", com.landarel.heena.R.layout.view_modify_pin);
      sKeys.put("layout/view_search_box_0", com.landarel.heena.R.layout.view_search_box);
      sKeys.put("layout/view_set_email_0", com.landarel.heena.R.layout.view_set_email);
      sKeys.put("layout/view_set_pin_0", com.landarel.heena.R.layout.view_set_pin);
      // This is the last of the 76 entries. A repeated key anywhere in this block would quietly
      // replace the earlier value, because HashMap.put overwrites an existing mapping.
      sKeys.put("layout/window_timer_0", com.landarel.heena.R.layout.window_timer);
    }
  }
}
