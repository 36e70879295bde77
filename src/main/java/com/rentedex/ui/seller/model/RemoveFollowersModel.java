package com.rentedex.ui.seller.model;

/**
 * Plain status response; the caller parses it but reads nothing from it.
 */
public class RemoveFollowersModel {
}
