/*
 * Maps this module's Android layout resources to their data binding classes, and maps tags and
 * variable ids back to ids and names. getDataBinder turns a layout id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag
 * against one expected string and builds the matching binding. getLayoutId goes the other way,
 * from tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric variable id into its name through InnerBrLookup. All three tables are static, filled
 * once in static initializers, shared by every instance and only read afterwards.
 */
package cn.com.daltator.sfa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.databinding.ActivityAccountDestroyBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityApplyDeleteFaceDataBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityBigImageShowBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityBindResultBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityFaceRecordBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityLoginBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityMainNewBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityMapCheckPlanningBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityPicUploadBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityPicUploadRecordBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityQcMapBindingImpl;
import cn.com.daltator.sfa.databinding.ActivitySettingBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityTncMangerBindingImpl;
import cn.com.daltator.sfa.databinding.ActivityWriteBindInfoBindingImpl;
import cn.com.daltator.sfa.databinding.DialogCommonAlertBindingImpl;
import cn.com.daltator.sfa.databinding.DialogCommonLoadingBindingImpl;
import cn.com.daltator.sfa.databinding.DialogDirectorJobBindingImpl;
import cn.com.daltator.sfa.databinding.DialogFacePravicyProtocolBindingImpl;
import cn.com.daltator.sfa.databinding.DialogOfflineUploadChooseBindingImpl;
import cn.com.daltator.sfa.databinding.DialogOfflineUploadTipBindingImpl;
import cn.com.daltator.sfa.databinding.DialogUploadVideoFailTipBindingImpl;
import cn.com.daltator.sfa.databinding.FragmentIndexBindingImpl;
import cn.com.daltator.sfa.databinding.FragmentMineBindingImpl;
import cn.com.daltator.sfa.databinding.FragmentQrCodeDialogBindingImpl;
import cn.com.daltator.sfa.databinding.ItemDirectorJobBindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapCheckListTab2BindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapHistoryBindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapInputTipBindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapName2BindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapName3BindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapNameWebBindingImpl;
import cn.com.daltator.sfa.databinding.ItemMapStoreBindingImpl;
import cn.com.daltator.sfa.databinding.ItemPicUploadBindingImpl;
import cn.com.daltator.sfa.databinding.ItemPicUploadDateBindingImpl;
import cn.com.daltator.sfa.databinding.ItemPicUploadRecordBindingImpl;
import cn.com.daltator.sfa.databinding.ItemPicUploadRecordModelBindingImpl;
import cn.com.daltator.sfa.databinding.ItemPicUploadTopBindingImpl;
import cn.com.daltator.sfa.databinding.ItemShowAlertBindingImpl;
import cn.com.daltator.sfa.databinding.LayoutMapCheckPlanningContentBindingImpl;
import cn.com.daltator.sfa.databinding.LayoutPrivacyItemBindingImpl;
import cn.com.daltator.sfa.databinding.MapBottomDialog2BindingImpl;
import cn.com.daltator.sfa.databinding.MapBottomDialog3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag key in InnerLayoutIdLookup. If the
 * put or the case is left out, that layout quietly resolves to null instead of failing. If the tag
 * key is left out, getLayoutId answers 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 42 with no gaps, and 0 is never assigned. SparseIntArray.get
   * returns 0 for a key it does not hold, so getDataBinder can read 0 as "not a layout of this
   * module".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDESTROY = 1;

  private static final int LAYOUT_ACTIVITYAPPLYDELETEFACEDATA = 2;

  private static final int LAYOUT_ACTIVITYBIGIMAGESHOW = 3;

  private static final int LAYOUT_ACTIVITYBINDRESULT = 4;

  private static final int LAYOUT_ACTIVITYFACERECORD = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAINNEW = 7;

  private static final int LAYOUT_ACTIVITYMAPCHECKPLANNING = 8;

  private static final int LAYOUT_ACTIVITYPICUPLOAD = 9;

  private static final int LAYOUT_ACTIVITYPICUPLOADRECORD = 10;

  private static final int LAYOUT_ACTIVITYQCMAP = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYTNCMANGER = 13;

  private static final int LAYOUT_ACTIVITYWRITEBINDINFO = 14;

  private static final int LAYOUT_DIALOGCOMMONALERT = 15;

  private static final int LAYOUT_DIALOGCOMMONLOADING = 16;

  private static final int LAYOUT_DIALOGDIRECTORJOB = 17;

  private static final int LAYOUT_DIALOGFACEPRAVICYPROTOCOL = 18;

  private static final int LAYOUT_DIALOGOFFLINEUPLOADCHOOSE = 19;

  private static final int LAYOUT_DIALOGOFFLINEUPLOADTIP = 20;

  /**
   * The dialog group ends here. The numbers follow the same order as the resource names in the
   * static block and the switch, which makes a missing or doubled entry easy to spot when
   * comparing the lists.
   */
  private static final int LAYOUT_DIALOGUPLOADVIDEOFAILTIP = 21;

  private static final int LAYOUT_FRAGMENTINDEX = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_FRAGMENTQRCODEDIALOG = 24;

  private static final int LAYOUT_ITEMDIRECTORJOB = 25;

  private static final int LAYOUT_ITEMMAPCHECKLISTTAB2 = 26;

  private static final int LAYOUT_ITEMMAPHISTORY = 27;

  private static final int LAYOUT_ITEMMAPINPUTTIP = 28;

  private static final int LAYOUT_ITEMMAPNAME2 = 29;

  private static final int LAYOUT_ITEMMAPNAME3 = 30;

  private static final int LAYOUT_ITEMMAPNAMEWEB = 31;

  private static final int LAYOUT_ITEMMAPSTORE = 32;

  private static final int LAYOUT_ITEMPICUPLOAD = 33;

  private static final int LAYOUT_ITEMPICUPLOADDATE = 34;

  private static final int LAYOUT_ITEMPICUPLOADRECORD = 35;

  private static final int LAYOUT_ITEMPICUPLOADRECORDMODEL = 36;

  private static final int LAYOUT_ITEMPICUPLOADTOP = 37;

  private static final int LAYOUT_ITEMSHOWALERT = 38;

  private static final int LAYOUT_LAYOUTMAPCHECKPLANNINGCONTENT = 39;

  private static final int LAYOUT_LAYOUTPRIVACYITEM = 40;

  private static final int LAYOUT_MAPBOTTOMDIALOG2 = 41;

  /**
   * This is the highest local number, and it matches the 42 passed as initial capacity below. That
   * capacity is only a sizing hint, so adding a layout past 42 still works, but the constant and
   * the put must both be added.
   */
  private static final int LAYOUT_MAPBOTTOMDIALOG3 = 42;

  /**
   * Keyed by R.layout resource ids, which are large build-assigned numbers. The table narrows them
   * to the dense 1..42 range that the switch in getDataBinder is written against.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs one layout resource with its local number. SparseIntArray.put replaces an
    // existing key, so if a resource were listed twice, only its later number would survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_destroy, LAYOUT_ACTIVITYACCOUNTDESTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_delete_face_data, LAYOUT_ACTIVITYAPPLYDELETEFACEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_image_show, LAYOUT_ACTIVITYBIGIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_result, LAYOUT_ACTIVITYBINDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_record, LAYOUT_ACTIVITYFACERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_check_planning, LAYOUT_ACTIVITYMAPCHECKPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_upload, LAYOUT_ACTIVITYPICUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_upload_record, LAYOUT_ACTIVITYPICUPLOADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qc_map, LAYOUT_ACTIVITYQCMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tnc_manger, LAYOUT_ACTIVITYTNCMANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_bind_info, LAYOUT_ACTIVITYWRITEBINDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_loading, LAYOUT_DIALOGCOMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_director_job, LAYOUT_DIALOGDIRECTORJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_pravicy_protocol, LAYOUT_DIALOGFACEPRAVICYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_upload_choose, LAYOUT_DIALOGOFFLINEUPLOADCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_upload_tip, LAYOUT_DIALOGOFFLINEUPLOADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_video_fail_tip, LAYOUT_DIALOGUPLOADVIDEOFAILTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_dialog, LAYOUT_FRAGMENTQRCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_director_job, LAYOUT_ITEMDIRECTORJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_check_list_tab2, LAYOUT_ITEMMAPCHECKLISTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_history, LAYOUT_ITEMMAPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_input_tip, LAYOUT_ITEMMAPINPUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_name_2, LAYOUT_ITEMMAPNAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_name_3, LAYOUT_ITEMMAPNAME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_name_web, LAYOUT_ITEMMAPNAMEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_store, LAYOUT_ITEMMAPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_upload, LAYOUT_ITEMPICUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_upload_date, LAYOUT_ITEMPICUPLOADDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_upload_record, LAYOUT_ITEMPICUPLOADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_upload_record_model, LAYOUT_ITEMPICUPLOADRECORDMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_upload_top, LAYOUT_ITEMPICUPLOADTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_alert, LAYOUT_ITEMSHOWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_check_planning_content, LAYOUT_LAYOUTMAPCHECKPLANNINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy_item, LAYOUT_LAYOUTPRIVACYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_bottom_dialog2, LAYOUT_MAPBOTTOMDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_bottom_dialog3, LAYOUT_MAPBOTTOMDIALOG3);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * one of this module's 42 layouts. It throws when the layout is known but the view has no tag,
   * or has a tag other than the one that layout's case expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0 here, for example a layout that belongs to another
    // module's mapper or a layout without bindings.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local layouts, so an unknown id skips the tag check entirely and
    // falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is what each case validates. It is read once here and reused by
      // whichever case the switch selects.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so this failure looks the same for every
      // layout. The case-specific IllegalArgumentException only covers tags that are present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one expected string and either returns a new
      // binding or throws. No case falls through to the next. A local number with no case would
      // leave the switch and reach return null.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_account_destroy looks up to 1 and lands here. A tag of
        // "layout/activity_account_destroy_0" yields a new ActivityAccountDestroyBindingImpl,
        // while any other tag, even one differing only in its last character, throws an
        // IllegalArgumentException that quotes what was received.
        case  LAYOUT_ACTIVITYACCOUNTDESTROY: {
          // equals is called on the string literal rather than on the tag object. The tag can
          // therefore be of any type without a cast, and a non-String tag simply fails the match
          // and reaches the throw.
          if ("layout/activity_account_destroy_0".equals(tag)) {
            // The binding is created fresh on each call from the component and the tagged root
            // view. This method keeps no reference to it, so any caching is up to the caller.
            return new ActivityAccountDestroyBindingImpl(component, view);
          }
          // String concatenation calls toString on the tag, so the message shows whatever object
          // was stored, which helps when a view was tagged by unrelated code.
          throw new IllegalArgumentException("The tag for activity_account_destroy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYDELETEFACEDATA: {
          if ("layout/activity_apply_delete_face_data_0".equals(tag)) {
            return new ActivityApplyDeleteFaceDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_delete_face_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMAGESHOW: {
          if ("layout/activity_big_image_show_0".equals(tag)) {
            return new ActivityBigImageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_image_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDRESULT: {
          if ("layout/activity_bind_result_0".equals(tag)) {
            return new ActivityBindResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACERECORD: {
          if ("layout/activity_face_record_0".equals(tag)) {
            return new ActivityFaceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_record is invalid. Received: " + tag);
        }
        // The login case works like every other one: the expected string is "layout/" plus the
        // resource name plus "_0". Renaming the resource means changing this literal, the message,
        // and the InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPCHECKPLANNING: {
          if ("layout/activity_map_check_planning_0".equals(tag)) {
            return new ActivityMapCheckPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_check_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICUPLOAD: {
          if ("layout/activity_pic_upload_0".equals(tag)) {
            return new ActivityPicUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICUPLOADRECORD: {
          if ("layout/activity_pic_upload_record_0".equals(tag)) {
            return new ActivityPicUploadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_upload_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQCMAP: {
          if ("layout/activity_qc_map_0".equals(tag)) {
            return new ActivityQcMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qc_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTNCMANGER: {
          if ("layout/activity_tnc_manger_0".equals(tag)) {
            return new ActivityTncMangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tnc_manger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEBINDINFO: {
          if ("layout/activity_write_bind_info_0".equals(tag)) {
            return new ActivityWriteBindInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_bind_info is invalid. Received: " + tag);
        }
        // The dialog layouts start here. They are dispatched exactly like the activity layouts,
        // with the same tag rule and the same exception on a mismatch.
        case  LAYOUT_DIALOGCOMMONALERT: {
          if ("layout/dialog_common_alert_0".equals(tag)) {
            return new DialogCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLOADING: {
          if ("layout/dialog_common_loading_0".equals(tag)) {
            return new DialogCommonLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIRECTORJOB: {
          if ("layout/dialog_director_job_0".equals(tag)) {
            return new DialogDirectorJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_director_job is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACEPRAVICYPROTOCOL: {
          if ("layout/dialog_face_pravicy_protocol_0".equals(tag)) {
            return new DialogFacePravicyProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_pravicy_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINEUPLOADCHOOSE: {
          if ("layout/dialog_offline_upload_choose_0".equals(tag)) {
            return new DialogOfflineUploadChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_upload_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINEUPLOADTIP: {
          if ("layout/dialog_offline_upload_tip_0".equals(tag)) {
            return new DialogOfflineUploadTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_upload_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADVIDEOFAILTIP: {
          if ("layout/dialog_upload_video_fail_tip_0".equals(tag)) {
            return new DialogUploadVideoFailTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_video_fail_tip is invalid. Received: " + tag);
        }
        // The fragment layouts start here. Nothing in this mapper distinguishes how a layout is
        // used; only the local number and the tag string matter.
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEDIALOG: {
          if ("layout/fragment_qr_code_dialog_0".equals(tag)) {
            return new FragmentQrCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORJOB: {
          if ("layout/item_director_job_0".equals(tag)) {
            return new ItemDirectorJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_director_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPCHECKLISTTAB2: {
          if ("layout/item_map_check_list_tab2_0".equals(tag)) {
            return new ItemMapCheckListTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_check_list_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPHISTORY: {
          if ("layout/item_map_history_0".equals(tag)) {
            return new ItemMapHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPINPUTTIP: {
          if ("layout/item_map_input_tip_0".equals(tag)) {
            return new ItemMapInputTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_input_tip is invalid. Received: " + tag);
        }
        // Tag strings copy the resource name exactly, including the underscore before the digit in
        // item_map_name_2. Compare map_bottom_dialog2 further down, whose tag has no underscore
        // before its digit, so neither form can be assumed when adding a layout.
        case  LAYOUT_ITEMMAPNAME2: {
          if ("layout/item_map_name_2_0".equals(tag)) {
            return new ItemMapName2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_name_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAME3: {
          if ("layout/item_map_name_3_0".equals(tag)) {
            return new ItemMapName3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_name_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAMEWEB: {
          if ("layout/item_map_name_web_0".equals(tag)) {
            return new ItemMapNameWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_name_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSTORE: {
          if ("layout/item_map_store_0".equals(tag)) {
            return new ItemMapStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICUPLOAD: {
          if ("layout/item_pic_upload_0".equals(tag)) {
            return new ItemPicUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICUPLOADDATE: {
          if ("layout/item_pic_upload_date_0".equals(tag)) {
            return new ItemPicUploadDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_upload_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICUPLOADRECORD: {
          if ("layout/item_pic_upload_record_0".equals(tag)) {
            return new ItemPicUploadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_upload_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICUPLOADRECORDMODEL: {
          if ("layout/item_pic_upload_record_model_0".equals(tag)) {
            return new ItemPicUploadRecordModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_upload_record_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICUPLOADTOP: {
          if ("layout/item_pic_upload_top_0".equals(tag)) {
            return new ItemPicUploadTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_upload_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWALERT: {
          if ("layout/item_show_alert_0".equals(tag)) {
            return new ItemShowAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_alert is invalid. Received: " + tag);
        }
        // This resource name itself starts with "layout_", so its tag reads "layout/layout_…". The
        // prefix is doubled and must stay that way for the match to succeed.
        case  LAYOUT_LAYOUTMAPCHECKPLANNINGCONTENT: {
          if ("layout/layout_map_check_planning_content_0".equals(tag)) {
            return new LayoutMapCheckPlanningContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_check_planning_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVACYITEM: {
          if ("layout/layout_privacy_item_0".equals(tag)) {
            return new LayoutPrivacyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy_item is invalid. Received: " + tag);
        }
        // The digit follows "dialog" directly, matching the resource name map_bottom_dialog2.
        // Writing "map_bottom_dialog_2_0" here would make every inflation of this layout throw.
        case  LAYOUT_MAPBOTTOMDIALOG2: {
          if ("layout/map_bottom_dialog2_0".equals(tag)) {
            return new MapBottomDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_bottom_dialog2 is invalid. Received: " + tag);
        }
        // This is the last case and the highest local number, 42. A new layout needs its own case
        // added after it, with a matching constant and lookup entry.
        case  LAYOUT_MAPBOTTOMDIALOG3: {
          if ("layout/map_bottom_dialog3_0".equals(tag)) {
            return new MapBottomDialog3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_bottom_dialog3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not own. Every path for a known layout returns
    // a binding or throws before getting here.
    return null;
  }

  /**
   * Handles layouts whose binding is built from several root views. A null or empty array returns
   * null at once. Otherwise only the first view's tag is checked, and only for layouts this module
   * knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] is never read on an empty array, which would
    // otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown layout id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The remaining views in the array are not looked at by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload therefore returns null for all 42
    // layouts, and bindings for them come only from the single-view getDataBinder.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a root-view tag string into its R.layout
   * id. Unknown or null tags give 0, the same "no layout" value that INTERNAL_LAYOUT_ID_LOOKUP
   * produces for ids it does not hold.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, so callers never get a null result
    // or an exception from this method.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_mine_0" gives R.layout.fragment_mine. "layout/fragment_mine",
    // without the suffix, is not a key, so get returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Unboxing a null Integer to int would throw
    // NullPointerException instead of reporting "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id. Ids 0 through 28 are known, for
   * example 28 gives "vm" and 14 gives "item". Any other id gives null, because SparseArray.get
   * returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so the data binding runtime can search
   * them for layouts and variable ids not handled here. The null and 0 answers above are what mark
   * a miss in this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. A new instance of each is created on
    // every call rather than cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper from the androidx data binding library is listed first, alongside
    // the mappers of the other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new bluemoon.com.lib_x5.DataBinderMapperImpl());
    result.add(new cn.com.daltator.lib_common.DataBinderMapperImpl());
    result.add(new cn.com.daltator.lib_module.DataBinderMapperImpl());
    result.add(new cn.com.daltator.mapnavigation.lib.DataBinderMapperImpl());
    result.add(new cn.com.valnelor.lib_picture.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variables, indexed by a dense id from 0 to 28. Placing the table in a nested
   * class means the JVM initializes it on first use, which is the first convertBrIdToString call,
   * not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 29 equals the number of entries, ids 0 through 28 inclusive.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is "_all", the data binding id meaning every property. The rest are in ascending
      // order of name, so a new variable slots in alphabetically and shifts the ids of all names
      // that sort after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "address");
      sKeys.put(3, "cancelTxt");
      sKeys.put(4, "check");
      sKeys.put(5, "confirmTxt");
      sKeys.put(6, "confirmTxtColor");
      sKeys.put(7, "content");
      sKeys.put(8, "detail");
      sKeys.put(9, "distance");
      // "iTitle" and "iViewModel" sort before "index" because upper-case letters order before
      // lower-case ones in this ordering.
      sKeys.put(10, "iTitle");
      sKeys.put(11, "iViewModel");
      sKeys.put(12, "index");
      sKeys.put(13, "isLast");
      sKeys.put(14, "item");
      sKeys.put(15, "keyword");
      sKeys.put(16, "latLng");
      sKeys.put(17, "lcee");
      sKeys.put(18, "letterSpacing");
      sKeys.put(19, "list");
      sKeys.put(20, "listener");
      sKeys.put(21, "name");
      sKeys.put(22, "poi");
      sKeys.put(23, "qrcode");
      sKeys.put(24, "showClear");
      sKeys.put(25, "state");
      sKeys.put(26, "title");
      sKeys.put(27, "user");
      sKeys.put(28, "vm");
    }
  }

  /**
   * Tag-to-resource table used only by getLayoutId. Each key is the exact string that the matching
   * case in getDataBinder accepts, so the two must be edited together. As a nested class it is
   * filled only on the first getLayoutId lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 42 gives a HashMap a 64-slot table. With the default load factor of
     * 0.75, that holds 48 entries before resizing, so all 42 fit with room to spare.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Every key is "layout/" plus the resource name plus "_0", mapped to that same resource's
      // R.layout id. A key whose string differs from the literal in the switch would let
      // getLayoutId return an id for a tag that getDataBinder then rejects.
      sKeys.put("layout/activity_account_destroy_0", R.layout.activity_account_destroy);
      sKeys.put("layout/activity_apply_delete_face_data_0", R.layout.activity_apply_delete_face_data);
      sKeys.put("layout/activity_big_image_show_0", R.layout.activity_big_image_show);
      sKeys.put("layout/activity_bind_result_0", R.layout.activity_bind_result);
      sKeys.put("layout/activity_face_record_0", R.layout.activity_face_record);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_map_check_planning_0", R.layout.activity_map_check_planning);
      sKeys.put("layout/activity_pic_upload_0", R.layout.activity_pic_upload);
      sKeys.put("layout/activity_pic_upload_record_0", R.layout.activity_pic_upload_record);
      sKeys.put("layout/activity_qc_map_0", R.layout.activity_qc_map);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_tnc_manger_0", R.layout.activity_tnc_manger);
      sKeys.put("layout/activity_write_bind_info_0", R.layout.activity_write_bind_info);
      sKeys.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      sKeys.put("layout/dialog_common_loading_0", R.layout.dialog_common_loading);
      sKeys.put("layout/dialog_director_job_0", R.layout.dialog_director_job);
      sKeys.put("layout/dialog_face_pravicy_protocol_0", R.layout.dialog_face_pravicy_protocol);
      sKeys.put("layout/dialog_offline_upload_choose_0", R.layout.dialog_offline_upload_choose);
      sKeys.put("layout/dialog_offline_upload_tip_0", R.layout.dialog_offline_upload_tip);
      sKeys.put("layout/dialog_upload_video_fail_tip_0", R.layout.dialog_upload_video_fail_tip);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_qr_code_dialog_0", R.layout.fragment_qr_code_dialog);
      sKeys.put("layout/item_director_job_0", R.layout.item_director_job);
      sKeys.put("layout/item_map_check_list_tab2_0", R.layout.item_map_check_list_tab2);
      sKeys.put("layout/item_map_history_0", R.layout.item_map_history);
      sKeys.put("layout/item_map_input_tip_0", R.layout.item_map_input_tip);
      // The underscores before the digits in "item_map_name_2_0" and "item_map_name_3_0" follow
      // the resource names. The map_bottom_dialog keys below have no underscore before their
      // digit.
      sKeys.put("layout/item_map_name_2_0", R.layout.item_map_name_2);
      sKeys.put("layout/item_map_name_3_0", R.layout.item_map_name_3);
      sKeys.put("layout/item_map_name_web_0", R.layout.item_map_name_web);
      sKeys.put("layout/item_map_store_0", R.layout.item_map_store);
      sKeys.put("layout/item_pic_upload_0", R.layout.item_pic_upload);
      sKeys.put("layout/item_pic_upload_date_0", R.layout.item_pic_upload_date);
      sKeys.put("layout/item_pic_upload_record_0", R.layout.item_pic_upload_record);
      sKeys.put("layout/item_pic_upload_record_model_0", R.layout.item_pic_upload_record_model);
      sKeys.put("layout/item_pic_upload_top_0", R.layout.item_pic_upload_top);
      sKeys.put("layout/item_show_alert_0", R.layout.item_show_alert);
      sKeys.put("layout/layout_map_check_planning_content_0", R.layout.layout_map_check_planning_content);
      sKeys.put("layout/layout_privacy_item_0", R.layout.layout_privacy_item);
      sKeys.put("layout/map_bottom_dialog2_0", R.layout.map_bottom_dialog2);
      // This is the last of the 42 keys, matching the 42 local numbers and the 42 cases. All three
      // counts change together when a layout is added or removed.
      sKeys.put("layout/map_bottom_dialog3_0", R.layout.map_bottom_dialog3);
    }
  }
}
