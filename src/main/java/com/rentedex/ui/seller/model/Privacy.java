package com.rentedex.ui.seller.model;

/**
 * One CMS page of SellerCMSModel.
 */
public class Privacy {
}
