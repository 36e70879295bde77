/*
 * Shows the signed-in user's profile using only values stored in the session: contact details,
 * store name, rating, follower and product counts, and the profile image. No network request is
 * made here. The fields are filled in onCreate and filled again on every onResume. Tapping the
 * follower count opens the follower list. The edit icon opens a buyer or a seller edit screen,
 * depending on the stored user type.
 */
package com.rentedex.ui.seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.ActivityMyProfileBinding;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.acitivity.EditProfileActivity;
import com.rentedex.utility.SessionManager;

public class MyProfileActivity extends BaseActivity implements View.OnClickListener {
    ActivityMyProfileBinding mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);

        setUpToolbar();
        mBinder.tvContactNo.setText(session.getUser().getContact_number());
        mBinder.tvEmail.setText(session.getUser().getEmail());
        mBinder.tvName.setText(session.getUser().getFullname());
        mBinder.tvCity.setText(session.getUser().getCity());
        mBinder.tvStoreName.setText(session.getUser().getStore_name());
        // An empty stored rating is shown as "0.0" rather than as blank text.
        if (session.getDataByKey(SessionManager.SELLER_AVG_RATING).isEmpty()){
            mBinder.tvStoreRating.setText("0.0");
        }else {
            mBinder.tvStoreRating.setText(session.getDataByKey(SessionManager.SELLER_AVG_RATING));
        }
        // The count and the label are joined with a space, for example "5 " followed by the
        // followers label.
        mBinder.tvFollower.setText(session.getFollowerSellerCount() + " " + getString(R.string.tv_followers));
        mBinder.tvProductCount.setText(session.getProductSellerCount() + " " + getString(R.string.tv_products));


        // Glide loads the stored profile image into the store image view and shows a placeholder
        // drawable while it loads.
        Glide.with(this).load(session.getUser().getProfile_image()).apply(new RequestOptions().placeholder(R.drawable.product_detail)).into(mBinder.ivStoreImage);
        // Clicks are handled only for the follower count and the edit icon. Both are routed to
        // this activity's onClick.
        mBinder.tvFollower.setOnClickListener(this);
        mBinder.ivEdit.setOnClickListener(this);


    }
    /**
     * With isClearTop true, the screen starts in a new task and the existing task is cleared.
     * Otherwise it is pushed on the current stack. Both paths fade in.
     */
    public static void launch(Activity activity, boolean isClearTop){
        if (isClearTop){
            Intent intent = new Intent(activity, MyProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else {
            activity.startActivity(new Intent(activity, MyProfileActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
    //Setup Toolbar
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinder.included.title.setText(getString(R.string.tv_my_profile));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This case does nothing, and no click listener is set on this view in onCreate.
            case R.id.llLikes:
                break;
            case R.id.ivEdit:
                //Buyer
                if (session.getUser().getUser_type().equalsIgnoreCase("B")) {
                    Intent intent=new Intent(MyProfileActivity.this, EditProfileActivity.class);
                    intent.putExtra("isFromProfile",true);
                    startActivity(intent);

                }
                //Seller
                else {
                    Intent intent=new Intent(MyProfileActivity.this, EditProfileSellerActivity.class);
                    intent.putExtra("isFromProfile",true);
                    startActivity(intent);
                }
                break;
            case R.id.tvFollower:
                // Opens the follower list on top of this screen, so back returns here.
                FollowerSellerActivity.launch(MyProfileActivity.this, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Fields are set again on every resume so edits saved on the edit screen show up when the
        // user comes back. Unlike onCreate, an empty rating shows as blank instead of "0.0".
        super.onResume();

        mBinder.tvContactNo.setText(session.getUser().getContact_number());
        mBinder.tvEmail.setText(session.getUser().getEmail());
        mBinder.tvName.setText(session.getUser().getFullname());
        mBinder.tvStoreName.setText(session.getUser().getStore_name());
        mBinder.tvCity.setText(session.getUser().getCity());
        mBinder.tvStoreRating.setText(session.getDataByKey(SessionManager.SELLER_AVG_RATING));
        mBinder.tvFollower.setText(session.getFollowerSellerCount() + " " + getString(R.string.tv_followers));
        mBinder.tvProductCount.setText(session.getProductSellerCount() + " " + getString(R.string.tv_products));


        Glide.with(this).load(session.getUser().getProfile_image()).apply(new RequestOptions().placeholder(R.drawable.product_detail)).into(mBinder.ivStoreImage);
    }
}
