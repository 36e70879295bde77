/*
 * Maps layout resource ids and view tag strings to the data-binding classes that wrap each
 * inflated layout. getLayoutId turns a view's tag, such as "layout/toolbar_0" or
 * "layout-ar/toolbar_0", into the layout id it belongs to, and returns 0 for unknown or null tags.
 * getDataBinder takes such a layout id plus the view, reads the view's tag again to choose between
 * the default and the layout-ar variant, and builds the matching binding class; it throws when the
 * tag is missing or belongs elsewhere. convertBrIdToString turns binding-variable ids into names
 * through a one-entry key table. The class keeps no instance state, so calls can come in any
 * order.
 */
package android.databinding;

import android.view.View;

import com.rentedex.databinding.ActivityAddProductsBinding;
import com.rentedex.databinding.ActivityBuyerDashboardBindingArImpl;
import com.rentedex.databinding.ActivityBuyerDashboardBindingImpl;
import com.rentedex.databinding.ActivityBuyerNotificationBinding;
import com.rentedex.databinding.ActivityCategoriesDetailsBinding;
import com.rentedex.databinding.ActivityChangePasswordBinding;
import com.rentedex.databinding.ActivityCommonCmsBinding;
import com.rentedex.databinding.ActivityCompleteBinding;
import com.rentedex.databinding.ActivityContactUsBinding;
import com.rentedex.databinding.ActivityEditProfileBindingArImpl;
import com.rentedex.databinding.ActivityEditProfileBindingImpl;
import com.rentedex.databinding.ActivityEditProfileSellerBindingArImpl;
import com.rentedex.databinding.ActivityEditProfileSellerBindingImpl;
import com.rentedex.databinding.ActivityFilterBinding;
import com.rentedex.databinding.ActivityFollowerSellerBinding;
import com.rentedex.databinding.ActivityForgetPasswordBinding;
import com.rentedex.databinding.ActivityLatestProductDetailsBinding;
import com.rentedex.databinding.ActivityLoginBindingArImpl;
import com.rentedex.databinding.ActivityLoginBindingImpl;
import com.rentedex.databinding.ActivityMyProfileBinding;
import com.rentedex.databinding.ActivityProductDetailsBinding;
import com.rentedex.databinding.ActivityRatingReviewBinding;
import com.rentedex.databinding.ActivitySellerDashboardBindingArImpl;
import com.rentedex.databinding.ActivitySellerDashboardBindingImpl;
import com.rentedex.databinding.ActivitySignUpBindingArImpl;
import com.rentedex.databinding.ActivitySignUpBindingImpl;
import com.rentedex.databinding.ActivitySplashBinding;
import com.rentedex.databinding.ActivityStoreDetailsBinding;
import com.rentedex.databinding.ActivitySubscriptionBinding;
import com.rentedex.databinding.ActivitySubscriptionHistoryBinding;
import com.rentedex.databinding.ActivitySubscriptionPaymentBinding;
import com.rentedex.databinding.AppBarHomeScreenBinding;
import com.rentedex.databinding.BuyerCompleteProfileBinding;
import com.rentedex.databinding.BuyerDrawerItemBinding;
import com.rentedex.databinding.BuyerSignupBinding;
import com.rentedex.databinding.CommonDialogProgressBinding;
import com.rentedex.databinding.CustomDialogFilterBinding;
import com.rentedex.databinding.CustomDialogFreeTrialBinding;
import com.rentedex.databinding.CustomDialogProfileBinding;
import com.rentedex.databinding.CustomDialogTermsPolicyBinding;
import com.rentedex.databinding.CustomRatingDialogBinding;
import com.rentedex.databinding.CustomStoreRatingDialogBinding;
import com.rentedex.databinding.CustomTwoButtonDialogBinding;
import com.rentedex.databinding.CustomerCameraLayoutBinding;
import com.rentedex.databinding.DialogMessageBinding;
import com.rentedex.databinding.FragmentAllCategoriesBinding;
import com.rentedex.databinding.FragmentBuyerDashboardBinding;
import com.rentedex.databinding.FragmentChangePasswordBuyerBinding;
import com.rentedex.databinding.FragmentEditProfileSellerBinding;
import com.rentedex.databinding.FragmentFollowingBinding;
import com.rentedex.databinding.FragmentHelpBuyerBinding;
import com.rentedex.databinding.FragmentLatestProductsBinding;
import com.rentedex.databinding.FragmentLatestSellersBinding;
import com.rentedex.databinding.FragmentManageProductBinding;
import com.rentedex.databinding.FragmentMostRatedSellersBinding;
import com.rentedex.databinding.FragmentMostRequestedProductsBinding;
import com.rentedex.databinding.FragmentSellerDashboardBinding;
import com.rentedex.databinding.FragmentSettingBinding;
import com.rentedex.databinding.ImageSlideBinding;
import com.rentedex.databinding.ItemMenuTextBinding;
import com.rentedex.databinding.PopupMenuLayoutBinding;
import com.rentedex.databinding.PopupProductAttributeBinding;
import com.rentedex.databinding.RawBuyerDrawerHeaderBindingArImpl;
import com.rentedex.databinding.RawBuyerDrawerHeaderBindingImpl;
import com.rentedex.databinding.RawCategoryBinding;
import com.rentedex.databinding.RawCategoryListNewBinding;
import com.rentedex.databinding.RawMostRequestedProductBinding;
import com.rentedex.databinding.RawSellerDrawerHeaderBindingArImpl;
import com.rentedex.databinding.RawSellerDrawerHeaderBindingImpl;
import com.rentedex.databinding.RawSubscriptionFooterBinding;
import com.rentedex.databinding.RowAddStockBinding;
import com.rentedex.databinding.RowAllCategoriesBinding;
import com.rentedex.databinding.RowBuyerNotificationBinding;
import com.rentedex.databinding.RowFilterBinding;
import com.rentedex.databinding.RowFollowersSellerBinding;
import com.rentedex.databinding.RowFollowingBinding;
import com.rentedex.databinding.RowLatestProductsBinding;
import com.rentedex.databinding.RowLatestSellersBinding;
import com.rentedex.databinding.RowMostRatedSellersBinding;
import com.rentedex.databinding.RowNewFeedsBinding;
import com.rentedex.databinding.RowProductDetailsBinding;
import com.rentedex.databinding.RowProductImageBinding;
import com.rentedex.databinding.RowProductManagerBinding;
import com.rentedex.databinding.RowReviewsBinding;
import com.rentedex.databinding.RowSubProductsBinding;
import com.rentedex.databinding.RowSubscriptionBinding;
import com.rentedex.databinding.RowSubscriptionHistoryBinding;
import com.rentedex.databinding.SellerCompleteProfileBindingArImpl;
import com.rentedex.databinding.SellerCompleteProfileBindingImpl;
import com.rentedex.databinding.SellerSignupBindingArImpl;
import com.rentedex.databinding.SellerSignupBindingImpl;
import com.rentedex.databinding.ToolbarBindingArImpl;
import com.rentedex.databinding.ToolbarBindingImpl;
import com.rentedex.databinding.ToolbarFilterBinding;
import com.rentedex.databinding.ToolbarTransparentBindingArImpl;
import com.rentedex.databinding.ToolbarTransparentBindingImpl;

