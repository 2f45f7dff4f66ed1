/*
 * Click listener on the order detail screen that requests the phone-call permission through the
 * fragment's helper. It passes the fragment and the order captured at construction to a
 * PermissionCallPhoneListener for the follow-up step.
 */
package com.talvario.ipragaz.ui.orderdetail;

import android.view.View;

import java.util.Objects;

import app.order.model.Order;

import ui.fragment.PermissionRequester;

public final class OrderDetailCallPermissionListener implements View.OnClickListener {
    public final Order contact;
    public final OrderDetailFragment fragment;

    public OrderDetailCallPermissionListener(OrderDetailFragment orderDetailFragment, Order order) {
        this.fragment = orderDetailFragment;
        this.contact = order;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailFragment orderDetailFragment = this.fragment;
        Order order = this.contact;
        // A listener built with a null order throws NullPointerException on click, before any
        // permission request is made.
        Objects.requireNonNull(order);
        PermissionRequester permissionUtility = orderDetailFragment.fragmentHelper;
        permissionUtility.requestPermissions(new String[]{"android.permission.CALL_PHONE"},
                new PermissionCallPhoneListener(orderDetailFragment, order));
    }
}
