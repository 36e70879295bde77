/*
 * Likes and unlikes one product from three places: the latest list, the product details screen and
 * the store page. The like is seeded through the API before sign-in, so the first screen loads the
 * product as liked. After every tap the test waits until the server's like count and the screen's
 * icon or count text agree.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rentedex.ui.buyer.acitivity.StoreDetailsActivity;

import org.junit.Test;

public class LikesTest extends ShopTest {

    @Test
    public void likeAndUnlikeFromTheListTheDetailsAndTheStore() throws Exception {
        String w = Shop.word();
        String id = Accounts.product(Shop.seller(w + " Grove").token, w + " figs", 1, "500", "12");
        Shop buyer = Shop.buyer("Sara Buyer");
        Accounts.call("buyer/likedislike", buyer.token, "product_id", id, "is_like", "Y");

        Activity dashboard = Accounts.signIn(buyer.email);
        Activity details = Shop.openProduct(dashboard, w);
        RecyclerView list = dashboard.findViewById(R.id.rvLatestProducts);
        // List and store rows use ic_like_blue when liked and ic_like_gray when not, while the
        // details screen uses ic_like and ic_dis_like.
        assertEquals(R.drawable.ic_like_blue, Shop.image(Shop.bound(list, 0), R.id.ivUnLike));
        Phone.row(list, 0).findViewById(R.id.llLike).performClick();
        // Each check waits until both the server count and the row's count text have changed,
        // since the request completes asynchronously.
        Phone.until(() -> Shop.likes(id) == 0 && Shop.rows(list, R.id.tvProductsLikeCount).get(0).equals("0"));
        assertEquals(R.drawable.ic_like_gray, Shop.image(Shop.bound(list, 0), R.id.ivUnLike));
        Phone.row(list, 0).findViewById(R.id.llLike).performClick();
        Phone.until(() -> Shop.likes(id) == 1 && Shop.rows(list, R.id.tvProductsLikeCount).get(0).equals("1"));

        // The details were opened while the product was liked: the first tap there unlikes it.
        Phone.click(details.getWindow().getDecorView(), R.id.llLike);
        Phone.until(() -> Shop.likes(id) == 0 && ((TextView) details.findViewById(R.id.tvProductsLikeCount)).getText().toString().equals("0 Likes"));
        assertEquals(R.drawable.ic_dis_like, Shop.image(details.getWindow().getDecorView(), R.id.ivUnLike));
        Phone.click(details.getWindow().getDecorView(), R.id.llLike);
        Phone.until(() -> Shop.likes(id) == 1 && Shop.image(details.getWindow().getDecorView(), R.id.ivUnLike) == R.drawable.ic_like);

        Phone.click(details.getWindow().getDecorView(), R.id.llStore);
        Activity store = Phone.next(details);
        assertEquals(StoreDetailsActivity.class, store.getClass());
        RecyclerView products = store.findViewById(R.id.rvProducts);
        // The store page lists only this seller's single product.
        Phone.until(() -> products.getAdapter().getItemCount() == 1);
        assertEquals(R.drawable.ic_like_blue, Shop.image(Shop.bound(products, 0), R.id.ivUnLike));
        Phone.row(products, 0).findViewById(R.id.llLike).performClick();
        Phone.until(() -> Shop.likes(id) == 0);
        Phone.until(() -> Shop.image(Shop.bound(products, 0), R.id.ivUnLike) == R.drawable.ic_like_gray);
    }
}