/**
 * The class has no fields, so every result depends only on the arguments, on the app's R.layout
 * constants and on the static key table in InnerBrLookup.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is set up here; because there are no fields, a fresh instance and a shared one behave
   * the same.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single tagged view. layoutId picks the case. Inside that case the
   * view's tag must name the same layout, in the default "layout/" form or, where a variant
   * exists, the "layout-ar/" form, and that tag picks the concrete class. A layoutId with no case
   * gives null, while a known id with a null or mismatched tag throws, so an unknown id and a
   * broken view are reported differently. Example: id R.layout.toolbar with tag
   * "layout-ar/toolbar_0" returns a new ToolbarBindingArImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The case labels are the app's R.layout int constants. Java requires them to be compile-time
    // constants and distinct, so no layout id can have two cases. Case order has no effect on
    // which case runs.
    switch(layoutId) {
      // Every case takes the same steps: read the tag, reject null, compare it with each accepted
      // tag string, construct the class on the first match, and otherwise throw. This layout
      // accepts only "layout/activity_add_products_0".
      case com.rentedex.R.layout.activity_add_products: {
        // The tag is read from the passed view itself, so that view must carry this layout's tag;
        // a view with no tag or another layout's tag fails below.
        final Object tag = view.getTag();
        // A view without a tag cannot be matched to a variant, so the method stops here with a
        // RuntimeException and does not fall back to the default class.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal rather than on tag keeps the test exact and null-tolerant:
        // a tag that is not a String, or differs in any character or letter case, never matches.
        if ("layout/activity_add_products_0".equals(tag)) {
          return new ActivityAddProductsBinding(bindingComponent, view);
        }
        // Reached when the view has a tag that is not one of this layout's accepted strings; the
        // message includes the received tag, so a tag such as "layout/toolbar_0" arriving under
        // this id shows up directly.
        throw new IllegalArgumentException("The tag for activity_add_products is invalid. Received: " + tag);
      }
      // This layout accepts two tags, one for each resource directory, and each tag maps to its
      // own binding class. Both are returned as ViewDataBinding, so the return type does not
      // reveal which one was built.
      case com.rentedex.R.layout.activity_buyer_dashboard: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Here the layout-ar tag is tested first. The order only decides which comparison runs
        // first: the two strings differ, so at most one of them can equal the tag.
        if ("layout-ar/activity_buyer_dashboard_0".equals(tag)) {
          return new ActivityBuyerDashboardBindingArImpl(bindingComponent, view);
        }
        // Example: tag "layout/activity_buyer_dashboard_0" fails the layout-ar test above and
        // matches here, giving ActivityBuyerDashboardBindingImpl.
        if ("layout/activity_buyer_dashboard_0".equals(tag)) {
          return new ActivityBuyerDashboardBindingImpl(bindingComponent, view);
        }
        // A tag from another layout, even a valid one such as "layout-ar/activity_edit_profile_0",
        // ends up here, because each case tests only its own strings.
        throw new IllegalArgumentException("The tag for activity_buyer_dashboard is invalid. Received: " + tag);
      }
      // Single-variant case: only "layout/activity_buyer_notification_0" is accepted, so a
      // "layout-ar/" tag with this name would reach the throw below.
      case com.rentedex.R.layout.activity_buyer_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag string is the directory prefix, the layout name and "_0", as in every case here;
        // for this layout that gives "layout/activity_buyer_notification_0".
        if ("layout/activity_buyer_notification_0".equals(tag)) {
          return new ActivityBuyerNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_notification is invalid. Received: " + tag);
      }
      // The constructor gets the caller's bindingComponent unchanged together with the tagged
      // view; this method adds nothing to either.
      case com.rentedex.R.layout.activity_categories_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a view tagged "layout/activity_categories_details_0" passed with this id gives
        // a new ActivityCategoriesDetailsBinding on each call; nothing is cached between calls.
        if ("layout/activity_categories_details_0".equals(tag)) {
          return new ActivityCategoriesDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_categories_details is invalid. Received: " + tag);
      }
      // Same shape as the cases above, with one accepted tag and one binding class.
      case com.rentedex.R.layout.activity_change_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      // Single-variant case; any tag except "layout/activity_common_cms_0", including a null tag,
      // ends in one of this case's two throws.
      case com.rentedex.R.layout.activity_common_cms: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_common_cms_0".equals(tag)) {
          return new ActivityCommonCmsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_cms is invalid. Received: " + tag);
      }
      // Single-variant case; getLayoutId maps "layout/activity_complete_0" back to this id, so the
      // two methods agree on this layout.
      case com.rentedex.R.layout.activity_complete: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complete_0".equals(tag)) {
          return new ActivityCompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
      }
      // Single-variant case with the default tag only.
      case com.rentedex.R.layout.activity_contact_us: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      // Two-variant layout; as with activity_buyer_dashboard, the layout-ar tag is tested first.
      case com.rentedex.R.layout.activity_edit_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: tag "layout-ar/activity_edit_profile_0" builds
        // ActivityEditProfileBindingArImpl, and getLayoutId maps the same tag to
        // R.layout.activity_edit_profile, so a tag resolved there leads back to this case.
        if ("layout-ar/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingArImpl(bindingComponent, view);
        }
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(bindingComponent, view);
        }
        // A tag with a different suffix, such as "layout/activity_edit_profile_1", matches neither
        // string and is rejected here.
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // Two-variant layout; getLayoutId lists both of its tags, so either tag resolves to this id
      // before this case runs.
      case com.rentedex.R.layout.activity_edit_profile_seller: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The layout-ar variant is checked first here too; the result for any given tag would be
        // the same in the other order.
        if ("layout-ar/activity_edit_profile_seller_0".equals(tag)) {
          return new ActivityEditProfileSellerBindingArImpl(bindingComponent, view);
        }
        if ("layout/activity_edit_profile_seller_0".equals(tag)) {
          return new ActivityEditProfileSellerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile_seller is invalid. Received: " + tag);
      }
      // Single-variant case; only the default tag builds ActivityFilterBinding.
      case com.rentedex.R.layout.activity_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_follower_seller: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_follower_seller_0".equals(tag)) {
          return new ActivityFollowerSellerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follower_seller is invalid. Received: " + tag);
      }
      // Single-variant case; the name in the tag must match exactly, so
      // "layout/activity_forgot_password_0" would be rejected.
      case com.rentedex.R.layout.activity_forget_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_latest_product_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_latest_product_details_0".equals(tag)) {
          return new ActivityLatestProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_latest_product_details is invalid. Received: " + tag);
      }
      // Two-variant layout where the default tag is tested before the layout-ar tag, the reverse
      // of the dashboard case above; since the strings differ, each tag still picks the same
      // class.
      case com.rentedex.R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_login_0" matches at once and gives ActivityLoginBindingImpl
        // without the layout-ar test running.
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        // Example: "layout-ar/activity_login_0" fails the test above and matches here, giving
        // ActivityLoginBindingArImpl.
        if ("layout-ar/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_my_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_profile_0".equals(tag)) {
          return new ActivityMyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
      }
      // Single-variant case; the tag for this id must name activity_product_details, not
      // activity_latest_product_details, even though the two names overlap.
      case com.rentedex.R.layout.activity_product_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_product_details_0".equals(tag)) {
          return new ActivityProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_rating_review: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_rating_review_0".equals(tag)) {
          return new ActivityRatingReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_review is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first.
      case com.rentedex.R.layout.activity_seller_dashboard: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_seller_dashboard_0".equals(tag)) {
          return new ActivitySellerDashboardBindingImpl(bindingComponent, view);
        }
        // Reached only when the default test fails; "layout-ar/activity_seller_dashboard_0" gives
        // ActivitySellerDashboardBindingArImpl.
        if ("layout-ar/activity_seller_dashboard_0".equals(tag)) {
          return new ActivitySellerDashboardBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_dashboard is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first, as for activity_login.
      case com.rentedex.R.layout.activity_sign_up: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(bindingComponent, view);
        }
        if ("layout-ar/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_store_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_store_details_0".equals(tag)) {
          return new ActivityStoreDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
      }
      // Single-variant case; the tags for activity_subscription__history_ and
      // activity_subscription_payment also begin with this name, but only the exact string
      // "layout/activity_subscription_0" matches here.
      case com.rentedex.R.layout.activity_subscription: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      // The layout name itself contains a double underscore and ends in one, so adding "_0" gives
      // "layout/activity_subscription__history__0", with two underscores before the 0; the binding
      // class name has no underscores.
      case com.rentedex.R.layout.activity_subscription__history_: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_subscription_history_0", with single underscores, does not
        // equal this string and reaches the throw below.
        if ("layout/activity_subscription__history__0".equals(tag)) {
          return new ActivitySubscriptionHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription__history_ is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.activity_subscription_payment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_subscription_payment_0".equals(tag)) {
          return new ActivitySubscriptionPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_payment is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.app_bar_home_screen: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/app_bar_home_screen_0".equals(tag)) {
          return new AppBarHomeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home_screen is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.buyer_complete_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/buyer_complete_profile_0".equals(tag)) {
          return new BuyerCompleteProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buyer_complete_profile is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.buyer_drawer_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/buyer_drawer_item_0".equals(tag)) {
          return new BuyerDrawerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buyer_drawer_item is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.buyer_signup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/buyer_signup_0".equals(tag)) {
          return new BuyerSignupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buyer_signup is invalid. Received: " + tag);
      }
      // Single-variant case; like every case, it throws on a null tag and does not return null.
      case com.rentedex.R.layout.common_dialog_progress: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/common_dialog_progress_0".equals(tag)) {
          return new CommonDialogProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_progress is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.custom_dialog_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_dialog_filter_0".equals(tag)) {
          return new CustomDialogFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_filter is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.custom_dialog_free_trial: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_dialog_free_trial_0".equals(tag)) {
          return new CustomDialogFreeTrialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_free_trial is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.custom_dialog_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_dialog_profile_0".equals(tag)) {
          return new CustomDialogProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_profile is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.custom_dialog_terms_policy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_dialog_terms_policy_0".equals(tag)) {
          return new CustomDialogTermsPolicyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_terms_policy is invalid. Received: " + tag);
      }
      // Single-variant case; custom_store_rating_dialog has its own case below, and each accepts
      // only its own tag.
      case com.rentedex.R.layout.custom_rating_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_rating_dialog_0".equals(tag)) {
          return new CustomRatingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_rating_dialog is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.custom_store_rating_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_store_rating_dialog_0".equals(tag)) {
          return new CustomStoreRatingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_store_rating_dialog is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.custom_two_button_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_two_button_dialog_0".equals(tag)) {
          return new CustomTwoButtonDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_two_button_dialog is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.customer_camera_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/customer_camera_layout_0".equals(tag)) {
          return new CustomerCameraLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_camera_layout is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_all_categories: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_all_categories_0".equals(tag)) {
          return new FragmentAllCategoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_categories is invalid. Received: " + tag);
      }
      // Single-variant case; activity_buyer_dashboard has two variants, but this layout accepts
      // only the default "layout/" tag.
      case com.rentedex.R.layout.fragment_buyer_dashboard: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_buyer_dashboard_0".equals(tag)) {
          return new FragmentBuyerDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buyer_dashboard is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_change_password_buyer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_change_password_buyer_0".equals(tag)) {
          return new FragmentChangePasswordBuyerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password_buyer is invalid. Received: " + tag);
      }
      // Single-variant case; only the default tag is accepted here, unlike
      // activity_edit_profile_seller, which also has a layout-ar variant.
      case com.rentedex.R.layout.fragment_edit_profile_seller: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_edit_profile_seller_0".equals(tag)) {
          return new FragmentEditProfileSellerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile_seller is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_following: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_following_0".equals(tag)) {
          return new FragmentFollowingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_help_buyer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_help_buyer_0".equals(tag)) {
          return new FragmentHelpBuyerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_buyer is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_latest_products: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_latest_products_0".equals(tag)) {
          return new FragmentLatestProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_products is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_latest_sellers: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_latest_sellers_0".equals(tag)) {
          return new FragmentLatestSellersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_sellers is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_manage_product: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_product_0".equals(tag)) {
          return new FragmentManageProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_product is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_most_rated_sellers: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_most_rated_sellers_0".equals(tag)) {
          return new FragmentMostRatedSellersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_most_rated_sellers is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_most_requested_products: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_most_requested_products_0".equals(tag)) {
          return new FragmentMostRequestedProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_most_requested_products is invalid. Received: " + tag);
      }
      // Single-variant case; only the default tag is accepted here, unlike
      // activity_seller_dashboard.
      case com.rentedex.R.layout.fragment_seller_dashboard: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_seller_dashboard_0".equals(tag)) {
          return new FragmentSellerDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_dashboard is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.fragment_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.image_slide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/image_slide_0".equals(tag)) {
          return new ImageSlideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_slide is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.popup_menu_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_menu_layout_0".equals(tag)) {
          return new PopupMenuLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu_layout is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.popup_product_attribute: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_product_attribute_0".equals(tag)) {
          return new PopupProductAttributeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_product_attribute is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first; each tag gets its own binding class.
      case com.rentedex.R.layout.raw_buyer_drawer_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_buyer_drawer_header_0".equals(tag)) {
          return new RawBuyerDrawerHeaderBindingImpl(bindingComponent, view);
        }
        // Example: "layout-ar/raw_buyer_drawer_header_0" gives RawBuyerDrawerHeaderBindingArImpl,
        // and getLayoutId maps that tag to this same id.
        if ("layout-ar/raw_buyer_drawer_header_0".equals(tag)) {
          return new RawBuyerDrawerHeaderBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_buyer_drawer_header is invalid. Received: " + tag);
      }
      // Single-variant case; raw_category and raw_category_list_new are separate cases, each
      // matching only its own full tag string.
      case com.rentedex.R.layout.raw_category: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_category_0".equals(tag)) {
          return new RawCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_category is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.raw_category_list_new: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_category_list_new_0".equals(tag)) {
          return new RawCategoryListNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_category_list_new is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.raw_most_requested_product: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_most_requested_product_0".equals(tag)) {
          return new RawMostRequestedProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_most_requested_product is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first, like the buyer drawer header above.
      case com.rentedex.R.layout.raw_seller_drawer_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_seller_drawer_header_0".equals(tag)) {
          return new RawSellerDrawerHeaderBindingImpl(bindingComponent, view);
        }
        if ("layout-ar/raw_seller_drawer_header_0".equals(tag)) {
          return new RawSellerDrawerHeaderBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_seller_drawer_header is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.raw_subscription_footer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_subscription_footer_0".equals(tag)) {
          return new RawSubscriptionFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_subscription_footer is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_add_stock: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_add_stock_0".equals(tag)) {
          return new RowAddStockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_add_stock is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_all_categories: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_all_categories_0".equals(tag)) {
          return new RowAllCategoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_all_categories is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_buyer_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_buyer_notification_0".equals(tag)) {
          return new RowBuyerNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_buyer_notification is invalid. Received: " + tag);
      }
      // Single-variant case; toolbar_filter and custom_dialog_filter have their own cases and
      // tags.
      case com.rentedex.R.layout.row_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_filter_0".equals(tag)) {
          return new RowFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_filter is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_followers_seller: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_followers_seller_0".equals(tag)) {
          return new RowFollowersSellerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_followers_seller is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_following: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_following_0".equals(tag)) {
          return new RowFollowingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_following is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_latest_products: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_latest_products_0".equals(tag)) {
          return new RowLatestProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_latest_products is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_latest_sellers: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_latest_sellers_0".equals(tag)) {
          return new RowLatestSellersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_latest_sellers is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_most_rated_sellers: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_most_rated_sellers_0".equals(tag)) {
          return new RowMostRatedSellersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_most_rated_sellers is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_new_feeds: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_new_feeds_0".equals(tag)) {
          return new RowNewFeedsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_new_feeds is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_product_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_product_details_0".equals(tag)) {
          return new RowProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_details is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_product_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_product_image_0".equals(tag)) {
          return new RowProductImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_image is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_product_manager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_product_manager_0".equals(tag)) {
          return new RowProductManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_manager is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_reviews: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_reviews_0".equals(tag)) {
          return new RowReviewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reviews is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_sub_products: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_sub_products_0".equals(tag)) {
          return new RowSubProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_sub_products is invalid. Received: " + tag);
      }
      // Single-variant case; row_subscription_history has its own case, and the exact equals test
      // keeps the two apart.
      case com.rentedex.R.layout.row_subscription: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_subscription_0".equals(tag)) {
          return new RowSubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_subscription is invalid. Received: " + tag);
      }
      // Single-variant case with one accepted tag.
      case com.rentedex.R.layout.row_subscription_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_subscription_history_0".equals(tag)) {
          return new RowSubscriptionHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_subscription_history is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first; buyer_complete_profile, by contrast,
      // has a single variant.
      case com.rentedex.R.layout.seller_complete_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/seller_complete_profile_0".equals(tag)) {
          return new SellerCompleteProfileBindingImpl(bindingComponent, view);
        }
        if ("layout-ar/seller_complete_profile_0".equals(tag)) {
          return new SellerCompleteProfileBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seller_complete_profile is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first; buyer_signup, by contrast, has a
      // single variant.
      case com.rentedex.R.layout.seller_signup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/seller_signup_0".equals(tag)) {
          return new SellerSignupBindingImpl(bindingComponent, view);
        }
        if ("layout-ar/seller_signup_0".equals(tag)) {
          return new SellerSignupBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seller_signup is invalid. Received: " + tag);
      }
      // Two-variant layout; this is the case behind the worked example at the top of the method.
      case com.rentedex.R.layout.toolbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/toolbar_0" gives ToolbarBindingImpl; "layout/toolbar_filter_0" does not
        // match here even though it starts with the same characters.
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        if ("layout-ar/toolbar_0".equals(tag)) {
          return new ToolbarBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Single-variant case; unlike toolbar and toolbar_transparent, it has no layout-ar class.
      case com.rentedex.R.layout.toolbar_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/toolbar_filter_0".equals(tag)) {
          return new ToolbarFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_filter is invalid. Received: " + tag);
      }
      // Two-variant layout with the default tag tested first.
      case com.rentedex.R.layout.toolbar_transparent: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/toolbar_transparent_0".equals(tag)) {
          return new ToolbarTransparentBindingImpl(bindingComponent, view);
        }
        if ("layout-ar/toolbar_transparent_0".equals(tag)) {
          return new ToolbarTransparentBindingArImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
      }
      // This case and the next come after toolbar_transparent, out of alphabetical order; a switch
      // dispatches on the value, so their position changes nothing.
      case com.rentedex.R.layout.dialog_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      // Single-variant case and the last one; any layoutId not listed falls past the switch.
      case com.rentedex.R.layout.item_menu_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_menu_text_0".equals(tag)) {
          return new ItemMenuTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_text is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId has no case above, for example 0 as returned by getLayoutId for
    // an unknown tag; an unrecognised id gives null rather than an exception.
    return null;
  }

  /**
   * The multi-view overload ignores all its arguments and always returns null, so no layout here
   * can be bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. The "layout/" and "layout-ar/" tags of a
   * two-variant layout give the same id, and getDataBinder then reads the tag again to pick the
   * variant. Null and unlisted tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a String calls hashCode on it, so a null tag would throw NullPointerException;
    // this guard turns that case into the 0 result used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, and case order does not matter. Example:
    // "layout/toolbar_0" returns R.layout.toolbar, while "layout/Toolbar_0" or "toolbar_0" fall
    // through to 0.
    switch(tag) {
      // Each case returns the id whose getDataBinder case accepts this same string, so a tag
      // resolved here is accepted again there.
      case "layout/fragment_all_categories_0":
        return com.rentedex.R.layout.fragment_all_categories;
      case "layout/row_product_manager_0":
        return com.rentedex.R.layout.row_product_manager;
      case "layout/customer_camera_layout_0":
        return com.rentedex.R.layout.customer_camera_layout;
      case "layout/popup_menu_layout_0":
        return com.rentedex.R.layout.popup_menu_layout;
      case "layout/row_add_stock_0":
        return com.rentedex.R.layout.row_add_stock;
      case "layout/activity_subscription_payment_0":
        return com.rentedex.R.layout.activity_subscription_payment;
      case "layout/fragment_seller_dashboard_0":
        return com.rentedex.R.layout.fragment_seller_dashboard;
      case "layout/activity_sign_up_0":
        return com.rentedex.R.layout.activity_sign_up;
      case "layout/custom_dialog_free_trial_0":
        return com.rentedex.R.layout.custom_dialog_free_trial;
      // The tag keeps the double underscores of the layout name: "activity_subscription__history_"
      // plus "_0".
      case "layout/activity_subscription__history__0":
        return com.rentedex.R.layout.activity_subscription__history_;
      case "layout/activity_change_password_0":
        return com.rentedex.R.layout.activity_change_password;
      // Variant tag: gives the same id as "layout/activity_buyer_dashboard_0" further down, and
      // getDataBinder then builds the ArImpl class for it.
      case "layout-ar/activity_buyer_dashboard_0":
        return com.rentedex.R.layout.activity_buyer_dashboard;
      case "layout/activity_categories_details_0":
        return com.rentedex.R.layout.activity_categories_details;
      case "layout/activity_seller_dashboard_0":
        return com.rentedex.R.layout.activity_seller_dashboard;
      case "layout/fragment_change_password_buyer_0":
        return com.rentedex.R.layout.fragment_change_password_buyer;
      case "layout/activity_filter_0":
        return com.rentedex.R.layout.activity_filter;
      case "layout/seller_complete_profile_0":
        return com.rentedex.R.layout.seller_complete_profile;
      case "layout/item_menu_text_0":
        return com.rentedex.R.layout.item_menu_text;
      case "layout/activity_product_details_0":
        return com.rentedex.R.layout.activity_product_details;
      // Variant tag for toolbar_transparent; its default tag appears further down and gives the
      // same id.
      case "layout-ar/toolbar_transparent_0":
        return com.rentedex.R.layout.toolbar_transparent;
      case "layout/activity_rating_review_0":
        return com.rentedex.R.layout.activity_rating_review;
      case "layout/row_followers_seller_0":
        return com.rentedex.R.layout.row_followers_seller;
      case "layout/row_all_categories_0":
        return com.rentedex.R.layout.row_all_categories;
      // Variant tag; the default "layout/activity_seller_dashboard_0" is listed above and maps to
      // the same id.
      case "layout-ar/activity_seller_dashboard_0":
        return com.rentedex.R.layout.activity_seller_dashboard;
      case "layout/activity_edit_profile_0":
        return com.rentedex.R.layout.activity_edit_profile;
      // Variant tag for activity_login; both of its tags return R.layout.activity_login.
      case "layout-ar/activity_login_0":
        return com.rentedex.R.layout.activity_login;
      case "layout/raw_buyer_drawer_header_0":
        return com.rentedex.R.layout.raw_buyer_drawer_header;
      case "layout/activity_subscription_0":
        return com.rentedex.R.layout.activity_subscription;
      case "layout/activity_edit_profile_seller_0":
        return com.rentedex.R.layout.activity_edit_profile_seller;
      case "layout/row_subscription_history_0":
        return com.rentedex.R.layout.row_subscription_history;
      case "layout/row_filter_0":
        return com.rentedex.R.layout.row_filter;
      case "layout/activity_complete_0":
        return com.rentedex.R.layout.activity_complete;
      case "layout/buyer_signup_0":
        return com.rentedex.R.layout.buyer_signup;
      case "layout/activity_add_products_0":
        return com.rentedex.R.layout.activity_add_products;
      case "layout/fragment_latest_products_0":
        return com.rentedex.R.layout.fragment_latest_products;
      // Variant tag for activity_edit_profile, paired with the default tag listed just above it.
      case "layout-ar/activity_edit_profile_0":
        return com.rentedex.R.layout.activity_edit_profile;
      case "layout/row_product_image_0":
        return com.rentedex.R.layout.row_product_image;
      case "layout/row_sub_products_0":
        return com.rentedex.R.layout.row_sub_products;
      case "layout/activity_my_profile_0":
        return com.rentedex.R.layout.activity_my_profile;
      case "layout/custom_two_button_dialog_0":
        return com.rentedex.R.layout.custom_two_button_dialog;
      case "layout/activity_login_0":
        return com.rentedex.R.layout.activity_login;
      case "layout/activity_common_cms_0":
        return com.rentedex.R.layout.activity_common_cms;
      case "layout/seller_signup_0":
        return com.rentedex.R.layout.seller_signup;
      case "layout/raw_seller_drawer_header_0":
        return com.rentedex.R.layout.raw_seller_drawer_header;
      // Variant tag for seller_complete_profile; both of its tags resolve to one id.
      case "layout-ar/seller_complete_profile_0":
        return com.rentedex.R.layout.seller_complete_profile;
      case "layout/fragment_manage_product_0":
        return com.rentedex.R.layout.fragment_manage_product;
      case "layout/row_following_0":
        return com.rentedex.R.layout.row_following;
      case "layout/fragment_setting_0":
        return com.rentedex.R.layout.fragment_setting;
      case "layout/custom_dialog_profile_0":
        return com.rentedex.R.layout.custom_dialog_profile;
      case "layout/buyer_drawer_item_0":
        return com.rentedex.R.layout.buyer_drawer_item;
      // Variant tag for activity_sign_up; the default tag is listed near the top.
      case "layout-ar/activity_sign_up_0":
        return com.rentedex.R.layout.activity_sign_up;
      // Variant tag for raw_buyer_drawer_header; both forms give one id.
      case "layout-ar/raw_buyer_drawer_header_0":
        return com.rentedex.R.layout.raw_buyer_drawer_header;
      case "layout/activity_follower_seller_0":
        return com.rentedex.R.layout.activity_follower_seller;
      case "layout/activity_forget_password_0":
        return com.rentedex.R.layout.activity_forget_password;
      case "layout/buyer_complete_profile_0":
        return com.rentedex.R.layout.buyer_complete_profile;
      case "layout/fragment_latest_sellers_0":
        return com.rentedex.R.layout.fragment_latest_sellers;
      case "layout/fragment_most_requested_products_0":
        return com.rentedex.R.layout.fragment_most_requested_products;
      // Default tag for toolbar; the "layout-ar/toolbar_0" form is the last case in this switch.
      case "layout/toolbar_0":
        return com.rentedex.R.layout.toolbar;
      case "layout/activity_contact_us_0":
        return com.rentedex.R.layout.activity_contact_us;
      case "layout/activity_store_details_0":
        return com.rentedex.R.layout.activity_store_details;
      case "layout/app_bar_home_screen_0":
        return com.rentedex.R.layout.app_bar_home_screen;
      case "layout/row_product_details_0":
        return com.rentedex.R.layout.row_product_details;
      case "layout/custom_rating_dialog_0":
        return com.rentedex.R.layout.custom_rating_dialog;
      case "layout/custom_dialog_filter_0":
        return com.rentedex.R.layout.custom_dialog_filter;
      case "layout/image_slide_0":
        return com.rentedex.R.layout.image_slide;
      case "layout/row_subscription_0":
        return com.rentedex.R.layout.row_subscription;
      case "layout/raw_category_0":
        return com.rentedex.R.layout.raw_category;
      case "layout/toolbar_transparent_0":
        return com.rentedex.R.layout.toolbar_transparent;
      case "layout/row_latest_products_0":
        return com.rentedex.R.layout.row_latest_products;
      case "layout/fragment_most_rated_sellers_0":
        return com.rentedex.R.layout.fragment_most_rated_sellers;
      case "layout/row_new_feeds_0":
        return com.rentedex.R.layout.row_new_feeds;
      case "layout/toolbar_filter_0":
        return com.rentedex.R.layout.toolbar_filter;
      case "layout/dialog_message_0":
        return com.rentedex.R.layout.dialog_message;
      case "layout/custom_store_rating_dialog_0":
        return com.rentedex.R.layout.custom_store_rating_dialog;
      case "layout/activity_buyer_dashboard_0":
        return com.rentedex.R.layout.activity_buyer_dashboard;
      // Variant tag for raw_seller_drawer_header; both forms give one id.
      case "layout-ar/raw_seller_drawer_header_0":
        return com.rentedex.R.layout.raw_seller_drawer_header;
      // Variant tag for seller_signup; both forms give one id.
      case "layout-ar/seller_signup_0":
        return com.rentedex.R.layout.seller_signup;
      case "layout/row_buyer_notification_0":
        return com.rentedex.R.layout.row_buyer_notification;
      // Variant tag for activity_edit_profile_seller; its default tag is listed above.
      case "layout-ar/activity_edit_profile_seller_0":
        return com.rentedex.R.layout.activity_edit_profile_seller;
      case "layout/row_latest_sellers_0":
        return com.rentedex.R.layout.row_latest_sellers;
      case "layout/activity_latest_product_details_0":
        return com.rentedex.R.layout.activity_latest_product_details;
      case "layout/row_reviews_0":
        return com.rentedex.R.layout.row_reviews;
      case "layout/raw_category_list_new_0":
        return com.rentedex.R.layout.raw_category_list_new;
      case "layout/popup_product_attribute_0":
        return com.rentedex.R.layout.popup_product_attribute;
      case "layout/activity_splash_0":
        return com.rentedex.R.layout.activity_splash;
      case "layout/activity_buyer_notification_0":
        return com.rentedex.R.layout.activity_buyer_notification;
      case "layout/custom_dialog_terms_policy_0":
        return com.rentedex.R.layout.custom_dialog_terms_policy;
      case "layout/fragment_edit_profile_seller_0":
        return com.rentedex.R.layout.fragment_edit_profile_seller;
      case "layout/fragment_help_buyer_0":
        return com.rentedex.R.layout.fragment_help_buyer;
      case "layout/raw_most_requested_product_0":
        return com.rentedex.R.layout.raw_most_requested_product;
      case "layout/fragment_buyer_dashboard_0":
        return com.rentedex.R.layout.fragment_buyer_dashboard;
      case "layout/row_most_rated_sellers_0":
        return com.rentedex.R.layout.row_most_rated_sellers;
      case "layout/fragment_following_0":
        return com.rentedex.R.layout.fragment_following;
      case "layout/common_dialog_progress_0":
        return com.rentedex.R.layout.common_dialog_progress;
      case "layout/raw_subscription_footer_0":
        return com.rentedex.R.layout.raw_subscription_footer;
      // Variant tag for toolbar; together with "layout/toolbar_0" it gives R.layout.toolbar.
      case "layout-ar/toolbar_0":
        return com.rentedex.R.layout.toolbar;
    }
    // Reached for any tag not listed, such as an empty string or a tag with a different suffix
    // like "layout/toolbar_1"; 0 is returned, not an exception.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by indexing InnerBrLookup.sKeys. Ids outside 0 to
   * sKeys.length - 1 give null instead of an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int id) {
    // With the one-element table, id 0 passes and gives "_all"; id 1 fails id >= 1, and id -1
    // fails id < 0 before sKeys is read, so both give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Only reached with an index the check above has proved to be inside the array.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the key table. As a static nested class it is initialised on first access, which is
   * the first convertBrIdToString call with a non-negative id, because a negative id returns
   * before sKeys is read.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of binding-variable id i; only index 0 exists, holding "_all", and
     * the array's length sets the bound checked in convertBrIdToString.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
