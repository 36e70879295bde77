package com.rentedex.ui.seller.model;

import com.rentedex.ui.buyer.model.Notification_list;

/**
 * One news feed entry of Seller_Dashboard_Model: a notification.
 */
public class News_feeds extends Notification_list {
}
