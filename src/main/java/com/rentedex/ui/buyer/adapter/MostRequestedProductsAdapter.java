/*
 * Binds ProductList rows to RecyclerView rows and forwards taps to abstract callbacks that a
 * subclass implements. Each row shows a swipeable image pager with a page counter, the name,
 * category, like count and state, price, rating and a quantity with its unit label. Row taps go to
 * onItemClick. Like taps go to onLikeClick with the requested state, unless the session is a
 * guest, in which case a sign-up prompt is shown. changeLikeStatus writes the new like flag and
 * counter into the shared data list and rebinds that row. getFilter builds a name-filtered list
 * into mFilteredList, while binding and getItemCount read data.
 */
package com.rentedex.ui.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.rentedex.R;
import com.rentedex.databinding.RawMostRequestedProductBinding;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.model.MostRequestedProductListModel.ProductImage;
import com.rentedex.ui.buyer.model.MostRequestedProductListModel.ProductList;
import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class MostRequestedProductsAdapter extends RecyclerView.Adapter<MostRequestedProductsAdapter.ViewHolder> implements Filterable {

    /**
     * Held by reference, not copied. Binding, counting, click handling and filtering all read this
     * list.
     */
    private ArrayList<ProductList> data;
    /**
     * Holds the latest filter result. On an empty query it becomes the same object as data, not a
     * copy.
     */
    private ArrayList<ProductList> mFilteredList = new ArrayList<>();
    public Context mContext;
    public Activity activity;
    SessionManager sessionManager;
    public CommonDialogs commonDialogs;


    public MostRequestedProductsAdapter(ArrayList<ProductList> data, Activity activity, Context context, CommonDialogs commonDialogs) {
        this.data = data;
        this.mContext = context;
        this.activity = activity;
        sessionManager = new SessionManager(mContext);
        this.commonDialogs = commonDialogs;
    }

    @Override
    public MostRequestedProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RawMostRequestedProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.raw_most_requested_product, parent, false);
        return new MostRequestedProductsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MostRequestedProductsAdapter.ViewHolder holder, int position) {

        // Each bind gives the pager a new ImageViewPagger built from this row's images, so a
        // recycled holder does not keep the previous row's pages.
        setUpImagePagger(data.get(position), holder);

        holder.rawMostRequestedProductBinding.tvProductName.setText(data.get(position).getProductName());
        holder.rawMostRequestedProductBinding.tvCategoryName.setText(data.get(position).getProductCategory());
        holder.rawMostRequestedProductBinding.tvProductsLikeCount.setText(String.valueOf(data.get(position).getTotalLikes()));

        // A null sub-product price shows "- " followed by the currency label instead of a number.
        if (data.get(position).getSubProductPrice() != null) {
            holder.rawMostRequestedProductBinding.tvPrice.setText(data.get(position).getSubProductPrice() + " " + mContext.getResources().getString(R.string.price_aed));
        } else {
            holder.rawMostRequestedProductBinding.tvPrice.setText("- " + mContext.getResources().getString(R.string.price_aed));
        }

        // A flag of "Y" shows the blue icon and any other value shows the gray one. A null flag
        // leaves the icon as it was.
        if (data.get(position).getIsLike() != null) {
            if (data.get(position).getIsLike().equals("Y")) {
                holder.rawMostRequestedProductBinding.ivUnLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_blue));
            } else {
                holder.rawMostRequestedProductBinding.ivUnLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_gray));
            }
        }

        holder.rawMostRequestedProductBinding.tvReviewCount.setText(data.get(position).getProductRating());

        // The counter starts on the first page, so four images show "1/4".
        holder.rawMostRequestedProductBinding.tvImageCount.setText("1" + "/" + data.get(position).getProductImages().size());

        // Each attribute type code picks a unit label. Q and W put a space before the label, while
        // K and P append theirs directly, and any other code shows "-". For example, type "Q" with
        // attribute 5 shows "5 " followed by unit_qty.
        if (data.get(position).getSubProductAttributeType().equals("Q")) {
            holder.rawMostRequestedProductBinding.tvProductCount.setText(data.get(position).getSubProductAttribute() + " " + mContext.getResources().getString(R.string.unit_qty));

        } else if (data.get(position).getSubProductAttributeType().equals("W")) {
            holder.rawMostRequestedProductBinding.tvProductCount.setText(data.get(position).getSubProductAttribute() + " " + mContext.getResources().getString(R.string.unit_weight));

        } else if (data.get(position).getSubProductAttributeType().equals("K")) {
            holder.rawMostRequestedProductBinding.tvProductCount.setText(data.get(position).getSubProductAttribute() + mContext.getString(R.string.kg));

        } else if (data.get(position).getSubProductAttributeType().equals("P")) {
            holder.rawMostRequestedProductBinding.tvProductCount.setText(data.get(position).getSubProductAttribute() + mContext.getString(R.string.peace));

        } else {
            holder.rawMostRequestedProductBinding.tvProductCount.setText("-");
        }


    }

    /**
     * Writes the like flag and the parsed counter into the row, then rebinds it, which refreshes
     * both the icon and the count text. A position outside the list raises
     * IndexOutOfBoundsException, which is caught, so nothing changes. A counter that is not an
     * integer throws NumberFormatException, which is not caught.
     */
    public void changeLikeStatus(int position, String isLike, String likeCounter) {
        try {
            data.get(position).setIsLike(isLike);
            data.get(position).setTotalLikes(Integer.valueOf(likeCounter));
            notifyItemChanged(position);
        } catch (IndexOutOfBoundsException ioe) {
            ioe.getStackTrace();
        }
    }


    @Override
    public int getItemCount() {

        return data.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. As with any android.widget.Filter, performFiltering runs
        // on a worker thread and publishResults runs on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // An empty query keeps every product. Otherwise a product is kept when its
                // lowercased name contains the query text as given, so "drill" matches "Power
                // Drill".
                if (charString.isEmpty()) {
                    mFilteredList = data;
                } else {
                    ArrayList<ProductList> filteredList = new ArrayList<>();
                    for (ProductList productLists : data) {

                        if (productLists.getProductName().toLowerCase().contains(charString)) {

                            filteredList.add(productLists);
                        }
                    }
                    mFilteredList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Stores the filtered list and asks every row to rebind.
                mFilteredList = (ArrayList<ProductList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Listeners are set once per holder and resolve the row through getAdapterPosition at tap
     * time, so recycled holders act on the row they currently show.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RawMostRequestedProductBinding rawMostRequestedProductBinding;

        private ViewHolder(final RawMostRequestedProductBinding itemView) {
            super(itemView.getRoot());
            this.rawMostRequestedProductBinding = itemView;

            rawMostRequestedProductBinding.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the list is changing, getAdapterPosition returns NO_POSITION, so the
                    // tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // In a guest session a prompt replaces the like request. OnPositiveClick only
                    // dismisses it, and OnNegativeClick opens SignInActivity with true.
                    if (sessionManager.getFlagFromKey("ic_guest_user")) {
                        commonDialogs.showAlertDialogWithOptions(mContext.getString(R.string.guest_user), mContext.getString(R.string.message_guest_user),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.signup),
                                new CommonDialogs.OnMultipleButtonClickListener() {

                                    @Override
                                    public void OnPositiveClick(DialogInterface dialog) {
                                        dialog.dismiss();

                                    }

                                    @Override
                                    public void OnNegativeClick(DialogInterface dialog) {
                                        SignInActivity.launch(activity, true);

                                    }
                                });

                    } else {
                        // A row not liked ("N", or a null flag, which binding allows) asks for a
                        // like; a liked one asks for an unlike.
                        if (!"Y".equalsIgnoreCase(data.get(getAdapterPosition()).getIsLike())) {
                            onLikeClick(getAdapterPosition(), "Y", data.get(getAdapterPosition()).getProductId());
                        } else {
                            onLikeClick(getAdapterPosition(), "N", data.get(getAdapterPosition()).getProductId());
                        }
                    }
                }
            });

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reports the current position and product id; the adapter's data is left
                    // unchanged.
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getProductId());
                }
            });


        }
    }

    /**
     * Collects the image URLs in list order, installs a pager adapter over them and keeps
     * tvImageCount in step with the page being viewed.
     */
    private void setUpImagePagger(final ProductList productList, final ViewHolder holder) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < productList.getProductImages().size(); i++) {
            images.add(productList.getProductImages().get(i).getImage());
        }

        //set customAdapter to pager
        holder.rawMostRequestedProductBinding.mPager.setAdapter(new ImageViewPagger(activity, images));

        holder.rawMostRequestedProductBinding.tvImageCount.setText("1" + "/" + productList.getProductImages().size());

        holder.rawMostRequestedProductBinding.mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page. During a forward swipe from
                // page 1 of 3, the label stays "1/3" until page 2 fills the view, then shows
                // "2/3".
                holder.rawMostRequestedProductBinding.tvImageCount.setText((position + 1) + "/" + productList.getProductImages().size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * on item click
     *
     * @param adapterPosition holds position
     * @param product_id      holds product_id
     */
    public abstract void onItemClick(int adapterPosition, String product_id);

    /**
     * on item like click
     *
     * @param adapterPosition holds position
     * @param unLike          holds Y or N
     * @param product_id      holds product_id
     */
    public abstract void onLikeClick(int adapterPosition, String unLike, String product_id);


}
