// The app's layout-to-binding mapper, written the way the data-binding compiler of the Android Gradle plugin
// generates it (the plain Maven build here has no data-binding compiler): for each data-binding layout, checks
// the root tag "layout/<name>_0" and creates the layout's binding class.
package talrebex.blockkw;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import talrebex.blockkw.databinding.ActivityAreaBindingImpl;
import talrebex.blockkw.databinding.ActivityBlockBindingImpl;
import talrebex.blockkw.databinding.ActivityCMSBindingImpl;
import talrebex.blockkw.databinding.ActivityChangePasswordBindingImpl;
import talrebex.blockkw.databinding.ActivityDetailItemBindingImpl;
import talrebex.blockkw.databinding.ActivityEditProfileBindingImpl;
import talrebex.blockkw.databinding.ActivityHistoryBindingImpl;
import talrebex.blockkw.databinding.ActivityLoginBindingImpl;
import talrebex.blockkw.databinding.ActivityMainBindingImpl;
import talrebex.blockkw.databinding.ActivityNotificationBindingImpl;
import talrebex.blockkw.databinding.ActivityRegisterBindingImpl;
import talrebex.blockkw.databinding.ActivityWebViewKnetBindingImpl;
import talrebex.blockkw.databinding.AddNewFrahmentBindingImpl;
import talrebex.blockkw.databinding.ContentProBigViewBindingImpl;
import talrebex.blockkw.databinding.ForgotActivityBindingImpl;
import talrebex.blockkw.databinding.HomefragmentBindingImpl;
import talrebex.blockkw.databinding.MorefragmentBindingImpl;
import talrebex.blockkw.databinding.SplashactivityBindingImpl;

/**
 * Maps this app's layout resource ids to binding classes in two steps: INTERNAL_LAYOUT_ID_LOOKUP
 * turns each R.layout id into a local number from 1 to 18, and the switch in getDataBinder
 * branches on that number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
   * free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAREA = 1;

  private static final int LAYOUT_ACTIVITYBLOCK = 2;

  private static final int LAYOUT_ACTIVITYCMS = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYDETAILITEM = 5;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 6;

  private static final int LAYOUT_ACTIVITYHISTORY = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEWKNET = 12;

  private static final int LAYOUT_ADDNEWFRAHMENT = 13;

  private static final int LAYOUT_CONTENTPROBIGVIEW = 14;

  private static final int LAYOUT_FORGOTACTIVITY = 15;

  private static final int LAYOUT_HOMEFRAGMENT = 16;

  private static final int LAYOUT_MOREFRAGMENT = 17;

  /**
   * 18 is the highest local number; it matches the 18 puts below and the lookup's initial
   * capacity.
   */
  private static final int LAYOUT_SPLASHACTIVITY = 18;

  /**
   * A capacity of 18 holds every entry without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class loads; getDataBinder only reads it. Each R.layout id is put once,
    // and a repeated key would overwrite the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_area, LAYOUT_ACTIVITYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_block, LAYOUT_ACTIVITYBLOCK);
    // The resource name activity_c_m_s keeps underscores that the constant's name drops.
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_c_m_s, LAYOUT_ACTIVITYCMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_detail_item, LAYOUT_ACTIVITYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    // The resource name has a double underscore, activity_web_view__knet, and the tag checked
    // below repeats it exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.activity_web_view__knet, LAYOUT_ACTIVITYWEBVIEWKNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.add_new_frahment, LAYOUT_ADDNEWFRAHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.content_pro_big_view, LAYOUT_CONTENTPROBIGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.forgot_activity, LAYOUT_FORGOTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.homefragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.morefragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(talrebex.blockkw.R.layout.splashactivity, LAYOUT_SPLASHACTIVITY);
  }

  /**
   * Returns a new binding for a root view inflated from one of the 18 layouts, returns null when
   * layoutId is not one of them, and throws when the id matches but the view's tag does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 9, and an id absent from the lookup gives the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value of 0 or below skips the switch and falls through to return null.
    if(localizedLayoutId > 0) {
      // Read once, before the switch; the root's tag "layout/<name>_0" is what each case checks to
      // confirm the view came from that layout.
      final Object tag = view.getTag();
      switch(localizedLayoutId) {
        // The constant string is the receiver of equals, so a null tag just fails the check and
        // leads to the exception instead of throwing NullPointerException.
        case  LAYOUT_ACTIVITYAREA: {
          if ("layout/activity_area_0".equals(tag)) {
            return new ActivityAreaBindingImpl(component, view);
          }
          // A known layout with the wrong tag is an error rather than a null result, so the caller
          // cannot mistake it for an unmapped layout; with a null tag the message ends "Received:
          // null".
          throw new IllegalArgumentException("The tag for activity_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCK: {
          if ("layout/activity_block_0".equals(tag)) {
            return new ActivityBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCMS: {
          // The tag follows the resource name activity_c_m_s, not the class name
          // ActivityCMSBindingImpl.
          if ("layout/activity_c_m_s_0".equals(tag)) {
            return new ActivityCMSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_m_s is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILITEM: {
          if ("layout/activity_detail_item_0".equals(tag)) {
            return new ActivityDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWKNET: {
          // The tag must carry the same double underscore as the resource name.
          if ("layout/activity_web_view__knet_0".equals(tag)) {
            return new ActivityWebViewKnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view__knet is invalid. Received: " + tag);
        }
        // add_new_frahment is spelled as the resource is named; any other spelling in the tag
        // fails the check.
        case  LAYOUT_ADDNEWFRAHMENT: {
          if ("layout/add_new_frahment_0".equals(tag)) {
            return new AddNewFrahmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_new_frahment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPROBIGVIEW: {
          if ("layout/content_pro_big_view_0".equals(tag)) {
            return new ContentProBigViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_pro_big_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTACTIVITY: {
          if ("layout/forgot_activity_0".equals(tag)) {
            return new ForgotActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/homefragment_0".equals(tag)) {
            return new HomefragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homefragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENT: {
          if ("layout/morefragment_0".equals(tag)) {
            return new MorefragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for morefragment is invalid. Received: " + tag);
        }
        // Last case; each case above either returns a binding or throws, and none falls through to
        // the next.
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splashactivity_0".equals(tag)) {
            return new SplashactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splashactivity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local number, since every matched case returns or throws
    // first.
    return null;
  }
}
