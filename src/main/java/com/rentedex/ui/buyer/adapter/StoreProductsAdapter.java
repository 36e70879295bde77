/*
 * Shows store products as row_latest_products cards and passes taps to a host that subclasses this
 * abstract adapter. onBindViewHolder fills the name, category, like count, price, rating, a unit
 * label chosen by product type, and a Glide image. Each ViewHolder sends a row tap to onItemClick.
 * A like tap either opens a guest sign-up dialog or goes to onLikeClick. changeLikeStatus writes a
 * new is_like value into the shared list and rebinds just that row, which is how the heart icon
 * changes.
 */
package com.rentedex.ui.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowLatestProductsBinding;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.model.Product;
import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class StoreProductsAdapter extends RecyclerView.Adapter<StoreProductsAdapter.ViewHolder> {

    public Context mContext;
    public CommonDialogs mDialogs;
    /**
     * Passed to SignInActivity.launch when a guest chooses to sign in from the like dialog.
     */
    public Activity mActivity;
    /**
     * Read on each like tap to pick out guest sessions by the ic_guest_user flag.
     */
    SessionManager sessionManager;
    private ArrayList<Product> data;

    public StoreProductsAdapter(ArrayList<Product> data, Activity activity, Context mContext, CommonDialogs Dialogs) {
        this.data = data;
        this.mContext = mContext;
        this.mActivity = activity;
        mDialogs = Dialogs;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public StoreProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowLatestProductsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_latest_products, parent, false);
        return new StoreProductsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoreProductsAdapter.ViewHolder holder, final int position) {
        holder.mLatestProductsBinding.tvProductsName.setText(data.get(position).getProduct_name());
        holder.mLatestProductsBinding.tvProductsCategory.setText(data.get(position).getProduct_category());
        holder.mLatestProductsBinding.tvProductsLikeCount.setText(String.valueOf(data.get(position).getTotal_likes()));
        // The price string is parsed as an int so that only a present, positive price is shown.
        // For example, "150" shows as "150 " followed by the price_aed string, while null or "0"
        // shows as "- " followed by that string.
        if (data.get(position).getSub_product_price() != null && Integer.parseInt(data.get(position).getSub_product_price()) > 0) {
            holder.mLatestProductsBinding.tvProductsPrice.setText(data.get(position).getSub_product_price() + " " + mContext.getResources().getString(R.string.price_aed));
        } else {
            holder.mLatestProductsBinding.tvProductsPrice.setText("- " + mContext.getResources().getString(R.string.price_aed));
        }

        // is_like is compared with "Y" exactly, so any other value, including "N", draws the gray
        // icon.
        if (data.get(position).getIs_like().equals("Y")) {
            holder.mLatestProductsBinding.ivUnLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_blue));
        } else {
            holder.mLatestProductsBinding.ivUnLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_gray));
        }
        holder.mLatestProductsBinding.tvProductsRating.setText(String.valueOf(data.get(position).getProduct_rating()));

        // The unit suffix depends on product_type. Q uses unit_qty and G uses unit_weight, each
        // after a space. K, P and W append kg, peace or unit_weight directly to the attribute. For
        // example, attribute 500 with type G shows "500 " followed by unit_weight.
        if (data.get(position).getProduct_type().equals("Q")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSub_product_attribute() + " " + mContext.getResources().getString(R.string.unit_qty));
        } else if (data.get(position).getProduct_type().equals("G")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSub_product_attribute() + " " + mContext.getResources().getString(R.string.unit_weight));
        } else if (data.get(position).getProduct_type().equals("K")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSub_product_attribute() + mContext.getResources().getString(R.string.kg));
        } else if (data.get(position).getProduct_type().equals("P")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSub_product_attribute() + mContext.getResources().getString(R.string.peace));
        } else if (data.get(position).getProduct_type().equals("W")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSub_product_attribute() + mContext.getResources().getString(R.string.unit_weight));
        }

        // Glide shows product_detail as a placeholder until the product image loads. Loading into
        // the ImageView lets a new request take the place of a recycled row's earlier load.
        Glide.with(mContext).load(data.get(position).getProduct_image()).
                apply(new RequestOptions().placeholder(R.drawable.product_detail)).into(holder.mLatestProductsBinding.ivProductImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * adapterPosition indexes the same list the rows are bound from. notifyItemChanged rebinds
     * only that row, which runs the is_like check in onBindViewHolder again and swaps the icon.
     */
    public void changeLikeStatus(int adapterPosition, String like_status) {
        data.get(adapterPosition).setIs_like(like_status);
        notifyItemChanged(adapterPosition);
    }

    /**
     * Implemented by the host. It receives the adapter position and the product id of the tapped
     * row.
     */
    public abstract void onItemClick(final int position, String product_id);

    /**
     * status is the requested state: "N" when the row currently reads is_like "Y", otherwise "Y".
     * The adapter does not change is_like before calling this.
     */
    public abstract void onLikeClick(final int position, String status, String product_id);


    class ViewHolder extends RecyclerView.ViewHolder {
        RowLatestProductsBinding mLatestProductsBinding;

        private ViewHolder(final RowLatestProductsBinding mLatestProductsBinding) {
            super(mLatestProductsBinding.getRoot());
            this.mLatestProductsBinding = mLatestProductsBinding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is NO_POSITION (-1) while the layout is updating; such a
                    // tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position is read at tap time rather than stored at bind time, so the
                    // product id matches the row's current place in the list.
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getProduct_id());
                }
            });
            mLatestProductsBinding.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guest users are asked to sign up instead of liking
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // When the session flag ic_guest_user is set, onLikeClick is not called.
                    // OnPositiveClick only dismisses the dialog, and OnNegativeClick opens
                    // SignInActivity with true.
                    if (sessionManager.getFlagFromKey("ic_guest_user")) {
                        mDialogs.showAlertDialogWithOptions(mContext.getResources().getString(R.string.guest_user), mContext.getString(R.string.message_guest_user), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                            @Override
                            public void OnPositiveClick(DialogInterface di) {
                                di.dismiss();
                            }

                            @Override
                            public void OnNegativeClick(DialogInterface di) {
                                SignInActivity.launch(mActivity, true);
                            }
                        });
                    } else {
                        // The row's is_like from the server decides whether this likes or unlikes.
                        if (data.get(getAdapterPosition()).getIs_like().equals("Y")) {
                            // setLike records the requested state on the model before the host is
                            // told through onLikeClick.
                            data.get(getAdapterPosition()).setLike(false);
                            onLikeClick(getAdapterPosition(), "N", data.get(getAdapterPosition()).getProduct_id());
                        } else {
                            data.get(getAdapterPosition()).setLike(true);
                            onLikeClick(getAdapterPosition(), "Y", data.get(getAdapterPosition()).getProduct_id());
                        }
                    }
                }
            });
        }
    }
}
