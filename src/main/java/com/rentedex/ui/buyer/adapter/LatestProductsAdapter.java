/*
 * Binds product rows into RecyclerView cards and turns taps into abstract callbacks that a
 * subclass must implement. onCreateViewHolder inflates a data-bound row, and its ViewHolder
 * attaches the click listeners once. onBindViewHolder then fills the row from the product at that
 * position in data. A like tap first checks a session flag: guests get a sign-up dialog, and
 * signed-in users trigger onLikeClick with the opposite of the row's like state. A new like state
 * and total are written back only through changeLikeStatus, which the adapter does not call
 * itself.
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
import android.widget.Filter;
import android.widget.Filterable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowLatestProductsBinding;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.model.latestproductlist.ProductList;
import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class LatestProductsAdapter extends RecyclerView.Adapter<LatestProductsAdapter.ViewHolder>implements Filterable {
    /**
     * data is the list that binding and the item count read. It is the caller's own list, held by
     * reference, so outside changes to it appear only after a notify call. mFilteredList holds the
     * latest filter result.
     */
    private ArrayList<ProductList> data, mFilteredList = new ArrayList<>();
    public Context mContext;
    public Activity activity;
    public CommonDialogs commonDialogs;
    /**
     * Built from mContext in the constructor and read on each like tap to tell whether the user is
     * a guest.
     */
    SessionManager sessionManager;


    /**
     * mContext supplies strings, drawables and the Glide context; activity is used only as the
     * starting point for sign-in.
     */
    public LatestProductsAdapter(ArrayList<ProductList> data, Activity activity, Context mContext, CommonDialogs commonDialogs) {
        this.data = data;
        this.mContext = mContext;
        this.activity = activity;
        sessionManager = new SessionManager(mContext);
        this.commonDialogs = commonDialogs;
    }

    @Override
    public LatestProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        RowLatestProductsBinding mLatestProductsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_latest_products, parent, false);
        return new ViewHolder(mLatestProductsBinding);
    }

    @Override
    public void onBindViewHolder(final LatestProductsAdapter.ViewHolder holder, final int position) {
        holder.mLatestProductsBinding.tvProductsName.setText(data.get(position).getProductName());
        holder.mLatestProductsBinding.tvProductsCategory.setText(data.get(position).getProductCategory());
        holder.mLatestProductsBinding.tvProductsLikeCount.setText(String.valueOf(data.get(position).getTotalLikes()));
// A price of 25 shows as "25 " followed by the price_aed string; a null price shows a dash in its
// place.
if(data.get(position).getSubProductPrice() != null){
        holder.mLatestProductsBinding.tvProductsPrice.setText(data.get(position).getSubProductPrice() + " " + mContext.getResources().getString(R.string.price_aed));
}else {
    holder.mLatestProductsBinding.tvProductsPrice.setText("- " + mContext.getResources().getString(R.string.price_aed));
}
        // A "Y" flag shows the blue icon and any other non-null value shows the gray one. A null
        // flag sets no drawable, so the icon keeps whatever this recycled view last displayed.
        if (data.get(position).getIsLike() != null) {
            if (data.get(position).getIsLike().equals("Y")) {
                holder.mLatestProductsBinding.ivUnLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_blue));
            } else {
                holder.mLatestProductsBinding.ivUnLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_gray));
            }
        }

        holder.mLatestProductsBinding.tvProductsRating.setText(data.get(position).getProductRating());

        // The attribute type picks the unit suffix. Q and W put a space before the unit string,
        // while K and P append theirs directly; for example, attribute 500 with type W gives "500
        // " plus unit_weight. Any other type shows a dash, and the type must be non-null because
        // equals is called on it.
        if (data.get(position).getSubProductAttributeType().equals("Q")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSubProductAttribute() + " " + mContext.getResources().getString(R.string.unit_qty));
        } else if (data.get(position).getSubProductAttributeType().equals("W")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSubProductAttribute() + " " + mContext.getResources().getString(R.string.unit_weight));
        } else if (data.get(position).getSubProductAttributeType().equals("K")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSubProductAttribute() + mContext.getString(R.string.kg));
        } else if (data.get(position).getSubProductAttributeType().equals("P")) {
            holder.mLatestProductsBinding.tvProductsgm.setText(data.get(position).getSubProductAttribute() +mContext.getString(R.string.peace));
        } else {
            holder.mLatestProductsBinding.tvProductsgm.setText("-");
        }
        // Without an image URL no load starts; with one, the placeholder shows until Glide
        // finishes.
        if (data.get(position).getProductImage() != null) {
            Glide.with(mContext).load(data.get(position).getProductImage()).apply(new RequestOptions().placeholder(R.drawable.latest_product)).into(holder.mLatestProductsBinding.ivProductImage);
        }
    }

    /**
     * Writes a like state and like total into the row at position and redraws only that row. An
     * out-of-range position is caught and leaves the list and views unchanged.
     */
    public void changeLikeStatus(int position, String status, String total_like) {
        try {

            data.get(position).setIsLike(status);
            data.get(position).setTotalLikes(total_like);
            notifyItemChanged(position);
        } catch (IndexOutOfBoundsException error) {
            error.getStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public Filter getFilter() {
        // Filter runs performFiltering off the main thread and then publishResults on it, so the
        // list swap and notifyDataSetChanged happen on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                // An empty query yields data itself, not a copy.
                if (charString.isEmpty()) {

                    mFilteredList = data;
                } else {

                    ArrayList<ProductList> filteredList = new ArrayList<>();

                    for (ProductList mList : data) {


                        // The product name is lower-cased and must contain the query as given; for
                        // example, query "ric" matches "Rice Bag".
                        if (mList.getProductName().toLowerCase().contains(charString)) {

                            filteredList.add(mList);
                        }
                    }

                    mFilteredList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilteredList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilteredList = (ArrayList<ProductList>) filterResults.values;
                notifyDataSetChanged();
            }
        };


    }

    /**
     * Receives the position, the requested status ("Y" or "N") and the product id; the adapter
     * leaves the row's own flag unchanged on a tap.
     */
    public abstract void onLikeClick(int pos, String Status, String productId);

    public abstract void onItemClick(int pos, String ProductID);

    /**
     * Inner rather than static, so its listeners read the adapter's data, sessionManager and
     * dialogs directly. The listeners are set once here and look up getAdapterPosition at click
     * time, so a recycled holder acts on the row it currently shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RowLatestProductsBinding mLatestProductsBinding;

        private ViewHolder(RowLatestProductsBinding mLatestProductsBinding) {
            super(mLatestProductsBinding.getRoot());
            this.mLatestProductsBinding = mLatestProductsBinding;
           mLatestProductsBinding.llLike.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                       return;
                   }
                   // Guests cannot like. The dialog's positive callback only dismisses it, and the
                   // negative one opens SignInActivity with true.
                   if (sessionManager.getFlagFromKey("ic_guest_user")) {
                       commonDialogs.showAlertDialogWithOptions(mContext.getString(R.string.guest_user), mContext.getString(R.string.message_guest_user), mContext.getResources().getString(R.string.cancel),
                               mContext.getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                                   @Override
                                   public void OnPositiveClick(DialogInterface dialogInterface) {
                                       dialogInterface.dismiss();
                                   }

                                   @Override
                                   public void OnNegativeClick(DialogInterface dialogInterface) {
                                       SignInActivity.launch(activity, true);
                                   }
                               });
                   } else {
                       // A row not liked ("N", or a null flag) requests "Y"; a liked one ("Y")
                       // requests "N". A tap while the row is being removed (-1) is ignored above.
                       if (!"Y".equalsIgnoreCase(data.get(getAdapterPosition()).getIsLike())) {
                           onLikeClick(getAdapterPosition(), "Y", data.get(getAdapterPosition()).getProductId());

                       } else {
                           onLikeClick(getAdapterPosition(), "N", data.get(getAdapterPosition()).getProductId());

                       }
                   }

               }
           });
                  itemView.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {

                   // getAdapterPosition() is -1 for a row that is mid-removal; such a tap is
                   // ignored.
                   if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                       return;
                   }
                   onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getProductId());
               }
           });

        }

    }
}
